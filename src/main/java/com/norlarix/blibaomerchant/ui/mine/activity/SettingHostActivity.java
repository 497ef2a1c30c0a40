/*
 * Shows the account-security page: user name, masked bound phone, last login time and, for users
 * whose role is not 1, the payment-password state. Each onResume asks the presenter for fresh
 * details, and the presenter's callbacks rewrite the views. click then reads those same views
 * (bindPhone visibility and tag, payPasState text) to decide which extras to send to
 * BindPhoneActivity or SetAccountPwdActivity. So the extras depend on which callbacks have arrived
 * by the time the user taps.
 */
package com.norlarix.blibaomerchant.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.ui.mine.mvp.contract.SettingHostContract;
import com.norlarix.blibaomerchant.ui.mine.mvp.presenter.SettingHostPresenter;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import org.simple.eventbus.EventBus;

/**
 * 账户安全
 */
public class SettingHostActivity extends MVPActivity<SettingHostPresenter> implements SettingHostContract.View {

    @BindView(R.id.activity_tv_account_name)
    TextView accountName;
    @BindView(R.id.activity_tv_pay_pas_state)
    TextView payPasState;
    @BindView(R.id.activity_tv_phone)
    TextView tvPhoneStr;
    @BindView(R.id.activity_tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.activity_tv_bind_phone)
    TextView bindPhone;
    @BindView(R.id.activity_tv_login_time)
    TextView logInTime;
    @BindView(R.id.activity_rl_pay_pas)
    RelativeLayout rlPayPas;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_setting_secure);
    }

    @Override
    protected void initView() {
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 查询登录人信息
        presenter.getSettingSecureDetail();
        // Role 1 hides the payment-password row and skips its status query, so payPasState is
        // never updated for that role.
        if (1 == SpUtil.getInt("role")) {
            rlPayPas.setVisibility(View.GONE);
        } else {
            rlPayPas.setVisibility(View.VISIBLE);
            // 查询支付密码设置状态
            presenter.checkPayPassWord();
        }
    }

    @Override
    protected SettingHostPresenter createPresenter() {
        return new SettingHostPresenter(this);
    }

    @OnClick({R.id.activity_rl_reset_login_pas, R.id.activity_rl_pay_pas, R.id.activity_rl_bind_phone})
    public void click(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.activity_rl_bind_phone: // 绑定手机
                intent = new Intent(this, BindPhoneActivity.class);
                // A visible bindPhone means userDetailCallBack found a phone, and its tag holds
                // the full unmasked number stored there.
                if (bindPhone.getVisibility() == View.VISIBLE) {
                    intent.putExtra("type", 1);
                    intent.putExtra("bindPhone", (String) bindPhone.getTag());
                } else {
                    intent.putExtra("type", 0);
                }
                startActivity(intent);
                break;
            case R.id.activity_rl_pay_pas: // 支付密码
                intent = new Intent(this, SetAccountPwdActivity.class);
                // The text compared here is the one written by setPayPasswordCallBack: "not set"
                // gives pwdType 1, and anything else, including text present before that callback
                // arrives, gives 10.
                if (payPasState.getText().toString().equals("未设置")) {
                    intent.putExtra("pwdType", 1);
                } else {
                    intent.putExtra("pwdType", 10);
                }
                startActivity(intent);
                break;
            case R.id.activity_rl_reset_login_pas: // 登录密码
                intent = new Intent(this, SetAccountPwdActivity.class);
                // With no bound phone, no extra is put, and SetAccountPwdActivity falls back to
                // pwdType 0.
                if (bindPhone.getVisibility() == View.VISIBLE) {
                    intent.putExtra("pwdType", 11);
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 账号信息
     */
    @Override
    public void userDetailCallBack(LoginInfo loginInfo) {
        // A null loginInfo leaves every view unchanged.
        if (loginInfo != null) {
            // 用户名
            accountName.setText(loginInfo.getUsername());
            // 绑定电话号码
            if (!TextUtils.isEmpty(loginInfo.getPhone())) {
                tvConfirm.setVisibility(View.GONE);
                bindPhone.setVisibility(View.VISIBLE);
                tvPhoneStr.setText("已绑定手机号");
                // Masking keeps the first three and the last four characters and needs at least
                // eleven; for example, 12345678901 becomes 123****8901.
                String pre = loginInfo.getPhone().substring(0, 3);
                String end = loginInfo.getPhone().substring(7, 11);
                bindPhone.setTag(loginInfo.getPhone());
                bindPhone.setText(pre + "****" + end);
            } else { // 未绑定手机
                tvPhoneStr.setText("未绑定手机号");
                tvConfirm.setVisibility(View.VISIBLE);
                bindPhone.setVisibility(View.GONE);
            }
            // 设置登录时间
            logInTime.setText(loginInfo.getLast_login_time());
        }
    }

    @Override
    public void setPayPasswordCallBack(Integer integer) {
        // Any value other than 0 or 1 leaves the state text as it was.
        if (integer == 0) {
            payPasState.setText("未设置");
        } else if (1 == integer) {
            payPasState.setText("已设置");
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
