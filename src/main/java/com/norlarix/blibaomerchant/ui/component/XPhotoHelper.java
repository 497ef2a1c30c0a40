/*
 * Lets the user pick a gallery image or take a photo, then reports the local file and uploads a
 * compressed copy. Control runs from show() to the sheet click, then to Matisse or the camera
 * intent. The host Activity then forwards its onActivityResult here, which calls
 * onPictureCallback, upLoadGoodsPictures and uploadPictures, ending in onNetPictureCallback. All
 * subscriptions share one CompositeSubscription and both stages share one loading dialog.
 * unSubscribe() cancels them, dismisses the dialog and clears the Activity.
 */
package com.norlarix.blibaomerchant.ui.component;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.BaseUrl;
import com.norlarix.blibaomerchant.entity.HttpResult;
import com.norlarix.blibaomerchant.entity.UploadPicturesInfo;
import com.norlarix.blibaomerchant.ui.view.dialog.ActionSheetDialog;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.PhotoUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;
import rx.internal.util.ActionSubscriber;
import rx.internal.util.InternalObservableUtils;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class XPhotoHelper implements ActionSheetDialog.OnSheetItemClickListener {

    /**
     * Set to null by unSubscribe(); afterwards upLoadGoodsPictures and showLoading do nothing.
     */
    private Activity context;
    /**
     * Request codes the host Activity must pass back unchanged through onActivityResult.
     */
    private static int FLAG_CHOOSE_IMG = 0x111;
    private static int FLAG_CHOOSE_CAMERA =0X112;
    /**
     * Single fixed camera output file; each capture overwrites it, and onActivityResult reads it
     * back for the camera case.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private Dialog dialog;
    private ActionSheetDialog sheetDialog;

    private CompositeSubscription mCompositeSubscription;

    public XPhotoHelper(Activity context) {
        this.context = context;
    }
    /**
     * Built on the first show() and reused after that; this helper is the click listener for both
     * items.
     */
    private void initSheetDialog(){
        if (sheetDialog == null) {
            sheetDialog = new ActionSheetDialog(context)
                    .builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);
            sheetDialog.addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,this)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,this).builder();
        }
    }

    public void show(){
        initSheetDialog();
        sheetDialog.show();
    }

    protected abstract void onPictureCallback(File file);

    protected abstract void onNetPictureCallback(UploadPicturesInfo pictureInfo);


    @Override
    public void onClick(int which, String str) {
        // Index 1 opens the gallery; every other index, the camera item included, goes to
        // takePicture(), so sheet item numbering must stay in step with this check.
        if (which==1){
            almbus();
        } else {
            takePicture();
        }
    }

    /**
     * Limited to one image, which is why onActivityResult reads only the first path.
     */
    private void almbus(){
        Matisse.from(context)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(FLAG_CHOOSE_IMG);
    }

    private void takePicture(){
        // Camera permission is requested at runtime first; if it is refused, only a toast is shown
        // and no intent starts.
        new RxPermissions(context).request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean){
                    Uri fileUri = Uri.fromFile(XPhotoHelper.this.fileUri);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        fileUri = FileProvider.getUriForFile(context, "com.norlarix.blibaomerchant.fileProvider", XPhotoHelper.this.fileUri);
                    }
                    PhotoUtils.takePicture(context, fileUri, FLAG_CHOOSE_CAMERA);
                } else {
                    ToastUtil.showShort("因相机权限未开启，该功能无法使用，请去设置中开启。");
                }
            }
        });
    }

    /**
     * -1 is Activity.RESULT_OK; cancelled results and unknown request codes are ignored, so no
     * callback fires.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if (requestCode == FLAG_CHOOSE_CAMERA
                && resultCode == -1){
            // The local-file callback fires before compression and upload begin.
            onPictureCallback(fileUri);
            upLoadGoodsPictures(fileUri);
        } else if (requestCode == FLAG_CHOOSE_IMG
                && resultCode == -1){
            // Matisse returns the selected paths; maxSelectable(1) leaves a single entry at index
            // 0.
            List<String> pathList = Matisse.obtainPathResult(data);
            File file = new File(pathList.get(0));
            onPictureCallback(file);
            upLoadGoodsPictures(file);
        }
    }

    /**
     * The loading dialog appears at once, and compression starts only after a five-second timer. A
     * successful pick therefore waits at least five seconds plus compression time before the
     * upload request begins.
     */
    private void upLoadGoodsPictures(File file) {
        if (context!=null){
            showLoading();
            // Uses the Action1 overload, so IOException must be caught inside the map and turned
            // into null rather than sent as an Rx error.
            addSubscription(Observable.timer(5, TimeUnit.SECONDS).map(new Func1<Long, File>() {
                @Override
                public File call(Long aLong) {
                    // Compression runs off the main thread. On IOException null is passed on.
                    try {
                        return new Compressor(context).compressToFile(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }), new Action1<File>() {
                @Override
                public void call(File newFile) {
                    if (newFile == null) {
                        // Nothing is uploaded; the loading dialog is dismissed and the user is told.
                        hideLoading();
                        ToastUtil.showShort("图片处理失败");
                        return;
                    }
                        Log.i("TAG","原始图片大小" + file.length());
                        Log.i("TAG","压缩后图片大小" + newFile.length());
                        // Text form fields, each converted by getParamsRequestBody; for example, a
                        // stored shopperId of 12 is sent as the text "12".
                        Map<String, RequestBody> RequestBodyMap = new HashMap<>();
                        RequestBodyMap.put("shopperId",getParamsRequestBody(SpUtil.getInt("shopperId")));
                        RequestBodyMap.put("imgName",getParamsRequestBody("yhbc.jpg"));
                        RequestBodyMap.put("isReplace",getParamsRequestBody("0"));

                        Map<String, MultipartBody> partBodyMap = new HashMap<>();
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        // The compressed file becomes the "file" part with a fixed file name,
                        // wrapped in its own MultipartBody.
                        builder.addFormDataPart("file", "foodImg.jpg", RequestBody.create(MultipartBody.FORM, newFile));
                        partBodyMap.put("file", builder.build());
                        // Target is the upload base URL with "img/uploadImgFile" appended.
                        uploadPictures(BaseUrl.getInstance().getApiUpload() + "img/uploadImgFile", RequestBodyMap, partBodyMap);
                }
            });
        }
    }

    /**
     * 上传图片
     * @param url
     * @param RequestBodyMap
     * @param partBodyMap
     */
    public void uploadPictures(String url, Map<String, RequestBody> RequestBodyMap,Map<String, MultipartBody> partBodyMap){
        // The request subscribes on an io thread and delivers results on the main thread. Its
        // subscription joins the same composite, so unSubscribe() also cancels an upload in
        // flight.
        addSubscription(ApiManager.getApiUploadImgInstance().uploadPictures(url,RequestBodyMap,partBodyMap)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // showLoading does nothing while the dialog is already showing, so calling
                        // it again here after upLoadGoodsPictures keeps a single dialog.
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // Normal completion hides the dialog here. An error goes straight to
                        // onFailure, which hides it too.
                        hideLoading();
                    }
                })
                .subscribe(new SubscriberCallBack<HttpResult<UploadPicturesInfo>>() {
                    @Override
                    protected void onSuccess(HttpResult<UploadPicturesInfo> result) {
                        // Only code "10000" passes data to onNetPictureCallback; any other code
                        // shows the server message and no callback fires.
                        if (result.getCode().equals("10000")){
                            onNetPictureCallback(result.getData());
                        } else {
                            ToastUtil.showShort(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        hideLoading();
                        ToastUtil.showShort(message);
                    }

                    @Override
                    protected void onFinish() {

                    }
                }));
    }

    /**
     * The dialog is created once and reused; if context is null, none is created and nothing is
     * shown.
     */
    public void showLoading(){
        if (dialog==null){
            if (context!=null) {
                dialog = DialogLoadingUtils.createDialogWithText(context, "加载中...");
            }
        }
        if (dialog!=null){
            if (!dialog.isShowing()){
                dialog.show();
            }
        }
    }

    public void hideLoading(){
        if (dialog!=null){
            if (dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }

    /**
     * Each value becomes its String.valueOf text, sent with media type "form-data".
     */
    private RequestBody getParamsRequestBody(Object obj){
        RequestBody requestBody = RequestBody.create(MediaType.parse("form-data"),String.valueOf(obj));
        return requestBody;
    }
    /**
     * 统一调度入口，io线程订阅、主线程回调
     *
     * @param observable Observable
     * @param action     回调
     * @param <T>
     */
    @SuppressWarnings("unchecked")
    protected <T> void addSubscription(Observable<T> observable, Action1<T> action) {
        // Supplies only onNext: completion does nothing, and errors go to Rx's not-implemented
        // handler instead of any callback here.
        Action1<Throwable> sException = (Action1<Throwable>) InternalObservableUtils.ERROR_NOT_IMPLEMENTED;
        Action0 sComplete = (Action0) Actions.empty();
        addSubscription(observable, new ActionSubscriber<>(action, sException, sComplete));
    }

    /**
     * Shared threading for both overloads: subscribe and unsubscribe on io, and callbacks on the
     * main thread.
     */
    protected <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        addSubscription(observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }


    /**
     * The composite is created on first use, so unSubscribe() before any work finds it null and
     * skips it.
     */
    protected void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消订阅，释放监听者和dialog
     */
    public void unSubscribe(){
        if (mCompositeSubscription != null) {
            if (mCompositeSubscription.hasSubscriptions()) {
                // Unsubscribes every upload and compression stream added so far in one call.
                mCompositeSubscription.unsubscribe();
            }
        }
        hideLoading();
        context = null;
        // With context also null, showLoading cannot create a new dialog after this.
        dialog =null;
    }

}
