/*
 * Shows an advert's web page in a WebView and, on leaving, hands control to the login flow unless
 * opened as type 2. initView reads the url, advertJumpUrl and type extras, then load configures
 * the WebView and loads one of the two URLs through LocalServer.url. The WebView client keeps a
 * failed URL so the loading view's retry click can reload it, and it sets the title from pages. It
 * also sends one custom-scheme URL to an installed app. Leaving finishes directly for type 2 and
 * otherwise starts gesture login or the login screen first.
 */
package com.norlarix.blibaomerchant.ui.launch;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.retrofitbuild.LocalServer;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.SystemUtils;

import java.util.regex.Pattern;

public class AdvertDetailsActivity extends MVPActivity {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.progressBar_web)
    ProgressBar mProgressBar;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.status_bar_fix)
    View status_bar_fix;
    @BindView(R.id.loading_dialog)
    LoadingDialog dialog;
    @BindView(R.id.close_back)
    View close_back;
    /**
     * Last URL that failed to load. While it is null, the retry click does nothing.
     */
    private String mFailingUrl = null;
    private String mUrl;
    /**
     * A value of 2 means the screen was opened with the url extra and simply finishes on leave.
     * Any other value, including the default 0 from AdvertActivity's launch, routes to login on
     * leave.
     */
    private int mType;
    private String advertJumpUrl;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_advert_details);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // From KitKat on, the status bar is translucent, so status_bar_fix is sized to its height
        // to keep the title below it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int statusBarHeight = ScreenUtils.getStatusHeight(this);
            status_bar_fix.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight));
        }
        title_tv.setText(R.string.activitys_advert);
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        advertJumpUrl = intent.getStringExtra("advertJumpUrl");
        mType = intent.getIntExtra("type", 0);

        load();
        // Retry handler for the loading view: switches it to state 1 and reloads the stored
        // failing URL.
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

    private void load() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL with this scheme and path goes to the system in an intent carrying the URL
                // as data, but only when the matching app package is installed. Any other URL goes
                // through the scheme checks below.
                if (!TextUtils.isEmpty(url)&&url.contains("tbopen://m.taobao.com/tbopen/index.html")
                        &&SystemUtils.isPackageExist(AdvertDetailsActivity.this, "com.taobao.taobao")){
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));//Url 中的信息
                    startActivity(intent);
                } else {
                    // For schemes other than http, https and ftp, returning false lets the WebView
                    // handle the URL itself. For those three, the page loads in this WebView and
                    // true marks it handled.
                    if (!url.startsWith("http") && !url.startsWith("https")
                            && !url.startsWith("ftp")) {
                        return false;
                    }
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Keeps the failing URL for the retry click and switches the loading view to state
                // 3.
                mFailingUrl = failingUrl;
                dialog.showLoading(3);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!TextUtils.isEmpty(view.getTitle())) {
                    // The title text changes only when the page title contains a Chinese
                    // character. Otherwise the string resource set in initView stays.
                    Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");
                    // Example: a title of plain Latin letters finds no match and keeps the advert
                    // title string.
                    if (pattern.matcher(view.getTitle()).find()){
                        title_tv.setText(view.getTitle());
                    }
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // At 100 the bar hides and the close button appears if still invisible. Below 100
                // the bar is shown again if hidden and follows the progress, so each new page load
                // brings it back.
                if (newProgress == 100) {
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                    if (close_back != null && close_back.getVisibility() == View.INVISIBLE) {
                        close_back.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mProgressBar != null) {
                        if (mProgressBar.getVisibility() == View.GONE) {
                            mProgressBar.setVisibility(View.VISIBLE);
                        }
                        mProgressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(webView, newProgress);
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        //设置参数支持JavaScript脚本
        webSettings.setJavaScriptEnabled(true);
        //设置不使用缓存机制
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Type 2 loads the url extra and every other type loads the advert jump URL, both passed
        // through LocalServer.url.
        if (mType == 2) {
            mWebView.loadUrl(LocalServer.url(mUrl));
        } else {
            mWebView.loadUrl(LocalServer.url(advertJumpUrl));
        }
    }

    @OnClick({R.id.line_back, R.id.close_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back: //返回
                // The on-screen back first steps back through web history and leaves only when
                // there is none.
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    if (mType == 2) {
                        finish();
                    } else {
                        gotoActivity();
                        finish();
                    }
                }
                break;
            case R.id.close_back: //关闭
                if (mType == 2) {
                    finish();
                } else {
                    gotoActivity();
                    finish();
                }
                break;
        }
    }

    private void gotoActivity() {
        // Picks gesture login when that login way is stored, otherwise the login screen. Unlike
        // AdvertActivity's routing, no token or cached login check is made here.
        Intent intent = new Intent();
        if (SpUtil.getBoolean("loginway")) {
            intent.setClass(this, GestureLoginActivity.class);
        } else {
            intent.setClass(this, LoginActivity.class);
        }
        // Forwards the start_type bundle that AdvertActivity passed along.
        if (getIntent().getBundleExtra("start_type") != null) {
            intent.putExtra("start_type", getIntent().getBundleExtra("start_type"));
        }
        ActivityCompat.startActivity(this,
                intent,
                ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_in_left, R.anim.slide_out_right)
                        .toBundle()
        );
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike the on-screen back, the back key never steps through web history and always
        // leaves the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mType == 2) {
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
