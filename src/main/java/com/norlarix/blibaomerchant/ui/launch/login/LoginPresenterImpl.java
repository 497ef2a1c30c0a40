/*
 * Drives the login screen: it reads credentials from the view, keeps the remember-password and
 * auto-login flags in SpUtil, and runs logins through the model. Password login first requests a
 * token and then the user info; a "parent_shop" user has its details cached and goes to
 * HostStoreMainActivity, and any other user is logged in through model.login with the stored role.
 * Alipay login gets an auth code from AuthTask and passes it to model.alipayLogin, and as the
 * model's listener the presenter then receives onLogin, onSelect, onSuccess, onFailure and
 * onCompleted. The SpUtil "role" int (1 employee, 0 merchant) is state shared by login,
 * checkEdittext, goLogin and SelectShopActivity.
 */
package com.norlarix.blibaomerchant.ui.launch.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Acts both as the view's presenter and as the listener passed to LoginModelImpl, so model results
 * come back through the callbacks below.
 */
public class LoginPresenterImpl extends BasePresenter<LoginContract.ILoginView, LoginModelImpl> implements LoginContract.ILoginPresenter,LoginContract.ILoginListener{
    private Context context;
    /**
     * Set by onSelect and read by goLogin; while it is null, goLogin reports failure instead of
     * logging in.
     */
    private AlipayLogin result;

    public LoginPresenterImpl(LoginContract.ILoginView view,Context context) {
        attachView(view);
        this.context = context;
    }

    @Override
    protected LoginModelImpl createModel() {
        return new LoginModelImpl(this);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // 保存密码
        view.isRememberPwd();
        // 自动登录
        view.isAutoLogin();
        // 判断是否登录过
        if (SpUtil.getBoolean("radio_btn_member") && SpUtil.getBoolean("radio_btn_login")){
            //已存在记录的密码登录
            login();
        }
    }

    /**
     * 是否保存密码
     */
    @Override
    public void isRememberPwd() {
        // Turning remember-password off also turns auto-login off, so auto-login is never left on
        // without a remembered password.
        if (SpUtil.getBoolean("radio_btn_member")){
            SpUtil.putBoolean("radio_btn_member", false);
            SpUtil.putBoolean("radio_btn_login", false);
            view.isAutoLogin();
        }else {
            SpUtil.putBoolean("radio_btn_member", true);
        }
        // The view is refreshed after the flags are written so it shows the stored values.
        view.isRememberPwd();
    }

    /**
     * 自动登录
     */
    @Override
    public void isAutoLogin() {
        // Turning auto-login on also forces remember-password on, keeping the same rule from the
        // other side: radio_btn_login true implies radio_btn_member true.
        if (SpUtil.getBoolean("radio_btn_login")){
            SpUtil.putBoolean("radio_btn_login", false);
        } else {
            SpUtil.putBoolean("radio_btn_member", true);
            SpUtil.putBoolean("radio_btn_login", true);
            view.isRememberPwd();
        }
        view.isAutoLogin();
    }

