/*
 * Loads this machine's payment QR code and lets the user print it, save it as an image or open the
 * payment records. initEvents starts the request through the controller with the shop and machine
 * ids, and the loading dialog's retry calls the same initData. The controller answers through
 * onSuccess or onFailure, which drive the dialog's states. dataUrl, set on success, is what print
 * and save use.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.ScanCodeInfo;
import com.norlarix.blibaomerchant.event.QrEvent;
import com.norlarix.blibaomerchant.ui.activity.scancode.mypayment.ScanCodeMyPayMentContract;
import com.norlarix.blibaomerchant.ui.activity.scancode.mypayment.ScanCodeMyPayMentController;
import com.norlarix.blibaomerchant.ui.activity.scancode.mypayment.payrecord.PayRecordActivity;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.CheckNetworkUtil;
import com.norlarix.blibaomerchant.utils.ImageUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import org.simple.eventbus.EventBus;

/**
 * 收款码设置 (我的 ll_qrcode_setting): this machine's payment QR code, to print, save to the phone, or
 * open its payment records. The screen form of the receipt screen's 收款码 tab.
 */
public class MyPayReceptionActivity extends BaseActivity implements ScanCodeMyPayMentContract.IScanCodePayMentListItemView<ScanCodeInfo.ScanCodeDataInfo> {

    /**
     * Not looked up in this class; they must be set before initBeforeData and initEvents use them.
     */
    LoadingDialog dialog;
    ImageView mypayment;
    TextView title_tv;
    LinearLayout title_right_ll;

    private ScanCodeMyPayMentController controller;
    private String dataUrl;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_my_pay_reception);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        title_tv.setText("收款码");
        title_right_ll.setVisibility(View.INVISIBLE);
        // The controller is detached again in onDestroy.
        controller = ScanCodeMyPayMentController.getInstance(this);
    }

    @Override
    protected void initEvents() {
        initData();
        // Retry from the loading dialog reruns the same request.
        dialog.loadingData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    private void initData() {
        // Offline, no request is sent and the screen goes straight to the failure state with its
        // own message.
        if (CheckNetworkUtil.isNetworkAvailable(this)) {
            // Both ids are sent as strings built from the stored numbers.
            controller.resultMyPaymentCode(SpUtil.getInt("shopperId") + "", SpUtil.getLong("machineId") + "");
        } else {
            onFailure("网络有问题哦~");
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.rl_record_receive:
                openActivity(PayRecordActivity.class);
                break;
            case R.id.tv_print_onLine:
                QrEvent event = new QrEvent();
                // Posted even while dataUrl is still null; the print side receives a 270 by 270
                // request.
                event.setUrl_data(dataUrl);
                event.setWidth(270);
                event.setHeight(270);
                EventBus.getDefault().post(event, "print_receive_money");
                break;
            case R.id.tv_save_sdcard:
                // Nothing is saved until a code has loaded.
                if (dataUrl == null) {
                    break;
                }
                ImageUtils.CreateQrPicture(this, dataUrl, 270, 270, true);
                ToastUtil.showShort("已保存在手机文件夹目录下");
                break;
        }
    }

    @Override
    public void onSuccess(ScanCodeInfo.ScanCodeDataInfo info) {
        if (info != null) {
            dataUrl = info.getUrl();
            // The image is drawn locally from the URL at 270 by 270, the same size used for
            // printing and saving.
            mypayment.setImageBitmap(ImageUtils.createQRImage(info.getUrl(), 270, 270, this, true));
            hideLoading();
        } else {
            // A null result means no code is bound: dialog state 2 with its own toast, whereas
            // onFailure uses state 3.
            dialog.showLoading(2);
            ToastUtil.showShort("你还未绑定付款码~");
        }
    }

    @Override
    public void onFailure(String error) {
        dialog.showLoading(3);
        ToastUtil.showShort(error);
    }

    @Override
    public void showLoading() {
        dialog.showLoading(0);
    }

    @Override
    public void hideLoading() {
        dialog.showLoading(1);
    }

    @Override
    public void onCodeCloseOrOpenResult(boolean result) {
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that comes before initBeforeData ran.
        if (controller != null) {
            controller.detachModel();
        }
        super.onDestroy();
    }
}
