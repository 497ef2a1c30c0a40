/*
 * Defines the methods between the sub-store info screen and its presenter. The presenter loads and
 * updates store details and the industry list. The view receives the loaded detail, the industry
 * tree and notice of a successful update.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.substoreInfo;

import com.norlarix.blibaomerchant.base.mvp.IView;
import com.norlarix.blibaomerchant.entity.FindShopperBaseInfoById;
import com.norlarix.blibaomerchant.entity.TypeDefined;

import java.util.List;
import java.util.Map;

public interface SubStoreInfoContract {
    interface View extends IView {

        void setShopperDetailCallBack(FindShopperBaseInfoById result);

        void updateSuccessCallBack();

        void setTypeDefinedList(List<TypeDefined> typeDefinedList);
    }

    interface Presenter {
        void getSubStoreDetail(Map<String, Object> params);
        void updateStaffInfo(Map<String,Object> params);
        void updateShopperDetail(Map<String, Object> map);
        void findTypeDefined();
    }
}
