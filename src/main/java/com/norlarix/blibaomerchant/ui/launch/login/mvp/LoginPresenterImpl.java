/*
 * Drives every login path of the screen and funnels them into one token exchange and one profile
 * fetch. Account, employee and Alipay logins build a credential map and call getToken. Phone login
 * gets its tokens directly. Either way the tokens are stored with TokenUtils before
 * getLoginUserInfo caches the profile and routes the view. Alipay login runs the SDK authorization
 * off the main thread and then hands the auth code to the model, which calls back onLogin or
 * onSelect here. When several accounts match, the result is kept in a field so that a later
 * goLogin(position) can finish that login.
 */
package com.norlarix.blibaomerchant.ui.launch.login.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.Constant;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.AlipayLogin;
import com.norlarix.blibaomerchant.entity.Login;
import com.norlarix.blibaomerchant.entity.LoginByPhoneInfo;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.TokenBeanInfo;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.launch.login.SelectShopActivity;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.AuthResult;
import com.norlarix.blibaomerchant.utils.OrderInfoUtil2_0;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observable;

public class LoginPresenterImpl extends BasePresenter<LoginContract.ILoginView, LoginModelImpl> implements LoginContract.ILoginPresenter, LoginContract.ILoginListener {

    /**
     * The last multi-account Alipay result, set by onSelect and read by goLogin; it is null until
     * such a result arrives.
     */
    private AlipayLogin result;
    /**
     * Used to start SelectShopActivity from onSelect.
     */
    private Context context;

    public LoginPresenterImpl(LoginContract.ILoginView view, Context context) {
        attachView(view);
        this.context = context;
    }

    /**
     * The model gets this presenter as its listener, so Alipay results come back through onSelect,
     * onLogin, onFailure and onCompleted.
     */
    @Override
    protected LoginModelImpl createModel() {
        return new LoginModelImpl(this);
    }

    /**
     * 正常登录
     */
    @Override
    public void loginByAccount() {
        view.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("username", view.getUserName());
        map.put("password", view.getPassword());
        map.put("type", "shop");

        // Resets role to 0 and clears jobNum before the request, so values from an earlier
        // employee login do not linger; saveLoginInfo writes jobNum again after success.
        SpUtil.putInt("role", 0);
        SpUtil.putString("jobNum", "");

        getToken(map);
    }

    /**
     * 子账号登录
     */
    @Override
    public void loginByEmployee() {
        view.showLoading();
        Map<String, Object> map = new HashMap<>();
        // Sends the job number, shop id and password with type employee to the same token endpoint
        // that the account login uses.
        map.put("job_num", view.getEmployee());
        map.put("shopper_id", view.getShopId());
        map.put("password", view.getPassword());
        map.put("type", "employee");

        getToken(map);
    }

    /**
     * 验证码登录
     */
    @Override
    public void loginByPhone(String phone, String code) {
        view.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("switch_code", "1");

        // Phone login returns the tokens itself, so it skips getToken and goes straight to the
        // profile fetch once they are saved.
        model.loginByPhone(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginByPhoneInfo>() {
                    @Override
                    public void onSuccess(LoginByPhoneInfo data) {
                        view.hideLoading();
                        TokenUtils.saveData(data.getToken(), data.getRefresh_token());
                        getLoginUserInfo();
                    }

                    @Override
                    public void onFailed(String message) {
                        view.onFailure(message);
                    }
                });
    }

