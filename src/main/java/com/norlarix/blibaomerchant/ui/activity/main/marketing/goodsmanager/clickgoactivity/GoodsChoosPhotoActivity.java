/*
 * Lets the merchant pick images from a grid of already uploaded materials passed in by the caller,
 * or add a new one from the camera or the gallery. Ids in the incoming "Firstlist" mark matching
 * grid entries as chosen before the adapter is built, and the adapter then keeps the live
 * selection. Pressing the finish button posts that selection under the tag "ChooesFirstImages". A
 * bottom popup offers camera, album or cancel. Both sources go through a square 320 by 320 crop,
 * and the cropped file is uploaded and inserted as a chosen entry at the head of the grid.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.ChoosePhotoAdapter;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.ChoosePhotoInfo;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.PhotoUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.functions.Action1;

/**
 * 功能：选择素材
 */
public class GoodsChoosPhotoActivity extends BaseActivity implements PopupWindow.OnDismissListener {
    @BindView(R.id.line_back)
    LinearLayout line_back;
    @BindView(R.id.refresh)
    ImageView refresh;
    @BindView(R.id.choose_photo_gv)
    GridView choose_photo_gv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.preview_TextView)
    TextView preview_TextView;
    @BindView(R.id.TextView_Ok)
    TextView TextView_Ok;
    private List<ChoosePhotoInfo.DatasBean> PhotoList = new ArrayList<>();
    private List<String> ChooseList_two = new ArrayList<>();
    /**
     * Ids the caller had already selected. This list is replaced by the intent extra in
     * initBeforeData, so the clear() there only empties the initial list.
     */
    private List<String> Firstlist = new ArrayList<>();
    /**
     * Read from the "DetailType" extra, falling back to its own current value of 0, and handed to
     * the adapter.
     */
    private int ChooseType;
    private ChoosePhotoAdapter adapter;
    private PopupWindow mPopupWindow;//弹出的 popup
    /**
     * Set only after camera permission is granted, and read again as the crop source when the
     * camera result arrives, so takePicture must run before that result.
     */
    private Uri mUri;//拍照得到的图片的Uri
    private File file;
    /**
     * Reused buffer of local image paths for the preview screen, cleared before each preview.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_choos_photo);
        // Registering here lets "size" events update the finish button; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        Firstlist.clear();
        ChooseType = getIntent().getIntExtra("DetailType", ChooseType);
        // Both extras must be present, because the size call below and the loops in
        // markChosenPhotos dereference them.
        Firstlist = (List<String>) getIntent().getSerializableExtra("Firstlist");
        PhotoList = (List<ChoosePhotoInfo.DatasBean>) getIntent().getSerializableExtra("PhotoList");
        refresh.setVisibility(View.GONE);
        title_right_tv.setVisibility(View.VISIBLE);
        title_tv.setText("素材中心");
        title_right_tv.setText("取消");
        TextView_Ok.setText("(" + Firstlist.size() + ")完成");
        markChosenPhotos();
    }

    /**
     * Compares every preselected id with every image_id and flags the matches. For example,
     * Firstlist ["a","c"] against ids a, b, c flags entries 0 and 2. Duplicate ids just set the
     * same flag again. The adapter is created afterwards on the same list objects, so the flags
     * show in the grid.
     */
    private void markChosenPhotos() {
        for (int i = 0; i < Firstlist.size(); i++) {
            for (int j = 0; j < PhotoList.size(); j++) {
                if (Firstlist.get(i).equals(PhotoList.get(j).getImage_id())) {
                    PhotoList.get(j).setChoose(true);
                }
            }
        }
        adapter = new ChoosePhotoAdapter(this, PhotoList, ChooseType, Firstlist);
        choose_photo_gv.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        // The popup is built once here; showPopupWindow and onDismiss both use mPopupWindow and
        // expect it to be non-null.
        initPopWindow();
    }

    /**
     * Handles views on the screen and buttons inside the popup, such as camera, album and cancel.
     */
    @OnClick({R.id.title_right_ll, R.id.select_camera, R.id.line_back, R.id.select_photo, R.id.cancel, R.id.TextView_Choose, R.id.TextView_Ok, R.id.preview_TextView})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.TextView_Choose:
                showPopupWindow(mPopupWindow);
                break;
            case R.id.TextView_Ok:
                // The selection comes from the adapter. With an empty selection the screen stays
                // open and shows a toast.
                List<String> ChooseList_two = adapter.getChooseList_two();
                if (ChooseList_two.size() > 0) {
                    EventBus.getDefault().post(ChooseList_two, "ChooesFirstImages");
                    closeActivity();
                } else {
                    ToastUtil.showShort("您还没有选择图片~");
                }
                break;
            case R.id.preview_TextView:
                // Maps each chosen id to its local image path, following the order of the
                // selection. For example, chosen ["c","a"] gives [path of c, path of a]. Ids that
                // are not in PhotoList add nothing.
                list.clear();
                for (int i = 0; i < adapter.getChooseList_two().size(); i++) {
                    for (int j = 0; j < PhotoList.size(); j++) {
                        if (adapter.getChooseList_two().get(i).equals(PhotoList.get(j).getImage_id())) {
                            list.add(PhotoList.get(j).getImage_url_local());
                        }
                    }
                }
                Intent intent = new Intent(GoodsChoosPhotoActivity.this, SpaceImageDetailActivity.class);
                Bundle bundle = new Bundle();
                // The cast works because list is created as an ArrayList, which Bundle accepts as
                // Serializable.
                bundle.putSerializable("photo", (ArrayList<String>) list);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.title_right_ll:
                closeActivity();
                break;
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.select_photo:
                // The popup closes right after the picker or camera request starts; onDismiss also
                // restores the window alpha.
                almbus();
                onDismiss();
                break;
            case R.id.select_camera:
                takePicture();
                onDismiss();
                break;
            case R.id.cancel:
                onDismiss();
                break;
        }
    }

    //todo 初始化PopWindows
    private void initPopWindow() {
        // Full width at the bottom, focusable, with a background drawable set so the popup handles
        // dismissal. Touches outside it are not treated as outside touches.
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
        View contentView = getLayoutInflater().inflate(R.layout.alert_dialog_two, null);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setAnimationStyle(R.style.popupAnimation);
        mPopupWindow.setOnDismissListener(this);
        ButterKnife.bind(contentView);
        // Only cancel gets an explicit listener here, and it forwards to the shared OnClick
        // switch.
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClick(v);
            }
        });
    }

    //todo 指定好照片存放路径 跳转至系统相机 拍摄照片
    private void takePicture() {
        // Builds a file name from the current time in yyyyMMdd_HHmmss form.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String date = format.format(new Date());
        String name = "osc_" + date + ".jpg";
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        file = new File(FILE_SAVEPATH, name);
        RxPermissions rxPermissions = new RxPermissions(this);
        // Camera permission is requested on every call. If it is denied, only a toast is shown.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    mUri = Uri.fromFile(fileUri);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mUri = FileProvider.getUriForFile(GoodsChoosPhotoActivity.this, "com.norlarix.blibaomerchant.fileProvider",
                                fileUri);
                    }
                    PhotoUtils.takePicture(GoodsChoosPhotoActivity.this, mUri, FLAG_CHOOSE_CAMERA);
                } else {
                    ToastUtil.showShort("因相机权限未开启，该功能无法使用，请去设置中开启。");
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled camera, picker or crop does nothing. Flow:
        // camera or gallery leads to the crop request, and a finished crop leads to the upload.
        if (resultCode == RESULT_OK) {
            Uri uri = null;
            if (requestCode == FLAG_CHOOSE_CAMERA) {
                // The camera photo is cropped to a 1:1 aspect at 320 by 320, with output written
                // back to the same file.
                cropImageUri = Uri.fromFile(fileUri);
                PhotoUtils.cropImageUri(this, mUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, FLAG_MODIFY_FINISH);
            } else if (requestCode == FLAG_CHOOSE_IMG) {
                if (data != null) {
                    cropImageUri = Uri.fromFile(fileCropUri);
                    // Resolves the picked content URI to a file path and re-wraps it as a
                    // FileProvider URI on N and above, so the crop activity can read it; output
                    // goes to the separate crop file.
                    uri = Uri.fromFile(new File(PhotoUtils.getPath(this, data.getData())));
                    PhotoUtils.cropImageUri(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, "com.norlarix.blibaomerchant.fileProvider", new File(uri.getPath())) : uri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, FLAG_MODIFY_FINISH);
                }
            } else if (requestCode == FLAG_MODIFY_FINISH) {
                // Relies on cropImageUri having been set by whichever of the two branches above
                // started the crop.
                String cameraPath = PhotoUtils.getRealFilePath(this, cropImageUri);
                showLoading();

                // The sign is an MD5 digest of the shop id framed by two fixed strings. It is sent
                // together with the shop id as form parts.
                String sign = MD5.md5crypt("API_KEY_PLACEHOLDER" + SpUtil.getInt("shopperId") + "API_SECRET_PLACEHOLDER");
                Map<String, RequestBody> params = new HashMap<>();
                params.put("shopperId", getParamsRequestBody(SpUtil.getInt("shopperId")));
                params.put("sign", getParamsRequestBody(sign));
                Map<String, MultipartBody> files = new HashMap<>();
                MultipartBody.Builder builder = new MultipartBody.Builder();
                // The cropped file goes in a single form part named "headImg" with file name
                // "headImg.png".
                builder.addFormDataPart("headImg", "headImg" + ".png", RequestBody.create(MultipartBody.FORM, new File(cameraPath)));
                files.put("headImg", builder.build());

                // On success the response must be JSON whose "data" field parses to a DatasBean.
                // That entry is inserted at index 0 already flagged as chosen, a "refresh" event
                // is posted, and the button count is taken from the adapter's selection. A null
                // body is ignored. onFinish hides the loading view on both paths.
                addSubscription((ApiManager.getUploadInstanceStr()).getUploading("ajax/douploadImg.htm", params, files), new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String dataBeen) {
                        if (dataBeen != null) {
                            try {
                                JSONObject object = new JSONObject(dataBeen);
                                ChoosePhotoInfo.DatasBean datasBean = JSON.parseObject(object.optString("data"), ChoosePhotoInfo.DatasBean.class);
                                datasBean.setChoose(true);
                                PhotoList.add(0, datasBean);
                                adapter.notifyDataSetChanged();
                                EventBus.getDefault().post(true, "refresh");
                                TextView_Ok.setText("(" + adapter.getChooseList_two().size() + ")完成");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.showShort("上传失败,请稍后重试");
                            }
                        }

                    }

                    @Override
                    protected void onFailure(String message) {
                        ToastUtil.showShort(message);
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });

            }
        }
    }

    private void OnData(final String id) {
        PhotoList.clear();
        addSubscription(ApiManager.getSyncInstance().getChoosePhoto(SpUtil.getInt("shopperId")),
                new SubscriberCallBack<String>() {

                    @Override
                    protected void onSuccess(String dataBeen) {

                        ChoosePhotoInfo datas = JSON.parseObject(dataBeen, ChoosePhotoInfo.class);
                        if (null != datas) {
                            if (datas.getSuccess().equals("true")) {
                                PhotoList.addAll(datas.getDatas());
                                for (int i = 0; i < PhotoList.size(); i++) {
                                    if (PhotoList.get(i).getImage_id().equals(id)) {
                                        PhotoList.get(i).setChoose(true);
                                    }
                                }

                                adapter.notifyDataSetChanged();
                                TextView_Ok.setText("(" + adapter.getChooseList_two() + ")完成");

                            } else {
                                onFailure(datas.getMsg());
                            }
                        }

                    }

                    @Override
                    protected void onFailure(String message) {
                        ToastUtil.showShort(message);
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });

    }

    /**
     * Wraps any value as a text part via String.valueOf; for example, shop id 42 becomes "42".
     */
    private RequestBody getParamsRequestBody(Object param) {
        return RequestBody.create(MediaType.parse("form-data"), String.valueOf(param));
    }


    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
        mPopupWindow.dismiss();
    }

    //todo 从相册选取
    private void almbus() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, FLAG_CHOOSE_IMG);
    }

    //todo 设置添加屏幕的背景透明度
    private void showPopupWindow(PopupWindow popWindow) {
        // Dims the activity to 0.4 alpha before showing. The popup is shown only if it is not
        // already visible, anchored at the bottom centre of the window holding title_tv.
        backgroundAlpha(0.4f);
        if (popWindow != null && !popWindow.isShowing()) {
            popWindow.showAtLocation(title_tv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; 1f is fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Subscriber(tag = "size")
    private void getChooesList(int selectedCount) {
        // Negative counts are ignored, leaving the label unchanged.
        if (selectedCount >= 0)
            TextView_Ok.setText("(" + selectedCount + ")完成");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fixed files at the root of external storage, overwritten by each new capture or crop.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private Uri cropImageUri;

    /**
     * Crop output is 320 by 320 pixels, matching the 1:1 aspect passed with it.
     */
    private static final int OUTPUT_X = 320; //320像素
    private static final int OUTPUT_Y = 320; //320像素
    /**
     * Request codes must stay distinct.
     */
    private static final int FLAG_CHOOSE_CAMERA = 23; //调用系统相机
    private static final int FLAG_CHOOSE_IMG = 17; //调用系统相册
    private static final int FLAG_MODIFY_FINISH = 7; //完成裁剪

    private String FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM" + "/Camera";

}
