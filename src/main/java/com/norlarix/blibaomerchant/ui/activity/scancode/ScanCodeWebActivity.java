/*
 * Shows a scan-code activation web page in a WebView and lets the page hand control back to the
 * native scanner. initEvents completes the page URL with the stored shop id and the intent's "url"
 * extra, then webSet configures the WebView before load() installs its clients and loads that URL.
 * Links open inside the same WebView, the header follows the page title, and a progress bar tracks
 * loading. The back key and the back button both step back through WebView history before closing
 * the screen, and onDestroy tears the WebView down.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode;

import android.Manifest;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.base.BaseUrl;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import rx.functions.Action1;

public class ScanCodeWebActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progressBar_web)
    ProgressBar mProgressBar;
    /**
     * Holds the page URL: this base plus the query that initEvents appends, and after a load error
     * the URL that failed. Only load() reads it, once, so a later change here does not trigger a
     * new load.
     */
    private String mFailingUrl = BaseUrl.getInstance().getSCANURL() + "qrcode/index.htm?";

    @BindView(R.id.loading_dialog)
    LoadingDialog dialog;

    @BindView(R.id.close_back)
    View close_back;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_webview);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // Placeholder header text; onPageFinished replaces it with the page's own title once the
        // page has a non-empty one.
        title_tv.setText("扫码激活");
    }


    /**
     * close_back always closes the screen; line_back first walks back through WebView history and
     * closes only when nothing is left, e.g. after one followed link the first tap returns to the
     * start page and a second tap closes.
     */
    @OnClick({R.id.close_back, R.id.line_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.close_back:
                closeActivity();
                break;
            case R.id.line_back:
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    closeActivity();
                }
                break;
        }
    }

    /**
     * Treats the back key like the line_back button and returns true so the default back handling,
     * which would finish the activity at once, does not run; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                closeActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initEvents() {
        // Example: stored shopperId 12 and extra "abc" give a URL ending in
        // "qrcode/index.htm?shopId=12&guid=abc"; a missing extra is appended as the text "null" by
        // string concatenation. This must happen before load() reads the field.
        mFailingUrl += "shopId=" + SpUtil.getInt("shopperId") + "&guid=" + getIntent().getStringExtra("url");
        Log.i("zhh", "url-->" + mFailingUrl);
        // webSet runs first so JavaScript and the "contoroll" bridge are in place before the page
        // starts loading.
        webSet();
        load();
    }


    /**
     * 加载URL
     */
    private void load() {
        mWebView.setWebViewClient(new WebViewClient() {
            // Loading every link in this same WebView and returning true keeps navigation inside
            // the screen instead of leaving for another app, and builds the history the back
            // handling walks through.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Records the URL that failed in mFailingUrl and shows the loading dialog, passing
                // it 3.
                mFailingUrl = failingUrl;
                dialog.showLoading(3);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Empty titles are skipped so the header keeps its previous text.
                if(!TextUtils.isEmpty(view.getTitle())){
                    Log.i("zhh_web","title-->"+view.getTitle());
                    title_tv.setText(view.getTitle());
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden and close_back, if INVISIBLE, is shown; any other value
                // makes the bar visible again and sets it to that progress, so each new navigation
                // brings the bar back.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                    if (close_back.getVisibility() == View.INVISIBLE) {
                        close_back.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mProgressBar.getVisibility() == View.GONE)
                        mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // The clients are set above before this call so they also see this first load.
        mWebView.loadUrl(mFailingUrl);
    }


    /**
     * Enables JavaScript, turns off the cache so each load comes from the network, and registers
     * JsHook under the name "contoroll", which is how page scripts reach continueScanCode.
     */
    private void webSet() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setUseWideViewPort(true);  //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true);  //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true);  //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 关闭webview中缓存
        webSettings.setAllowFileAccess(true);  //设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8"); //设置编码格式
        mWebView.addJavascriptInterface(new JsHook(), "contoroll");
    }

    public class JsHook {
        @JavascriptInterface
        public void continueScanCode(){
            Log.d("zhh", "继续扫码");
            // Asks for the camera permission; when granted it opens ScanCodeActivity_v2 and closes
            // this screen, otherwise it shows a toast and stays on the page.
            new RxPermissions(ScanCodeWebActivity.this).request(Manifest.permission.CAMERA)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                Intent intent = new Intent(ScanCodeWebActivity.this, ScanCodeActivity_v2.class);
                                openActivityByIntent(intent);
                                closeActivity();
                            } else {
                                ToastUtil.showShort("因相机权限未开启，该功能无法使用，请去设置中开启。");
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // Clears cache and history, detaches child views and destroys the WebView; the field is
        // set to null whether destroy succeeds or throws NullPointerException, and click and
        // onKeyDown check for null before using it.
        super.onDestroy();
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
