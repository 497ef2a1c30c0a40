/*
 * Runs phone-plus-SMS-code sign-in for a given role. A tap on the obtain-code view validates the
 * phone number and requests a code; the code in the response is held in memory and a two-minute
 * countdown starts. A tap on start-login checks the typed code against that held value, then sends
 * a verify request that, on success, is followed by a login request. A successful login stores the
 * returned staff details in preferences and opens the home page. When the countdown ends the held
 * code is cleared, so login then needs a fresh one.
 */
package com.norlarix.blibaomerchant.ui.launch;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Description: 登录界面
 */

public class AuthCodeLoginActivity extends BaseActivity {

  @BindView(R.id.title) LinearLayout title;
  @BindView(R.id.login_username) EditText phone;
  @BindView(R.id.login_password) EditText code;
  @BindView(R.id.authcode_obtain_tv) TextView authcode_obtain_tv;

  private CountDownTimer cTimer;
  private int type;
  private int role;

  private String phonestr;
  private String coderesult = null;

  private boolean isnotdata = true;

  @Override protected void setMainLayout() {
    setContentView(R.layout.authcode_login_activity);
  }

  @Override protected void initBeforeData(Bundle savedInstanceState) {
    title.setVisibility(View.INVISIBLE);
    // The role comes from the launching intent and defaults to 1 when no extra was given; it is
    // sent with verification and saved after login.
    this.role = getIntent().getIntExtra("role",1);
  }

  @Override protected void initEvents() {
    // Counts down 120000 ms in 1000 ms ticks. For example, a tick with 119500 ms left shows 119
    // seconds, because integer division drops the fraction. While the countdown runs, the
    // obtain-code view is not clickable.
    cTimer = new CountDownTimer(120000, 1000) {
      @Override public void onTick(long l) {
        long countNum = l / 1000;
        authcode_obtain_tv.setText("\t" + countNum + " 秒\t");
        authcode_obtain_tv.setClickable(false);
      }

      @Override public void onFinish() {
        authcode_obtain_tv.setText("重新获取");
        authcode_obtain_tv.setClickable(true);
        // After the two minutes pass the held code is dropped, so start-login then reports that a
        // code must be obtained.
        coderesult = null;
      }
    };
  }

  @OnClick({ R.id.authcode_obtain_tv, R.id.start_login })
  public void click(View v) {
    if (v.getId() == R.id.authcode_obtain_tv) { //获取验证码
      phonestr = phone.getText().toString();
      if (TextUtils.isEmpty(phonestr)) {
        showToastShort("请输入手机号~");
        currentFocus(phone);
        return;
      }
      if (!FormatUtils.isTel(phonestr)) {
        showToastShort("手机号格式不符合~");
        currentFocus(phone);
        return;
      }
      if (isnotdata) {
        obtainCode(phonestr);
        currentFocus(phone);
      }
    } else if (v.getId() == R.id.start_login) {
      // Login validation reads phonestr, which only the last obtain-code tap sets, so the number
      // checked and sent is the one a code was requested for, not whatever is typed now.
      if (TextUtils.isEmpty(phonestr)) {
        showToastShort("请输入手机号~");
        currentFocus(phone);
        return;
      }
      if (!FormatUtils.isTel(phonestr)) {
        showToastShort("手机号格式不符合~");
        currentFocus(phone);
        return;
      }
      if (coderesult == null) {
        showToastShort("请获取验证码~");
        return;
      }
      // The typed code must match the code held from the obtain-code response exactly, with no
      // trimming.
      if (!coderesult.equals(code.getText().toString())) {
        showToastShort("验证码输入有误!");
        return;
      }
      if (isnotdata) {
        verifyCode(phonestr,coderesult,role);
      }
    }
  }

