/*
 * Declares the MVP contract for category management. One Presenter serves several screens, and the
 * methods that write data take the screen's callback view as an argument. The views form a
 * hierarchy: AddView and DelView extend View, and BatchView extends DelView, so a batch screen can
 * also receive delete results. The default no-op methods let a screen implement only the callbacks
 * it uses.
 */
package com.norlarix.blibaomerchant.ui.category.mvp;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;

import java.util.List;
import java.util.Map;

public interface ManagerContract {
    interface View extends BaseView {
        default void findCategoryListCallBack(List<GoodsCategoryBean> goodsCategoryBeans){};
    }

    interface BatchView extends DelView{
        /**
         * Called after updateSubCategoryParentId succeeds.
         */
        void updateSubCategorySucess();
    }

    interface AddView extends View{
        void saveOrUpdateCategoryCallBack();
        default void updateSubCategoryCallBack(){};
        default void saveSubCategoryCallBack(){};
    }

    interface DelView extends View{
        void deleteCategoryCallBack(String msg);
    }

    interface Presenter {
        /**
         * Moves the given sub-categories under the parent with this id and reports success to
         * updateView.
         */
        void updateSubCategoryParentId(int categoryParentId, List<GoodsCategoryBean.SubCategoryListBean> subCategoryListBeanList, BatchView updateView);

        /**
         * @param isFilterBindGoods 以子类目:品牌大于0代表 isFilterBindGoods为 1
         */
        void findCategoryList(String isFilterBindGoods);

        /**
         *
         * @param isFilterBindGoods 以子类目:品牌大于0代表 isFilterBindGoods为 1
         * @param nameLike 大类目模糊搜索
         */
        void findCategoryList(String isFilterBindGoods, String nameLike);

        /**
         * 保存子类目
         */
        void saveSubCategory(Map<String, Object> params, ManagerContract.AddView addView);

        /**
         * 修改子类目
         */
        void updateSubCategory(Map<String, Object> params, ManagerContract.AddView addView);

        /**
         * 添加大类目
         */
        void saveOrUpdateCategory(Map<String, Object> params, ManagerContract.AddView addView);

        /**
         * The server's result string is passed to delView.deleteCategoryCallBack.
         */
        void deleteCategoryForBatch(Map<String, Object> params, DelView delView);
    }
}
