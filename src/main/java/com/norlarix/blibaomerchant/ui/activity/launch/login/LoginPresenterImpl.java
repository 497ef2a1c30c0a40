/*
 * Drives the merchant login screen. A username and password login first fetches and stores access
 * tokens, then loads the user profile. A parent_shop account saves its profile locally and opens
 * HostStoreMainActivity; any other account falls through to the model's role-based login. An
 * Alipay login signs an auth request, runs the Alipay AuthTask on a background thread and, on
 * success, hands the auth code to the model. Multi-account results are kept in the result field
 * and shown in SelectShopActivity for the user to choose one. The remember-password, auto-login
 * and role flags live in SpUtil and are shared with the view and other screens.
 */
package com.norlarix.blibaomerchant.ui.activity.launch.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.Constant;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.AlipayLogin;
import com.norlarix.blibaomerchant.entity.Login;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.TokenBeanInfo;
import com.norlarix.blibaomerchant.ui.hoststore.HostStoreMainActivity;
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
import rx.functions.Action1;
import rx.functions.Func1;

public class LoginPresenterImpl extends BasePresenter<LoginContract.ILoginView, LoginModelImpl> implements LoginContract.ILoginPresenter, LoginContract.ILoginListener {
    private Context context;

    public LoginPresenterImpl(LoginContract.ILoginView vs, Context context) {
        attachView(vs);
        this.context = context;
    }

    @Override
    protected LoginModelImpl createModel() {
        // The model gets this presenter as its listener, so model results come back through
        // onSuccess, onFailure, onCompleted, onLogin and onSelect below.
        return new LoginModelImpl(this);
    }

    @Override
    protected void initData() {
        // The view redraws both checkboxes from the stored flags before any automatic login
        // starts.
        view.isRememberPwd();
        view.isAutoLogin();
        // Auto-login runs only when both flags are set, and it still goes through the empty-field
        // checks in login().
        if (SpUtil.getBoolean("radio_btn_member") && SpUtil.getBoolean("radio_btn_login")) {
            login();
        }
    }

    //是否记住密码
    @Override
    public void isRememberPwd() {
        // Keeps the rule that auto-login implies remember-password: turning remember off also
        // clears auto-login, so both checkboxes are refreshed.
        if (SpUtil.getBoolean("radio_btn_member")) {
            SpUtil.putBoolean("radio_btn_member", false);
            SpUtil.putBoolean("radio_btn_login", false);
            view.isAutoLogin();
        } else {
            SpUtil.putBoolean("radio_btn_member", true);
        }
        view.isRememberPwd();
    }

    //是否自动登录
    @Override
    public void isAutoLogin() {
        // Turning auto-login on also forces remember-password on. Turning it off leaves
        // remember-password as it was.
        if (SpUtil.getBoolean("radio_btn_login")) {
            SpUtil.putBoolean("radio_btn_login", false);
        } else {
            SpUtil.putBoolean("radio_btn_member", true);
            SpUtil.putBoolean("radio_btn_login", true);
            view.isRememberPwd();
        }
        view.isAutoLogin();
    }

