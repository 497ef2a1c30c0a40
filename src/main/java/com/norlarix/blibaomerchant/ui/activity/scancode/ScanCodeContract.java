/*
 * Declares the model–view–presenter pieces of a scan-code screen as nested interfaces that share
 * no state. A presenter takes the decoded text of a scanned code. A model starts verification,
 * payment and order-state requests and returns nothing. It reports each outcome to a listener. The
 * view exposes navigation, loading, dialog and result callbacks, plus getters for the launching
 * Intent and the scan type.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode;

import android.content.Intent;

import com.norlarix.blibaomerchant.entity.AlipayResult;
import com.norlarix.blibaomerchant.entity.MemberPayResult;
import com.norlarix.blibaomerchant.entity.PayResult;
import com.norlarix.blibaomerchant.entity.ScanCodeInfo;
import com.norlarix.blibaomerchant.entity.TradeResult;
import com.norlarix.blibaomerchant.entity.VeryBean;
import com.norlarix.blibaomerchant.ui.yaxin.bean.YaXinCodeBean;

import java.util.Map;

public interface ScanCodeContract {

    interface IScanCodePresenter {
        /**
         * Receives the raw text produced by the ZXing decoder. Deciding which view callback
         * follows is left to the implementation.
         */
        void parseZxingCode(String result);
    }

    /**
     * Several onSuccess overloads exist here and in the listener, so which one runs depends on the
     * static type of the argument.
     */
    interface IScanCodeView {
        void startQueueNumber(String url);
        void startBrowser(String url);
        void startLoginView(String scanData);
        void startHeXaioView(String scanData);

        void onFailure(String message);
        void onSuccess(TradeResult result);
        void onCodeSuccess(String authCode);
        void onSuccess(String result);
        void onAliSuccess(String result);
        void isReturnBorrow(String dialogMsg);
        void hideLoading();
        void closeView(boolean isFinish);
        void verySuccess(VeryBean veryBean);
        void resultActivation(String code);
        void resultScanCodeInfo(ScanCodeInfo scanCodeInfo);
        void gotoYaxinAct(YaXinCodeBean yaXinCodeBean);
        void showLoading(String title);
        void showAlertDialog(String resultMsg);
        Intent getDataIntent();
        int getScanCodeType();
        void showMsg();
    }

    /**
     * Every method is void and starts asynchronous work, so results reach the caller only through
     * IScanCodeListener.
     */
    interface IScanCodeModel {
        void scanCodeVerification(String eCode, String deviceNo);
        @Deprecated
        void payByAlipay(Map<String,Object> requestMap, int paySource);
        @Deprecated
        void myBankPay(Map<String,Object> requestMap);

        void queryAlipayOrderState(Map<String, Object> requestMap, double totalFee, String tableNum, int paySource);

        void pay(Map<String, Object> requestMap);

        void memberPay(Map<String, Object> requestMap);
    }

    /**
     * Callbacks for model results. onCompleted is the end-of-request signal, separate from the
     * success and failure calls.
     */
    interface IScanCodeListener {
        void onCodeSuccess(ScanCodeInfo url);
        void onFailure(String message);
        void onSuccess(PayResult payResult);
        void onSuccess(AlipayResult alipayResult);

        void onMemberPaySuccess(MemberPayResult memberPayResult);

        /**
         * 错误信息
         * @param message
         */
        void onAbnormal(String message);

        void onCompleted();

        /**
         * Lets a timed-out payment be told apart from an ordinary failure message.
         */
        void onTimeout();
    }

}
