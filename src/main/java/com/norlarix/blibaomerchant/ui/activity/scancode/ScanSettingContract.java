/*
 * Declares the callbacks a scan-setting screen receives from its presenter; the presenter side
 * declares no methods.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode;

import com.norlarix.blibaomerchant.adapter.ScanCodeSettingAdapter;
import com.norlarix.blibaomerchant.base.mvp.BaseView;

public interface ScanSettingContract {

    interface IView extends BaseView {
        void updateStatus(ScanCodeSettingAdapter.CodingSettingBean bean);

        /**
         * Receives the setting values in the order ScanSettingPresenter.getStatus builds them.
         */
        void callbackOfStatus(int[] status);
    }

    interface IPresenter {

    }
}
