/*
 * Declares a single view callback through which the registration-complete screen receives a
 * shopper's base info.
 */
package com.norlarix.blibaomerchant.ui.launch.register_v3.view;

import com.norlarix.blibaomerchant.base.mvp.IView;
import com.norlarix.blibaomerchant.entity.FindShopperBaseInfoById;

public interface RegisterCompleteContract {
    interface View extends IView {
        void onLoadShopperDetailResult(FindShopperBaseInfoById findShopperBaseInfoById);
    }
}
