/*
 * Hosts a camera-based code scanner that also decodes codes from a picked gallery image and
 * accepts a typed 12-character voucher code, then hands the text to the presenter and acts on
 * whichever view callback the presenter answers with. The launching intent's "capturetype" extra
 * sets the title, which extra panels are shown, and how failures are reported. Live camera hits
 * and image decodes both arrive at onScanQRCodeSuccess: image decoding runs on a worker thread and
 * returns its text through mHandler on the main thread. Camera preview and spotting run between
 * onResume and onPause, and stop while the manual-input dialog is open.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.app.SuperApplication;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.ScanCodeInfo;
import com.norlarix.blibaomerchant.entity.TradeResult;
import com.norlarix.blibaomerchant.entity.VeryBean;
import com.norlarix.blibaomerchant.ui.activity.desksidecash.TradeFailureActivity_v2;
import com.norlarix.blibaomerchant.ui.activity.desksidecash.TradeSuccessActivity_v2;
import com.norlarix.blibaomerchant.ui.activity.main.hexiao.TicketListActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.bind.BindQueueNumberActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.login.ScanCodeLoginActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.returns.ReturnBorrowOrderActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.returns.ReturnCancelBorrowActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.zbar.ZBarView;
import com.norlarix.blibaomerchant.ui.activity.scancode.zbar.qrcode.QRCodeDecoder;
import com.norlarix.blibaomerchant.ui.activity.scancode.zbar.qrcode.QRCodeView;
import com.norlarix.blibaomerchant.ui.view.dialog.CustomDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.MaterialDialog_V2;
import com.norlarix.blibaomerchant.ui.yaxin.YaxinOrderActivity;
import com.norlarix.blibaomerchant.ui.yaxin.bean.YaXinCodeBean;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.DipPxUtils;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ScanCodeActivity extends MVPActivity<ScanCodePresenterImp> implements
        ScanCodeContract.IScanCodeView, QRCodeView.Delegate {
    @BindView(R.id.zbarview)
    ZBarView mQRCodeView;
    @BindView(R.id.scancode_borrowreturn_view)
    View scancode_borrowreturn_view;
    @BindView(R.id.scancode_lamplight)
    ToggleButton toggleButton;
    @BindView(R.id.status_bar_fix)
    LinearLayout status_bar_fix;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.ll_input_code_out)
    View ll_input_code_out;
    /**
     * These four views exist only after the alert dialog's initView callback has run on the first
     * showAlertDialog call; the reuse branch of showAlertDialog depends on that having happened.
     */
    private TextView mTextView;
    private LinearLayout mClose;
    private Button mCancle;
    private Button mConfirm;
    /**
     * Read from the launch intent in initView and used to index titles, so it must be in the range
     * 0 to 7; value 1 sends failures to the failure screen, 4 shows the borrow/return panel, 0
     * shows the manual input row.
     */
    private int capturetype = 0;
    private CustomDialog mCustomDialog;
    private MaterialDialog_V2 materialDialog;
    /**
     * Indexed directly by capturetype, giving one title per scan mode; indices 6 and 7 share the
     * same text.
     */
    private static final String[] titles = {"二维码扫描", "桌边付", "核销码", "店铺码", "信用借还", "桌台码", "商家扫码", "商家扫码"};

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.scancode_activity);
    }

    @Override
    protected ScanCodePresenterImp createPresenter() {
        return new ScanCodePresenterImp(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // From KitKat on, the status bar is made translucent and the header is drawn beneath it,
        // so the header is made taller (69dp instead of 48dp) and padded at the top by the status
        // bar height to keep its contents below the bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup.LayoutParams layoutParams = status_bar_fix.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = DipPxUtils.dip2px(this, 69f);
            int statusHeight = ScreenUtils.getStatusHeight(this);
            status_bar_fix.setPadding(0, statusHeight, 0, 0);
        }else{
            ViewGroup.LayoutParams layoutParams = status_bar_fix.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = DipPxUtils.dip2px(this, 48f);
        }
        capturetype = getIntent().getIntExtra("capturetype", 0);
        title_tv.setText(titles[capturetype]);
        if (4 == capturetype) {
            scancode_borrowreturn_view.setVisibility(View.VISIBLE);
        }
        if (capturetype == 0) { // 输入码

            ll_input_code_out.setVisibility(View.VISIBLE);

        }
        // Registering this activity as delegate routes decoded camera results to
        // onScanQRCodeSuccess and camera failures to onScanQRCodeOpenCameraError.
        mQRCodeView.setDelegate(this);
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The toggle's checked state drives the torch directly, so the button state and
                // the flashlight stay in step.
                if (b) {
                    mQRCodeView.openFlashlight();
                } else {
                    mQRCodeView.closeFlashlight();
                }
            }
        });
    }

    @Override
    public void onResume() {
        // The camera and spotting restart each time the activity returns to the foreground, which
        // pairs with the stop calls in onPause and in the dialog's show listener.
        mQRCodeView.startCamera();
        mQRCodeView.startSpotAndShowRect();
        super.onResume();
    }

    @Override
    public void onPause() {
        mQRCodeView.stopCamera();
        mQRCodeView.stopSpotAndHiddenRect();
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick({R.id.line_back,  R.id.scancode_localimg, R.id.scancode_borrow_code, R.id.ll_input_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.ll_input_code:
                addCode();
                break;
            case R.id.scancode_localimg:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                // Request code 0x11 (17) must match the check in onActivityResult, which is where
                // the chosen image is turned into a file path.
                startActivityForResult(intent, 0x00000011);
                break;
            case R.id.scancode_borrow_code:
                // The borrow-code button leaves the scanner for the order screen and finishes this
                // activity, so back does not return to scanning.
                openActivity(ReturnBorrowOrderActivity.class);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with request code 0x11 is handled; cancelled picks and other
        // request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0x00000011) {
                String photoPath = "";
                Uri photoUri = data.getData();
                if (!TextUtils.isEmpty(photoUri.getAuthority())) {
                    Cursor cursor = getContentResolver()
                            .query(photoUri,
                                    new String[] { MediaStore.Images.Media.DATA },
                                    null, null, null);
                    if (cursor == null) {
                        ToastUtil.showShort("图片没找到~");
                        return;
                    }
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    // The path stays empty if the cursor has no rows or lacks the DATA column,
                    // which leads to the empty-path toast below instead of a decode attempt.
                    if (cursor.moveToFirst() && columnIndex >= 0) {
                        photoPath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                } else {
                    photoPath = photoUri.getPath();
                }
                if (!TextUtils.isEmpty(photoPath)) {
                    codeDiscriminate(photoPath);
                } else {
                    ToastUtil.showShort("图片路径为空~");
                }

            }
        }
    }



    /**
     * Decodes the image at path off the main thread and hands the text to mHandler with what = 1,
     * so the UI work in onScanQRCodeSuccess still runs on the main thread. Devices above KitKat
     * use syncDecodeQRCode and older ones use syncDecodeQRCode2.
     */
    private void codeDiscriminate(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                String result = "";
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    result = QRCodeDecoder.syncDecodeQRCode(path);
                } else {
                    result = QRCodeDecoder.syncDecodeQRCode2(path);
                }
                Log.i("decode_result", Build.VERSION.SDK_INT + "--->" + result);
                Message msg = mHandler.obtainMessage();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Created in a field initializer on the main thread, so this handler is bound to the main
     * looper and its messages are processed on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A null result means the image could not be decoded and only a toast is
                    // shown; any other text follows the same path as a live camera scan.
                    if (null != msg.obj) {
                        onScanQRCodeSuccess(msg.obj.toString());
                    } else {
                        ToastUtil.showShort("图片格式有误~");
                    }
                    break;
            }
        }
    };

    /**
     * Shared entry point for camera scans and decoded images: it vibrates for 200 ms, stops
     * spotting so no second result arrives while the presenter works, and passes the raw text to
     * the presenter, which answers through one of the view methods below.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(getClass().getSimpleName(), "result ---->" + result);
        vibrate();
        mQRCodeView.stopSpot();
        presenter.parseZxingCode(result);

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtil.showShort("打开相机出错~");
        closeActivity();
    }

    /**
     * Exposes the launch intent so the presenter can read extras beyond capturetype.
     */
    @Override
    public Intent getDataIntent() {
        return getIntent();
    }

    @Override
    public int getScanCodeType() {
        return capturetype;
    }

    @Override
    public void closeView(boolean isClose) {
        if (isClose) {
            closeActivity();
        } else {
            finish();
        }
    }

    /**
     * Despite its name this opens nothing; it restarts spotting that onScanQRCodeSuccess stopped
     * and asks for a valid code, so scanning continues after an unrecognised result.
     */
    @Override
    public void startBrowser(String url) {
        mQRCodeView.startSpotAndShowRect();
        ToastUtil.showShort("请扫描正确的码~");
    }

    @Override
    public void showMsg() {
        ToastUtil.showShort("无效的二维码");
        finish();
    }

    @Override
    public void startLoginView(String code) {
        startIntentCode(code, ScanCodeLoginActivity.class);
    }

    @Override
    public void resultActivation(String code) {
        startIntentCode(code, ScanCodeWebActivity.class);
    }

    /**
     * The result is handed to whichever screen subscribes to the "scan_code_info" tag, and this
     * scanner then finishes.
     */
    @Override
    public void resultScanCodeInfo(ScanCodeInfo info) { // 扫一扫结果
        EventBus.getDefault().post(info, "scan_code_info");
        finish();
    }

    @Override
    public void startHeXaioView(String code) {  // 核销码
        // The manual-input dialog may still be open when a voucher code arrives, so it is
        // dismissed before navigating.
        if (materialDialog != null && materialDialog.isShowing()) {
            materialDialog.dismiss();
        }
        // If a TicketListActivity is already recorded by the application, the code is posted to it
        // on the "code" tag instead of opening a second list; otherwise a new list is started with
        // the code in its "url" extra.
        if(SuperApplication.findActivity(TicketListActivity.class) == null){
            startIntentCode(code, TicketListActivity.class);
        }else{
            EventBus.getDefault().post(code, "code");
            finish();
        }
    }

    /**
     * Returns the code to the activity that started this one, using result code 10000 and the
     * "code" extra.
     */
    @Override
    public void onAliSuccess(String code) {
        Intent intent = new Intent();
        intent.putExtra("code", code);
        setResult(10000, intent);
        finish();
    }

    /**
     * The first call builds the dialog with a retry button and a close button. The retry button
     * shows loading and asks the presenter to query again. If that query times out too, the second
     * call reuses the same dialog, replaces the text with the final timeout message, hides both
     * buttons, and leaves only the close control.
     */
    @Override
    public void showAlertDialog(String msg) {
        if (mCustomDialog == null) {
            mCustomDialog = CustomDialog.builder(this)
                    .isFocus(false)
                    .setContentView(R.layout.dialog_custom_view)
                    .setTheme(R.style.dialog_noTitle)
                    .getCustomView(new CustomDialog.CustomDialogListener() {
                        @Override
                        public void initView(View view) {
                            mTextView = view.findViewById(R.id.dialog_okcancel_msg_tv);
                            mClose = view.findViewById(R.id.dialog_okcancel_close);
                            mCancle = view.findViewById(R.id.cancle);
                            mConfirm = view.findViewById(R.id.confirm);
                            mCancle.setText(Html.fromHtml("<font color=\"red\">重新查询</font>"));
                            mConfirm.setText("关闭");
                            mTextView.setText("系统查询支付超时");
                            mCancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showLoading("查询中，请耐心等待...");
                                    presenter.onTimeout();
                                    mCustomDialog.dismiss();
                                }
                            });
                            mConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mCustomDialog.dismiss();
                                    closeActivity();
                                }
                            });
                            mClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mCustomDialog.dismiss();
                                    closeActivity();
                                }
                            });
                        }
                    })
                    .build();
        } else {
            mTextView.setText(Html.fromHtml("系统查询支付超时<font color=\"red\">如需继续,请在异常订单中处理</font>"));
            mCancle.setVisibility(View.GONE);
            mConfirm.setVisibility(View.GONE);
            mClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCustomDialog.dismiss();
                    closeActivity();
                }
            });
        }
        mCustomDialog.show();
    }

    @Override
    public void startQueueNumber(String lineCall) { //排队
        Intent intent = new Intent(this, BindQueueNumberActivity.class);
        intent.putExtra("lineCall", lineCall);
        openActivityByIntent(intent);
        finish();
    }

    /**
     * Unlike the other navigation callbacks, this one leaves the scanner running underneath the
     * opened order screen rather than finishing it.
     */
    @Override
    public void gotoYaxinAct(YaXinCodeBean bean) {
        Intent intent = new Intent(this, YaxinOrderActivity.class);
        intent.putExtra("bean", bean);
        openActivityByIntent(intent);
    }

    @Override
    public void isReturnBorrow(String code) {
        startIntentCode(code, ReturnCancelBorrowActivity.class);
    }

    //携带code值 ---活动之间的跳转
    private void startIntentCode(String code, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("url", code);
        openActivityByIntent(intent);
        finish();
    }

    @Override
    public void onSuccess(TradeResult result) {
        Intent intent = new Intent(this, TradeSuccessActivity_v2.class);
        intent.putExtra("tradeResult", result);
        openActivityByIntent(intent);
        finish();
    }

    /**
     * Closes the scanner when any component posts a TradeResult with the "close" tag.
     */
    @Subscriber(tag = "close")
    public void close(TradeResult result) {
        closeActivity();
    }

    @Override
    public void onSuccess(String code) {
        finish();
    }

    @Override
    public void onFailure(String msg) {
        hideLoading();
        if (1 == capturetype) {
            openActivity(TradeFailureActivity_v2.class);
        } else {
            ToastUtil.showShort(msg);
        }
        closeActivity();
    }

    @Override
    public void showLoading(String msg) {
        // Each call creates a new loading dialog and stores it in the inherited dialog field,
        // which hideLoading and onDestroy then act on.
        dialog = DialogLoadingUtils.createDialogWithText(ScanCodeActivity.this, msg);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view, stops EventBus delivery to this instance, and dismisses any
        // loading dialog before the base class tears down.
        mQRCodeView.onDestroy();
        EventBus.getDefault().unregister(this);
        hideLoading();
        dialog = null;
        super.onDestroy();
    }

    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


    @Override
    public void onCodeSuccess(String code) {

    }

    /**
     * Shows the manual voucher-code dialog; while it is visible the camera is stopped, and
     * dismissing it restarts the camera, keeping the two from running together.
     */
    private void addCode() { // 核销码---打开输入框
        synchronized (MaterialDialog_V2.class){
            materialDialog = MaterialDialog_V2.getInstance(this);
            materialDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    mQRCodeView.stopCamera();
                    mQRCodeView.stopSpotAndHiddenRect();
                }
            });
            materialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mQRCodeView.startCamera();
                    mQRCodeView.startSpotAndShowRect();
                }
            });
            // In this dialog the listener given to setNegativeButton submits the entered code,
            // while the one given to setPositiveButton only dismisses.
            materialDialog.create(0).setTitle("提示").setHint("请输入条码号")
                    .setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String code = materialDialog.getEtText();
                            if (!TextUtils.isEmpty(code)) {
                                // Only exactly 12 characters are accepted: "123456789012" goes
                                // through, while an 11-character entry shows the 12-digit hint and
                                // keeps the dialog open.
                                if (code.length() == 12) {
                                    // Same routing as startHeXaioView: an existing ticket list
                                    // gets the code over the "code" EventBus tag, otherwise a new
                                    // one is opened with it as "url".
                                    if(SuperApplication.findActivity(TicketListActivity.class) == null){
                                        Intent intent = new Intent(ScanCodeActivity.this, TicketListActivity.class);
                                        intent.putExtra("url", code);
                                        openActivityByIntent(intent);
                                        finish();
                                        materialDialog.dismiss();
                                    }else{
                                        EventBus.getDefault().post(code, "code");
                                        finish();
                                        materialDialog.dismiss();
                                    }
                                } else {
                                    ToastUtil.showShort("请输入12位条码号");
                                }
                            } else {
                                ToastUtil.showShort("条码号不能为空");
                            }
                        }
                    })
                    .setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            materialDialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void verySuccess(VeryBean veryBean) {
    }
}
