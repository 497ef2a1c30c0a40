/*
 * Hosts a web page in a WebView and connects it to native screens, the camera, a barcode scanner,
 * file upload, image saving, sharing and the title bar. initBeforeData picks the page address and
 * title style, and initEvents installs the clients, settings and the "androidApp" bridge before
 * loading the page. The page calls the bridge to change the title bar, open native screens or
 * share, and native code answers by running page functions named by the page itself. Pending
 * upload callbacks, the photo Uri, the scan callback name and the right-button function are shared
 * fields that pass state from one callback to a later activity result or click.
 */
package com.norlarix.blibaomerchant.ui.activity.main.novice;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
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

import com.alibaba.fastjson.JSONObject;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.retrofitbuild.LocalServer;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.base.BaseUrl;
import com.norlarix.blibaomerchant.controller.AndroidBug5497Workaround;
import com.norlarix.blibaomerchant.entity.TitleColor;
import com.norlarix.blibaomerchant.entity.WbBean;
import com.norlarix.blibaomerchant.permission.PermissionListener;
import com.norlarix.blibaomerchant.permission.PermissionUtil;
import com.norlarix.blibaomerchant.ui.activity.main.area.AreaManageActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute.AttributeActivity;
import com.norlarix.blibaomerchant.ui.activity.main.staff.PositionManageActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.StaffManagementActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeActivity_v2;
import com.norlarix.blibaomerchant.ui.goods.activity.GoodsManagerActivity;
import com.norlarix.blibaomerchant.utils.Base64;
import com.norlarix.blibaomerchant.utils.DipPxUtils;
import com.norlarix.blibaomerchant.utils.ImageUtils;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.PhotoUtils;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.StatusBarUtil;
import com.norlarix.blibaomerchant.utils.SystemUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.norlarix.blibaomerchant.utils.WebDownloadHelper;
import com.norlarix.blibaomerchant.wxapi.WxBean;
import com.norlarix.blibaomerchant.wxapi.WxUtils;

import java.io.File;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.functions.Action1;

/**
 * Subclasses can override isAddJsAction and isTitleBgBlue to turn off the bridge and the
 * purchase-login call, or to switch to the blue title style, and can call shareMiniProgram once
 * the share helper exists.
 */
