/*
 * Runs a camera code scanner. Decoded text comes from the live preview or from a picked gallery
 * image, and both paths go through handleDecode to the presenter. The presenter answers by calling
 * one of the view methods here, which opens a follow-up screen, posts an EventBus event, returns a
 * result or shows a message. The camera lives between onResume and onPause: each resume builds a
 * new CameraManager and, once the preview surface exists, opens the driver and a
 * CaptureActivityHandler, and each pause tears both down. The capturetype intent extra picks the
 * title and which extra panels appear, and the presenter reads it back through getScanCodeType.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.app.SuperApplication;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.ScanCodeInfo;
import com.norlarix.blibaomerchant.entity.TradeResult;
import com.norlarix.blibaomerchant.entity.VeryBean;
import com.norlarix.blibaomerchant.entity.ZxingConfig;
import com.norlarix.blibaomerchant.ui.activity.desksidecash.TradeFailureActivity_v2;
import com.norlarix.blibaomerchant.ui.activity.desksidecash.TradeSuccessActivity_v2;
import com.norlarix.blibaomerchant.ui.activity.main.hexiao.TicketListActivity;
import com.norlarix.blibaomerchant.ui.activity.main.order.recordcancelafterverificationdetail.VeryResultActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.bind.BindQueueNumberActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.login.ScanCodeLoginActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.returns.ReturnBorrowOrderActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.returns.ReturnCancelBorrowActivity;
import com.norlarix.blibaomerchant.ui.view.dialog.CustomDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.MaterialDialog_V2;
import com.norlarix.blibaomerchant.ui.yaxin.YaxinOrderActivity;
import com.norlarix.blibaomerchant.ui.yaxin.bean.YaXinCodeBean;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.DipPxUtils;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.zxing.lib.android.BeepManager;
import com.zxing.lib.android.CaptureActivityHandler;
import com.zxing.lib.android.FinishListener;
import com.zxing.lib.android.InactivityTimer;
import com.zxing.lib.camera.CameraManager;
import com.zxing.lib.decode.DecodeImgCallback;
import com.zxing.lib.decode.DecodeImgThread;
import com.zxing.lib.decode.ImageUtil;
import com.zxing.lib.view.ViewfinderView;

import java.io.IOException;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements both the presenter's view contract and the preview surface callbacks, so surface
 * lifecycle events and presenter results all land in this one class.
 */
