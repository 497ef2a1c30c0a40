/*
 * Builds and sends the profile image upload and handles its reply. upLoadFilesMine stores the type
 * and shows loading. It then assembles signed text fields and one multipart body per non-empty
 * image path, picks the endpoint by role, and hands everything to the model. The model calls back
 * onSuccess, onFailure and onCompleted on this same object. onSuccess parses the JSON for type 1
 * or 2, saves the new image URL in preferences, tells the view and posts an event. onCompleted
 * hides loading. initData reads the role from preferences.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.picture;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.base.BaseUrl;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.MineUpLoadResult;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public class PicturePresenterImpl extends BasePresenter<PictureContract.IPictureView, PictureModelImpl> implements PictureContract.IPicturePresenter, PictureContract.IPictureListener {
    /**
     * type为1处理头像上传结果，为2处理背景图上传结果，其他值不处理
     */
    private int type = 0;
    /**
     * Role 0 uses the board endpoint and the file field headImg. Any other role uses the staff
     * endpoint and the field imgUrl. Role 1 also sends employeeId.
     */
    private int role = 0;

    public PicturePresenterImpl(PictureContract.IPictureView view) {
        attachView(view);
    }

    @Override
    protected PictureModelImpl createModel() {
        return new PictureModelImpl(this);
    }

    @Override
    protected void initData() {
        role = SpUtil.getInt("role");
    }

    //上传图片
    @Override
    public void upLoadFilesMine(String headPath, String backGroundPath, int type) {
        // Kept so that onSuccess knows which image the reply is for. The type from the latest call
        // decides how any reply is handled.
        this.type = type;
        view.showLoading();
        //获取签名
        String sign = MD5.md5crypt("SIGN_SALT_PREFIX_PLACEHOLDER" + SpUtil.getInt("shopperId") + "SIGN_SALT_SUFFIX_PLACEHOLDER");
        // The sign is an MD5 of the shop id placed between two fixed strings. shopperId, sign and
        // nick are all sent as plain text parts.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("shopperId", getParamsRequestBody(SpUtil.getInt("shopperId")));
        params.put("sign", getParamsRequestBody(sign));
        params.put("nick", getParamsRequestBody(SpUtil.getString("shopName")));
        if (1 == role) {
            params.put("employeeId", getParamsRequestBody(SpUtil.getInt("id")));
        }
        Map<String, MultipartBody> fileUrls = new HashMap<>();
        // Each image gets its own multipart body, keyed by its field name. A null or empty path
        // skips that image, so one call can upload the head image, the background, both or
        // neither.
        if (!TextUtils.isEmpty(headPath)) {
            MultipartBody.Builder headBuilder = new MultipartBody.Builder();
            String headImg = "headImg";
            // For example, role 0 sends the file part headImg as headImg.png, while role 1 or 2
            // sends imgUrl as imgUrl.png.
            if (0 != role)
                headImg = "imgUrl";
            headBuilder.addFormDataPart(headImg, headImg + ".png", RequestBody.create(MultipartBody.FORM, new File(headPath)));
            fileUrls.put(headImg, headBuilder.build());
        }
        if (!TextUtils.isEmpty(backGroundPath)) {
            MultipartBody.Builder backGroundBuilder = new MultipartBody.Builder();
            String backGroundImg = "backGroundImg";
            backGroundBuilder.addFormDataPart(backGroundImg, backGroundImg + ".png", RequestBody.create(MultipartBody.FORM, new File(backGroundPath)));
            fileUrls.put(backGroundImg, backGroundBuilder.build());
        }
        String uploadURL = BaseUrl.getInstance().getUploadCloudAjax();
        // The endpoint name is appended to the upload base URL: douploadBoard.htm for role 0, the
        // staff variant for any other role.
        uploadURL += (0 == role ? "ajax/douploadBoard.htm" : "ajax/douploadBoardByStaff.htm ");
        model.uploadFiles(uploadURL, params, fileUrls);
    }

    /**
     * 返回上传用的RequestBody-Text
     */
    private RequestBody getParamsRequestBody(Object param) {
        // String.valueOf turns any value into text, so an int shopperId such as 42 is sent as the
        // string "42".
        return RequestBody.create(MediaType.parse("form-data"), String.valueOf(param));
    }


    @Override
    public void onSuccess(String result) {
        // If the view is null (detached), the reply is dropped without parsing.
        if (null != view) {
            if (1 == type) {
                MineUpLoadResult mineUpLoadResult = JSON.parseObject(result, MineUpLoadResult.class);
                if (mineUpLoadResult.isSuccess()) {
                    LogUtil.LE("信息图：" + mineUpLoadResult.getCouponList().get(0).getBackGroundPath());
                    // Role 0 stores the head path from the first result entry under imgUrl, and
                    // other roles store the imgUrl path there. Subscribers then receive the event
                    // tagged headPath.
                    SpUtil.putString("imgUrl", (0 == role) ? mineUpLoadResult.getCouponList().get(0).getHeadPath() : mineUpLoadResult.getCouponList().get(0).getImgUrlPath());
                    view.onSuccess(true);
                    EventBus.getDefault().post(new BooleanEvent(true), "headPath");
                } else {
                    // A server-side refusal goes through the same toast path as a network failure.
                    this.onFailure(mineUpLoadResult.getMsg());
                }
            } else if (2 == type) {
                MineUpLoadResult mineUpLoadResult2 = JSON.parseObject(result, MineUpLoadResult.class);
                if (mineUpLoadResult2.isSuccess()) {
                    LogUtil.LE("背景图：" + mineUpLoadResult2.getCouponList().get(0).getBackGroundPath());
                    // The background URL from the first result entry is saved as bgImgUrl and
                    // announced with the tag backGroundPath.
                    SpUtil.putString("bgImgUrl", mineUpLoadResult2.getCouponList().get(0).getBackGroundPath());
                    view.onSuccess(true);
                    EventBus.getDefault().post(new BooleanEvent(true), "backGroundPath");
                } else {
                    this.onFailure(mineUpLoadResult2.getMsg());
                }
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        // Only shows a toast. Hiding the loading indicator is left to onCompleted.
        ToastUtil.showShort(msg);
    }

    @Override
    public void onCompleted() {
        if (null != view) {
            view.hideLoading();
        }
    }

}
