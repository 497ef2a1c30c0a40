/*
 * Hosts a WebView for an advert page, either the link reached from the splash advert
 * (advertJumpUrl) or, when the intent's type is 2, the page in the "url" extra. load wires a
 * WebViewClient for link routing, error capture and title updates, and a WebChromeClient for the
 * progress bar, then loads the address through LocalServer.url. A failed load stores the failing
 * URL and puts the loading dialog into its error state; the dialog's click listener reloads that
 * URL. Leaving by the back button, the close button or the hardware back key finishes the screen,
 * and outside type 2 first opens the gesture or password login screen.
 */
package com.norlarix.blibaomerchant.ui.activity.launch;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.retrofitbuild.LocalServer;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.activity.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.SystemUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class AdvertDetailsActivity extends MVPActivity {

    @ViewInject(R.id.status_bar_fix)
    private View status_bar_fix;

    @ViewInject(R.id.close_back)
    private View close_back;

    @ViewInject(R.id.title_tv)
    private TextView title_tv;

    @ViewInject(R.id.webView)
    private WebView mWebView;

    @ViewInject(R.id.progressBar_web)
    private ProgressBar mProgressBar;

    @ViewInject(R.id.loading_dialog)
    private LoadingDialog dialog;

    private String mUrl;
    private String advertJumpUrl;
    /**
     * 2 means the page came from the "url" extra and exit just finishes; any other value,
     * including the default 0 when the extra is absent, is treated as the advert flow that goes on
     * to login.
     */
    private int mType;
    /**
     * Last URL reported by onReceivedError; stays null until an error, so the retry click does
     * nothing before one.
     */
    private String mFailingUrl = null;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_advert_details);
    }

    @Override
    protected void initView() {

        // On KitKat and later the status bar is made translucent, and status_bar_fix is sized to
        // the status bar height so the title row is not drawn under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            status_bar_fix.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtils.getStatusHeight(this)));
        }

        title_tv.setText(R.string.activitys_advert);

        Intent intent = getIntent();

        mUrl = intent.getStringExtra("url");
        advertJumpUrl = intent.getStringExtra("advertJumpUrl");
        mType = intent.getIntExtra("type", 0);

        load();

        // Retry handler: reloads the URL stored by onReceivedError.
        dialog.loadingData(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFailingUrl != null) {
                    dialog.showLoading(1);
                    mWebView.loadUrl(mFailingUrl);
                }
            }
        });

    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void load() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // A link containing the fixed app-open address is sent to the system as an intent
                // with the URL as data, but only when the named package is installed; otherwise it
                // falls to the scheme checks below.
                if (!TextUtils.isEmpty(url) && url.contains("tbopen://m.taobao.com/tbopen/index.html")
                        && SystemUtils.isPackageExist(AdvertDetailsActivity.this, "com.taobao.taobao")) {
                    Intent localIntent = new Intent();
                    localIntent.setData(Uri.parse(url));
                    AdvertDetailsActivity.this.startActivity(localIntent);
                } else if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
                    return false;
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Stored so the dialog's retry click can reload exactly this page.
                mFailingUrl = failingUrl;
                dialog.showLoading(3);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 标题含中文时才显示，避免显示成网址
                if (!TextUtils.isEmpty(view.getTitle())) {
                    // The character class is the common CJK ideograph range; a title such as
                    // "example.com/page" has no match, so the string resource set in initView
                    // stays.
                    Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
                    Matcher m = p.matcher(view.getTitle());
                    if (m.find()) {
                        title_tv.setText(view.getTitle());
                    }
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides and the close button appears if it was still invisible; a
                // later navigation reporting less than 100 makes the bar visible again.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    if (close_back.getVisibility() == View.INVISIBLE) {
                        close_back.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    //设置进度值
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

        });

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches every page from the network; DOM storage and database support are
        // on for pages that use web storage.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Type 2 loads the "url" extra, any other type loads advertJumpUrl, both mapped through
        // LocalServer.url.
        if (mType == 2)
            mWebView.loadUrl(LocalServer.url(mUrl));
        else
            mWebView.loadUrl(LocalServer.url(advertJumpUrl));
    }


    @Event({R.id.line_back, R.id.close_back})
    private void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                // Back first walks the WebView history; only when there is none left does it leave
                // the screen.
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    if(mType == 2) {
                        finish();
                    } else {
                        gotoActivity();
                        finish();
                    }
                }
                break;
            case R.id.close_back:
                // Close ignores web history and leaves at once.
                if(mType == 2) {
                    finish();
                } else {
                    gotoActivity();
                    finish();
                }
                break;
        }
    }

    /**
     * Makes the same gesture-or-password login choice as the splash advert, forwards "start_type",
     * and uses a left-to-right slide as the reverse of the entry animation.
     */
    private void gotoActivity() {
        Intent intent = new Intent();
        if (SpUtil.getBoolean("loginway")) {
            intent.setClass(this, GestureLoginActivity.class);
        } else {
            intent.setClass(this, LoginActivity.class);
        }
        if (getIntent().getBundleExtra("start_type") != null) {
            intent.putExtra("start_type", getIntent().getBundleExtra("start_type"));
        }

        ActivityOptionsCompat compat = ActivityOptionsCompat
                .makeCustomAnimation(this, R.anim.slide_in_left, R.anim.slide_out_right);

        ActivityCompat.startActivity(this, intent, compat.toBundle());
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike the on-screen back button, the hardware back key does not walk web history; it
        // leaves immediately.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(mType == 2) {
                finish();
            } else {
                gotoActivity();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
