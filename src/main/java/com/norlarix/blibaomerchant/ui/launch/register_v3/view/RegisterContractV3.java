/*
 * Declares the view callbacks for registration: one delivers an identifying-code string, the other
 * the ShopInfoResp returned by registering.
 */
package com.norlarix.blibaomerchant.ui.launch.register_v3.view;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.ShopInfoResp;

public interface RegisterContractV3 {
    interface View extends BaseView {
        void onLoadIdentifyingCodeResp(String identifyingCode);

        void onLoadRegisterResp(ShopInfoResp resp);
    }
}
