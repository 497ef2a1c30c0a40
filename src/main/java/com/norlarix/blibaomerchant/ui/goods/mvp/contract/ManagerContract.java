/*
 * Defines the contract for the goods management screens. The View holds list and lookup callbacks,
 * all with empty defaults, while ManagerView is a separate interface whose methods must all be
 * implemented. The Presenter's sell-out, lock, package lookup, update, permission and new-store
 * methods each take a ManagerView argument, so their results can go to a component other than the
 * main View. Paged queries take a page number, and several list callbacks carry a total page count
 * back.
 */
package com.norlarix.blibaomerchant.ui.goods.mvp.contract;

import android.content.Context;
import android.content.Intent;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.GoodsMenuBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsChooseBean;

import java.util.List;
import java.util.Map;

public interface ManagerContract {

    /**
     * Callbacks default to no-ops, so each screen overrides only what it uses.
     * findPageGoodsSizeListCallBack is overloaded: one form takes an int total page count and the
     * other a message string, and both carry a GoodsChooseBean.
     */
    interface View extends BaseView {

        /**
         * * 商品分类
         *
         * @param goodsCategoryBeans 分类列表
         */
        default void findCategoryListCallBack(List<GoodsCategoryBean> goodsCategoryBeans) {
        }

        /**
         * 获取商品列表回调
         *
         * @param totalPages     num
         * @param goodsCaiPinBeans caipinsizes
         */
        default void findPageGoodsListCallBack(int totalPages, GoodsBeanNew goodsCaiPinBeans) {
        }

        /**
         * 获取商品列表回调
         *
         * @param totalPages     num
         * @param goodsCaiPinBeans caipinsizes
         */
        default void findCustomGoodsListCallBack(int totalPages, String msg, GoodsBeanNew goodsCaiPinBeans) {
        }

        /**
         * 商品菜品回调
         *
         * @param totalPages
         * @param goodsCaiPinBeans
         */
        default void findPageGoodsListForGoodsGroupCallback(int totalPages, List<GoodsBeanNew.PageStoreGoodsBean.ListBean> goodsCaiPinBeans) {
        }

        /**
         * 获取商品列表回调(包含得份数)
         *
         * @param totalPages     num
         * @param goodsCaiPinBeans caipinsizes
         */
        default void findPageGoodsSizeListCallBack(int totalPages, GoodsChooseBean goodsCaiPinBeans) {
        }

        /**
         * 获取商品列表回调(包含得份数)
         *
         * @param goodsCaiPinBeans caipinsizes
         */
        default void findPageGoodsSizeListCallBack(String msg, GoodsChooseBean goodsCaiPinBeans) {
        }

        /**
         * 绑定属性
         *
         * @param msg msg
         */
        default void callbackOfbindingProp(String msg) {
        }

        /**
         * 商品菜单回调
         *
         * @param categoryDetailBeans 菜单商品
         */
        default void findMenuGoodsCallback(int type, List<GoodsMenuBean> categoryDetailBeans) {
        }
    }

    /**
     * Besides its result callbacks, this interface exposes launchActivity, which starts another
     * screen from an Intent, and getContext, which returns an Android Context, so code holding
     * only this interface can navigate and obtain a Context.
     */
    interface ManagerView extends BaseView{
        /**
         * 跳转到指定界面
         * @param intent
         */
        void launchActivity(Intent intent);

        /**
         * 获取上下文
         */
        Context getContext();
        /**
         * * 判断是否有全部权限
         *
         * @param ifAll true | false
         */
        void checkPermissionGoodsCallBack(boolean ifAll);

        /**
         * 商品锁定
         *
         * @param messageInfo
         */
        void saveLockCallBack(String messageInfo);

        /**
         * 商品下架
         *
         * @param messageInfo
         */
        void saveSellOutCallBack(String messageInfo);

        /**
         * 删除指定商品后 从数据库中更新菜品信息
         */
        void updateGoodsByIdsCallBack(GoodsBeanNew.PageStoreGoodsBean.ListBean listBean);

        /**
         * 根据状态 查询单品商品
         * @param packageSingleGoodsInfoList 根据id查询的商品
         */
        void findPackageGoodsByGoodsIdsCallBack(String packageSingleGoodsInfoList);

        /**
         * Takes a message string, like saveLockCallBack and saveSellOutCallBack above.
         */
        void updataStoreGoodsForShop(String messageInfo);
    }

    /**
     * findPageGoodsSizeList and findPageGoodsList take the page to load, and findCategoryList
     * takes no input. The batch sell-out and lock methods take a caller-built map,
     * updateGoodsByIds takes a single ListBean, and saveInitializeDataForNewStore takes a handler
     * key string.
     */
    interface Presenter  {
        /**
         * 商品大小份数
         *
         */
        void findPageGoodsSizeList(int currentPage);
        /**
         * 商品信息分页查询
         *
         */
        void findPageGoodsList(int currentPage);

        /**
         * 商品分类数据查询
         *
         */
        void findCategoryList();

        /**
         * 批量修改商品【上架|下架】
         *
         */
        void saveGoodsSelloutForBatch(Map<String, Object> params, ManagerView managerView);

        /**
         * 批量修改商品是否【锁定】
         *
         */
        void saveGoodsIFLockForBatch(Map<String, Object> params, ManagerView managerView);

        /**
         * 根据状态 查询单品商品
         *
         */
        void findPackageGoodsByGoodsIds(List<Integer> ids, ManagerView managerView);

        /**
         * 批量修改商品
         *
         */
        void updateGoodsByIds(GoodsBeanNew.PageStoreGoodsBean.ListBean goodsCheckInfo,ManagerView managerView);

        /**
         *  判断是否有全部商品权限
         *
         */
        void checkPermissionGoods(ManagerView managerView);

        /**
         *  新码上点新店
         *
         */
        void saveInitializeDataForNewStore(String handlerKey, ManagerView managerView);


    }
}
