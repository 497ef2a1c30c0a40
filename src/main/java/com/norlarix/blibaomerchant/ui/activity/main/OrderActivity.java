/*
 * Shows the in-store ordering web page and connects it to native features. initBeforeData builds
 * the page URL from the stored shopper and machine ids, adding the employee id for a nonzero role,
 * and load() installs the clients and settings and opens the page. The page reaches native code in
 * two ways: custom non-web URLs caught in shouldOverrideUrlLoading (camera scan and payment
 * success), and the JsInterface methods exposed as androidApp. A scan result returns through
 * onActivityResult, which passes the escaped code to the page's getDynamicId. mFailingUrl records
 * the last failed load for the retry button.
 */
package com.norlarix.blibaomerchant.ui.activity.main;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.base.BaseUrl;
import com.norlarix.blibaomerchant.entity.OrderWeb;
import com.norlarix.blibaomerchant.ui.activity.main.area.AreaManageActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeActivity_v2;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

import rx.functions.Action1;

public class OrderActivity extends BaseActivity {
    @BindView(R.id.close_back)
    View close_back;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progressBar_web)
    ProgressBar mProgressBar;
    @BindView(R.id.loading_dialog)
    LoadingDialog dialog;

    /**
     * Built in initBeforeData and loaded once by load().
     */
    private String url;
    private int shopperId;
    private String jobNum;

    /**
     * Set only by onReceivedError, so it stays null, and the retry button does nothing, until a
     * load fails.
     */
    private String mFailingUrl = null;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_webview);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        title_tv.setText("店内点单");

        shopperId = SpUtil.getInt("shopperId");
        // Role 0 opens the page as the shopper; any other role also sends the employee id. With
        // role 0, shopperId 7 and machineId 99, the URL ends in
        // shopper/index.htm?shopperId=7&machineId=99&version=1.
        if (SpUtil.getInt("role") == 0){
            url = BaseUrl.getInstance().getORDER()+"shopper/index.htm?shopperId=" + shopperId
                    + "&machineId=" + SpUtil.getLong("machineId") + "&version=1";
            Log.i("TAG",""+url);
        } else {
            jobNum = "" + SpUtil.getInt("id");
            url = BaseUrl.getInstance().getORDER()+"shopper/index.htm?employeeId="
                    +jobNum+"&shopperId="+shopperId + "&machineId=" + SpUtil.getLong("machineId") + "&version=1";
            Log.i("TAG",""+url);
        }
    }

    private void load(){
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web schemes return false, so the WebView loads them itself. Any other scheme is
                // handled here and returns true, so the WebView never tries to open it, and custom
                // URLs matching neither branch are dropped silently.
                if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
                    // Camera scanning first requests the CAMERA permission. When it is granted,
                    // the scanner starts with capturetype 7 and request code 10000, and its result
                    // comes back through onActivityResult.
                    if (url.contains("blibao://callcamera")) {
                        /*
                        处理申请获取相机权限
                         */
                        RxPermissions rxPermissions = new RxPermissions(OrderActivity.this);
                        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean){
                                    Intent intent = new Intent(OrderActivity.this, ScanCodeActivity_v2.class);
                                    intent.putExtra("capturetype",7);
                                    startActivityForResult(intent,10000);
                                } else {
                                    ToastUtil.showShort("因相机权限未开启，该功能无法使用，请去设置中开启。");
                                }

                            }
                        });
                    } else if (url.contains("blibao://pay?payOrderSucess=")){
                        // Everything after the prefix is percent-decoded into JSON text, so
                        // ...payOrderSucess=%7B%7D gives {}. It is passed to a fresh JsInterface,
                        // the same method a direct page call would reach.
                        String data = Uri.decode(url.replace("blibao://pay?payOrderSucess=", ""));
                        new JsInterface(OrderActivity.this).payOrderSucess(data);
                    }
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtil.LI("onReceivedError, " +
                        "errorCode=" + errorCode +
                        ", description=" + description);
                //存储定位失败的url
                mFailingUrl = failingUrl;

                dialog.showLoading(3);
            }

            @Override
            public void onPageFinished(WebView view, String url) {// 页面加载完成
                if (!TextUtils.isEmpty(view.getTitle())
                        && Pattern.compile("[\u4e00-\u9fa5]").matcher(view.getTitle()).find()){
                    title_tv.setText(view.getTitle());//获取网页标题
                }


            }
        });

        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogUtil.LI("onProgressChanged" + "=" + newProgress);
                // At 100 the bar hides and an INVISIBLE close_back is shown; below 100 the bar
                // reappears if it was hidden and shows the current value.
                if(newProgress == 100){
                    mProgressBar.setVisibility(View.GONE);
                    //显示关闭选项
                    if (close_back.getVisibility() == View.INVISIBLE) close_back.setVisibility(View.VISIBLE);
                }else {
                    if (mProgressBar.getVisibility() == View.GONE)
                        mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //进行h5混合模式适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //添加缓存和数据库存储
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        mWebView.loadUrl(url);
        // The callback only logs whatever value the script returns.
        mWebView.evaluateJavascript("javascript:alipayFaceToFacePaySuccess()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtil.LW("javascript", value);
            }
        });
        // Page scripts reach the JsInterface methods through the global name androidApp.
        mWebView.addJavascriptInterface(new JsInterface(this), "androidApp");
    }

    @Override
    protected void initEvents() {
        load();
        //失败重新加载
        dialog.loadingData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFailingUrl != null) {
                    // Switches the dialog to loading state 1, then reloads the page that failed.
                    dialog.showLoading(1);
                    mWebView.loadUrl(mFailingUrl);
                }
            }
        });
    }

    @OnClick({R.id.close_back, R.id.line_back})
    public void click(View view){
        switch (view.getId()){
            // The close button always leaves the screen and records the Umeng event
            // order_in_the_shop, while the back arrow first walks back through WebView history.
            case R.id.close_back:
                closeActivity();
                MobclickAgent.onEvent(this,"order_in_the_shop");
                break;
            case R.id.line_back:
                if (null != mWebView && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    closeActivity();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while WebView history exists; on the first page the key falls
        // through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {//点击返回按钮的时候判断有没有上一页
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page timing; the name must match the onPageEnd call in onPause.
        MobclickAgent.onPageStart("OrderActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OrderActivity");
        MobclickAgent.onPause(this);
    }

    private final class JsInterface {

        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void payOrderSucess(String data) {
            // Posts to EventBus under the tag print_pay_sucess only when the JSON parses to an
            // object with an order; a null result or a missing order posts nothing.
            OrderWeb orderWeb = JSON.parseObject(data, OrderWeb.class);
            OrderWeb.OrderBean o = orderWeb == null ? null : orderWeb.getOrder();
            if (o != null) {
                Log.i("payOrderSucess",""+orderWeb);
                EventBus.getDefault().post(OrderWeb.parseData(o),"print_pay_sucess");
            }
        }

        @JavascriptInterface
        public void alipayFaceToFacePaySuccess(String jsonStr) {
            LogUtil.LW("JJ--->"+jsonStr);
        }

        @JavascriptInterface
        public void becomeFirstResponse() {
            // Shows a short toast, then toggles the soft keyboard through InputMethodManager.
            ToastUtil.showShort(OrderActivity.this, "唤起键盘");
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, 2);
        }

        @JavascriptInterface
        public void jumpDiningAreaManager() {
            openActivity(AreaManageActivity_V2.class);//跳转通用的餐位管理界面
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked, so any result that carries an Intent is
        // passed to the page.
        if (data != null) {
            String stringExtra = data.getStringExtra("code");
            // 转义扫码结果，避免其内容被当作脚本执行
            if (stringExtra != null) {
                // Backslashes are replaced first so the backslashes added by the later
                // replacements are not escaped again. After that the code fits inside the
                // single-quoted script literal; for example, a'b becomes a\x27b, which the page
                // reads back as a'b.
                stringExtra = stringExtra.replace("\\", "\\x5c").replace("'", "\\x27").replace("%", "\\x25")
                        .replace("\n", "\\n").replace("\r", "\\r");
            }
            // A missing code extra is concatenated as the text null, so the page receives
            // getDynamicId('null').
            mWebView.loadUrl("javascript:getDynamicId('"+stringExtra+"')");
        }
    }
}
