/*
 * Shows the merchant registration page inside a WebView and lets that page drive the native
 * screen. initView fixes the status bar, builds the page address and calls initData. initData
 * configures the WebView, loads the page and registers JsInterface under the name androidApp. Page
 * script then calls back into that bridge: goLogin hands a phone number to other screens through
 * EventBus before closing, checkAgreement opens the agreement in NoviceGuideActivity, and the
 * other two bridge methods just close the screen. The presenter only supplies the view contract;
 * no data is fetched natively.
 */
package com.norlarix.blibaomerchant.ui.launch.register_old;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.activity.main.novice.NoviceGuideActivity;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.StatusBarUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import org.simple.eventbus.EventBus;

public class RegisterActivity extends MVPActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.webView)
    WebView mWebView;//注册用WebView
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题栏
    @BindView(R.id.status_bar_fix)
    View status_bar_fix;

    /**
     * Page address, built in initView before initData runs and then passed to loadUrl.
     */
    private String url;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initView() {
        StatusBarUtil.StatusBarLightMode(this);
        // On KitKat and later the status bar becomes translucent, so the layout would start under
        // it; status_bar_fix is resized to the status bar height to push the content below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            status_bar_fix.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(this)));
        }
        // The fragment selects the register route of the shop web app: the shop base address
        // followed by #/register.
        url = UrlEnum.WE_SHOP.getUrl() + "#/register";
        initData();
    }

    private void initData() {
        tvTitle.setVisibility(View.GONE);
        // Stores the loading dialog that showLoading and hideLoading show and dismiss.
        dialog = DialogLoadingUtils.createDialogWithText(this, "加载中...");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                    // 加载网页
                    return false;
                } else {
                    // 其他协议（调起第三方应用）不在WebView中加载
                    return true;
                }
            }
        });
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Every load goes to the network and ignores cached copies of the page.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        // 开启数据库缓存
        settings.setDatabaseEnabled(true);
        mWebView.loadUrl(url);
        // androidApp is the object name page script uses to reach the JsInterface methods.
        mWebView.addJavascriptInterface(new JsInterface(this), "androidApp");
    }


    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void showLoading() {
        // The null and isShowing checks make repeated showLoading or hideLoading calls no-ops, and
        // a missing dialog is simply ignored.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        openActivityByIntent(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    private final class JsInterface {
        private Context mContext;

        public JsInterface(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * 跳转登录界面
         *
         * @param phone 手机号
         */
        @JavascriptInterface
        public void goLogin(String phone) {
            // An empty or null phone just closes the screen; otherwise the number is first posted
            // under the tag registerSuccess, so subscribers to that tag receive it, and then the
            // screen closes.
            if (TextUtils.isEmpty(phone)) {
                killMyself();
            }else {
                EventBus.getDefault().post(phone, "registerSuccess");
                killMyself();
            }
        }

        /**
         * 协议检查
         */
        @JavascriptInterface
        public void checkAgreement() {
            // Opens the agreement page in NoviceGuideActivity with an empty title, passed through
            // the init_title and init_url extras.
            Intent intent = new Intent(RegisterActivity.this, NoviceGuideActivity.class);
            intent.putExtra("init_title", "");
            intent.putExtra("init_url", "http://agreement.example/static/html/protocal.html");
            openActivityByIntent(intent);
        }

        /**
         * 跳转主页
         */
        @JavascriptInterface
        public void turnToHomepage() {
            finish();
        }

        /**
         * 返回
         */
        @JavascriptInterface
        public void goBack() {
            finish();
        }

    }
}
