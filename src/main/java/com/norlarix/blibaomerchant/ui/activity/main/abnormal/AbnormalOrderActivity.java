package com.norlarix.blibaomerchant.ui.activity.main.abnormal;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseUrl;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeActivity_v2;
import com.norlarix.blibaomerchant.ui.view.XTabHost;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import org.json.JSONObject;

import rx.functions.Action1;

public class AbnormalOrderActivity extends MVPActivity {

    /**
     * Used for both the image picker and the scanner; onActivityResult never reads the request
     * code.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    @BindView(R.id.tab_host)
    XTabHost tabHost;

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.progressBar_web)
    ProgressBar mProgressBar;

    @BindView(R.id.loading_dialog)
    LoadingDialog dialog;

    @BindView(R.id.status_bar_fix)
    View status_bar_fix;

    /**
     * Built when the activity object is constructed, from the stored shopperId, so this default
     * list URL exists before initView runs.
     */
    private String url = BaseUrl.getInstance().getORDER() + "abnormalOrder/allOrder.htm?storeId=" + SpUtil.getInt("shopperId") + "&version=1";

    private int index;

    private String orderNum;

    /**
     * Pending file-chooser callbacks: the single-Uri form comes from openFileChooser and the array
     * form from onShowFileChooser. Each is cleared after delivery.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    private String mFailingUrl = null;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_abnormal_order);
    }

    @Override
    protected void initView() {
        orderNum = getIntent().getStringExtra("orderNum");
        // A non-empty orderNum replaces the list URL with that order's detail page; picking a tab
        // afterwards still switches back to a list.
        if(!TextUtils.isEmpty(orderNum)) {
            url = BaseUrl.getInstance().getORDER() + "abnormalOrder/orderDetail.htm?orderNum=" + orderNum;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // Translucent status lets content draw under the status bar, so the spacer view is
            // resized to the bar's height to push content down; -1 is MATCH_PARENT width.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //sdk 版本不低于19时 重新设置状态栏的高度
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, ScreenUtils.getStatusHeight(this));
            status_bar_fix.setLayoutParams(layoutParams);
        }

        // The first load uses whichever URL was chosen above; the tab listener only reloads on
        // later selections.
        load();
        tabHost.setOnSelectListener(new XTabHost.OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                index = position;
                // Position 0 loads all orders with version=1; any other position loads the
                // abnormal list without that parameter.
                if (index == 0) {
                    url = BaseUrl.getInstance().getORDER() + "abnormalOrder/allOrder.htm?storeId=" + SpUtil.getInt("shopperId") + "&version=1";
                    load();



                } else {
                    url = BaseUrl.getInstance().getORDER() + "abnormalOrder/abnormalOrder.htm?storeId=" + SpUtil.getInt("shopperId");
                    load();
                }
            }
        });
    }

    /**
     * Reinstalls both clients and the settings on every call, then loads the current value of url,
     * so callers must assign url first.
     */
    private void load() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Web schemes return false so the WebView navigates itself; every other scheme
                // returns true below and is never navigated, even when unrecognised.
                if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                    return false;
                } else {
                    // contains() also matches the scheme when it carries a path or query after it.
                    if (url.contains("blibao://callcamera")) {
                        RxPermissions rxPermissions = new RxPermissions(AbnormalOrderActivity.this);
                        rxPermissions.request(Manifest.permission.CAMERA)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean b) {
                                        if (b) {
                                            Intent intent = new Intent(AbnormalOrderActivity.this, ScanCodeActivity_v2.class);
                                            intent.putExtra("capturetype", 7);
                                            // The scanner's result arrives in onActivityResult,
                                            // where it is sent to the page as a scan because no
                                            // file callback is pending.
                                            startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
                                        } else {
                                            ToastUtil.showShort("因相机权限未开启，该功能无法使用，请去设置中开启。");
                                        }
                                    }
                                });
                    }
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {


            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mFailingUrl = failingUrl;
                dialog.showLoading(3);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // At 100 the bar hides; a later load that reports less than 100 makes it visible
                // again.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(webView, newProgress);
            }

            // These overloads carry no @Override; WebView versions before 5.0 look them up by
            // these signatures, and each keeps the single-Uri callback.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            //Android 5.0+
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                // Returning true means the app will answer through filePathCallback, which
                // onActivityResult does, even with null.
                return true;
            }
        });

        WebSettings webSettings = mWebView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        // 是否阻塞加载网络图片  协议http or https
        webSettings.setBlockNetworkImage(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 支持混合模式
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebView.loadUrl(url);
    }

    private void openImageChooserActivity() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_PICK);
        i.setType("image/*");
        // The chooser wraps an image pick action, so the result's data is the chosen image's Uri.
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @OnClick({R.id.line_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A pending upload takes precedence. A cancelled or empty result gives uri = null, and the
        // callback still receives null so the page's chooser is released; for example, backing out
        // returns RESULT_CANCELED and onReceiveValue(null) is called.
        if (uploadMessage != null || uploadMessageAboveL != null) {
            Uri uri = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
            // The array callback is preferred when present, wrapping the single Uri as a
            // one-element array.
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(uri == null ? null : new Uri[]{uri});
                uploadMessageAboveL = null;
            } else {
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            }
            // Returning here keeps a picked image from also being sent to getDynamicId.
            return;
        }
        // Runs for any scanner request that returns an intent. A missing "code" extra becomes the string
        // "null", so the page receives getDynamicId("null").
        if (intent != null) {
            // For example, code ABC is quoted as "ABC", so the page runs getDynamicId("ABC").
            String result = intent.getStringExtra("code");
            // 扫码结果作为 JS 字符串字面量传入，需转义
            mWebView.loadUrl("javascript:getDynamicId(" + JSONObject.quote(String.valueOf(result)) + ")");
        }
    }

}
