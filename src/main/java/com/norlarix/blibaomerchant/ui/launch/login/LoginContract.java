/*
 * Declares the four parts of the login MVP module: the model that sends account and Alipay logins,
 * the listener it reports back to, the view the presenter reads and updates, and the presenter
 * that the view drives.
 */
package com.norlarix.blibaomerchant.ui.launch.login;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.base.mvp.ModelListener;
import com.norlarix.blibaomerchant.entity.AlipayLogin;
import com.norlarix.blibaomerchant.entity.Login;

import java.util.Map;

/**
 * 描述：登录模块协议
 **/

public interface LoginContract {

    interface ILoginModel {

        /**
         * In LoginModelImpl, role 0 signs with username and sends it as username; other roles sign
         * with shopperId and send username as jobNum. A non-empty last argument is sent as
         * isEncrypted.
         */
        void login(int role, String username, String password, String shopperId, String savePwdCode);

        void alipayLogin(String authCode);
    }

    /**
     * LoginModelImpl calls onSelect when the Alipay response lists more than one account, and
     * onLogin when it lists exactly one.
     */
    interface ILoginListener extends ModelListener<Login> {
        void onSelect(AlipayLogin login);

        void onLogin(AlipayLogin login);
    }

    /**
     * Beyond reading fields, the view can have its values set and can switch between employee and
     * owner login.
     */
    interface ILoginView extends BaseView<Login> {
        String getUserName();

        String getPassword();

        String getShopperId();

        void login(AlipayLogin login);

        void alipayCallBack(Map<String, String> map);

        void setPassword(String password);

        void setUsername(String username);

        void setShopperId(String shopperId);

        LoginActivity getContext();

        /**
         * 切换身份
         */
        void switchRole(boolean isEmployee);

        /**
         * 是否保存密码
         */
        void isRememberPwd();

        /**
         * 是否自动登录
         */
        void isAutoLogin();
    }

    interface ILoginPresenter {
        void login();

        void loginByAlipay();

        /**
         * 切换身份
         */
        void switchRole();

        /**
         * 是否保存密码
         */
        void isRememberPwd();

        /**
         * 是否自动登录
         */
        void isAutoLogin();

        /**
         * LoginActivity passes the number parsed from its selectShopOrStaff event here.
         */
        void goLogin(int position);
    }
}
