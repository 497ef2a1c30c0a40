/*
 * Shows a web page in a WebView with a title bar and a progress bar, keeping every navigation
 * inside the WebView. The title and address come from the starting Intent or, when absent, from
 * defaultTitle and defaultUrl, which subclasses override. Back steps through the page history
 * before closing the screen. A load error switches the loading view to its retry state, whose
 * button reloads the address that failed.
 */
package com.norlarix.blibaomerchant.ui.activity.main.novice;

import android.graphics.Color;
import android.os.Build;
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

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.retrofitbuild.LocalServer;
import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;

/**
 * 微商城: an H5 page in a WebView. The caller may pass "title", "url" and "bgColor" (false: white
 * title bar), as the home grid does for 团购; without them it opens the shop's 微商城 page.
 * AggregatePayActivity and LoanActivity are the same page with another default.
 */
public class WeShopActivity extends BaseActivity {
    protected WebView webView;
    private TextView titleTv;
    private ProgressBar progressBar;
    private LoadingDialog loadingDialog;
    /**
     * Starts as the Intent's address or the default one, and is replaced by the failing address on
     * a load error, so retry reloads that page rather than the first one.
     */
    private String url;

    protected String defaultTitle() {
        return "微商城";
    }

    /**
     * Reads shopperId and shopperPId from SpUtil; with 12 and 3, the query becomes
     * "?shopperId=12&shopperPId=3".
     */
    protected String defaultUrl() {
        return UrlEnum.WE_SHOP.getUrl() + "?shopperId=" + SpUtil.getInt("shopperId") + "&shopperPId=" + SpUtil.getInt("shopperPId");
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_employee);
    }

    @Override
    protected void initEvents() {
        View statusBarFix = findViewById(R.id.status_bar_fix);
        // From KITKAT onward the status bar is made translucent and the window draws under it.
        // status_bar_fix is therefore sized to the status bar's height to keep the title below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(this)));
        }
        titleTv = findViewById(R.id.title_tv);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar_web);
        loadingDialog = findViewById(R.id.loading_dialog);
        String title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        titleTv.setText(title != null ? title : defaultTitle());
        if (url == null) {
            url = defaultUrl();
        }
        // bgColor defaults to true; only an explicit false switches the title bar and status
        // spacer to white with black title text.
        if (!getIntent().getBooleanExtra("bgColor", true)) {
            findViewById(R.id.title).setBackgroundColor(Color.WHITE);
            statusBarFix.setBackgroundColor(Color.WHITE);
            titleTv.setTextColor(Color.BLACK);
        }
        findViewById(R.id.line_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        findViewById(R.id.close_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        // The retry button shows loading state 1 and reloads url as stored. Unlike the first load,
        // this address is not passed through LocalServer.url.
        loadingDialog.loadingData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.showLoading(1);
                webView.loadUrl(url);
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                url = failingUrl;
                loadingDialog.showLoading(3);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden only at 100 and shown again as soon as a new load reports
                // less.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        // The first load passes the address through LocalServer.url; later loads from links or
        // from retry use addresses as they are.
        webView.loadUrl(LocalServer.url(url));
    }

    private void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            closeActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key even when there is no history, because goBack then closes the
        // screen itself. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
