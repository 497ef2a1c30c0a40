/*
 * Defines the presenter and view interfaces for the goods add and edit form. The main View
 * receives category, unit, image upload, detail, save, update and category statistics results.
 * Spec, attribute, cooking and tag lookups report instead to separate sub-views that the caller
 * passes into each Presenter method, so one form can send each picker's data to its own component.
 * Single items and packages have separate save and update methods on the Presenter.
 */
package com.norlarix.blibaomerchant.ui.goods.mvp.contract;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.CookingTypeBean;
import com.norlarix.blibaomerchant.entity.GoodsCookingInfo;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.entity.SpecificationListInfo;
import com.norlarix.blibaomerchant.entity.UploadPicturesInfo;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsDetailBean;
import com.norlarix.blibaomerchant.ui.goods.bean.StatisticsCategoryBean;
import com.norlarix.blibaomerchant.ui.goods.bean.TagBean;
import com.norlarix.blibaomerchant.ui.goods.bean.UnitBean;

import java.util.List;
import java.util.Map;

public interface AddGoodsContract {

    /**
     * Callbacks for the main form; none of them has a default body, so every implementer must
     * provide all of them.
     */
    interface View extends BaseView {

        /**
         *  分类 | 复选框 回调
         * @param goodsCategoryBeans
         */
        void findCategoryListCallBack(List<GoodsCategoryBean> goodsCategoryBeans);

        /**
         *  单位 | 复选框  回调
         * @param unitBeans
         */
        void findUnitListCallBack(List<UnitBean> unitBeans);

        /**
         * 上传图片成功的回调
         *
         * @param uploadPicturesInfo 图片地址信息
         */
        void uploadPicturesCallBack(UploadPicturesInfo uploadPicturesInfo);

        /**
         * 根据商品获得商品详情
         *
         * @param goodsDetailInfo 商品详细信息
         */
        void findGoodsDetailCallback(GoodsDetailBean goodsDetailInfo);

        /**
         * 保存商品回调
         * @param params 保存的参数
         * @param isPackage 是否套餐
         */
        void saveGoodsCallBack(Map<String, Object> params,int isPackage);

        /**
         * 修改商品回调
         */
        void updateGoodsCallBack();

        /**
         * 分类统计列表回调
         *
         * @param classifyListInfo
         */
        void findPageStatisticsCategoryListCallback(StatisticsCategoryBean classifyListInfo);

    }

    /**
     * Handed to findSpecList as an argument rather than being the presenter's main View.
     */
    interface SpecView extends BaseView {

        /**
         *   规格 | 复选框 回调
         * @param infoListInfo
         */
        void findSpecListCallBack(SpecificationListInfo infoListInfo);
    }
    /**
     * Passed to findPropertyPage in the same way, so the attribute picker can be a separate
     * component.
     */
    interface AttrView extends BaseView {

        /**
         *  属性 | 复选框 回调
         * @param infoHostInfo
         */
        void findPropertyPageCallBack(ProperManagerHostInfo infoHostInfo);
    }

    /**
     * Both methods default to no-ops, so an implementer overrides only the one that matches the
     * request it makes: findGoodsCooking or findGoodsCookingType.
     */
    interface CookingView extends BaseView {

        /**
         *  做法 | 复选框 回调
         * @param infoHostInfo
         */
        default void findGoodsCookingCallBack(GoodsCookingInfo infoHostInfo){}
        /**
         * Takes the cooking type list; like the method above, it is empty by default.
         */
        default void findGoodsCookingTypeCallBack(List<CookingTypeBean> infoHostInfo){}
    }

    /**
     * 标签
     */
    interface TagView extends BaseView {

        /**
         *  标签复选框回调
         *
         * @param tagRootBeans
         */
        void findRootCallBack(List<TagBean> tagRootBeans);
        /**
         *  标签复选框回调
         *
         * @param tagBeans
         */
        void findChildCallBack(List<TagBean> tagBeans, String RootTagId);
    }

    /**
     * The tag, spec, cooking and attribute lookups take their sub-view as an argument, and the
     * other methods take no view. The save and update methods take a parameter map the caller has
     * already built, and the View's saveGoodsCallBack hands a params map and an isPackage int
     * back.
     */
    interface Presenter  {
        /**
         *  查询标签数据
         *
         */
        void findSysDictionaryList(TagView tagView, String code);

        /**
         *  查询单位列表
         *
         */
        void findUnitList();

        /**
         * 查询备菜规格
         *
         */
        void findSpecList(SpecView specView);
        /**
         * 查询做法
         *
         */
        void findGoodsCooking(CookingView cookingView);
        /**
         * 查询做法分类
         *
         */
        void findGoodsCookingType(CookingView cookingView);

        /**
         * 查询属性
         *
         */
        void findPropertyPage(AttrView attrView);


        /**
         * 根据商品获得商品详情
         *
         * @param pageStoreGoodsBean 商品详细信息
         */
        void findGoodsByGoodsIdForDetails(GoodsBeanNew.PageStoreGoodsBean.ListBean pageStoreGoodsBean);

        /**
         *  商品分类复选框
         *
         */
        void findCategoryList();

        /**
         *  保存单品
         *
         */
        void saveGoods(Map<String, Object> params);

        /**
         *  保存套餐
         *
         */
        void savePackageGoods(Map<String, Object> params);

        /**
         *  修改单品
         *
         */
        void updateGoods(Map<String, Object> params);

        /**
         *  修改套餐
         *
         */
        void updatePackageGoods(Map<String, Object> params);

        /**
         * 分类统计列表
         */
        void findPageStatisticsCategoryList();
    }

}
