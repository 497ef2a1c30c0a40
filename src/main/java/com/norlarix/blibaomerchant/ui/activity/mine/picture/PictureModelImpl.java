/*
 * Sends the multipart upload through the shared upload service and relays every outcome to the
 * listener passed to the constructor.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.picture;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PictureModelImpl extends BaseModel<PictureContract.IPictureListener>
        implements PictureContract.IPictureModel {

    public PictureModelImpl(PictureContract.IPictureListener listener) {
        attachModel(listener);
    }

    @Override
    public void uploadFiles(String uploadURL, Map<String, RequestBody> map,
                            Map<String, MultipartBody> fileUrls) {
        // The callback forwards the success text and the failure message unchanged. It maps
        // onFinish to onCompleted, which the presenter uses to hide its loading indicator.
        addSubscription(uploadServiceStr.uploadFiles(uploadURL, map, fileUrls), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String result) {
                listener.onSuccess(result);
            }

            @Override
            protected void onFailure(String msg) {
                listener.onFailure(msg);
            }

            @Override
            protected void onFinish() {
                listener.onCompleted();
            }
        });
    }

}