public class NoviceGuideActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.close_back)
    ImageView closeBack;
    @BindView(R.id.progressBar_web)
    ProgressBar mProgressBar;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.status_bar_fix)
    View status_bar_fix;
    @BindView(R.id.title)
    View bgTitle;
    @BindView(R.id.divider)
    View divider;
    /**
     * Address to load; set in initBeforeData before initEvents passes it through LocalServer.url.
     */
    protected String url;

    /**
     * Request code for the gallery picker; onActivityResult uses it to send the pick to whichever
     * upload callback is pending.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    private ValueCallback<Uri> uploadMessage;   //接收5.0(含5.0)以下的选择图片结果
    private ValueCallback<Uri[]> uploadMessageAboveL;//接收5.0以上的选择图片结果
    // 通过拍照上传图片
    private static final int FILE_TAKE_PHOTP_RESULT_CODE = 1620;
    private Uri mUri;// 点击拍照后 拍照结果的存放位置
    // 扫码结果回调的H5方法名
    private String cameraMethod;
    /**
     * Request code for the barcode scanner; its result is sent to the page function stored in
     * cameraMethod.
     */
    private static final int REQUEST_CODE_NEWHELPER = 5000;
    // 原生调用 H5方法参数
    private String function;
    // 保存文件
    private WebDownloadHelper downloadHelper;

    /**
     * Each photo is written to this one fixed file, so a new photo replaces the previous one at
     * the same path.
     */
    private File fileUri = new File( Environment.getExternalStorageDirectory().getPath() + "/h5photo.jpg");
    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_novice_guide);
    }
    /**
     * Repaints the status bar strip, title bar and divider in one blue and switches the text and
     * icons to light versions so they stay readable on it.
     */
    private void blueTitleBg(){
        int blueColor=getResources().getColor(R.color.blue_47499a);
        status_bar_fix.setBackgroundColor(blueColor);
        ivBack.setImageResource(R.drawable.line_back_selector_dark);
        bgTitle.setBackgroundColor(blueColor);
        divider.setBackgroundColor(blueColor);
        int white=getResources().getColor(R.color.white);
        title_right_tv.setTextColor(white);
        title_tv.setTextColor(white);
        closeBack.setImageResource(R.mipmap.close_white);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // Registered before the content is used so the layout can adjust when the soft keyboard
        // covers inputs in the page.
        AndroidBug5497Workaround.assistActivity(this);
        Intent intent = getIntent();
        // A caller-supplied title wins; otherwise the default guide title is shown until the page
        // reports its own title in onReceivedTitle.
        String init_title = intent.getStringExtra("init_title");
        if (!TextUtils.isEmpty(init_title)) {
            title_tv.setText(init_title);
        } else {
            title_tv.setText("新手引导");
        }
        title_right_tv.setText("");
        StatusBarUtil.StatusBarLightMode(this);
        // With a translucent status bar the content runs under it, so the spacer view is given the
        // status bar's height to push the title bar down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
            status_bar_fix.setLayoutParams(new LinearLayout.LayoutParams(-1, ScreenUtils.getStatusHeight(this)));
        }
        String init_url = intent.getStringExtra("init_url");
        if (!TextUtils.isEmpty(init_url)) {
            url = init_url;
        } else {
            // With no address in the Intent, the guide address is built from the stored shop,
            // store and machine ids, e.g. ids 12, 34 and 56 give
            // "...?shopId=12&storeId=34&machineId=56".
            url = BaseUrl.getInstance().getSCANURL() + "/shopApp/toNewShopGuide.htm?shopId="
                    + SpUtil.getInt("shopperPId") +  "&storeId="
                    + SpUtil.getInt("shopperId")  + "&machineId="
                    + SpUtil.getLong("machineId");
        }
        // The style check runs last so the blue colours replace the ones set above.
        if (isTitleBgBlue()){
            blueTitleBg();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; while registered, shareSuccess receives events
        // tagged SHARE_SUCCESS.
        EventBus.getDefault().register(this);
    }

    /**
     * 测试地址
     */
    private void test(){
        url = "http://test.merchant.example:10080/groupbuy/b.html#/index?app_id=WX_APP_ID_PLACEHOLDER&channel=wechat&gender=1&mini_type=group-buying&mobile=&nick=test_user&shop_id=550912&store_id=550919&third_user_id=USER_OPEN_ID&union_id=USER_UNION_ID&user_id=USER_OPEN_ID";
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraMethod != null){
            outState.putString("cameraMethod",cameraMethod);
        }
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null){
            cameraMethod = savedInstanceState.getString("cameraMethod");
        }
    }


    @Override
    protected void initEvents() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only non-web schemes are checked; "http" as a prefix also covers https. Any
                // other scheme falls through to return false and the WebView handles it itself.
                if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")){// 屏蔽 html 中的邮件链接
                    if (url.startsWith("mailto:")){
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        openAct(intent);
                        return true;// 拦截处理
                    } else if (url.startsWith("tel:")){// 添加 拨打电话
                        // The prefix is stripped and callPhone adds it back, e.g. "tel:123" dials
                        // "123" after the call permission is granted.
                        callPhone(url.replace("tel:",""));
                        return true;
                    } else if (url.startsWith("taobao://")){//天猫外链跳转淘宝
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        openAct(intent);// 跳转到其他应用 拦截处理
                        return true;
                    }else if (url.contains("blibao://callcamera")){
                        RxPermissions rxPermissions = new RxPermissions(NoviceGuideActivity.this);
                        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean grantResult) {
                                if (grantResult){
                                    // The callback name is recorded before the scanner starts so
                                    // that onActivityResult knows which page function receives the
                                    // barcode.
                                    handlerUrlMethod(url);
                                    Intent intent = new Intent(NoviceGuideActivity.this, ScanCodeActivity_v2.class);//直接扫描 不需获取结果保存后台
                                    intent.putExtra("capturetype", 8);
                                    startActivityForResult(intent, REQUEST_CODE_NEWHELPER);
                                }else {
                                    ToastUtil.showShort("因相机权限未开启，该功能无法使用，请去设置中开启。");
                                }
                            }
                        });

                        return true;
                    }
                }
                return false;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // Each new page starts with no right-button function and with the close icon
                // showing, so a page must call naviRightBtnAction again to get its own button.
                function ="";
                closeBack.setVisibility(View.VISIBLE);
                title_right_tv.setVisibility(View.GONE);
                if (isAddJsAction()){
                    view.loadUrl("javascript:toPurchaseLogin();");
                }
                // The share helper is set up only while the activity is alive, since a page can
                // finish loading after the user has left.
                if (!isFinishing() && !isDestroyed()){
                    NoviceGuideActivity.this.onPageFinished();
                }
                super.onPageFinished(view, url);
            }
        });
        //设置WebChromeClient
        mWebView.setWebChromeClient(new WebChromeClient() {
            //获取网站标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title) && title_tv != null) {
                    title_tv.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; below that it is shown again if needed and updated, so
                // a new navigation brings the bar back.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                    if (closeBack.getVisibility() == View.INVISIBLE) {
                        closeBack.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mProgressBar.getVisibility() == View.GONE)
                        mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            // These openFileChooser overloads carry no @Override because older WebView versions
            // find them by signature; each stores the single-Uri callback and opens the chooser
            // dialog.
            public void openFileChooser(ValueCallback<Uri> uploadMsg)
            {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType)
            {
                // When WBH5FaceVerifySDK reports it has handled the request, the photo dialog is
                // not shown.
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMsg, acceptType, NoviceGuideActivity.this)) {
                    return;
                }
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)
            {
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApi21(mWebView, filePathCallback, NoviceGuideActivity.this, fileChooserParams)) {
                    return true;
                }
                // Returning true tells the WebView the app owns the callback; it must later be
                // answered exactly once, which showChooseDialog and onActivityResult do.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
            {
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMsg, acceptType, NoviceGuideActivity.this)) {
                    return;
                }
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }
        });
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are handed to one lazily created helper instead of being loaded in the
                // WebView.
                getDownloadHelper().asydownload(url, userAgent, contentDisposition, mimetype, contentLength);
            }
        });
        //设置webSetting
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        // Pages are always fetched again rather than served from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//重新加载所有项目。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//调用文件上传功能 android5.0+http和https混合请求问题
            // Lets an https page load http resources on Lollipop and later, where mixed content is
            // otherwise blocked by default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //人脸识别适配
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(mWebView ,getApplicationContext());
        // Settings and clients are all set before this load so the first page already uses them.
        mWebView.loadUrl(LocalServer.url(url));
        if (isAddJsAction()){
            // The bridge appears to page scripts as window.androidApp; its methods are the
            // JsInterface methods below.
            mWebView.addJavascriptInterface(new JsInterface(this), "androidApp");
        }
    }

    /**
     * Lazily creates the download helper on first use and reuses it for later downloads.
     */
    public WebDownloadHelper getDownloadHelper(){
        if (downloadHelper == null) {
            downloadHelper = new WebDownloadHelper();
        }
        return downloadHelper;
    }

    /**
     * 跳转第三方应用 如果未安装处理
     * @param intent 第三方Intent
     */
    private void openAct(Intent intent){
        // Any failure to start, such as no installed app handling the scheme, is logged and the
        // link is dropped instead of crashing.
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信初始化对象
     */
    protected void onPageFinished(){
        // Called after every page load but registers only once, so shareToWeChat does nothing
        // until the first page has finished.
        if (wxUtils == null) {
            wxUtils = new WxUtils();
            wxUtils.regToWx(this);
        }
    }
    private WxUtils wxUtils;

    private String[] permissions = new String[]{
            Manifest.permission.CALL_PHONE,
    };
    public void callPhone(final String phone){
        // The dial screen opens only after the call permission is granted; a denial shows a hint
        // to enable it in settings.
        PermissionUtil  mPermissionUtil = new PermissionUtil(this);
        mPermissionUtil.requestPermissions(permissions, new PermissionListener() {
            @Override
            public void onGranted() {
                LogUtil.LE("权限已经获取");
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }
            @Override
            public void onDenied(List<String> deniedPermissions) {
                ToastUtil.showShort("请到设置中获取权限");
            }
        });
    }
    @Override
    protected void onDestroy() {
        // wxUtils is null when no page ever finished loading, so it is cleaned only if it was
        // created.
        if (wxUtils != null) {
            wxUtils.clean();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 截取url
     * @param url :
     */
    private void handlerUrlMethod(String url) {
        // Only this exact prefix sets a callback name; a callcamera URL with another method name
        // leaves cameraMethod unchanged.
        if (url != null && url.startsWith("blibao://callcamera?methodname=getHardwareSn")) {
            cameraMethod = "getHardwareSn";
        }
    }
    // ***********************web选择图片***********************
    private void openImageChooserActivity() {
        showChooseDialog();
    }
    /**
     * 选择图片或者拍摄
     */
    private void showChooseDialog() {
        final String[] Items = {"拍照", "选择照片","取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed with back or an outside tap, so the user must pick an
        // item and the pending upload callback is always answered.
        builder.setCancelable(false);
        builder.setTitle("请选择");
        builder.setItems(Items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) { //拍照
                    // The photo target is the fixed file; from Android N a content Uri from the
                    // FileProvider is used instead, since file Uris can't be shared with the
                    // camera app there.
                    mUri = Uri.fromFile(fileUri);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mUri = FileProvider.getUriForFile(NoviceGuideActivity.this, "com.norlarix.blibaomerchant.fileProvider", new File(mUri.getPath()));
                    }
                    PhotoUtils.takePicture(NoviceGuideActivity.this, mUri, FILE_TAKE_PHOTP_RESULT_CODE); //调用系统相机
                } else if(which == 1){ //相册选取
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
                }else {
                    // Cancel answers both pending callbacks with null so the page's file input is
                    // released and can be used again.
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(null);
                        uploadMessageAboveL = null;
                    }
                }
            }
        });
        builder.show();
    }
    // ************************************END***************************

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The face-verification helper gets the result first; when it claims it, no upload or scan
        // handling runs.
        if (WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, intent)){
            return;
        }
        if (requestCode == FILE_CHOOSER_RESULT_CODE){
            // A picker result with no pending callback is ignored.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // A cancelled pick or missing data gives a null Uri, which tells the page that nothing
            // was chosen.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == REQUEST_CODE_NEWHELPER && resultCode == RESULT_OK){ // 获取条码
            if (intent != null) {
                String barcode = intent.getStringExtra("code");
                if (!TextUtils.isEmpty(cameraMethod)){
                    // The barcode goes in as a JSON string literal, so quotes or backslashes in
                    // the scanned text can't end the argument, e.g. code ab"c becomes
                    // getHardwareSn("ab\"c").
                    String script = "+" + cameraMethod + "(" + toJsStringLiteral(barcode) + ")" + ";";
                    // evaluateJavascript exists from KitKat; earlier versions run the script as a
                    // javascript: URL.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mWebView.evaluateJavascript(script, null);
                    } else {
                        mWebView.loadUrl("javascript:" + script);
                    }
                }
            }
        }else if (requestCode == FILE_TAKE_PHOTP_RESULT_CODE){ //拍照的选择处理
            // Both callback kinds are checked because the same photo request serves older and
            // newer WebView versions; each gets mUri on success or null on cancel, and is then
            // cleared.
            if (uploadMessage != null){
                if (resultCode == RESULT_OK) {
                    uploadMessage.onReceiveValue(mUri);
                    uploadMessage = null;
                } else {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
            }
            if (uploadMessageAboveL != null) {
                if (resultCode == RESULT_OK) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{mUri});
                    uploadMessageAboveL = null;
                } else {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
            }
        }
    }
    private static String toJsStringLiteral(String value) {
        return JSONObject.toJSONString(value).replace("%", "\\u0025");
    }

    /**
     * Builds the Uri array for the newer file chooser and always answers and clears
     * uploadMessageAboveL, sending null when the result is not OK.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // All clip items are collected first, but a non-null data string then replaces
                // them, e.g. three clip items plus a data string give a one-element array holding
                // only the data string.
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
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    // ***********************接收事件***********************
    @Subscriber(tag = "SHARE_SUCCESS")
    public void shareSuccess(String info) {
        // Lets the page refresh its share count after a share reports success through the event
        // bus.
        mWebView.loadUrl("javascript:getShareCount();");
    }


    // ***************************JS_META***************************
    private final class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        /**
         * 右上角按钮方法
         *
         * @param title    :
         * @param function :
         */
        @JavascriptInterface
        public void naviRightBtnAction(final String title, final String function) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Button width follows title length: "保存" (2 characters) gets 38dp, and "查看更多"
                    // (4 characters) gets 60dp.
                    if (title.length() > 3) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(title_right_ll.getLayoutParams());
                        params.width = DipPxUtils.dip2px(mContext, 60);
                        title_right_ll.setLayoutParams(params);
                    } else {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(title_right_ll.getLayoutParams());
                        params.width = DipPxUtils.dip2px(mContext, 38);
                        title_right_ll.setLayoutParams(params);
                    }
                    // The right button replaces the close icon until the next page load restores
                    // it.
                    closeBack.setVisibility(View.GONE);
                    title_right_tv.setVisibility(View.VISIBLE);
                    title_right_tv.setText(title);
                    //如果标题为空，则不能点击
                    if (TextUtils.isEmpty(title)) {
                        // An empty title hides the button but keeps its space; click would close
                        // the activity if no function were set.
                        title_right_ll.setVisibility(View.INVISIBLE);
                    } else {
                        title_right_ll.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Set straight from the bridge thread; click later calls this page function when the
            // right button is tapped.
            NoviceGuideActivity.this.function = function;
        }

        /**
         * 返回首页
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

        @JavascriptInterface
        public void turnToGoodsManagePage() {
            openActivity(GoodsManagerActivity.class);
        }

        @JavascriptInterface
        public void jumpGoodsManager() {
            openActivity(GoodsManagerActivity.class);
        }

        @JavascriptInterface
        public void jumpDiningAreaManager() {
            openActivity(AreaManageActivity_V2.class);
        }

        @JavascriptInterface
        public void jumpPropManager() {
            openActivity(AttributeActivity.class);
        }

        @JavascriptInterface
        public void jumpEmployeeManager() {
            openActivity(StaffManagementActivity.class);
        }

        @JavascriptInterface
        public void jumpPositionManager() {
            openActivity(PositionManageActivity_V2.class);
        }

        @JavascriptInterface
        public void jumpToAlipayScan() {
            // The external app is opened through its URI only when its package is installed;
            // otherwise a toast reports that it is missing.
            if (SystemUtils.isPackageExist(mContext,"com.eg.android.AlipayGphone")){
                Intent intent = new Intent();
                intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Fopenauth.alipay.com%2Foauth2%2FappToAppAuth.htm%3Fapp_id%3DALIPAY_APP_ID_PLACEHOLDER%26shopperId%3D"+(SpUtil.getInt("shopperId") )+"%26redirect_uri%3Dhttps%3A%2F%2Fgateway.merchant.example%2Fajax%2FauthRedirect.htm%3Ffrom%3Dkbydc"));
                startActivity(intent);
            }else {
                ToastUtil.showShort("未安装支付宝");
            }
        }

        @JavascriptInterface
        public void shareToWeChat(String parameter, String url, String shareType) {
            // The parameter JSON is read into a WxBean; nothing is shared if parsing gives null or
            // the share helper isn't set up yet.
            WxBean wxBean = JSONObject.parseObject(parameter, WxBean.class);//需要传递的参数
            if (wxUtils == null || wxBean == null) return;
            // 区分分享方式：0 会话，1 朋友圈
            wxBean.setScene("WXSceneSession".equals(shareType) ?
                    0 : 1);
            wxBean.setBaesURL(url);
            wxUtils.shareWeb(wxBean);
        }
        @JavascriptInterface
        public void saveImageToPhotoAlbum(String parameter) {//保存图片到相册
            NoviceGuideActivity.this.handlerImg(parameter);
        }


        @JavascriptInterface
        public void setStatusBarColor(String titleModel) {
            // Parsed on the bridge thread, then applied on the UI thread, because handlerColor
            // touches views.
            final TitleColor titleColor = JSONObject.parseObject(titleModel, TitleColor.class);//颜色
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NoviceGuideActivity.this.handlerColor(titleColor.getBg(),titleColor.isWhite());
                }
            });

        }
    }


    /**
     * 改变状态栏颜色
     */
    private void handlerColor(final int background,final boolean isWhite){
        // Without the spacer view the status bar can't be coloured, so the icon mode is left as it
        // is too.
        if (status_bar_fix != null){
            status_bar_fix.setBackgroundColor(background);
        }else {
            return;
        }
        // 6.0以上改变状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The post can run after the user has left, so a finishing or destroyed
                    // activity is skipped.
                    if (isFinishing() || isDestroyed()){
                        return;
                    }
                    // isWhite true clears the light-status-bar flag so the system draws light
                    // icons on a dark background; false asks for dark icons on a light background.
                    if (isWhite) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    } else {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                }
            });
        }
    }
    // 保存图片到相册
    /**
     * @param image 包含base64数据的json
     */
    private void handlerImg(String image) {
        // Decoding and writing run in the background; the media store insert and scan broadcast
        // run on the UI thread in onPostExecute.
        new AsyncTask<Object, Object, String>() {
            @Override
            protected String doInBackground(Object[] params) {
                try {
                    WbBean wbBean = JSONObject.parseObject(image, WbBean.class);
                    String value = wbBean.getValue();
                    // Values of 22 characters or fewer are ignored; longer ones have their first
                    // 22 characters dropped and the rest decoded as Base64.
                    if (wbBean != null && value != null && value.length() > 22) {
                        int splitIndex = 22;
                        String vale = value.substring(splitIndex);
                        byte[] bytes = Base64.decode(vale);
                        // 保存图片
                        File file = ImageUtils.writeBytes(bytes);
                        if (file != null) {
                            return file.getAbsolutePath();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An empty string means failure, whether from bad JSON, a short value, a decode
                // error or a failed write, and onPostExecute then does nothing.
                return "";
            }

            @Override
            protected void onPostExecute(String result) {
                if (!TextUtils.isEmpty(result)) {
                    ContentValues values = new ContentValues();
                    // The saved file is registered as a PNG, and the scan broadcast then asks the
                    // system to index it so it shows in the gallery.
                    values.put(MediaStore.Images.Media.DATA, result);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                    Uri uri = NoviceGuideActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    //通知系统更新图片库
                    NoviceGuideActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + result)));
                }
            }
        }.execute();

    }

    /**
     * 微信小程序分享
     */
    protected void shareMiniProgram(WxBean wxBean){
        // Does nothing until the share helper has been created after a page load.
        if (wxUtils != null && wxBean != null) {
            wxUtils.shareMinProgram(wxBean);
        }
    }

    @OnClick({R.id.close_back, R.id.line_back, R.id.title_right_ll})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.close_back:
                closeActivity();
                break;
            case R.id.line_back:
                // The back arrow steps through page history first and closes the activity only
                // when there is no earlier page.
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    closeActivity();
                }
                break;
            case R.id.title_right_ll:
                // The function was supplied by the page through naviRightBtnAction; with none set,
                // the button closes the activity.
                if (!TextUtils.isEmpty(function)) {
                    mWebView.loadUrl("javascript:+" + function + "();");
                } else {
                    closeActivity();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the back arrow: page history first, then
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);//退出H5界面
    }

    /**
     * Default hook: the bridge is added and toPurchaseLogin runs after each page load; a subclass
     * returning false turns both off.
     */
    protected boolean isAddJsAction(){
        return true;
    }

    /**
     * 是否使用蓝色样板
     */
    protected boolean isTitleBgBlue(){
        return false;
    }
}
