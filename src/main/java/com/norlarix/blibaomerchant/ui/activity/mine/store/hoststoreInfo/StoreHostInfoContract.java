/*
 * Declares the two callbacks the presenter uses to hand fetched data to the screen: the shop
 * details and the industry type tree. All other view calls come from IView.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.hoststoreInfo;

import com.norlarix.blibaomerchant.base.mvp.IView;
import com.norlarix.blibaomerchant.entity.FindShopperBaseInfoById;
import com.norlarix.blibaomerchant.entity.TypeDefined;

import java.util.List;

public interface StoreHostInfoContract {

    interface View extends IView {
        void setShopperDetail(FindShopperBaseInfoById shopperBaseInfoById);

        void setTypeDefinedList(List<TypeDefined> typeDefinedList);
    }
}
