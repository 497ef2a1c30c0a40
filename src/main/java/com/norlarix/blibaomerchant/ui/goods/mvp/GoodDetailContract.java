/*
 * Declares the contract for a goods detail screen: the presenter takes a list item and requests
 * either its details or its deletion, and answers through the view's detail callback, its
 * delete-success callback, or the onFailure method the view gets from BaseView.
 */
package com.norlarix.blibaomerchant.ui.goods.mvp;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsDetailBean;

public interface GoodDetailContract {

    interface View extends BaseView {
        /**
         * 获取详情回调
         * @param goodsDetailBean
         */
        void findGoodsDetailCallbck(GoodsDetailBean goodsDetailBean);

        /**
         * 删除成功回调
         */
        void onSuccessDelete();
    }

    interface Presenter  {
        /**
         * 根据id获取详情
         * @param listBean
         */
        void findGoodsByGoodsIdForDetails(GoodsBeanNew.PageStoreGoodsBean.ListBean listBean);

        /**
         * 删除商品
         * @param listBean
         */
        void deleteGoodsByIds(GoodsBeanNew.PageStoreGoodsBean.ListBean listBean);

    }
}
