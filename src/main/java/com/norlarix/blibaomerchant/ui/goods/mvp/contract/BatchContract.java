/*
 * Defines the batch-editing contract for goods: the presenter loads categories and goods, then
 * applies one change to many goods at once and reports back through the view. The changes are
 * moving goods to a category, setting sell-out or lock, or a bulk update. Each method takes ids or
 * a caller-built parameter map rather than whole goods objects.
 */
package com.norlarix.blibaomerchant.ui.goods.mvp.contract;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.GoodsMenuBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;

import java.util.List;
import java.util.Map;

public interface BatchContract {

    /**
     * Every callback has an empty default body, so a screen implements only the callbacks for the
     * requests it issues and ignores the rest.
     */
    interface View extends BaseView {

        /**
         * 删除成功
         *
         * @param deleteSuccess 删除成功返回
         */
        default void callbackOfDelete(String deleteSuccess) {
        }

        /**
         * 通过搜索条件返回商品列表
         *
         * @param goodsInfoList 过滤条件后 返回的列表
         */
        default void callbackOfFindGoods(List<GoodsMenuBean> goodsInfoList) {
        }

        /**
         * 商品锁定
         *
         * @param messageInfo
         */
        default void saveLockCallBack(String messageInfo) {
        }

        /**
         * 商品下架
         *
         * @param messageInfo
         */
        default void saveSellOutCallBack(String messageInfo) {
        }

        /**
         * 商品下架
         */
        default void updataStoreGoodsForShop(String messageInfo) {
        }

        /**
         * 子商品列表
         *
         * @param successInfo 信息
         */
        default void findPackageGoodsByGoodsIdsCallBack(String successInfo) {
        }

        /**
         * * 商品分类
         *
         * @param goodsCategoryBeans 分类列表
         */
        default void findCategoryListCallBack(List<GoodsCategoryBean> goodsCategoryBeans) {
        }

        /**
         * 获取商品列表
         *
         * @param goodsBean goodsBean
         */
        default void findGoodsListCallBack(GoodsBeanNew goodsBean) {
        }

        /**
         * 批量修改商品分类回调
         */
        default void saveCategoryForBatchCallBack() {
        }

        /**
         * 批量修改商品回调
         */
        default void updateGoodsByIdsCallBack() {
        }

    }

    /**
     * saveRelGoodsCategoryForBatch takes a list of goods ids and a category int, findPageGoodsList
     * takes the category id as a string, and findPackageGoodsByGoodsIds takes a list of package
     * ids.
     */
    interface Presenter  {

        /**
         * 根据状态 查询单品商品
         *
         */
        void findPackageGoodsByGoodsIds(List<Integer> packageId);

        /**
         *  商品分类数据查询
         *
         */
        void findCategoryList();

        /**
         *  商品信息查询
         *
         */
        void findPageGoodsList(String catrgoryId);


        /**
         * 修改商品分类
         *
         */
        void saveRelGoodsCategoryForBatch(List<Integer> listBeans, int category);

        /**
         * 修改商品【上架|下架】
         *
         */
        void saveGoodsSelloutForBatch(Map<String, Object> params);

        /**
         * 批量修改商品是否【锁定】
         *
         */
        void saveGoodsIFLockForBatch(Map<String, Object> params);

        /**
         * 批量修改商品
         *
         */
        void updateGoodsByIds(List<Integer> listBeans);

    }
}
