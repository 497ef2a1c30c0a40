/*
 * Shows a guide web page for the current shopper, built from the scan base URL with shopperId
 * appended, and reloads it on every resume. Links to the same host stay in the WebView, other
 * links go to external apps, and both back paths walk the web history before closing. Page script
 * reaches the app through JsInterface, registered as androidApp. Through it the page can save an
 * image to the gallery via getPic, getRoundCornerImage and onSaveBitmap, open the goods screen, or
 * hand a link to another installed app. File-chooser requests from the page store their callback
 * and open the system image picker.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.retrofitbuild.LocalServer;
import com.norlarix.blibaomerchant.base.BaseUrl;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.activity.main.goods.GoodsManageActivity;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.SystemUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import rx.Observable;
import rx.functions.Func1;

public class AliPreOrderSignedActivity extends MVPActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    /**
     * Start page URL; its host is also the reference for deciding which links stay inside the
     * WebView.
     */
    private String url;
    /**
     * Callback from the older openFileChooser paths, which take a single Uri.
     */
    private ValueCallback<Uri> uploadMessage;

    /**
     * Request code that ties the picker's result back to this screen in onActivityResult.
     */
    private final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Callback from onShowFileChooser on Android 5.0 and later, which takes an array of Uris.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_ali_pre_order_signed);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen needs no model, and downloads are subscribed directly through
        // the base class's addSubscription.
        return null;
    }

    @Override
    protected void initView() {
        title_tv.setText("口碑预点单引导");
        title_right_ll.setVisibility(View.INVISIBLE);
        // The shopperId is appended as a plain int, so shopperId 1024 ends the URL with
        // ?shopperId=1024.
        url = BaseUrl.getInstance().getSCANURL() + "scanQRCode/redirectKoubeiOrder.htm?shopperId=" + SpUtil
                .getInt("shopperId");
        load();
    }

    private void load() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the app's own pages (the host of the page this screen loads) get the androidApp
                // bridge; any other link opens outside this WebView.
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(AliPreOrderSignedActivity.this.url).getHost())) {
                    // Same-host links load here again, and returning true below stops the WebView
                    // from also loading the link on its own.
                    view.loadUrl(url);
                } else {
                    // Other hosts, and schemes without a host such as tel:, go to whatever app
                    // handles ACTION_VIEW; if none is installed, the exception is only printed.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // Not an override: older WebView versions call these openFileChooser signatures by
            // name. Each one keeps the single-Uri callback and opens the image picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            // For Android 5.0+
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells the WebView this activity will answer filePathCallback,
                // which is kept in its own field apart from the single-Uri callback.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//支持JavaScript
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        settings.setDatabaseEnabled(true);//开启 database storage API 功能
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // File URLs are refused inside this WebView.
        settings.setAllowFileAccess(false);
        // setMixedContentMode exists only from API 21; compatibility mode lets an https page load
        // some http resources such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Page script calls the annotated methods as androidApp.downloadImage(url) and so on.
        webView.addJavascriptInterface(new JsInterface(this), "androidApp");
    }

    @OnClick(R.id.line_back)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.line_back:
                // Back first walks the page history and closes the screen only when there is none.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    closeActivity();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the start URL on every resume, so returning from another screen starts the page
        // again at its entry point.
        webView.loadUrl(url);
    }

    public Bitmap getPic(String url) {
        InputStream is = null;
        // execute() blocks until the response arrives, so this must not run on the main thread;
        // downloadImage calls it from inside its Rx chain.
        try {
            is = new OkHttpClient().newCall(new Request.Builder().url(LocalServer.url(url)).build()).execute().body()
                    .byteStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            // decodeStream gives null when the body is not a decodable image, and downloadImage
            // treats null as a failed download.
            if (bitmap == null) {
                return null;
            }
            // A radius of 0 keeps square corners, so this step mainly lays the picture onto an
            // opaque white background.
            return getRoundCornerImage(bitmap, 0);

        } catch (IOException e) {
            e.printStackTrace();
            return null;

        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取圆角位图的方法
     *
     * @param bitmap 需要转化成圆角的位图
     * @param pixels 圆角的度数，数值越大，圆角越大
     * @return 处理后的圆角位图
     */
    public Bitmap getRoundCornerImage(Bitmap bitmap, int pixels) {
        Bitmap roundCornerBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config
                .ARGB_8888);
        Canvas canvas = new Canvas(roundCornerBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Draws the mask, a rectangle whose corners are rounded by pixels; for example 20 rounds
        // each corner with a 20 px radius.
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        // SRC_IN keeps the photo only where the mask was drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rectF, paint);
        paint.setColor(Color.WHITE);
        // With an opaque white rect, DST_ATOP keeps existing pixels and fills transparent ones
        // with white, including the cut corners, so the result has no transparency.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        canvas.drawRect(rectF, paint);
        return roundCornerBitmap;

    }

    /**
     * Writes the bitmap as a PNG into a fixed folder under external storage, registers it with
     * MediaStore and asks the media scanner to index it. Returns false when opening or writing the
     * file throws, and true otherwise.
     */
    private boolean onSaveBitmap(Bitmap bitmap, Context context) {
        File appDir = new File(Environment
                .getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            // If the folder cannot be made, the FileOutputStream below throws
            // FileNotFoundException and the method returns false.
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = context.getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The scan broadcast lets the gallery pick up the new file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    private void openImageChooserActivity() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back follows the same rule as the title back button.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView = null;
        handler = null;
    }

    private Handler handler = new Handler();

    private final class JsInterface {

        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void downloadImage(final String url) {
            // The "1" seed only starts the chain: the first map fetches the image, the second
            // saves it, and the subscriber turns the Boolean into a toast.
            addSubscription(Observable.just("1")
                    .map(new Func1<String, Bitmap>() {
                        @Override
                        public Bitmap call(String s) {
                            return getPic(url);
                        }
                    })
                    .map(new Func1<Bitmap, Boolean>() {
                        @Override
                        public Boolean call(Bitmap bitmap) {
                            // A null bitmap short-circuits to false, so onSaveBitmap runs only for
                            // a decoded image.
                            return bitmap != null && onSaveBitmap(bitmap, AliPreOrderSignedActivity.this);
                        }
                    }), new SubscriberCallBack<Boolean>() {
                @Override
                protected void onSuccess(Boolean isSuccess) {
                    if (isSuccess) {
                        ToastUtil.showShort("图片已下载至相册");
                    } else {
                        ToastUtil.showShort("下载失败，请重新下载");
                    }
                }

                @Override
                protected void onFailure(String e) {
                    ToastUtil.showShort(e);
                }

                @Override
                protected void onFinish() {

                }
            });
        }

        @JavascriptInterface
        public void jumpGoodsManager() {
            openActivity(GoodsManageActivity.class);
        }

        @JavascriptInterface
        public void jumpToKb(String url) {
            // Sends the page's url only to the one package named here; if that package is missing,
            // the user gets a toast instead.
            if (SystemUtils.isPackageExist(AliPreOrderSignedActivity.this, "com.alipay.m.portal")) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.setPackage("com.alipay.m.portal");
                startActivity(intent);
            } else {
                ToastUtil.showShort("未安装口碑掌柜");
            }
        }

        @JavascriptInterface
        public void jumpToAlipayScan(String url) {
            // Builds a fixed deep link with the current shopperId spliced into its percent-encoded
            // parameters and sends it only to the package checked above.
            if (SystemUtils.isPackageExist(AliPreOrderSignedActivity.this, "com.eg.android.AlipayGphone")) {
                Intent intent = new Intent();
                intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Fopenauth" +
                        ".alipay.com%2Foauth2%2FappToAppAuth.htm%3Fapp_id%3DYOUR_ALIPAY_APP_ID%26shopperId%3D" +
                        SpUtil.getInt("shopperId") + "%26redirect_uri%3Dhttps%3A%2F%2Fgateway" +
                        ".example%2Fajax%2FauthRedirect.htm%3Ffrom%3Dkbydc"));
                startActivity(intent);
            } else {
                ToastUtil.showShort("未安装支付宝");
            }

        }
    }
}
