/*
 * Lists the view callbacks the store management presenter reports to; each has an empty default
 * body, so a screen overrides only the results it shows, and no Presenter interface is declared.
 */
package com.norlarix.blibaomerchant.ui.hoststore.mvp.contract;

import com.norlarix.blibaomerchant.base.mvp.IView;
import com.norlarix.blibaomerchant.entity.HostStoreInfo;
import com.norlarix.blibaomerchant.entity.StoreManage;
import com.norlarix.blibaomerchant.entity.TypeDefined;

import java.util.List;

public interface StoreManageContract {
    interface View extends IView {
        default void setSubShopperList(StoreManage storeManage) {
        }

        default void setTypeDefinedList(List<TypeDefined> typeDefinedList) {
        }

        default void setShopperDetail(HostStoreInfo info) {

        }
    }
}