public class ScanCodeActivity_v2 extends MVPActivity<ScanCodePresenterImp> implements ScanCodeContract.IScanCodeView, SurfaceHolder.Callback {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.preview_view)
    SurfaceView previewView;
    @BindView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;
    @BindView(R.id.status_bar_fix)
    LinearLayout status_bar_fix;

    @BindView(R.id.scancode_borrowreturn_view)
    View scancode_borrowreturn_view;//信用借还视图
    @BindView(R.id.ll_input_code_out)
    View ll_input_code_out;//输入码视图

    //手电筒开关
    @BindView(R.id.scancode_lamplight)
    ToggleButton toggleButton;
    /**
     * 对话框
     */
    private MaterialDialog_V2 materialDialog;

    /**
     * True from surfaceCreated until surfaceDestroyed. onResume uses it to choose between opening
     * the camera at once and waiting for surfaceCreated.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private CameraManager cameraManager;
    /**
     * Decode loop handler, created in initCamera and cleared in onPause. It is null whenever the
     * camera is not running, and getHandler returns it as is.
     */
    private CaptureActivityHandler handler;
    /**
     * Scanner options from the launching intent, or defaults when absent. They are set in onCreate
     * before the beep setup and initView read them.
     */
    public ZxingConfig config;
    /**
     * Payment timeout dialog, built on the first showAlertDialog call. The four view fields below
     * are filled by its initView and reused on later calls.
     */
    private CustomDialog mCustomDialog;
    private TextView mTextView;
    private LinearLayout mClose;
    private Button mCancle, mConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        /*如果版本大于5.0添加此属性*/
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {window.setStatusBarColor(Color.BLACK);}

        // getExtras may return null or lack the key. Any exception is only logged, and the null
        // check below then falls back to a default ZxingConfig.
        try {config = (ZxingConfig) getIntent().getExtras().get("zxingConfig");} catch (Exception e) {Log.i("config", e.toString());}
        if (config == null) {config = new ZxingConfig();}
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);

        // Beep and vibration follow the config, so a caller can turn either off through the
        // zxingConfig extra.
        beepManager.setPlayBeep(config.isPlayBeep());
        beepManager.setVibrate(config.isShake());

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.scancode_activity_v2);
    }

    @Override
    protected void initView() {
        //注册EventBus
        EventBus.getDefault().register(this);

        // From KitKat on, the status bar is translucent, so the title bar grows to 69dp and gets
        // top padding equal to the status bar height, keeping its content below the bar. Older
        // versions keep a plain 48dp bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup.LayoutParams layoutParams = status_bar_fix.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = DipPxUtils.dip2px(this, 69);
            status_bar_fix.setPadding(0, ScreenUtils.getStatusHeight(this), 0, 0);
        } else {
            ViewGroup.LayoutParams layoutParams = status_bar_fix.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = DipPxUtils.dip2px(this, 48);
        }
        // Defaults to 0 when the extra is absent. It indexes the ten titles below, so any value
        // outside 0 to 9 throws on the lookup.
        capturetype = getIntent().getIntExtra("capturetype", 0);

        //"二维码扫描", "桌边付","核销码","店铺码","信用借还","桌台码","商家扫码","商家扫码","条码扫描","券码扫描"
        String[] titles = new String[]{"二维码扫描", "桌边付","核销码","店铺码","信用借还","桌台码","商家扫码","商家扫码","条码扫描","券码扫描"};
        title_tv.setText(titles[capturetype]);
        // Only type 4 makes the borrow-return panel visible, and only type 0 makes the manual
        // entry panel visible.
        if (4 == capturetype) {scancode_borrowreturn_view.setVisibility(View.VISIBLE);}

        if (capturetype == 0) {ll_input_code_out.setVisibility(View.VISIBLE);}

        viewfinderView.setZxingConfig(config);
        //添加手电筒监听事件
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {cameraManager.switchFlashLight(handler);}
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A fresh CameraManager is made on every resume because onPause closes the driver. The
        // viewfinder is given the new instance as well.
        cameraManager = new CameraManager(getApplication(), config);
        viewfinderView.setCameraManager(cameraManager);
        // Clearing handler lets initCamera create a new CaptureActivityHandler for this session.
        handler = null;
        surfaceHolder = previewView.getHolder();
        // If the surface survived the pause, the camera opens now. Otherwise this activity
        // registers for surface callbacks, and surfaceCreated opens the camera once the surface
        // appears.
        if (hasSurface) {initCamera(surfaceHolder);} else {surfaceHolder.addCallback(this);}
        beepManager.updatePrefs();
        inactivityTimer.onResume();
    }

    /**
     * Opens the camera on the given surface and starts the decode handler. A call while the camera
     * is already open does nothing. An IOException or RuntimeException from openDriver shows the
     * error dialog, whose OK button or cancel finishes the activity through FinishListener.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {throw new IllegalStateException("No SurfaceHolder provided"); }
        if (cameraManager.isOpen()) {return;}
        try {
            cameraManager.openDriver(surfaceHolder);
            if (handler == null) {handler = new CaptureActivityHandler(this, cameraManager);}
        } catch (IOException | RuntimeException ioe) {displayFrameworkBugMessageAndExit(); }
    }

    /**
     * Display the framework bug message and exit the current activity.
     */
    private void displayFrameworkBugMessageAndExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("扫一扫");
        builder.setMessage(getString(R.string.msg_camera_framework_bug));
        builder.setPositiveButton(R.string.button_ok, new FinishListener(this));
        builder.setOnCancelListener(new FinishListener(this));
        builder.show();
    }

    /**
     * Common end point for camera and gallery decodes. It resets the inactivity timer, beeps or
     * vibrates as configured, and passes the decoded text to the presenter, which replies through
     * the view callbacks below.
     */
    public void handleDecode(Result rawResult) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        presenter.parseZxingCode(rawResult.getText());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    /**
     * Setting hasSurface before initCamera means a repeated surfaceCreated does not try to open
     * the camera again.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {if (!hasSurface) {hasSurface = true; initCamera(holder);}}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {hasSurface = false;}

    @Override
    protected void onPause() {
        // The decode handler is quit and cleared first, then the camera driver is closed. The next
        // onResume rebuilds both.
        if (handler != null) {handler.quitSynchronously(); handler = null;}
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        // If the surface never appeared, the callback added in onResume is removed, so a late
        // surfaceCreated cannot open the camera while paused.
        if (!hasSurface) {surfaceHolder.removeCallback(this);}
        super.onPause();
    }

    /**
     * 控件单击事件
     */
    @OnClick({R.id.line_back, R.id.scancode_borrow_code, R.id.scancode_localimg, R.id.ll_input_code})
    public void OnClick(View v) {
        // Back closes the scanner. The borrow code button opens the borrow order screen and
        // finishes this one. The album button picks an image under request code 17, which
        // onActivityResult handles. The input button opens the manual entry dialog.
        switch (v.getId()) {
            case R.id.line_back:closeActivity();break;//关闭Activity
            case R.id.scancode_borrow_code://借还码
                openActivity(ReturnBorrowOrderActivity.class);
                finish();
                break;
            case R.id.scancode_localimg://打开相册扫描
                Intent innerIntent = new Intent();
                innerIntent.setAction(Intent.ACTION_PICK);
                innerIntent.setType("image/*");
                startActivityForResult(innerIntent, 17);
                break;
            case R.id.ll_input_code:addCode();break;
        }
    }

    /**
     * Manual barcode entry. The show listener calls onPause to release the camera, and the dismiss
     * listener calls onResume to restart it, so scanning stops while the user types.
     */
    private void addCode() {
        synchronized (MaterialDialog_V2.class){
            materialDialog = MaterialDialog_V2.getInstance(ScanCodeActivity_v2.this);
            materialDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {onPause();}
            });

            materialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {onResume();}
            });

            //对话框
            materialDialog
                    .create(0)
                    .setTitle("提示")
                    .setHint("请输入条码号")
                    .setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The negative button submits. Empty text, or any length other than
                            // 12, only shows a toast and keeps the dialog open. A 12-character
                            // code opens TicketListActivity with a url extra if that screen is not
                            // running; otherwise the code is posted on EventBus tag code to the
                            // running one. In both cases the scanner finishes.
                            String etText = materialDialog.getEtText();
                            if (!TextUtils.isEmpty(etText)){
                                if (etText.length()==12){
                                    if (SuperApplication.findActivity(TicketListActivity.class) == null) {
                                        Intent intent = new Intent(ScanCodeActivity_v2.this,TicketListActivity.class);
                                        intent.putExtra("url",etText);
                                        openActivityByIntent(intent);
                                        finish();
                                        materialDialog.dismiss();
                                    }else {
                                        EventBus.getDefault().post(etText, "code");
                                        finish();
                                        materialDialog.dismiss();
                                    }
                                }else {
                                    ToastUtil.showShort("请输入12位条码号");
                                }
                            }else {
                                ToastUtil.showShort("条码号不能为空");
                            }
                        }
                    })
                    .setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismissing restarts the camera through the dismiss listener set
                            // above.
                            materialDialog.dismiss();
                        }
                    })
                    .show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and any other non-OK results are ignored.
        if (resultCode != RESULT_OK) {return;}
        // 17 matches the album request made in OnClick.
        if (requestCode == 17) {
            String path = ImageUtil.getImageAbsolutePath(this, data.getData());
            // A decoded image takes the same handleDecode path as a camera scan, beep included. A
            // failure only shows a toast and leaves the scanner open.
            DecodeImgThread decodeImgThread = new DecodeImgThread(path, new DecodeImgCallback() {
                @Override
                public void onImageDecodeSuccess(Result result) {handleDecode(result);}

                @Override
                public void onImageDecodeFailed() {ToastUtil.showShort("抱歉，解析失败,换个图片试试.");}
            });
            decodeImgThread.run();
        }
    }

    private SurfaceHolder surfaceHolder;
    /**
     * Scan type from the capturetype extra. It stays 0 until initView reads the intent.
     */
    private int capturetype = 0;//扫码的方式

    @Override
    protected void onDestroy() {
        // The unregister matches the EventBus register in initView, and it ends the close
        // subscription below.
        inactivityTimer.shutdown();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public ViewfinderView getViewfinderView() {return viewfinderView;}
    public Handler getHandler() {return handler;}
    public CameraManager getCameraManager() {return cameraManager;}

    public void drawViewfinder() {viewfinderView.drawViewfinder();}

    @Override
    protected ScanCodePresenterImp createPresenter() {return new ScanCodePresenterImp(this);}

    @Override
    public void onSuccess(TradeResult tradeResult) {
        // A completed trade opens the success screen with the result and removes the scanner from
        // the stack.
        Intent intent = new Intent(ScanCodeActivity_v2.this, TradeSuccessActivity_v2.class);
        intent.putExtra("tradeResult", tradeResult);
        openActivityByIntent(intent);
        finish();
    }

    @Override
    public void onSuccess(String code) {finish();}
    @Override
    public void onFailure(String msg) {
        hideLoading();
        // Type 1 opens the trade failure screen, and every other type shows the message as a
        // toast. The scanner closes in both cases.
        if (1 == capturetype) {openActivity(TradeFailureActivity_v2.class);} else {ToastUtil.showShort(msg);}
        closeActivity();
    }

    @Override
    public void showLoading(String content) {
        // Each call creates a new loading dialog and overwrites the field, so hideLoading
        // dismisses only the most recent one.
        dialog = DialogLoadingUtils.createDialogWithText(this, content);
        dialog.show();
    }

    @Override
    public void hideLoading() {if (dialog != null && dialog.isShowing()) {dialog.dismiss();}}

    /*
     获取Intent
     */
    @Override
    public Intent getDataIntent() {return getIntent();}

    @Override
    public int getScanCodeType() {return capturetype;}
    /*
     关闭Activity
     */
    @Override
    public void closeView(boolean isCloseActivity) {if (isCloseActivity){closeActivity();} else {finish();}}
    /*
      是否属于借还
     */
    @Override
    public void isReturnBorrow(String url) {startIntentCode(url, ReturnCancelBorrowActivity.class);}

    /**
     * Any URL routed here is rejected with a toast, and the scanner stays open.
     */
    @Override
    public void startBrowser(String url) {ToastUtil.showShort("请扫描正确的码~");}
    @Override
    public void showMsg() {
        ToastUtil.showShort("无效的二维码");
        finish();
    }

    /**
     * 登录
     */
    @Override
    public void startLoginView(String url) {
        startIntentCode(url,ScanCodeLoginActivity.class);
    }

    /**
     * 进入激活界面
     */
    @Override
    public void resultActivation(String url) {
        startIntentCode(url,ScanCodeWebActivity.class);
    }

    /**
     * The scan info goes to whichever subscriber listens on tag scan_code_info, and then the
     * scanner finishes.
     */
    @Override
    public void resultScanCodeInfo(ScanCodeInfo info) {EventBus.getDefault().post(info, "scan_code_info");finish();}

    /**
     * 进入核销页面
     */
    @Override
    public void startHeXaioView(String url) {
        // Closes the manual entry dialog if it is still showing before leaving the screen.
        if (materialDialog != null){if (materialDialog.isShowing()){materialDialog.dismiss();}}

        // Same routing as manual entry: open TicketListActivity with the url when it is not
        // running, otherwise post the code on EventBus tag code to the running instance.
        if (SuperApplication.findActivity(TicketListActivity.class) == null) {
            startIntentCode(url,TicketListActivity.class);
        }else {
            EventBus.getDefault().post(url,"code");
            finish();
        }
    }

    /**
     * Intent 传递信息
     */
    private void startIntentCode(String url,Class<?> cls){
        // Shared by the routing callbacks. The scanned text travels as the url extra, and the
        // scanner finishes after starting the target.
        Intent intent = new Intent(ScanCodeActivity_v2.this,cls);
        intent.putExtra("url",url);
        openActivityByIntent(intent);
        finish();
    }

    /**
     * 阿里智能扫码获取主扫方的扫码信息
     */
    @Override
    public void onAliSuccess(String code) {
        // Returns the code with result code 10000, while onCodeSuccess uses RESULT_OK, so the
        // caller can tell the two cases apart by result code.
        Intent intent = new Intent();
        intent.putExtra("code", code);
        setResult(10000, intent);
        finish();
    }

    @Override
    public void showAlertDialog(String msg) {
        // The first timeout builds the dialog. Its retry button shows loading and asks the
        // presenter to query again, and both close controls dismiss it and call closeActivity. A
        // later timeout reuses the same dialog, changes the message, hides both buttons and keeps
        // only the close control, so retry is offered once per activity instance.
        if (mCustomDialog == null) {
            mCustomDialog = CustomDialog.builder(this)
                    .isFocus(false)
                    .setContentView(R.layout.dialog_custom_view)
                    .setTheme(R.style.dialog_noTitle)
                    .getCustomView(new CustomDialog.CustomDialogListener() {
                        @Override
                        public void initView(View view) {
                            mTextView = (TextView) view.findViewById(R.id.dialog_okcancel_msg_tv);
                            mClose = (LinearLayout) view.findViewById(R.id.dialog_okcancel_close);
                            mCancle = (Button) view.findViewById(R.id.cancle);
                            mConfirm = (Button) view.findViewById(R.id.confirm);

                            mCancle.setText(Html.fromHtml("<font color=\"red\">重新查询</font>"));
                            mConfirm.setText("关闭");
                            mTextView.setText("系统查询支付超时");

                            mCancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //重新查询
                                    showLoading("查询中，请耐心等待...");
                                    presenter.onTimeout();
                                    mCustomDialog.dismiss();
                                }
                            });

                            mConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //关闭
                                    mCustomDialog.dismiss();
                                    closeActivity();
                                }
                            });

                            mClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //关闭
                                    mCustomDialog.dismiss();
                                    closeActivity();
                                }
                            });
                        }

                    }).build();
        } else {
            mTextView.setText(Html.fromHtml("系统查询支付超时<font color=\"red\">如需继续,请在异常订单中处理</font>"));
            mCancle.setVisibility(View.GONE);
            mConfirm.setVisibility(View.GONE);
            mClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关闭
                    mCustomDialog.dismiss();
                    closeActivity();
                }
            });
        }
        mCustomDialog.show();
    }

    @Override
    public void startQueueNumber(String lineCall) {
        Intent intent = new Intent(ScanCodeActivity_v2.this, BindQueueNumberActivity.class);
        intent.putExtra("lineCall", lineCall);
        openActivityByIntent(intent);
        finish();
    }

    @Override
    public void gotoYaxinAct(YaXinCodeBean bean) {
        // Unlike the other routes, this one does not finish the scanner, so it stays in the stack
        // under YaxinOrderActivity.
        Intent intent = new Intent(this,YaxinOrderActivity.class);
        intent.putExtra("bean",bean);
        openActivityByIntent(intent);
    }

    @Override
    public void onCodeSuccess(String code) {
        Intent intent = new Intent();
        intent.putExtra("code", code);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void switchFlashImg(int flashState) {}

    /**
     * A TradeResult posted with tag close closes the scanner. This works only while the activity
     * is registered, from initView until onDestroy.
     */
    @Subscriber(tag = "close")
    public void close(TradeResult s){closeActivity();}



    @Override
    public void verySuccess(VeryBean veryBean) {
        // The verification result opens VeryResultActivity with the bean, and the scanner
        // finishes.
        Intent intent = new Intent(this, VeryResultActivity.class);
        intent.putExtra("veryBean",veryBean);
        openActivityByIntent(intent);
        finish();
    }
}
