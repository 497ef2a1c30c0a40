/*
 * Logs a user in with a phone number and an SMS verification code. Requesting a code checks the
 * phone number, calls the verification-code API, and on success keeps the returned code and starts
 * a 120-second countdown that disables the request button; when the countdown ends the kept code
 * is cleared. Logging in compares the typed code with the kept one, then chains two requests,
 * verifyCode and, only if its response reports success, login, after which the staff data is saved
 * to preferences and the home page opens. The role read from the intent is sent with both requests
 * and saved on success.
 */
package com.norlarix.blibaomerchant.ui.activity.launch;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.ApiException;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.StaffInfo;
import com.norlarix.blibaomerchant.ui.activity.HomePageActivity;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class AuthCodeLoginActivity extends BaseActivity{
    @ViewInject(R.id.title)
    private LinearLayout title;//标题


    @ViewInject(R.id.login_username)
    private EditText phone;

    @ViewInject(R.id.login_password)
    private EditText code;

    @ViewInject(R.id.authcode_obtain_tv)
    private TextView authcode_obtain_tv;

    /**
     * Null means no usable code: set on a successful request, cleared when the countdown finishes,
     * and login refuses to proceed while it is null.
     */
    private String coderesult = null;//验证码

    private String phonestr;//电话

    /**
     * Both click paths send their request only while this is true.
     */
    private boolean isnotdata = true;

    private CountDownTimer cTimer;

    private int type;
    /**
     * Role sent with verify and login and saved after login; read from the intent with 1 as the
     * default.
     */
    private int role;
    @Override
    protected void setMainLayout() {
        setContentView(R.layout.authcode_login_activity);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        title.setVisibility(View.INVISIBLE);
        role = getIntent().getIntExtra("role",1);
    }

    @Override
    protected void initEvents() {
        // 120000 ms total with a 1000 ms interval; it is created here but only started once the
        // server returns a code.
        cTimer = new CountDownTimer(120000,1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // 每隔1秒回调一次onTick()方法
                long seconds =  millisUntilFinished/1000;
                // Integer division truncates, so 119500 ms left shows 119 seconds.
                authcode_obtain_tv.setText("\t"+seconds+" 秒\t");
                // Kept unclickable on every tick so no further code can be requested during the
                // countdown.
                authcode_obtain_tv.setClickable(false);//设置不可点击
            }

            @Override
            public void onFinish() {
                authcode_obtain_tv.setText("重新获取");
                authcode_obtain_tv.setClickable(true);//重新获得点击
                // After this a code older than 120 seconds no longer exists, so a login attempt
                // gets the "get a code" toast instead of a mismatch.
                coderesult=null;//清空验证码
            }
        };
    }

    @Event({R.id.authcode_obtain_tv,R.id.start_login})
    private void click(View v){
        if(v.getId() == R.id.authcode_obtain_tv){
            phonestr = phone.getText().toString();
            if(TextUtils.isEmpty(phonestr)){
                showToastShort("请输入手机号~");
                currentFocus(phone);
            }else {
                if(!FormatUtils.isTel(phonestr)){
                    showToastShort("手机号格式不符合~");
                    currentFocus(phone);
                }else{
                    if(isnotdata){
                        obtainCode(phonestr);
                        currentFocus(phone);
                    }
                }
            }
        }else if (v.getId() == R.id.start_login){
            phonestr = phone.getText().toString();
            if(TextUtils.isEmpty(phonestr)){
                showToastShort("请输入手机号~");
                currentFocus(phone);
                return;
            }
            if(!FormatUtils.isTel(phonestr)){
                showToastShort("手机号格式不符合~");
                currentFocus(phone);
                return;
            }
            // Checks run in order: phone empty, phone format, code obtained, code match; equals is
            // an exact string comparison, so a stray space in the input counts as a mismatch.
            if(coderesult == null){
                showToastShort("请获取验证码~");
                return;
            }
            if(!coderesult.equals(code.getText().toString())){
                showToastShort("验证码输入有误!");
                return;
            }
            if(isnotdata){
                verifyCode(phonestr,coderesult,role);
            }
        }
    }
    /**
     * 获取验证码信息
     *
     * @param mobile 手机号
     */
    private void obtainCode(String mobile) {
        showLoading();
        addSubscription(ApiManager.getUploadInstanceStr().getVerificationCode(mobile), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                try {
                    // The response is read as JSON with a boolean "success", plus "code" on
                    // success or "msg" on failure; a missing key throws JSONException and ends in
                    // the parse-error toast.
                    JSONObject jo = new JSONObject(result);
                    if (jo.getBoolean("success")) {
                        coderesult =  jo.getString("code");
                        // Started only on success, so a failed request leaves the button clickable
                        // for another try.
                        cTimer.start();//开始计时
                    }else{
                        onFailure(jo.getString("msg"));
                    }
                }catch (JSONException e){
                    onFailure("数据解析异常!");
                    e.printStackTrace();
                }

            }

            @Override
            protected void onFailure(String errorMsg) {
                ToastUtil.showShort(errorMsg);
            }

            @Override
            protected void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * 验证码验证
     * @param mobile,code,role
     */
    private void verifyCode(final String mobile, final String code, final int role) {
        showLoading();
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("mobile",mobile);
        map.put("code",code);
        map.put("role",role);

        // The Func1 turns the verify response into the next request: on success it returns the
        // login observable, so the second call starts only after verification succeeds.
        addSubscription(ApiManager.getSyncInstanceStr().verifyCode(map), new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(String s) {
                try {
                    JSONObject jo = new JSONObject(s);
                    if(jo.getBoolean("success")){
                        return ApiManager.getSyncInstanceStrStatic().login(role,mobile,code);// 继续请求下一个接口
                    }else{
                        throw new ApiException(jo.getString("msg"));// 由下方 catch 转成错误事件
                    }
                } catch (final Exception e) {
                    return Observable.create(new Observable.OnSubscribe<String>() {
                        @Override
                        public void call(Subscriber<? super String> subscriber) {
                            subscriber.onError(e);// 发射错误
                        }
                    });
                }
            }
        }, new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                try {
                    JSONObject jo = new JSONObject(result);
                    if (jo.getBoolean("success")) {
                        SpUtil.putInt("role",role);//保存当前选择的用户角色（老板或管理员）
                        // Staff fields from the "data" object are stored one preference key each,
                        // so other screens can read the session without this response.
                        StaffInfo staffInfo = JSON.parseObject(jo.getString("data"),StaffInfo.class);
                        SpUtil.putInt("id",staffInfo.getId());
                        SpUtil.putString("jobNum",staffInfo.getJobNum());
                        SpUtil.putString("imgUrl",staffInfo.getImgUrl());
                        SpUtil.putString("phone",staffInfo.getPhone());
                        SpUtil.putString("name",staffInfo.getName());
                        SpUtil.putString("shopName",staffInfo.getShopperName());
                        SpUtil.putString("tables",staffInfo.getTables());
                        SpUtil.putString("machines",staffInfo.getMachines());
                        // Code login has no password, so any stored one is replaced with null.
                        SpUtil.putString("pwd",null);//密码给空
                        openActivity(HomePageActivity.class);
                    }else{
                        onFailure(jo.getString("msg"));
                    }
                } catch (JSONException e) {
                    onFailure("数据解析异常!");
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                ToastUtil.showShort(errorMsg);
            }

            @Override
            protected void onFinish() {
                hideLoading();
            }
        });

    }
    /**
     * Makes the field focusable before requesting focus so the cursor returns to the phone input
     * after a failed check.
     */
    private void currentFocus(EditText editText){
        editText.setFocusable(true) ;
        editText.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks that would otherwise update views after the screen is
        // gone.
        cTimer.cancel();
        cTimer = null; //销毁计时器
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and is closed by the matching onPageEnd in onPause, so each
        // visible period is counted once.
        MobclickAgent.onPageStart("AuthCodeLoginActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AuthCodeLoginActivity"); //统计页面
        MobclickAgent.onPause(this);
    }
}