  private void obtainCode(String mobileno) {
    showLoading();
    addSubscription(ApiManager.getUploadInstanceStr().getVerificationCode(mobileno),
        new SubscriberCallBack<String>() {
          @Override protected void onSuccess(String s) {
            try {
              JSONObject jsonObject = new JSONObject(s);
              boolean success = jsonObject.getBoolean("success");
              if (success) {
                // The code is stored and the countdown started only on success. A failed or
                // unparsable reply shows a toast and leaves any earlier code and the timer as they
                // were.
                coderesult = jsonObject.getString("code");
                cTimer.start();
              } else {
                onFailure(jsonObject.getString("msg"));
              }
            } catch (JSONException e) {
              onFailure("数据解析异常!");
              e.printStackTrace();
            }
          }

          @Override protected void onFailure(String errorMsg) {
            ToastUtil.showShort(errorMsg);
          }

          @Override protected void onFinish() {
            hideLoading();
          }
        });
  }

  private void verifyCode(final String mobileno, final String code, final int role) {
    showLoading();
    Map<String,Object> map = new HashMap<>();
    map.put("mobile",mobileno);
    map.put("code",code);
    map.put("role",role);
    // This function turns the verify response into the follow-up login request. When success is
    // false, or the response cannot be parsed, the exception is wrapped in an Observable that only
    // emits that error, so the error travels down the stream instead of being thrown from the
    // function.
    addSubscription(ApiManager.getSyncInstanceStr().verifyCode(map),
            new Func1<String, Observable<String>>() {
              @Override public Observable<String> call(String s) {
                try {
                  JSONObject object = new JSONObject(s);
                  if (object.getBoolean("success")) {
                    return ApiManager.getSyncInstanceStrStatic().login(role, mobileno, code);
                  } else {
                    throw new ApiException(object.getString("msg"));
                  }
                } catch (final Exception e) {
                  return Observable.create(new Observable.OnSubscribe<String>() {
                    @Override public void call(Subscriber<? super String> subscriber) {
                      subscriber.onError(e);
                    }
                  });
                }
              }
            }, new SubscriberCallBack<String>() {
          @Override protected void onSuccess(String s) {
            try {
              JSONObject jsonObject = new JSONObject(s);
              boolean success = jsonObject.getBoolean("success");
              if (success) {
                // Staff details from data are copied into preferences, and the stored password is
                // set to null, before the home page opens.
                SpUtil.putInt("role", role);
                StaffInfo staffInfo = JSON.parseObject(jsonObject.getString("data"), StaffInfo.class);
                SpUtil.putInt("id", staffInfo.getId());
                SpUtil.putString("jobNum", staffInfo.getJobNum());
                SpUtil.putString("imgUrl", staffInfo.getImgUrl());
                SpUtil.putString("phone", staffInfo.getPhone());
                SpUtil.putString("name", staffInfo.getName());
                SpUtil.putString("shopName", staffInfo.getShopperName());
                SpUtil.putString("tables", staffInfo.getTables());
                SpUtil.putString("machines", staffInfo.getMachines());
                SpUtil.putString("pwd", null);
                openActivity(HomePageActivity.class);
              } else {
                onFailure(jsonObject.getString("msg"));
              }
            } catch (JSONException e) {
              onFailure("数据解析异常!");
              e.printStackTrace();
            }
          }

          @Override protected void onFailure(String errorMsg) {
            ToastUtil.showShort(errorMsg);
          }

          @Override protected void onFinish() {
            hideLoading();
          }
        });
  }

  private void currentFocus(EditText view) {
    view.setFocusable(true);
    view.requestFocus();
  }

  /**
   * Cancelling the timer stops its ticks from updating the view after the activity is destroyed.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (cTimer != null) {
      cTimer.cancel();
    }
    cTimer = null;
  }

  /**
   * The page-start and resume analytics calls here pair with the page-end and pause calls in
   * onPause.
   */
  @Override public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("AuthCodeLoginActivity");
    MobclickAgent.onResume(this);
  }

  @Override public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("AuthCodeLoginActivity");
    MobclickAgent.onPause(this);
  }
}
