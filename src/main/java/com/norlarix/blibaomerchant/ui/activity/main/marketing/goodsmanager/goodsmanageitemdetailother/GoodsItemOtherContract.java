/*
 * Defines the view, presenter, model and listener roles for the goods item detail screen. The
 * presenter asks the model for data or a listing status change. The model answers through the
 * listener, which the presenter implements, and the presenter then updates the view.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.goodsmanageitemdetailother;

import com.norlarix.blibaomerchant.entity.ItemDetailGoodsInfo;

public interface GoodsItemOtherContract {


    interface GoodsItemOtherView{

        void initPop();

        /**
         * The presenter passes 1 when a detail request starts, 2 when it succeeds and 3 when it
         * fails.
         */
        void showLoading(int type);

        //开启集合框样式
        void setVisibles(int type);

        void setData(ItemDetailGoodsInfo data);

        //加载对话框
        void showDialog();
        //隐藏对话框
        void hideDialog();

        /**
         * Despite the parameter name, the presenter passes the error message from a failed status
         * change.
         */
        void modificationFail(String errorCode);
        //刷新主页数据【String：包含上下架状态】
        void refreshHomePage(String errorCode);

        //接受上个页面传入的参数，格式为 id.item_id
        String getParams_2();

    }

    interface GoodsItemOtherPresenter{

        //获取单品页面信息
        void getGoodsDetailIfo(String id, String itemId);

        //上下架
        void soldOut(String errCode);

    }

    interface GoodsItemOtherModel{

        //执行网络请求商品信息
        void getInfo(String id,String itemId);

        //网络请求上下架
        void GoToSoldOut(String id,String itemId,String errCode);


    }

    interface GoodsItemOtherListener{

        //网络请求商品信息success返回
        void successfull(ItemDetailGoodsInfo data);
        //网络请求商品信息fail返回
        void onFail(String errMsg);

        //上下架网络请求success
        void successful(String data,String errCode);

        /**
         * Carries the message of a failed status change, whether from the server or from parsing.
         */
        void failure(String error);
    }
}