    /**
     * 登录，先判断用户是否为主账号，是就进主账号页面，不是则调用登录接口存方式后进收银首页面
     */
    @Override
    public void login() {
        //判断输入框是否为空
        if (checkEdittext()){
            // Runs only when checkEdittext passes, so the loading indicator is never shown for
            // empty input.
            view.showLoading();
            Map<String,Object> map = new HashMap<>();
            map.put("username",view.getUserName());
            map.put("password",view.getPassword());
            // The token request always sends type "SHOP", whatever the current role is.
            map.put("type","SHOP");
            io.reactivex.Observable<CommonResult<TokenBeanInfo>> getToken= model.getToken(TokenUtils.parseMap2Body(map));
            // The request runs on the io scheduler and its callbacks run on the Android main
            // thread, so they may touch the view.
            getToken.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<TokenBeanInfo>() {
                        // Both tokens are saved before getLoginUserInfo is called, so the
                        // user-info request starts only after they are stored.
                        @Override
                        public void onSuccess(TokenBeanInfo tokenBeanInfo) {
                            //保存Token和refreshToken
                            TokenUtils.saveData(tokenBeanInfo.getLogin_resp_to().getToken(),tokenBeanInfo.getLogin_resp_to().getRefreshoken());
                            //获取用户信息
                            getLoginUserInfo();
                        }

                        @Override
                        public void onFailed(String s) {
                            view.onFailure(s);
                        }
                    });
        }
    }

    /**
     * 获取用户信息
     */
    public void getLoginUserInfo(){
        // Second step of password login; it is reached only from a successful token request.
        io.reactivex.Observable<CommonResult<LoginInfo>> getLoginUserInfoRX = model.getLoginUserInfo();
        getLoginUserInfoRX.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        // The view may be detached by the time the response arrives, so nothing is
                        // done then.
                        if (view != null){
                            // Only the exact type "parent_shop" takes the host-store path; every
                            // other type goes through loginByEmployee and the model.
                            if (loginInfo.getUser_type().equals("parent_shop")){
                                //保存本地信息
                                saveLoginInfo(loginInfo);
                                //主账号
                                Intent intent = new Intent(view.getContext(), HostStoreMainActivity.class);
                                // The login screen is finished after starting
                                // HostStoreMainActivity, so back does not return to it.
                                view.getContext().startActivity(intent);
                                view.getContext().finish();
                            }else {
                                loginByEmployee();
                            }
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        if (view != null){
                            view.onFailure(s);
                        }
                    }
                });
    }
    /**
     * 登录
     */
    public void loginByEmployee(){
        if (view == null)return;
        // The last argument is an empty string here, whereas goLogin and onLogin pass the Alipay
        // result's login type value.
        model.login(SpUtil.getInt("role"),view.getUserName(),view.getPassword(),view.getShopperId(),"");
    }

    /**
     * 保存到本地
     */
    private void saveLoginInfo(LoginInfo info){
        // The whole LoginInfo is cached as an object, and selected fields are copied into SpUtil
        // as single values.
        ACacheUtils.getInstance().saveObject("login_info",info);
        //保存用户名密码
        SpUtil.putString("userName", view.getUserName());
        SpUtil.putString("pwd", view.getPassword());
        //保存shopperId和id
        SpUtil.putInt("shopperId", info.getShopper_id());
        // shopperPId gets the same shopper_id as shopperId for this account.
        SpUtil.putInt("shopperPId", info.getShopper_id());
        SpUtil.putInt("id", info.getId());
        //手机号
        SpUtil.putString("phone", info.getPhone());
        //保存用户名和门店
        SpUtil.putString("name", info.getUsername());
        //门店名称
        SpUtil.putString("shopName",info.getNick());
    }

    /**
     * 切换身份操作
     */
    @Override
    public void switchRole() {
        if (view == null) return;
        // Switching role clears the saved password. A role of 0 becomes 1 and the view gets false;
        // any other value becomes 0 and the view gets true.
        SpUtil.putString("pwd", "");
        if ((SpUtil.getInt("role")==0)){
            SpUtil.putInt("role", 1);
            view.switchRole(false);
        }else {
            SpUtil.putInt("role", 0);
            view.switchRole(true);
        }
    }
    /**
     * 支付宝登录
     */
    @Override
    public void loginByAlipay() {
        // 支付宝授权登录
        Map<String, String> authInfoMap = OrderInfoUtil2_0.buildAuthInfoMap("YOUR_ALIPAY_PID", "YOUR_ALIPAY_APP_ID",Constant.TARGET_ID, false);
        // The signed request is the built parameter string joined to the signature with "&".
        String info = OrderInfoUtil2_0.buildOrderParam(authInfoMap);

        String privateKey = "YOUR_RSA_PRIVATE_KEY";
        String sign = OrderInfoUtil2_0.getSign(authInfoMap, privateKey, false);
        final String authInfo = info + "&" + sign;
        //authInfo 为 rsaSign 等操作后的最终传递给 SDK 的参数
        Observable.just("1")
                // IO线程调用授权接口，并切换到主线程处理授权结果
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new Func1<String, Map<String, String>>() {
                    @Override
                    public Map<String, String> call(String s) {
                        // This map step runs on the io thread set by subscribeOn, because authV2
                        // blocks until the Alipay flow returns.
                        AuthTask alipay = new AuthTask(view.getContext());
                        // 调用授权接口，获取授权结果
                        Map<String, String> result = alipay.authV2(authInfo, true);
                        return result;
                    }
                })
                // 主线程
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Map<String, String>>() {
                    @Override
                    public void call(Map<String, String> result) {
                        AuthResult authResult = new AuthResult(result, true);
                        String resultStatus = authResult.getResultStatus();

                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            //获取用户id，登录
                            if (view != null){
                                view.showLoading();
                            }
                            // The view's loading indicator is hidden later in onCompleted.
                            model.alipayLogin(authResult.getAuthCode());
                        }
                    }
                });

    }

    /**
     * 登录接口
     * @param position  列表位置
     */
    @Override
    public void goLogin(int position) {
        // result is filled only by onSelect, so this path needs an earlier selection list.
        if (result != null) {
            AlipayLogin.DataBean dataBean = result.getData();
            int role = SpUtil.getInt("role");
            List<AlipayLogin.DataBean.ListBean> list = result.getData().getList();

            // position indexes the list held in result; a position outside it throws from
            // list.get.
            AlipayLogin.DataBean.ListBean listBean = list.get(position);
            // For role 1 the job number is sent as the user name; for role 0 the account user name
            // is sent. For example, role 1 with job number "A07" logs in as "A07".
            model.login(SpUtil.getInt("role"), role == 1 ? listBean.getJobNum() : listBean.getUserName(),
                    listBean.getPassword(), listBean.getShopperId(), dataBean.getLoginTypeValue());
        } else {
            ToastUtil.showShort("登录失败,请重新尝试~");
            // SelectShopActivity subscribes to the "loginFailed" tag, dismisses its dialog and
            // shows this text.
            EventBus.getDefault().post("登录失败,请重新尝试~", "loginFailed");
        }
    }

    /**
     * 登录成功
     * @param login
     */
    @Override
    public void onSuccess(Login login) {
        if (view != null) {
            view.onSuccess(login);
        }
    }

    /**
     * 登录失败
     * @param msg
     */
    @Override
    public void onFailure(String msg) {
        if (view != null) {
            view.onFailure(msg);
        }
    }

    /**
     * 登录完成
     */
    @Override
    public void onCompleted() {
        // Called when the model finishes, so the loading shown by login or loginByAlipay is
        // hidden.
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * 收集输入框信息，判断是否为空
     * @return
     */
    private boolean checkEdittext() {
        //判断是否为空
        if (TextUtils.isEmpty(view.getUserName())) {
            ToastUtil.showShort("忘记输入用户名啦~");
            return false;
        }
        if (TextUtils.isEmpty(view.getPassword())) {
            ToastUtil.showShort("密码不能忘记~");
            return false;
        }
        // The shop ID is required only for role 1; a merchant (role 0) may leave it empty.
        if (TextUtils.isEmpty(view.getShopperId())&&SpUtil.getInt("role") == 1) {
            ToastUtil.showShort("请输入店铺ID~");
            return false;
        }
        return true;
    }

    @Override
    public void onLogin(AlipayLogin result) {
        //员工身份记为1，商户记为0，取第一条直接登录
        if (TextUtils.equals(result.getData().getLoginType(), "employee")) {
            SpUtil.putInt("role", 1);
        } else {
            SpUtil.putInt("role", 0);
        }
        // The first list entry is used without a choice being offered.
        model.login(SpUtil.getInt("role"), SpUtil.getInt("role") == 1 ? result.getData().getList().get(0).getJobNum() : result.getData().getList().get(0).getUserName(),
                result.getData().getList().get(0).getPassword(), result.getData().getList().get(0).getShopperId(), result.getData().getLoginTypeValue());
    }

    @Override
    public void onSelect(AlipayLogin result) {
        List<AlipayLogin.DataBean.ListBean> list = result.getData().getList();
        // Kept so that goLogin can later log in with the entry the user picks on
        // SelectShopActivity.
        this.result = result;
        //记录身份后跳页面选择门店或员工
        if (TextUtils.equals(result.getData().getLoginType(), "employee")) {
            SpUtil.putInt("role", 1);
        } else {
            SpUtil.putInt("role", 0);
        }
        Intent intent = new Intent(context, SelectShopActivity.class);
        Bundle bundle = new Bundle();
        // The cast needs the list to be an ArrayList whose entries are Parcelable, because
        // SelectShopActivity reads it back with getParcelableArrayListExtra.
        bundle.putParcelableArrayList("selectShop", (ArrayList<? extends Parcelable>) list);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