    //登录
    @Override
    public void login() {
        if (checkEdittext()) {
            view.showLoading();

            // The token request always sends the fixed type SHOP, whatever role is stored.
            Map<String, Object> login_req_to = new HashMap<>();
            login_req_to.put("username", view.getUserName());
            login_req_to.put("password", view.getPassword());
            login_req_to.put("type", "SHOP");
            model.getToken(TokenUtils.parseMap2Body(login_req_to))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<TokenBeanInfo>() {
                        @Override
                        public void onSuccess(TokenBeanInfo result) {
                            // The access and refresh tokens are stored first, and only then is the
                            // profile fetched.
                            TokenUtils.saveData(result.getLogin_resp_to().getToken(), result.getLogin_resp_to().getRefreshoken());
                            getLoginUserInfo();
                        }

                        @Override
                        public void onFailed(String errorMsg) {
                            view.onFailure(errorMsg);
                        }
                    });

        }
    }

    public void getLoginUserInfo() {
        model.getLoginUserInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo userInfo) {
                        // Only the exact value parent_shop takes the host-store path. Finishing
                        // the screen casts the view context to Activity, so the view must be
                        // backed by an Activity.
                        if (userInfo.getUser_type().equals("parent_shop")){//是母版登录
                            saveLoginInfo(userInfo);
                            Intent intent = new Intent(view.getContext(), HostStoreMainActivity.class);
                            view.getContext().startActivity(intent);
                            ((Activity) view.getContext()).finish();
                        }else {
                            // Every other user type is logged in again through the model, which
                            // reports back via the listener callbacks.
                            loginByEmployee();
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        view.onFailure(errorMsg);
                    }
                });
    }

    public void loginByEmployee(){
        // Role, typed credentials and shop ID come from the same sources checkEdittext validated.
        // The login type value is passed as an empty string here, unlike the Alipay paths.
        model.login(SpUtil.getInt("role"), view.getUserName(), view.getPassword(), view.getShopperId(), "");
    }

    private void saveLoginInfo(LoginInfo userInfo) {
        ACacheUtils.getInstance().saveObject("login_info", userInfo);
        SpUtil.putString("userName", view.getUserName());
        SpUtil.putString("pwd", view.getPassword());//保存密码
        SpUtil.putInt("shopperId", userInfo.getShopper_id());
        // Both shopperId and shopperPId are set to the same shopper_id from the profile.
        SpUtil.putInt("shopperPId", userInfo.getShopper_id());
        SpUtil.putInt("id", userInfo.getId());
        SpUtil.putString("phone", userInfo.getPhone());
        SpUtil.putString("name", userInfo.getUsername());
        SpUtil.putString("shopName", userInfo.getNick());
    }

    //切换角色
    @Override
    public void switchRole() {
        // The saved password is cleared whenever the role changes. The role flips between 0 and 1,
        // and the view is told true when the new role is 0.
        SpUtil.putString("pwd", "");
        if (SpUtil.getInt("role") == 0) {
            SpUtil.putInt("role", 1);
            view.switchRole(false);
        } else {
            SpUtil.putInt("role", 0);
            view.switchRole(true);
        }
    }

    /**
     * Holds the last multi-account Alipay result from onSelect. It stays null until then, and
     * goLogin depends on it.
     */
    private AlipayLogin result;

    @Override
    public void loginByAlipay() {
        // 构造AuthInfo 对象
        Map<String, String> authInfo = OrderInfoUtil2_0.buildAuthInfoMap("YOUR_ALIPAY_PID", "YOUR_ALIPAY_APP_ID",
                Constant.TARGET_ID, false);
        String info = OrderInfoUtil2_0.buildOrderParam(authInfo);

        String privateKey = "YOUR_RSA_PRIVATE_KEY";
        // 获取sign
        String sign1 = OrderInfoUtil2_0.getSign(authInfo, privateKey, false);
        // The auth string passed to AuthTask is the encoded order parameters, then "&", then the
        // signature.
        final String authInfo1 = info + "&" + sign1;

        // The just value is only a trigger. The AuthTask call blocks, so it runs on an io thread,
        // and the result is handled on the main thread. These are RxJava 1 schedulers, named in
        // full because the imports are RxJava 2.
        Observable.just("1")
                .subscribeOn(rx.schedulers.Schedulers.io()) //在子线程
                .map(new Func1<String, Map<String, String>>() {

                    @Override
                    public Map<String, String> call(String s) {
                        AuthTask authTask = new AuthTask((Activity) view.getContext());
                        return authTask.authV2(authInfo1, true);
                    }
                }) //call方法在子线程执行的
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Map<String, String>>() {
                    @Override
                    public void call(Map<String, String> result) {//call方法在主线程执行的
                        AuthResult authResult = new AuthResult(result, true);
                        // Only when the status is 9000 and the result code is 200 is the auth code
                        // sent on. Any other outcome does nothing and shows no message.
                        if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(),
                                "200")) {//验证成功
                            view.showLoading();
                            model.alipayLogin(authResult.getAuthCode());
                        }
                    }
                });
    }

    @Override
    public void goLogin(int selection) {
        // If no account list was stored, the failure is shown here and also posted under the
        // loginFailed tag, so SelectShopActivity can dismiss its dialog.
        if (result == null) {
            ToastUtil.showShort("登录失败,请重新尝试~");
            EventBus.getDefault().post("登录失败,请重新尝试~", "loginFailed");
            return;
        }
        AlipayLogin.DataBean data = result.getData();
        List<AlipayLogin.DataBean.ListBean> list = result.getData().getList();
        // The selection is an index into the list stored by onSelect, so it must lie within that
        // list's bounds.
        AlipayLogin.DataBean.ListBean listBean = list.get(selection);
        // Role 1 logs in with the entry's job number and any other role with its user name.
        // Example: role 1 with job number 07 sends 07 as the account name.
        model.login(SpUtil.getInt("role"), SpUtil.getInt("role") == 1 ? listBean.getJobNum() : listBean.getUserName(), listBean.getPassword(), listBean.getShopperId(), data.getLoginTypeValue());
    }

    @Override
    public void onSuccess(Login login) {
        ((LoginContract.ILoginView) view).onSuccess(login);
    }

    @Override
    public void onFailure(String msg) {
        view.onFailure(msg);
    }

    @Override
    public void onCompleted() {
        view.hideLoading();
    }

    //检测输入状况
    private boolean checkEdittext() {
        if (TextUtils.isEmpty(view.getUserName())) {
            ToastUtil.showShort("忘记输入用户名啦~");
            return false;
        }
        if (TextUtils.isEmpty(view.getPassword())) {
            ToastUtil.showShort("密码不能忘记~");
            return false;
        }
        // A shop ID is required only for role 1. Role 0 passes with the field left empty.
        if (TextUtils.isEmpty(view.getShopperId()) && SpUtil.getInt("role") == 1) {
            ToastUtil.showShort("请输入店铺ID~");
            return false;
        }
        return true;
    }

    @Override
    public void onLogin(AlipayLogin info) {

        // The login type employee maps to role 1 and anything else to role 0. The role is stored
        // before it is read back on the next line.
        if (TextUtils.equals(info.getData().getLoginType(), "employee")) {//员工登录
            SpUtil.putInt("role", 1);
        } else {
            SpUtil.putInt("role", 0);
        }
        // Always uses the first entry, so the list must hold at least one account.
        model.login(SpUtil.getInt("role"), SpUtil.getInt("role") == 1 ? info.getData().getList().get(0).getJobNum() : info.getData().getList().get(0).getUserName(), info.getData().getList().get(0).getPassword(), info.getData().getList().get(0).getShopperId(), info.getData().getLoginTypeValue());
    }

    @Override
    public void onSelect(AlipayLogin info) {
        List<AlipayLogin.DataBean.ListBean> list = info.getData().getList();
        // The result is stored so that goLogin can resolve the index chosen in SelectShopActivity.
        result = info;
        if (TextUtils.equals(info.getData().getLoginType(), "employee")) {//员工登录
            SpUtil.putInt("role", 1);
        } else {
            SpUtil.putInt("role", 0);
        }
        Intent intent = new Intent(context, SelectShopActivity.class);
        Bundle bundle = new Bundle();
        // The cast needs the list to be an ArrayList of Parcelable entries. The key selectShop
        // must match the one read in SelectShopActivity.initView.
        bundle.putParcelableArrayList("selectShop", (ArrayList<? extends Parcelable>) list);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
