/*
 * Lets a user view their shop name, roles and avatar, and replace the avatar through a bottom
 * popup that offers the gallery, the camera, a full-size preview or cancel. Tapping the avatar row
 * sets type to 1 and shows the popup. The gallery path goes through Matisse and the camera path
 * through a CAMERA permission request; both results are cropped to a 320×320 square and come back
 * under FLAG_MODIFY_FINISH. The cropped image is then compressed and handed to
 * PicturePresenterImpl, whose onSuccess and onFailure callbacks report back. The loading dialog,
 * popup window and type field are shared across these steps, so initView must run before any of
 * them.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.ui.activity.mine.picture.BigImageActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.picture.PictureContract;
import com.norlarix.blibaomerchant.ui.activity.mine.picture.PicturePresenterImpl;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.OptionsUtils;
import com.norlarix.blibaomerchant.utils.PhotoUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class AccountInfoActivity_V2 extends MVPActivity<PicturePresenterImpl> implements PopupWindow.OnDismissListener, PictureContract.IPictureView {
    /**
     * Pixel size of the cropped output; because an aspect of 1:1 is passed alongside, crops come
     * out as 320×320 squares.
     */
    private static final int OUTPUT_X = 320;
    private static final int OUTPUT_Y = 320;
    /**
     * Request codes that onActivityResult uses to tell apart the gallery pick (17), the camera
     * capture (23) and the finished crop (7), so they must stay distinct.
     */
    private static final int FLAG_CHOOSE_IMG = 17;
    private static final int FLAG_CHOOSE_CAMERA = 23;
    private static final int FLAG_MODIFY_FINISH = 7;
    private String FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
    @BindView(R.id.title_bar)
    TitleBarLayout title_bar;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.account_head)
    ImageView account_head;
    @BindView(R.id.account_background)
    ImageView account_background;
    @BindView(R.id.account_head_layout)
    LinearLayout account_head_layout;
    @BindView(R.id.account_background_layout)
    LinearLayout account_background_layout;

    private File file;
    private PopupWindow mPopupWindow;
    private String source;
    /**
     * Which image the popup acts on: the avatar row sets it to 1, and otherwise it is 0. It picks
     * both the preview URL and the argument slot used for the upload.
     */
    private int type = 0;
    private Uri cropImageUri;
    private Uri mUri;
    /**
     * Capture target for the camera. The camera result is also cropped back into this same file,
     * while gallery picks are cropped into fileCropUri.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    @BindView(R.id.ll_staff_name)
    LinearLayout llStaffName;
    @BindView(R.id.ll_staff_sex)
    LinearLayout llStaffSex;
    @BindView(R.id.ll_card_num)
    LinearLayout llCardNum;
    @BindView(R.id.station_shop)
    TextView tvStationShop;
    private LoginInfo userInfo;
    private List<String> roleList = new ArrayList<>();
    private String roleStr = "";

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_account_info_v2);
    }

    @Override
    protected PicturePresenterImpl createPresenter() {
        return new PicturePresenterImpl(this);
    }

    @Override
    protected void initView() {
        // An extra "type" equal to "1" shows the avatar row; any other value hides it, and since
        // that row is the only control that opens the popup, the image-change flow becomes
        // unreachable.
        source = getIntent().getStringExtra("type");
        if (source.equals("1")) {
            account_head_layout.setVisibility(View.VISIBLE);
        } else {
            account_head_layout.setVisibility(View.GONE);
        }
        // Role 1 additionally shows the staff name, sex and card rows; for other roles these rows
        // keep the visibility the layout gives them.
        if (SpUtil.getInt("role") == 1) {
            llStaffName.setVisibility(View.VISIBLE);
            llCardNum.setVisibility(View.VISIBLE);
            llStaffSex.setVisibility(View.VISIBLE);
        }


        userInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
        List<LoginInfo.RolesBean> roles = userInfo.getRoles();
        // Joins the role operation names with "、" and strips the final separator. For example,
        // names A and B build "A、B、", which is shown as "A、B". With no roles, the text is left as
        // laid out.
        if (roles!=null&&roles.size()>0){
            for (LoginInfo.RolesBean rolesBean : roles) {
                roleList.add(rolesBean.getOperation_name());
                roleStr+=rolesBean.getOperation_name()+"、";
            }
            tvStationShop.setText(roleStr.substring(0,roleStr.length()-1));
        }
        // The dialog must exist before showLoading and hideLoading run, and both of them check it
        // for null.
        dialog = DialogLoadingUtils.createDialogWithText(this, "图片正在上传，请稍后···");
        initImageView();
        initPopWindow();
    }

    /**
     * 初始化头像信息
     */
    private void initImageView() {
        // When STORE_CHANGE_FLAG is set, the group shop name is shown instead of the shop's own
        // name. The avatar is always reloaded from the stored imgUrl, and this is how onSuccess
        // refreshes the screen.
        if (SpUtil.getBoolean("STORE_CHANGE_FLAG")) {
            shop_name.setText(SpUtil.getString("groupShopName"));
        } else {
            shop_name.setText(SpUtil.getString("shopName"));
        }

        ImageLoader.getInstance().displayImage("http://img.merchant.example/" + SpUtil.getString("imgUrl"), account_head, OptionsUtils.getPersonOptions2());
    }

    /**
     * 图片选择框
     */
    private void initPopWindow() {
        // Full-width popup sized to its content; it is focusable so that it takes input while
        // open, and outside touches are disabled.
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
        View view = getLayoutInflater().inflate(R.layout.alert_dialog, null);
        mPopupWindow.setContentView(view);
        mPopupWindow.setAnimationStyle(R.style.popupAnimation);
        mPopupWindow.setOnDismissListener(this);

        // All four popup buttons route through click(View), which dispatches on the view id
        // alongside the bound avatar row.
        view.findViewById(R.id.select_photo).setOnClickListener(this::click);
        view.findViewById(R.id.select_camera).setOnClickListener(this::click);
        view.findViewById(R.id.big_picture).setOnClickListener(this::click);
        view.findViewById(R.id.cancel).setOnClickListener(this::click);
    }


    @OnClick({R.id.account_head_layout})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.select_photo:
                // The popup is dismissed right after the picker or camera is launched, which
                // restores the background alpha.
                almbus();
                onDismiss();
                break;
            case R.id.select_camera:

                takePicture();
                onDismiss();
                break;
            case R.id.big_picture:
                Intent intent = new Intent(AccountInfoActivity_V2.this, BigImageActivity.class);
                // The preview shows the avatar URL when type is 1 and the background-image URL
                // otherwise. The popup stays open in this case.
                if (type == 1) {
                    intent.putExtra("path", "http://img.merchant.example/" + SpUtil.getString("imgUrl"));
                } else {
                    intent.putExtra("path", "http://img.merchant.example/" + SpUtil.getString("bgImgUrl"));

                }
                openActivityByIntent(intent);
                break;
            case R.id.account_head_layout:
                type = 1;
                showPopupWindow(mPopupWindow);
                break;
            case R.id.cancel:
                onDismiss();
                break;
        }
    }

    private void takePicture() {
        // Builds a timestamped name of the form osc_yyyyMMdd_HHmmss.jpg and keeps it in file,
        // while the camera itself writes to fileUri.
        String filename = "osc_" + (new SimpleDateFormat("yyyyMMdd_HHmmss"))
                .format(new Date()) + ".jpg";

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        file = new File(FILE_SAVEPATH, filename);

        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            mUri = Uri.fromFile(fileUri);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                mUri = FileProvider.getUriForFile(AccountInfoActivity_V2.this, "com.norlarix.blibaomerchant.fileProvider", fileUri);
                            }
                            //调用相机
                            PhotoUtils.takePicture(AccountInfoActivity_V2.this, mUri, FLAG_CHOOSE_CAMERA);

                        } else {
                            ToastUtil.showShort("因相机权限未开启，该功能无法使用，请去设置中开启。");
                        }
                    }
                });

    }

    /**
     * 从相册中选择照片
     */
    private void almbus() {
        // Single-item Matisse picker; onActivityResult reads the first path of its result under
        // FLAG_CHOOSE_IMG.
        Matisse.from(this).choose(MimeType.ofAll())//照片视频全部显示
                .countable(true)//有序选择图片
                .maxSelectable(1)//最大选择数量
                .thumbnailScale(0.85f)//缩放比例
                .imageEngine(new GlideEngine())//图片加载器
                .forResult(FLAG_CHOOSE_IMG);
    }

    private void showPopupWindow(PopupWindow constraintLayoutPopupWindow) {
        // Dims the screen before showing the popup, and onDismiss restores alpha 1. The isShowing
        // check avoids showing the same popup twice, although the dim is still applied.
        backgroundAlpha(0.4f);
        if (constraintLayoutPopupWindow != null && !constraintLayoutPopupWindow.isShowing()) {
            constraintLayoutPopupWindow.showAtLocation(title_bar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


    @Override
    public void onDismiss() {
        // Runs both when click calls it directly and when the popup fires it as its dismiss
        // listener; each path restores full background alpha.
        backgroundAlpha(1f);
        mPopupWindow.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results fall through and nothing is done.
        if (resultCode == RESULT_OK) {
            if (requestCode == FLAG_CHOOSE_CAMERA) {
                // The captured photo in fileUri is cropped, through mUri, back into fileUri
                // itself.
                cropImageUri = Uri.fromFile(fileUri);
                PhotoUtils.cropImageUri(this, mUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, FLAG_MODIFY_FINISH);
            }
            //调用相册
            else if (requestCode == FLAG_CHOOSE_IMG) {
                if (data != null) {

                    cropImageUri = Uri.fromFile(fileCropUri);
                    // Only the first selected path is used, which matches maxSelectable(1).
                    Uri imageUri = Uri.fromFile(new File(Matisse.obtainPathResult(data).get(0)));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(this, "com.norlarix.blibaomerchant.fileProvider", new File(imageUri.getPath()));
                    }
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, FLAG_MODIFY_FINISH);
                }
            }//请求修改
            else if (requestCode == FLAG_MODIFY_FINISH) {
                // The loading dialog shows now, and compression and upload start after a fixed
                // 5-second timer. Compression runs off the main thread; when it fails the dialog
                // is dismissed and the user is told.
                showLoading();
                addSubscription(Observable.timer(5, TimeUnit.SECONDS).map(new Func1<Long, File>() {
                    @Override
                    public File call(Long aLong) {
                        try {
                            return new Compressor(AccountInfoActivity_V2.this).compressToFile(new File(cropImageUri.getPath()));
                        } catch (IOException e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                }), new Action1<File>() {
                    @Override
                    public void call(File compress) {
                        if (compress == null) {
                            hideLoading();
                            ToastUtil.showShort("图片处理失败");
                            return;
                        }
                            // When type is 1, the compressed path goes in the first upload
                            // argument and the second is null; otherwise the two swap. The
                            // original and compressed sizes are logged either way.
                            if (type == 1) {
                                Log.i("TAG", "原始图片大小" + new File(cropImageUri.getPath()).length());
                                Log.i("TAG", "压缩后图片大小" + compress.length());
                                presenter.upLoadFilesMine(compress.toString(), null, type);
                            } else {
                                Log.i("TAG", "原始图片大小" + new File(cropImageUri.getPath()).length());
                                Log.i("TAG", "压缩后图片大小" + compress.length());
                                presenter.upLoadFilesMine(null, compress.toString(), type);
                            }
                    }
                });

            }

        }

    }

    @Override
    public void onSuccess(Boolean bean) {
        ToastUtil.showShort("上传成功！");
        initImageView();
    }

    @Override
    public void onFailure(String errorMsg) {
        ToastUtil.showShort(errorMsg);
    }

    @Override
    public void showLoading() {
        // The guards make repeated show and dismiss calls harmless and tolerate a missing dialog.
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
    public void onResume() {
        super.onResume();
        // The page name must match the onPageEnd call in onPause so that Umeng can pair the two.
        MobclickAgent.onPageStart("AccountInfoActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AccountInfoActivity");
        MobclickAgent.onPause(this);
    }
}
