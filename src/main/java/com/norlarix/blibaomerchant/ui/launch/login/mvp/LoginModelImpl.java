/*
 * Builds the login network calls. Most methods return an unsubscribed Observable from a service
 * that ServiceFactory looks up, and the caller chooses the threads and handles the result.
 * alipayLogin is the exception: it subscribes itself through addSubscription and reports to the
 * listener attached in the constructor. Through that listener it sorts the accounts into a
 * pick-one case or a direct-login case.
 */
package com.norlarix.blibaomerchant.ui.launch.login.mvp;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.LoginServiceApi;
import com.norlarix.blibaomerchant.api.service.SubShopServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.AlipayLogin;
import com.norlarix.blibaomerchant.entity.LoginByPhoneInfo;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.TokenBeanInfo;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class LoginModelImpl extends BaseModel<LoginContract.ILoginListener> {

    /**
     * attachModel stores the listener that alipayLogin reports to through the inherited listener
     * field.
     */
    public LoginModelImpl(LoginContract.ILoginListener listener) {
        attachModel(listener);
    }

    public Observable<CommonResult<TokenBeanInfo>> getToken(RequestBody body) {
        return ServiceFactory.findApiService(LoginServiceApi.class).getTokenApi(body);
    }

    public Observable<CommonResult<LoginInfo>> getLoginUserInfo() {
        return ServiceFactory.findApiService(LoginServiceApi.class).getLoginInfoApi();
    }

    /**
     * 支付宝登录
     */
    public void alipayLogin(String authCode) {
        addSubscription(ApiManager.getSyncInstanceStr_13().alipayLogin(authCode),
                new SubscriberCallBack<AlipayLogin>() {
                    @Override
                    protected void onSuccess(AlipayLogin login) {
                        // The listener only gets a result when success is the text "true" and the
                        // account list is non-empty; anything else only shows the server message
                        // as a toast.
                        if (TextUtils.equals(login.getSuccess(), "true") && login.getData().getList().size() > 0) {
                            // Two or more matching accounts go to onSelect so the user can choose
                            // one, and exactly one goes straight to onLogin.
                            if (login.getData().getList().size() > 1) {
                                listener.onSelect(login);
                            } else {
                                listener.onLogin(login);
                            }
                        } else {
                            ToastUtil.showShort(login.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // Network or server failures are passed on as a plain message, separate
                        // from the "success" check above.
                        listener.onFailure(message);
                    }

                    @Override
                    protected void onFinish() {
                        // Lets the presenter hide the loading indicator it showed before calling
                        // alipayLogin.
                        listener.onCompleted();
                    }
                });
    }

    /**
     * 发送验证码
     */
    public Observable<CommonResult<String>> sendMsgCode(RequestBody body) {
        return ServiceFactory.findApiService(SubShopServiceApi.class).sendMsgCode(body);
    }

    /**
     * 手机验证码登录
     */
    public Observable<CommonResult<LoginByPhoneInfo>> loginByPhone(RequestBody body) {
        return ServiceFactory.findApiService(SubShopServiceApi.class).loginByPhone(body);
    }

    /**
     * 检查商户账号
     */
    public Observable<CommonResult<Object>> checkShopperAccount(RequestBody body) {
        return ServiceFactory.findApiService(SubShopServiceApi.class).checkShopperAccount(body);
    }
}
