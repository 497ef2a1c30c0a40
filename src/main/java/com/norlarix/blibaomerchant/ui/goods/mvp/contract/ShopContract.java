/*
 * Declares the contract for goods at sub-shops: the presenter runs batch saves, a sync and shelf
 * changes from caller-built parameter maps, and loads the sub-shop list for a store id.
 */
package com.norlarix.blibaomerchant.ui.goods.mvp.contract;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;

import java.util.List;
import java.util.Map;

public interface ShopContract {

    /**
     * Only findSubShopperListCallBack lacks a default, so every implementer must handle the shop
     * list, while the three save callbacks may be left as no-ops.
     */
    interface View extends BaseView {
        /**
         * 保存回调
         *
         */
        default void saveGoodsToShopForBatchCallBack() {}


        /**
         * 保存回调
         *
         */
        default void useGoodsToStoreCallBack() {}

        /**
         * 保存回调
         *
         */
        default void saveShelvesGoodsShopForBatchCallBack() {}

        /**
         * 获取分店列表
         *
         */
        void findSubShopperListCallBack(List<SubShopperListInfo> shopperListInfos);

    }

    interface Presenter  {

        /**
         *   批量保存门店商品上下架
         *
         */
        void saveShelvesGoodsShopForBatch(Map<String, Object> params);

        /**
         *  保存商品
         *
         */
        void saveGoodsToShopForBatch(Map<String, Object> params);


        /**
         *  同步商品
         */
        void useGoodsToStore(Map<String, Object> params);


        /**
         *
         * 批量修改门店上下架
         */
        void saveOrUpdateProUpperLowerShelvesForBatch(Map<String, Object> params);


        /**
         *  门店列表
         *
         */
        void findSubShopperList(String storeId);

    }
}
