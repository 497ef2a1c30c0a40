/*
 * Defines the view, presenter, model and listener roles for the borrow-record list. Requests take
 * a record type and a key-value option map, and the listener brings back order lists, upload
 * results and completion.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.record;

import android.content.Intent;

import com.norlarix.blibaomerchant.entity.BorrowRecordInfo;
import com.norlarix.blibaomerchant.entity.UpLoadResult;

import java.util.List;
import java.util.Map;

public interface BorrowRecordContract {

    interface IReturnBorrownView{


        //初始化listview
        void initListView(List<BorrowRecordInfo.OrderBean> orderList);
        //更新界面
        void updateView(List<BorrowRecordInfo.OrderBean> orderList);

        //打开订单详情
        void openActivityWithIntent(Intent intent);
        void showDialog();
        void hideDialog();

        //显示加载提示
        void showLoading(int showType);

    }

    interface IReturnBorrownPresenter{

        void openOrderDetail(int orderId,Intent extras);
        //订单
        void rorrownRecordList(int recordType, Map<String, Object> option);
        /**
         * Only the presenter form takes finalType; the model's overdueDeduction receives just the
         * option map.
         */
        void overdueDeduction(Map<String, Object> option, int finalType);

    }

    interface IReturnBorrownModel{

         //订单
         void rorrownRecordList(int recordType, Map<String, Object> option);
         //取消订单(1),归还(2)商品,(3)订单
         void cancelOrBorrowOrder(Map<String, Object> optionOrder);
         void overdueDeduction(Map<String, Object> optionOrder);


    }

    /**
     * Callbacks that go from the model back up: onSuccess carries a list of orders and
     * onSuccessUpLoadResult carries the result of an upload.
     */
    interface IReturnBorrownListener{
        void onSuccess(List<BorrowRecordInfo.OrderBean> order);
        void onFailure(String msg);
        void onSuccessUpLoadResult(UpLoadResult upLoadResult);
        void onCompleted();
    }


}