    @Override
    public void loginByAliPay() {

        String pid = "YOUR_ALIPAY_PID";
        String app_id = "YOUR_ALIPAY_APP_ID";
        String rsa2_private = "YOUR_RSA2_PRIVATE_KEY";

        // 签名使用RSA而非RSA2
        final boolean rsa2 = false;

        // The auth string is the built parameters, then "&", then a signature computed over the
        // same map with the same rsa2 flag.
        Map<String, String> authInfoMap = OrderInfoUtil2_0.buildAuthInfoMap(pid, app_id, Constant.TARGET_ID, rsa2);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(authInfoMap);

        String sign = OrderInfoUtil2_0.getSign(authInfoMap, rsa2_private, rsa2);
        final String authInfo = orderParam + "&" + sign;

        // The blocking AuthTask call runs on an io thread, and its result is handled back on the
        // main thread, where the view is touched.
        Observable.just("1")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(p -> new AuthTask(view.getContext()).authV2(authInfo, true))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(authResult -> {
                    AuthResult result = new AuthResult(authResult, true);
                    String resultStatus = result.getResultStatus();
                    // 判断resultStatus 为9000且result_code为200则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(result.getResultCode(), "200")) {
                        // Any other status ends here with no loading shown and nothing reported to
                        // the view.
                        view.showLoading();
                        model.alipayLogin(result.getAuthCode());
                    }
                });
    }

    @Override
    public void goLogin(int position) {
        // result is only set by onSelect, so goLogin can only finish after a multi-account Alipay
        // result. Otherwise it shows a toast and posts the message under the loginFailed tag.
        if (result != null) {
            AlipayLogin.DataBean listData = result.getData();
            // position indexes the list handed to SelectShopActivity, and an index outside it
            // throws.
            AlipayLogin.DataBean.ListBean currentLoginInfo = result.getData().getList().get(position);
            Map<String, Object> map = new HashMap<>();
            if (TextUtils.equals(result.getData().getLoginType(), "employee")) {
                SpUtil.putInt("role", 1);
                map.put("job_num", currentLoginInfo.getJobNum());
                map.put("shopper_id", currentLoginInfo.getShopperId());
                map.put("password", currentLoginInfo.getPassword());
                map.put("type", "employee");
            } else {
                SpUtil.putInt("role", 0);
                map.put("username", currentLoginInfo.getUserName());
                map.put("password", currentLoginInfo.getPassword());
                map.put("type", "shop");
            }
            // isEncrypted is only sent when the server supplied a non-empty loginTypeValue.
            if (!TextUtils.isEmpty(listData.getLoginTypeValue()))
                map.put("isEncrypted", listData.getLoginTypeValue());

            getToken(map);
        } else {
            ToastUtil.showShort("登录失败,请重新尝试~");
            EventBus.getDefault().post("登录失败,请重新尝试~", "loginFailed");
        }
    }

    /**
     * 发送验证码
     */
    @Override
    public void sendMsgCode(Map<String, Object> map) {
        view.showLoading();

        // The view is told the code was sent before loading is hidden, while a failure only
        // reaches onFailure.
        model.sendMsgCode(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        view.sendMsgCodeCallBack();
                        view.hideLoading();
                    }

                    @Override
                    public void onFailed(String message) {
                        view.onFailure(message);
                    }
                });
    }

    /**
     * 检查商户账号
     */
    @Override
    public void checkShopperAccount() {
        HashMap<String, Object> map = new HashMap<>();
        model.checkShopperAccount(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onFailed(String message) {
                    }
                });
    }

    /**
     * The shared last step for account, employee and Alipay logins. It exchanges the map for
     * tokens, saves the token and refresh token from login_resp_to, and then fetches the profile.
     * On failure only view.onFailure runs and no profile fetch is made.
     */
    private void getToken(Map<String, Object> map) {
        model.getToken(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TokenBeanInfo>() {
                    @Override
                    public void onSuccess(TokenBeanInfo data) {
                        TokenUtils.saveData(data.getLogin_resp_to().getToken(), data.getLogin_resp_to().getRefreshoken());
                        getLoginUserInfo();
                    }

                    @Override
                    public void onFailed(String message) {
                        view.onFailure(message);
                    }
                });
    }

    /**
     * Within this class it only runs after getToken or loginByPhone has saved tokens.
     */
    public void getLoginUserInfo() {
        model.getLoginUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginInfo>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();

                        // Loading is hidden on completion, while an error goes through onFailed
                        // instead.
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(LoginInfo data) {
                        EventBus.getDefault().post(new BooleanEvent(true), "close");

                        saveLoginInfo(data);

                        // An organization login takes priority over user_type. Otherwise
                        // parent_shop opens the parent route, and any other user_type, including
                        // null, opens the child/employee route and resets machineId to 0.
                        if (data.isOrganizationLogin()) {
                            view.organizationShopLogin();
                        } else {
                            if ("parent_shop".equals(data.getUser_type())) {
                                view.parentShopLogin();
                                SpUtil.putBoolean("parent_shop", true);
                            } else {
                                view.childEmployeeLogin();
                                SpUtil.putLong("machineId", 0L);
                                SpUtil.putBoolean("parent_shop", false);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        view.onFailure(message);
                    }

                });

    }

    private void saveLoginInfo(LoginInfo data) {
        ACacheUtils.getInstance().saveObject("login_info", data);
        // The user name typed in the view wins, and the server's username is stored only when that
        // field is empty.
        SpUtil.putString("userName", TextUtils.isEmpty(view.getUserName()) ? data.getUsername() : view.getUserName());

        // Group keys are only written for parent_shop users, so for other users any earlier group
        // values stay in storage.
        if (data.getUser_type() != null) {
            if (data.getUser_type().equals("parent_shop")) {
                SpUtil.putString("groupName", data.getUsername());
                SpUtil.putString("groupShopName", data.getNick());
                SpUtil.putString("groupShopCode", data.getShop_code());
                SpUtil.putInt("groupShopID", data.getShopper_id());
            }
        }
        SpUtil.putString("name", data.getUsername());
        SpUtil.putString("shopName", data.getNick());
        SpUtil.putString("user_type", data.getUser_type());
        // pwd comes from the view's password field rather than the server, so it is whatever was
        // typed, possibly empty.
        SpUtil.putString("pwd", view.getPassword());
        SpUtil.putString("shop_code", data.getShop_code());

        // A typed job number wins over the server's job_num, and a missing job_num is stored as an
        // empty string rather than null.
        if (!TextUtils.isEmpty(view.getEmployee())) {
            SpUtil.putString("jobNum", view.getEmployee());
        } else {
            SpUtil.putString("jobNum", TextUtils.isEmpty(data.getJob_num()) ? "" : data.getJob_num());
        }

        SpUtil.putInt("shopperId", data.getShopper_id());
        SpUtil.putInt("shopperPId", data.getParent_id());
        SpUtil.putInt("id", data.getId());
        // min_logo is cast to String, so a value of another type throws ClassCastException here.
        SpUtil.putString("imgUrl", (String) data.getMin_logo());
        SpUtil.putString("phone", data.getPhone());
        SpUtil.putInt("user_id", data.getUser_id());
        SpUtil.putString("type", data.getType());
        SpUtil.putBoolean("STORE_CHANGE_FLAG", false);
        SpUtil.putString("empName", data.getEmp_name());
    }


    @Override
    public void onLogin(AlipayLogin loginBean) {
        // Builds the same map as goLogin, but always from the first and only account in the list.
        Map<String, Object> map = new HashMap<>();
        if (TextUtils.equals(loginBean.getData().getLoginType(), "employee")) {
            SpUtil.putInt("role", 1);
            map.put("job_num", loginBean.getData().getList().get(0).getJobNum());
            map.put("shopper_id", loginBean.getData().getList().get(0).getShopperId());
            map.put("password", loginBean.getData().getList().get(0).getPassword());
            map.put("type", "employee");
        } else {
            SpUtil.putInt("role", 0);
            map.put("username", loginBean.getData().getList().get(0).getUserName());
            map.put("password", loginBean.getData().getList().get(0).getPassword());
            map.put("type", "shop");
        }
        if (!TextUtils.isEmpty(loginBean.getData().getLoginTypeValue()))
            map.put("isEncrypted", loginBean.getData().getLoginTypeValue());

        getToken(map);
    }

    /**
     * Stores the result for goLogin, sets role from the login type and opens SelectShopActivity
     * with the account list under "selectShop"; goLogin(position) later reads the stored result.
     */
    @Override
    public void onSelect(AlipayLogin result) {
        List<AlipayLogin.DataBean.ListBean> loginList = result.getData().getList();
        this.result = result;

        if (TextUtils.equals(result.getData().getLoginType(), "employee")) {
            SpUtil.putInt("role", 1);
        } else {
            SpUtil.putInt("role", 0);
        }

        Intent intent = new Intent(context, SelectShopActivity.class);
        Bundle bundle = new Bundle();
        // The list is cast to ArrayList for putParcelableArrayList, so a list of another type
        // would throw here.
        bundle.putParcelableArrayList("selectShop", (ArrayList) loginList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Model callbacks are forwarded to the view unchanged, and onCompleted ends the loading that
     * loginByAliPay showed before model.alipayLogin.
     */
    @Override
    public void onSuccess(Login data) {
        (view).onSuccess(data);
    }

    @Override
    public void onFailure(String msg) {
        view.onFailure(msg);
    }

    @Override
    public void onCompleted() {
        view.hideLoading();
    }
}
