/*
 * Hosts the marketing web portal in a WebView and bridges it to the native header. load() installs
 * a WebViewClient that records the page state in isSuccess for each navigated URL, sends the phone
 * link to phoneCall and loads everything else in place. Its WebChromeClient drives the progress
 * bar and routes file inputs to the image picker, whose result comes back through
 * onActivityResult. Page scripts call the androidApp bridge to set the right button's label and
 * callback name (func) through the main-thread handler, and to show dialogs or toasts. Back
 * presses and right-button taps then act on isSuccess, isMoreSet and func.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.retrofitbuild.LocalServer;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.controller.AndroidBug5497Workaround;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.regex.Pattern;

import rx.functions.Action1;

public class MarketingActivity extends BaseActivity {
    @BindView(R.id.title_tv) TextView title_tv;
    @BindView(R.id.right_tv) TextView right_tv;
    @BindView(R.id.webView) WebView mWebView;
    @BindView(R.id.progressBar_web) ProgressBar mProgressBar;
    @BindView(R.id.loading_dialog) LoadingDialog loadingDialog;
    @BindView(R.id.rl_webView) LinearLayout rl_webView;
    @BindView(R.id.status_bar_fix) View status_bar_fix;
    @BindView(R.id.bottom_height) View bottom_height;

    /**
     * Holds the JavaScript function name the page registered through rightBtn. callPageFunction
     * runs it on a right-button tap, or on a back press while the experience page is showing.
     */
    private String func;
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Built once when the activity object is constructed, so it carries the shopperId stored at
     * that moment, not any later value.
     */
    String url = "https://portal.merchant.example/account/appShopperLogin.htm?shopperId="+SpUtil.getInt("shopperId");
    private String mFailingUrl = null;
    /**
     * Holds the single-Uri callback from the openFileChooser overloads, while uploadMessageAboveL
     * holds the Uri-array callback from onShowFileChooser. Each picker result answers one of them,
     * and that callback is then cleared.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
 
    /**
     * Set from each finished page whose title contains Chinese text: it is true only when that
     * title is exactly "更多设置". When true, backClick passes 'moreSetUp' to the page's closePage.
     */
    private boolean isMoreSet = false;
    /**
     * Accepts dotted identifiers such as "page.save" or "$go" but rejects "save()" or "a;b". This
     * means only a bare function path is ever placed into a javascript: URL.
     */
    private static final Pattern JS_FUNCTION_NAME = Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");
    /**
     * 0 页面 1体验页面 2营销中心页面
     * */
    private int isSuccess = 0;
    /**
     * The most recent dialog created by the bridge's showLoadingDialog; hideLoadingDialog acts
     * only on this reference.
     */
    private Dialog dialog;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_marketing);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        AndroidBug5497Workaround.assistActivity(this);
        // On KitKat and later the status bar becomes translucent, and status_bar_fix is sized to
        // the status bar height so the header stays below it.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            status_bar_fix.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(this)));
        }

        // The observer is registered before the first check and removed in onDestroy. It reapplies
        // the bottom-spacing rule whenever this system setting changes.
        getContentResolver().registerContentObserver(Settings.System.getUriFor("navigationbar_is_min"), true,mNavigationStatusObserver);
        if(ScreenUtils.checkDeviceHasNavigationBar(this)){
            // A value of 1 collapses the spacer to 0. Any other value, including the default 0
            // when the setting is missing, gives it the navigation bar height from
            // ScreenUtils.getDaoHangHeight.
            if(Settings.System.getInt(getContentResolver(), "navigationbar_is_min", 0) == 1) {
                bottom_height.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            }else {
                bottom_height.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getDaoHangHeight(this)));
            }
        }

        title_tv.setText("鑫宇宙");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so backClick decides whether the page steps back or the
        // activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backClick();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void initEvents() {
        load();
    }

    private void load() {
        // The clients are installed before the first loadUrl, so the initial page already gets
        // progress, error and title handling.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {}

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { // 捕获每次点击的url
                Log.i("JJ","url="+url);
                if(url.indexOf("https://portal.merchant.example/appMgs/page/experienceSuc.jsp") != -1){
                    isSuccess = 1;
                }else if(url.indexOf("https://portal.merchant.example/appMgs/page/marketingCenter.jsp") != -1){
                    isSuccess = 2;
                }else {
                    isSuccess = 0;
                }

                // Only the support phone link goes to phoneCall. Returning true in both branches
                // tells the WebView that this method handled the navigation itself.
                if (url.indexOf("tel:400-000-0000") != -1) {
                    phoneCall(url);
                }else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // mFailingUrl keeps the address of the most recent load error, and the loading
                // overlay is switched to its mode 3.
                mFailingUrl = failingUrl;
                loadingDialog.showLoading(3);
            }

            @Override
            public void onPageFinished(WebView webview, String url) {
                String title = webview.getTitle();
                Log.i("JJ","title="+title);
                if (!TextUtils.isEmpty(title)) {
                    if (Pattern.compile("[\u4e00-\u9fa5]").matcher(title).find()) {//含有中文
                        title_tv.setText(title);
                        isMoreSet = "更多设置".equals(title);
                    }
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any value below 100 shows the bar again, so it reappears when a new navigation
                // starts after a finished one.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);// 加载完网页进度条消失
                } else {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);// 设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }

            // These overloads carry no @Override. Each one stores the single-Uri callback and
            // opens the picker, and onActivityResult later answers it with one Uri or null.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                uploadMessage = uploadFile;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true commits to answering filePathCallback. onActivityResultAboveL
                // always answers it, passing null when the pick is cancelled.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is needed both for the javascript: calls in backClick and callPageFunction
        // and for the androidApp bridge.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
        webSettings.setBlockNetworkImage(false);

        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webSettings.setDatabaseEnabled(true); //开启 database storage API 功能

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The address is passed through LocalServer.url before it is loaded.
        mWebView.loadUrl(LocalServer.url(url));

        // Exposes JsInterface to page scripts under the name androidApp.
        mWebView.addJavascriptInterface(new JsInterface(this), "androidApp");
    }

    /**
     * Both header buttons share this handler, which tells them apart by view id.
     */
    @OnClick({R.id.line_back, R.id.right_tv})
    public void click(View view) {
        switch (view.getId()){
            case R.id.line_back:
                backClick();
                break;
            case R.id.right_tv:
                callPageFunction();
                break;
        }
    }

    private void backClick(){
         // On an ordinary page that has history, back runs the page's own closePage script instead
         // of WebView.goBack. The activity closes only when there is no history.
         switch (isSuccess){
            case 0: //普通页面
                if(mWebView!=null){
                    if (!mWebView.canGoBack()) {
                        closeActivity();
                    }else{
                        if(!isMoreSet) {
                            mWebView.loadUrl("javascript:closePage()");
                        }else {
                            mWebView.loadUrl("javascript:closePage('moreSetUp')");
                        }
                    }
                }else {
                    closeActivity();
                }
                break;
            case 1: //体验页面
                // On the experience page, back runs the registered right-button callback. If no
                // valid callback has been registered, it does nothing.
                callPageFunction();
                break;
            case 2: //营销中心页面
                closeActivity();
                break;
            default:
                closeActivity();
                break;
        }
    }

    private void callPageFunction() {
        // Read once, so the pattern check and the javascript: call use the same value.
        String name = func;
        // For example, a callback "goNext" loads javascript:goNext(), while a null or non-matching
        // name leaves the page untouched.
        if (name != null && JS_FUNCTION_NAME.matcher(name).matches()) {
            mWebView.loadUrl("javascript:" + name + "()");
        }
    }

    private void openImageChooserActivity() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //上传图片回调
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // A result that arrives while no callback is pending is ignored.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // A cancelled pick or missing data yields null, and that null is still delivered to
            // the waiting single-Uri callback.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // When both callbacks are pending, the Uri-array callback is answered and the
            // single-Uri one stays set.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        // Stays null when the pick is cancelled or returns no data.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (data != null) {

                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();

                // ClipData items fill the array in order, but a data string, if present, then
                // replaces it. For example, one picked image with a data URI yields a one-element
                // array holding that Uri.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Cleared after delivery, so a later result with nothing pending is dropped by the check
        // in onActivityResult.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    public void showToast(String msg) {
        // Uses the application context and centres the toast; the bridge's showErrorMsg calls it.
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void phoneCall(final String phone) {
        // CALL_PHONE is requested on every call. If granted, the tel: URL is dialled directly with
        // ACTION_CALL; if refused, a toast tells the user to enable the permission in settings.
        new RxPermissions(MarketingActivity.this).request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    Intent call = new Intent(Intent.ACTION_CALL, Uri.parse(phone));
                    startActivity(call);
                } else {
                    ToastUtil.showShort("因通话权限未开启，该功能无法使用，请去设置中开启。");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the observer registered in initBeforeData, then clears the WebView, detaches it
        // from rl_webView and destroys it. The field ends up null on both the normal path and the
        // NullPointerException path.
        getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.removeAllViews();
        rl_webView.removeView(mWebView);

        try {
            mWebView.destroy();
            mWebView = null;
        }catch (NullPointerException e){
            mWebView = null;
        }
    }

    /**
     * Created on the main thread along with the activity, so handleMessage updates right_tv there.
     * rightBtn posts what 17 with the label text, and hideRightBotton posts what 18.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 17:
                    String text = msg.obj.toString();
                    // Non-empty text shows the right button with that label. Empty text hides it,
                    // and INVISIBLE keeps its layout space.
                    if (!TextUtils.isEmpty(text)) {
                        right_tv.setVisibility(View.VISIBLE);
                        right_tv.setText(text);
                    }else {
                        right_tv.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 18:
                    right_tv.setVisibility(View.INVISIBLE);
                    break;
                default:
                    right_tv.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    };

    private final class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        @android.webkit.JavascriptInterface
        public void rightBtn(final String text,final String callback){
            Log.i("JJ","text="+text);
            Log.i("JJ","callback="+callback);
            // The callback name takes effect at once for the next right-button tap or
            // experience-page back press, while the label change reaches the header later through
            // handler.
            func = callback;
            new Thread(new Runnable() {
                public void run() {
                    Message msg = handler.obtainMessage();
                    msg.obj = text;
                    msg.what = 17;
                    handler.sendMessage(msg);
                }
            }).start();
        }

        //隐藏右上角
        @android.webkit.JavascriptInterface
        public void hideRightBotton(){
            new Thread(new Runnable() {
                public void run() {
                    Message msg = handler.obtainMessage();
                    msg.what = 18;
                    handler.sendMessage(msg);
                }
            }).start();
        }

        //显示加载框
        @android.webkit.JavascriptInterface
        public void showLoadingDialog(final String text) {
            // Each call creates a fresh dialog from the given text and stores it in dialog, which
            // hideLoadingDialog dismisses.
            dialog = DialogLoadingUtils.createDialogWithText(MarketingActivity.this, text);
            if(dialog != null){
                dialog.show();
            }
        }

        // 隐藏加载
        @android.webkit.JavascriptInterface
        public void hideLoadingDialog() {
            if(dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
        }

        @android.webkit.JavascriptInterface
        public void showErrorMsg(final String msg){
            showToast(msg);
        }
    }

    /**
     * Reapplies the same spacing rule as initBeforeData but does not call
     * checkDeviceHasNavigationBar first.
     */
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            if (Settings.System.getInt(getContentResolver(), "navigationbar_is_min", 0) == 1) {
                bottom_height.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            } else {
                bottom_height.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getDaoHangHeight(MarketingActivity.this)));
            }
        }
    };
}
