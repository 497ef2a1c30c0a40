/*
 * Shows the shop's payment QR code and lets the user print or save it. initView gets a controller
 * and requests the code's URL for the stored shopperId and machineId. The controller reports back
 * through onSuccess or onFailure, which either render the QR image or switch the loading dialog's
 * state. The URL kept from onSuccess is reused for the print event and for the saved picture.
 */
package com.norlarix.blibaomerchant.ui.fragment.receipt;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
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

public class PaymentCodeFragment extends MVPFragment implements ScanCodeMyPayMentContract.IScanCodePayMentListItemView<ScanCodeInfo.ScanCodeDataInfo> {

    /**
     * Created once in initView through getInstance(this) and reused on later initView calls.
     */
    private ScanCodeMyPayMentController controller = null;

    @BindView(R.id.loadingdialog)
    LoadingDialog dialog;

    @BindView(R.id.scancode_my_payment)
    ImageView mypayment;

    /**
     * URL of the payment code; set only in onSuccess, and read by the print and save actions.
     */
    private String dataUrl;

    @Override
    protected void initView() {
        if (controller == null)
            controller = ScanCodeMyPayMentController.getInstance(this);
        initData();
        // Tapping the dialog repeats the same network check and request.
        dialog.loadingData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    private void initData() {
        // With no network, the request is skipped and the failure path shows the message.
        if (CheckNetworkUtil.isNetworkAvailable(getContext())) {
            // Both ids are sent as strings, made by concatenating with an empty string.
            controller.resultMyPaymentCode(SpUtil.getInt("shopperId") + "", SpUtil.getLong("machineId") + "");
        } else {
            onFailure("网络有问题哦~");
        }
    }


    @OnClick({R.id.rl_record_receive, R.id.tv_save_sdcard, R.id.tv_print_onLine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_record_receive:
                openActivity(PayRecordActivity.class);
                break;
            case R.id.tv_print_onLine:
                QrEvent event = new QrEvent();
                // The printed code uses the same 270×270 size as the on-screen image.
                event.setUrl_data(dataUrl);
                event.setWidth(270);
                event.setHeight(270);
                // Printing is not done here; the event goes out under "print_receive_money" to
                // whichever subscriber handles it.
                EventBus.getDefault().post(event, "print_receive_money");
                break;
            case R.id.tv_save_sdcard:
                ImageUtils.CreateQrPicture(getContext(), dataUrl, 270, 270, true);
                ToastUtil.showShort("已保存在手机文件夹目录下");
                break;
        }
    }

    @Override
    public void onSuccess(ScanCodeInfo.ScanCodeDataInfo info) {
        // A null info means no payment code is bound, so the dialog shows that message instead of
        // an image.
        if (info != null) {
            dataUrl = info.getUrl();
            mypayment.setImageBitmap(ImageUtils.createQRImage(info.getUrl(), 270, 270, getContext(), true));
            hideLoading();
        } else {
            dialog.showLoading(2);
            dialog.setTv("你还未绑定付款码~");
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
    protected int setMainLayout() {
        return com.norlarix.blibaomerchant.R.layout.scancode_mypayment_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; requests go through the controller instead.
        return null;
    }

    @Override
    public void onCodeCloseOrOpenResult(boolean isSucess) {
    }
}
