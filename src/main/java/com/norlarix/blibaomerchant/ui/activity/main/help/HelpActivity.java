/*
 * Shows the help center as a web page inside a WebView, under a title bar with a progress bar and
 * a retry overlay. initBeforeData prepares the status bar spacer and the default title. initEvents
 * then calls load(), which installs the page and progress callbacks, sets up WebSettings and loads
 * the help URL after passing it through LocalServer.url. A load error stores the failing URL in
 * mFailingUrl, and the overlay's retry click reloads that URL. Both the on-screen back control and
 * the hardware back key step back through the WebView's history before they close the screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main.help;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.ScreenUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 帮助中心
 */
public class HelpActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progressBar_web)
    ProgressBar mProgressBar;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.close_back)
    View close_back;
    @BindView(R.id.loading_dialog)
    LoadingDialog dialog;
    @BindView(R.id.status_bar_fix)
    View status_bar_fix;
    String url = "http://cloud.merchant.example/server/shopappajx/toAppQuestionType.htm";


    /**
     * Stays null until onReceivedError records a URL, so a retry tap before any error does
     * nothing.
     */
    private String mFailingUrl = null;//加载失败的地址

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.homepage_help_layout);
    }

    @Override
    protected void initEvents() {

        load();
        // Retry switches the dialog to state 1 and reloads only the last failing URL, not the
        // start page.
        dialog.loadingData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFailingUrl != null) {
                    dialog.showLoading(1);
                    mWebView.loadUrl(mFailingUrl);
                }
            }
        });
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {

        // The translucent flag lets content draw under the status bar, so the spacer view is given
        // the status bar's height to keep the title bar below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(this));
            status_bar_fix.setLayoutParams(layoutParams);
        }
        title_tv.setText(R.string.help_center0);
    }

    /**
     * 数据加载
     */
    private void load() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link. So only http, https and
                // ftp links load in place, and a link such as tel:123 is swallowed. The "https"
                // test is redundant because "http" already matches it.
                return !(url.startsWith("http") || url.startsWith("https") || url.startsWith
                        ("ftp"));
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String
                    failingUrl) {
                mFailingUrl = failingUrl;
                dialog.showLoading(3);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!TextUtils.isEmpty(view.getTitle())) {
                    // The page title replaces the default title only if it holds at least one CJK
                    // ideograph in the range U+4E00 to U+9FA5. A title that is just a bare URL,
                    // for example, leaves the default text in place.
                    String regex = "[\u4e00-\u9fa5]";
                    Matcher m = Pattern.compile(regex).matcher(view.getTitle());
                    boolean hasChinese = m.find();
                    if (hasChinese) {
                        title_tv.setText(view.getTitle());
                    }

                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden and the close button is revealed if it is invisible.
                // Any lower value shows the bar again and moves it to that value.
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
        WebSettings s = mWebView.getSettings();
        s.setJavaScriptEnabled(true);
        // With JavaScript on and caching off, the help content is fetched fresh on every load.
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置DomStorage
        s.setDomStorageEnabled(true);
        //设置数据库缓存
        s.setDatabaseEnabled(true);
        //设置阻止网络图片
        s.setBlockNetworkImage(false);
        //设置Mix
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //android5.0以上http和https混合
            s.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.loadUrl(LocalServer.url(url));
    }

    @OnClick({R.id.close_back, R.id.line_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    closeActivity();
                }
                break;
            case R.id.close_back:
                closeActivity();
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event is consumed only while the WebView has history. Otherwise the default back
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
