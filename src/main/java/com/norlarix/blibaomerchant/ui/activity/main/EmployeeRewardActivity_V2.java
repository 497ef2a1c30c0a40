/*
 * Hosts the employee reward web page in a WebView and turns the native title bar into a per-page
 * control. initBeforeData builds the start URL from the stored employee id and puts it in
 * mFailingUrl. initEvents then configures the WebView, registers the JsHook bridge, loads that URL
 * and wires up the retry dialog. onPageFinished reads each page title and leaves a tag on
 * title_right_tv, and click uses that tag to decide whether close_back runs a script in the page
 * or closes the screen. mFailingUrl holds the start URL until a load error replaces it with the
 * failing URL, and the retry button reloads whatever it holds.
 */
package com.norlarix.blibaomerchant.ui.activity.main;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.base.BaseUrl;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;

public class EmployeeRewardActivity_V2 extends BaseActivity {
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
    @BindView(R.id.title_right_img)
    ImageView title_right_img;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.status_bar_fix)
    View status_bar_fix;
    @BindView(R.id.title)
    View main;

    private String TAG = "EmployeeRewardActivity";
    /**
     * Set to the start URL in initBeforeData and overwritten by the URL of any failed load; load()
     * reads it once, and the retry listener reads it on every tap.
     */
    private String mFailingUrl = null;

    private String jobNum;

    /**
     * Created in webSet and exposed to page scripts as contoroll; click calls it directly, so
     * webSet must have run before close_back can be tapped.
     */
    private JsHook contoroll = null;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_employee);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // On KitKat and later the status bar is made translucent, so the layout extends beneath
        // it; status_bar_fix is then resized to the status bar height to keep the title bar below
        // it. On older versions it keeps its layout size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ScreenUtils.getStatusHeight(this));
            status_bar_fix.setLayoutParams(layoutParams);
        }

        title_tv.setText(R.string.menu_item8);
        title_right_tv.setText("提现");
        SpUtil.getInt("shopperId");
        // The stored int id becomes text through concatenation; with id 42 the start URL ends in
        // employee/index.htm?employeeId=42.
        jobNum = "" + SpUtil.getInt("id");
        mFailingUrl = BaseUrl.getInstance().getORDER() + "employee/index.htm?employeeId=" + jobNum;
        LogUtil.LI("dev","url--->"+mFailingUrl);

    }

    @Override
    protected void initEvents() {
        // webSet runs first so that JavaScript, the zoom and cache settings and the contoroll
        // bridge are in place before load() issues the first request; an interface added after a
        // page starts would only appear on the next page.
        webSet();

        load();
        //失败重新加载
        dialog.loadingData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"onClick");
                if (mFailingUrl != null) {
                    dialog.showLoading(1);
                    mWebView.loadUrl(mFailingUrl);
                }
            }
        });
    }

    @OnClick({R.id.close_back, R.id.line_back})
    public void click(View view){
        switch (view.getId()){
            case R.id.close_back:
                // close_back's action depends on the tag the last finished page left on
                // title_right_tv: "1" has the page run applyMoney(), "2" runs helpJSFunction(),
                // and any other tag closes the screen. Before the first page finishes the tag is
                // null, and the tap does nothing.
                if (title_right_tv.getTag() != null) {
                    String tag = title_right_tv.getTag().toString();
                    if ("1".equals(tag)){
                        contoroll.applyMoney();
                    } else if ("2".equals(tag)){
                        contoroll.helpJSFunction();
                    } else {
                        closeActivity();
                    }
                }
                break;
            case R.id.line_back:
                // Steps back through WebView history and calls finish() only when no earlier page
                // exists.
                if (null != mWebView && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    private void load(){
        //获取网页标题
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "shouldOverrideUrlLoading");
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(TAG, "onReceivedError, " +
                        "errorCode=" + errorCode +
                        ", description=" + description);
                // Keeps the failing URL for the retry button and switches the dialog to its error
                // state 3.
                mFailingUrl = failingUrl;
                dialog.showLoading(3);
            }

            @Override
            public void onPageFinished(WebView view, String url) {// 页面加载完成
                Log.i("dev_web","title-->"+view.getTitle());
                // The page title selects the title-bar mode. The first matched title shows the
                // text action with tag "1", and the second shows the question-mark image with tag
                // "2". Every other title shows a close image with tag "0", which click treats as
                // close.
                if ("员工打赏".equals(view.getTitle())){
                    title_right_img.setVisibility(View.GONE);
                    title_right_tv.setVisibility(View.VISIBLE);
                    title_right_tv.setTag("1");
                } else if ("申请提现".equals(view.getTitle())){
                    title_right_img.setVisibility(View.VISIBLE);
                    title_right_tv.setVisibility(View.GONE);
                    title_right_img.setImageResource(R.mipmap.activity_question_mark_white);
                    title_right_tv.setTag("2");
                } else {
                    title_right_img.setVisibility(View.VISIBLE);
                    title_right_tv.setVisibility(View.GONE);
                    title_right_img.setImageResource(R.mipmap.close_white);
                    title_right_tv.setTag("0");
                }
                title_tv.setText(view.getTitle()); //获取网页标题
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.d(TAG, "onProgressChanged=" + newProgress);
                // At 100 the bar hides and close_back is revealed if it is still INVISIBLE. Below
                // 100 the bar reappears if an earlier load hid it and shows the value; for
                // example, 40 sets progress to 40.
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

        // Loads the start URL prepared by initBeforeData, so that method must run before
        // initEvents calls load().
        mWebView.loadUrl(mFailingUrl);
    }

    private void webSet(){
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);// 设置支持Js
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true); //设置支持双击比例缩放 。
        settings.setBuiltInZoomControls(true);//设置支持手势缩放，如果为false则不可以缩放
        settings.setDisplayZoomControls(false);// 隐藏webview缩放按钮
        // Nothing is served from cache, so every load fetches the page from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true); // 设置可以访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 设置支持通过js打开新窗口
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式

        contoroll = new JsHook();
        // Page scripts call JsHook's two methods through the global name contoroll; each one calls
        // back into the page's own function of the same name.
        mWebView.addJavascriptInterface(contoroll, "contoroll");
    }

    public class JsHook {
        @JavascriptInterface
        public void applyMoney() {
            mWebView.loadUrl("javascript:applyMoney()");
        }

        @JavascriptInterface
        public void helpJSFunction() {
            mWebView.loadUrl("javascript:helpJSFunction()");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. It steps back through WebView history when possible and
        // otherwise calls closeActivity, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != mWebView && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                closeActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page timing for this screen; onPageStart here pairs with onPageEnd under the same
        // name in onPause.
        MobclickAgent.onPageStart("EmployeeRewardActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EmployeeRewardActivity");
        MobclickAgent.onPause(this);
    }
}
