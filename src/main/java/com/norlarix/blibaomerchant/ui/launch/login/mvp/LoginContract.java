/*
 * Defines the contract between the login screen, its presenter and the model's Alipay callbacks.
 * The view supplies the typed credentials and receives one of three routes after login. The
 * presenter starts each login method. The listener receives Alipay account results from the model.
 */
package com.norlarix.blibaomerchant.ui.launch.login.mvp;

import android.app.Activity;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.base.mvp.ModelListener;
import com.norlarix.blibaomerchant.entity.AlipayLogin;
import com.norlarix.blibaomerchant.entity.Login;

import java.util.Map;

public interface LoginContract {

    interface ILoginView extends BaseView<Login> {

        Activity getContext();

        String getEmployee();

        String getShopId();

        String getUserName();

        String getPassword();

        void sendMsgCodeCallBack();

        void organizationShopLogin();

        void parentShopLogin();

        void childEmployeeLogin();
    }

    /**
     * onSelect receives an Alipay result that holds several accounts to pick from, and onLogin
     * receives one that holds exactly one.
     */
    interface ILoginListener extends ModelListener<Login> {

        void onSelect(AlipayLogin result);

        void onLogin(AlipayLogin loginBean);
    }

    interface ILoginPresenter {

        void loginByAccount();

        void loginByEmployee();

        void loginByPhone(String phone, String code);

        void loginByAliPay();

        void goLogin(int position);

        void sendMsgCode(Map<String, Object> map);

        void checkShopperAccount();
    }
}
