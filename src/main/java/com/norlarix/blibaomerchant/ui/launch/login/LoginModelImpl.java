/*
 * Sends account and Alipay login requests and turns the responses into listener callbacks and
 * saved session values. login builds a signed parameter map, writes the role to SpUtil and submits
 * the request through addSubscription. A mapping function reads that role back to pick the
 * response type and saves it with saveLoginInfo; the success callback then stores the username and
 * possibly the password. Failures go to the listener and are also posted on EventBus under
 * loginFailed. getToken and getLoginUserInfo only return Observables, and the caller must
 * subscribe to them.
 */
package com.norlarix.blibaomerchant.ui.launch.login;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.api.ApiException;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.LoginServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.AlipayLogin;
import com.norlarix.blibaomerchant.entity.Login;
import com.norlarix.blibaomerchant.entity.LoginBoss;
import com.norlarix.blibaomerchant.entity.LoginConsortium;
import com.norlarix.blibaomerchant.entity.LoginEmployee;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.TokenBeanInfo;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.functions.Func1;

/**
 * 描述：登录
 **/

public class LoginModelImpl extends BaseModel<LoginContract.ILoginListener> implements
        LoginContract.ILoginModel {

    /**
     * Registers the listener that every callback below reports to.
     */
    public LoginModelImpl(LoginContract.ILoginListener listener) {
        attachModel(listener);
    }

    @Override
    public void login(final int role, final String username, final String password, String shopperId, String loginTypeValue) {
        // 签名：老板角色用账号，员工角色用店铺ID
        String temp = "YOUR_SIGN_PREFIX" + ((role == 0) ? username : shopperId) + "YOUR_SIGN_KEY" + "YOUR_SIGN_SUFFIX";
        // The signed text is the prefix, then the account, then the key and suffix; the account is
        // username for role 0 and shopperId otherwise, so for role 1 with shopperId "88" the text
        // contains "88" rather than the job number.
        String sign = MD5.md5crypt(temp);
        Map<String, Object> map = new HashMap<>();
        map.put("role", role);
        map.put("sign", sign);
        map.put("password", password);
        // Role 0 sends the account as username; other roles send it as jobNum together with
        // shopperId.
        if (role == 0) {
            map.put("username", username);
        } else {
            map.put("jobNum", username);
            map.put("shopperId", shopperId);

        }

        // Sent only when non-empty, and it also decides in onSuccess whether the password is
        // saved.
        if (!TextUtils.isEmpty(loginTypeValue)) {
            map.put("isEncrypted", loginTypeValue);
        }
        // Must be written before the request, because the mapping function reads the role back
        // from SpUtil rather than from the parameter.
        SpUtil.putInt("role", role);
        addSubscription(ApiManager.syncCloudAjax_static_13().login(map), new Func1<String, Login>() {

            @Override
            public Login call(String jsonStr) {
                if (SpUtil.getInt("role") == 0) {
                    try {
                        // A role 0 response with a non-empty consortiumId is parsed as
                        // LoginConsortium; otherwise it is parsed as LoginBoss.
                        if (!TextUtils.isEmpty(new JSONObject(jsonStr).optString("consortiumId"))) {
                            LoginConsortium loginConsortium = JSON.parseObject(jsonStr, LoginConsortium.class);
                            // An unsuccessful response throws ApiException with the server's
                            // message, so nothing is saved.
                            if (!loginConsortium.isSuccess()) {
                                ApiException apiException = new ApiException(loginConsortium.getMsg());
                                throw apiException;
                            }
                            saveLoginInfo(loginConsortium);
                            return loginConsortium;
                        } else {
                            LoginBoss loginBoss = JSON.parseObject(jsonStr, LoginBoss.class);
                            if (!loginBoss.isSuccess()) {
                                ApiException apiException = new ApiException(loginBoss.getMsg());
                                throw apiException;
                            }
                            saveLoginInfo(loginBoss);
                            return loginBoss;
                        }


                    } catch (JSONException e) {
                        // Malformed JSON is only printed, and the function then falls through to
                        // return null.
                        e.printStackTrace();
                    }
                } else {
                    // Every non-zero role is parsed as an employee response.
                    LoginEmployee loginEmployee = JSON.parseObject(jsonStr, LoginEmployee.class);
                    if (!loginEmployee.isSuccess()) {
                        ApiException apiException = new ApiException(loginEmployee.getMsg());
                        throw apiException;
                    }
                    saveLoginInfo(loginEmployee);
                    return loginEmployee;
                }
                return null;
            }

        }, new SubscriberCallBack<Login>() {


            @Override
            protected void onSuccess(Login loginBoss) {
                // The account is saved on every success. The password is saved only when
                // loginTypeValue is empty, and LoginActivity fills it back in on its next start;
                // otherwise a BooleanEvent(true) is posted under "close".
                SpUtil.putString("userName", username);
                if (TextUtils.isEmpty(loginTypeValue)) {
                    SpUtil.putString("pwd", password);
                } else {
                    EventBus.getDefault().post(new BooleanEvent(true), "close");
                }
                listener.onSuccess(loginBoss);
            }

            @Override
            protected void onFailure(String error) {
                listener.onFailure(error);
                // The error string is also posted under loginFailed for other subscribers.
                EventBus.getDefault().post(error, "loginFailed");

            }

            @Override
            protected void onFinish() {
                // Called after success or failure, so the listener can end its loading state.
                listener.onCompleted();
            }


        });
    }

    @Override
    public void alipayLogin(String ali_user_id) {

        addSubscription(ApiManager.getSyncInstanceStr_13().alipayLogin(ali_user_id),
                new SubscriberCallBack<AlipayLogin>() {
                    @Override
                    protected void onSuccess(AlipayLogin loginBoss) {
                        // success must be the string "true" and the list non-empty. Two accounts
                        // go to onSelect so one can be chosen, and one account goes to onLogin. An
                        // empty list or a failed response only shows msg, with no success
                        // callback.
                        if (TextUtils.equals(loginBoss.getSuccess(), "true")
                                && loginBoss.getData().getList().size() > 0) {
                            if (loginBoss.getData().getList().size() > 1) {
                                listener.onSelect(loginBoss);
                            } else {
                                listener.onLogin(loginBoss);
                            }
                        } else {
                            ToastUtil.showShort(loginBoss.getMsg());
                        }

                    }

                    @Override
                    protected void onFailure(String error) {
                        listener.onFailure(error);
                    }

                    @Override
                    protected void onFinish() {
                        listener.onCompleted();
                    }
                });
    }


    /**
     * 保存登录信息
     */
    private void saveLoginInfo(Login login) {

        // Chooses what to store by runtime type; a Login of any other type stores nothing.
        if (login instanceof LoginBoss) {
            LoginBoss loginBoss = (LoginBoss) login;
            //主店id
            SpUtil.putInt("shopperId", loginBoss.getShopperId());
            //父店id
            SpUtil.putInt("shopperPId", loginBoss.getShopperPId());
            LoginBoss.DataBean data = loginBoss.getData();

            SpUtil.getString("name");

            SpUtil.putString("shop_address", data.getLocateAddress());

            // Must be compared before id is overwritten below. For example, a stored id of 12 and
            // a new id of 15 resets loginway, machineId and foods, while the same id keeps them.
            if (data.getId() != SpUtil.getInt("id")) {
                SpUtil.putBoolean("loginway", false);
                SpUtil.putLong("machineId", 0);
                SpUtil.putString("foods", "");
            }

            SpUtil.putInt("id", data.getId());
            // Cleared for the owner role so a job number from an earlier employee login does not
            // remain.
            SpUtil.putString("jobNum", "");
            SpUtil.putString("bgImgUrl", data.getBackGroundImg());
            SpUtil.putString("imgUrl", data.getHeadImg());
            SpUtil.putString("phone", data.getContactPhone());
            SpUtil.putString("name", data.getUsername());
            SpUtil.putString("shopName", data.getNick());
            SpUtil.putString("tables", JSON.toJSONString(data.getTables()));
            SpUtil.putString("machines", JSON.toJSONString(data.getMachines()));
        } else if (login instanceof LoginEmployee) {
            LoginEmployee loginEmployee = (LoginEmployee) login;
            SpUtil.putInt("shopperId", loginEmployee.getShopperId());
            SpUtil.putInt("shopperPId", loginEmployee.getShopperPId());

            LoginEmployee.DataBean data = loginEmployee.getData();

            // Same reset as the owner branch, except that loginway is kept.
            if (data.getId() != SpUtil.getInt("id")) {//账号变更时清空本店缓存数据
                SpUtil.putLong("machineId", 0);
                SpUtil.putString("foods", "");
            }

            SpUtil.putInt("id", data.getId());
            SpUtil.putString("jobNum", data.getJobNum());
            SpUtil.putString("bgImgUrl", data.getBackGroundImg());
            SpUtil.putString("imgUrl", data.getImgUrl());
            SpUtil.putString("phone", data.getPhone());
            // For employees, name holds the job number.
            SpUtil.putString("name", data.getJobNum());
            SpUtil.putString("shopName", data.getShopperName());
            SpUtil.putString("tables", JSON.toJSONString(data.getTables()));
            SpUtil.putString("machines", JSON.toJSONString(data.getMachines()));
        } else if (login instanceof LoginConsortium) {
            // Writes only these five keys, so shop keys such as shopperId keep whatever an earlier
            // login stored.
            LoginConsortium loginConsortium = (LoginConsortium) login;
            SpUtil.putString("consortiumId", loginConsortium.getConsortiumId());
            SpUtil.putString("phone", loginConsortium.getData().getContactPhone());
            SpUtil.putString("createTime", loginConsortium.getData().getCreateTime());
            SpUtil.putString("name", loginConsortium.getData().getUsername());
            SpUtil.putInt("id", loginConsortium.getData().getId());
        }
    }

    /**
     * Returns the request without subscribing; nothing is sent until the caller subscribes.
     */
    public Observable<CommonResult<TokenBeanInfo>> getToken(RequestBody signature) {
        return ServiceFactory.findApiService(LoginServiceApi.class).getTokenApi(signature);
    }

    public Observable<CommonResult<LoginInfo>> getLoginUserInfo() {
        return ServiceFactory.findApiService(LoginServiceApi.class).getLoginInfoApi();
    }


}
