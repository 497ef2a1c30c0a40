/*
 * Declares the view callbacks for the store-details screen: one receives the list of TypeDefined
 * entries for store management, the other a shopper's base info.
 */
package com.norlarix.blibaomerchant.ui.launch.register_v3.view;

import com.norlarix.blibaomerchant.base.mvp.IView;
import com.norlarix.blibaomerchant.entity.FindShopperBaseInfoById;
import com.norlarix.blibaomerchant.entity.TypeDefined;

import java.util.List;

public interface PerfectStoreInfoContract {
    interface View extends IView {

        void onLoadStoreManagementResult(List<TypeDefined> typeDefineds);

        void onLoadShopperDetailResult(FindShopperBaseInfoById findShopperBaseInfoById);
    }
}
