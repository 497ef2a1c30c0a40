/*
 * Contract for the profile-picture upload. The presenter builds the request from a head path and a
 * background path. The model sends text parts and file parts to a URL and answers through a
 * listener with a string result. The view finally receives a boolean result.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.picture;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.base.mvp.ModelListener;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface PictureContract {
    interface IPictureView extends BaseView<Boolean> {

    }


    interface IPictureModel {
        void uploadFiles(String ULR, Map<String,  RequestBody> map, Map<String,  MultipartBody> fileUrls);

    }

    interface IPictureListener extends ModelListener<String> {

    }

    interface IPicturePresenter {
        void upLoadFilesMine(String headPath, String backGroundPath, int type);

    }
}
