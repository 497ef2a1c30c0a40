/*
 * Defines the view callbacks for the QR-code screen. Every view method has an empty default, so a
 * view overrides only the results it handles.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area.mvp;

import android.widget.ImageView;

import com.norlarix.blibaomerchant.base.mvp.IView;
import com.norlarix.blibaomerchant.entity.QrCodeInfo;

import java.util.List;

public interface CodeContract {

    interface View extends IView {
        default void callbackOfsendEmailSuccess() {
        }

        default void callbackOfSavePhoto() {

        }

        default void callbackOfQrCode(List<QrCodeInfo.DataBean> data) {

        }

        default ImageView getSpecView(int i) {
            return null;
        }
    }

    interface Presenter {


    }
}
