/*
 * Declares the store screen's roles. The presenter fetches the sub-store list, sends a
 * store-management request and reloads the user by token. The view receives the list, a
 * no-argument success signal, the refreshed LoginInfo, or a failure message.
 */
package com.norlarix.blibaomerchant.ui.mine.mvp.contract;

import com.norlarix.blibaomerchant.base.mvp.IView;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.ui.mine.bean.SubStoreBean;

import java.util.List;
import java.util.Map;

public interface StoreContract {
    interface View extends IView{
        void subStoreCallBack(List<SubStoreBean> subStoreBeans);

        /**
         * Carries no data, so the view learns only that the management request succeeded.
         */
        void storeManagerCallBack();

        void refreshUserInfo(LoginInfo loginInfo);

        void onFailure(String result);
    }

    interface Presenter{
        void getSubStoreList(String subStore);

        void storeManagement(Map<String, Object> paramsMap);

        void findUserByToken();
    }
}
