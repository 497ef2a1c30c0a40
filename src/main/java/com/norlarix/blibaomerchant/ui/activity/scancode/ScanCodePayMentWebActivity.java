/*
 * Shows a shop-specific web page in a WebView and bridges it to native screens. initBeforeData
 * appends the shopperId from SpUtil to the page URL. initEvents then configures the WebView,
 * installs clients that keep the native title and progress bar in step with the page, and loads
 * that URL. A JsHook registered as contoroll lets page script open the native scanner after a
 * camera-permission request, and lets native code run the page's testJSFunction. The back key and
 * back button step through web history before closing, and onDestroy clears and destroys the
 * WebView.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.base.BaseUrl;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import rx.functions.Action1;

public class ScanCodePayMentWebActivity extends BaseActivity {

    @BindView(R.id.loading_dialog)
    LoadingDialog dialog;

    @BindView(R.id.title_right_tv)
    TextView title_right_tv;//右侧完成

    @BindView(R.id.title_right_img)
    ImageView title_right_img;

    @BindView(R.id.title_tv)
    TextView title_tv;//标题

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.close_back)
    View close_back;

    @BindView(R.id.progressBar_web)
    ProgressBar mProgressBar;

    /**
     * Ends in shopId= so initBeforeData can append the id once. That must happen before load reads
     * the field.
     */
    private String scanCodePayMentUrl = BaseUrl.getInstance().getSCANURL() + "viewPayment/Payment.htm?shopId=";

    /**
     * Created in webSet. close_back's click calls it, so webSet has to run before that button can
     * be used.
     */
    private JsHook contoroll = null;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_webview);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {

        title_tv.setText("\u4ed8\u6b3e\u7801");

        // Example: a stored shopperId of 42 makes the URL end in Payment.htm?shopId=42.
        scanCodePayMentUrl += SpUtil.getInt("shopperId");

    }

    @Override
    protected void initEvents() {
        //设置web属性
        webSet();
        //加载url
        load();
    }

    @OnClick({R.id.close_back, R.id.line_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.close_back:

                // title_right_tv is visible only when onPageFinished matched the page title
                // against its fixed string. In that case the close button runs the page's
                // testJSFunction instead of closing the activity.
                if (title_right_tv.getVisibility() == View.VISIBLE) {
                    contoroll.testJSFunction();
                } else {
                    this.closeActivity();
                }

                break;
            case R.id.line_back:

                // Steps back through web history and closes only when the WebView has none or is
                // already gone.
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    this.closeActivity();
                }

                break;
        }
    }

    /***
     * web 返回逻辑
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如果当前网页可以返回上一网页而不是退出
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                this.closeActivity();
            }
            // Returning true consumes the back key, so the default finish never runs and closing
            // happens only through closeActivity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 加载url
     */
    private void load() {

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation loads in this same WebView, and returning true stops the system
                // from handling the URL itself.
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {//url 错误

                // The stored URL is overwritten with the failing one before the dialog is switched
                // to state 3.
                scanCodePayMentUrl = failingUrl;
                dialog.showLoading(3);

            }

            /**
             * 页面加载完成
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("zhh_web", "title-->" + view.getTitle());

                // Shows the text action for the matching title and the image action for any other
                // page, so exactly one of the two is visible after each load.
                if ("\u4ed8\u6b3e\u7801\u7f16\u8f91".equals(view.getTitle())) {
                    title_right_img.setVisibility(View.GONE);
                    title_right_tv.setVisibility(View.VISIBLE);
                } else {
                    title_right_img.setVisibility(View.VISIBLE);
                    title_right_tv.setVisibility(View.GONE);
                }

                // An empty page title keeps the current text, which starts as the title set in
                // initBeforeData.
                if (!TextUtils.isEmpty(view.getTitle())) {
                    title_tv.setText(view.getTitle());
                }
            }
        });

        //设置加载进度条
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides and close_back appears if it is still INVISIBLE. Any lower
                // value shows the bar and sets its level, so 40 gives a bar at 40.
                if (newProgress == 100) {//下载完成
                    mProgressBar.setVisibility(View.GONE);
                    if (close_back.getVisibility() == View.INVISIBLE) {
                        close_back.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.loadUrl(scanCodePayMentUrl);


    }


    /**
     * web 设置
     */
    private void webSet() {
        WebSettings webSettings = mWebView.getSettings();
        // Required for both the contoroll bridge and the javascript: URL that JsHook loads.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        //设置是否允许缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        //注册供js调用的接口
        contoroll = new JsHook();
        // Page script sees this object as contoroll and can call only its @JavascriptInterface
        // methods.
        mWebView.addJavascriptInterface(contoroll, "contoroll");

    }


    public class JsHook {
        @JavascriptInterface
        public void testJSFunction() {
            // Runs the page's own testJSFunction by loading a javascript: URL into the same
            // WebView.
            mWebView.loadUrl("javascript:testJSFunction()");
        }

        @JavascriptInterface
        public void continueScanCode() {

            // If the camera permission is granted, this opens ScanCodeActivity_v2 and closes the
            // page. If it is denied, only a toast is shown and the page stays.
            new RxPermissions(ScanCodePayMentWebActivity.this)
                    .request("android.permission.CAMERA")
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                Intent scanIntent1 = new Intent(ScanCodePayMentWebActivity.this,
                                        ScanCodeActivity_v2.class);
                                openActivityByIntent(scanIntent1);
                                closeActivity();
                            } else {
                                ToastUtil.showShort("\u56e0\u76f8\u673a\u6743\u9650\u672a\u5f00\u542f\uff0c\u8be5\u529f\u80fd\u65e0\u6cd5\u4f7f\u7528\uff0c\u8bf7\u53bb\u8bbe\u7f6e\u4e2d\u5f00\u542f\u3002");
                            }
                        }
                    });
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Page start and end plus the session resume and pause calls are paired across onResume
        // and onPause under one page name.
        MobclickAgent.onPageStart("ScanCodePayMentWebActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ScanCodePayMentWebActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing runs after super.onDestroy. mWebView is set to null whether or not destroy
        // throws, which the null checks in the back handling rely on.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.removeAllViews();
        try {
            mWebView.destroy();
            mWebView = null;
        } catch (NullPointerException e) {

            mWebView = null;
        }

    }

}
