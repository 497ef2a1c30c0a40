/*
 * Runs a two-step password screen whose purpose comes from the integer extra pwdType: 0 or 11 for
 * the login password, 1 to set the payment password and 10 to change it. initView fills the first
 * ViewStub through AccountPwdHelper. When the presenter reports a passed old-password check,
 * nextStamp hides that stub and fills the second one through AccountSavePwdHelper. The presenter's
 * callbacks then report the outcome here, and a changed login password ends the session and
 * returns to the login screen.
 */
package com.norlarix.blibaomerchant.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.app.SuperApplication;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.service.BlibaoService;
import com.norlarix.blibaomerchant.ui.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.ui.mine.AccountPwdHelper;
import com.norlarix.blibaomerchant.ui.mine.AccountSavePwdHelper;
import com.norlarix.blibaomerchant.ui.mine.mvp.contract.SetAccountPwdContract;
import com.norlarix.blibaomerchant.ui.mine.mvp.presenter.SetAccountPwdPresenter;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

public class SetAccountPwdActivity extends MVPActivity<SetAccountPwdPresenter> implements SetAccountPwdContract.View {

    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.view_stub_psd_1)
    ViewStub viewStubPsd01;
    @BindView(R.id.view_stub_psd_2)
    ViewStub viewStubPsd02;

    /**
     * 密码设置和修改的类型
     */
    private int pwdType;
    private AccountPwdHelper accountPwdHelper;
    private AccountSavePwdHelper accountSavePwdHelper;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_account_pas);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, which shows the login-password title; SettingHostActivity
        // leaves the extra out when no phone is bound.
        pwdType = intent.getIntExtra("pwdType", 0);
        initTitleTv();

        accountPwdHelper = new AccountPwdHelper(presenter, this, this, pwdType);
        accountPwdHelper.updateAccountPwd(viewStubPsd01);
    }

    private void initTitleTv() {
        // Any other value, for example 5, leaves the title bar text untouched.
        if (0 == pwdType || 11 == pwdType) {
            titleBar.setTvTitle("修改登录密码");
        } else if (1 == pwdType) {
            titleBar.setTvTitle("设置支付密码");
        } else if (10 == pwdType) {
            titleBar.setTvTitle("修改支付密码");
        }
    }

    @Override
    protected SetAccountPwdPresenter createPresenter() {
        return new SetAccountPwdPresenter(this);
    }

    /**
     * Runs after updateAccountPwd has used the first stub; within this class the second-stub
     * helper is created only here.
     */
    public void nextStamp() {
        viewStubPsd01.setVisibility(View.GONE);
        accountSavePwdHelper = new AccountSavePwdHelper(presenter, this, pwdType);
        accountSavePwdHelper.saveAccountPwd(viewStubPsd02);
    }

    @Override
    public void updateCallBack(String successStr) {
        ToastUtil.showShort("修改密码成功！");
        // After a login-password change, the stored login flags, machine id and name, saved pwd
        // and cached login_info are reset. The login screen is then started, BlibaoService is
        // stopped and SuperApplication.finishAllActivity is called, so the user must log in again.
        closeActivity();
        // 清空SP
        SpUtil.putBoolean("radio_btn_login", false);
        // 清空标记
        SpUtil.putBoolean("STORE_CHANGE_FLAG", false);
        // 清空id 和 name
        SpUtil.putLong("machineId", 0);
        SpUtil.putString("machinename", "");
        SpUtil.putString("pwd", "");
        // 清空登录信息
        ACacheUtils.getInstance().saveObject("login_info", null);
        startActivity(new Intent(SetAccountPwdActivity.this, LoginActivity.class));
        // 断开服务
        stopService(new Intent(SetAccountPwdActivity.this, BlibaoService.class));
        SuperApplication.finishAllActivity();
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void setPayCallBack(String msg) {
        // A null or empty message means success; any other message leaves the screen open and
        // shows no toast here.
        if (msg == null || "".equals(msg)) {
            ToastUtil.showShort("支付密码设置成功！");
            closeActivity();
        }
    }

    @Override
    public void updatePayCallBack(String msg) {
        if (msg == null || "".equals(msg)) {
            ToastUtil.showShort("修改支付密码成功！");
            closeActivity();
        }
    }

    @Override
    public void checkOldPwdCallBack(String msg) {
        // Only an empty result moves on to the second step; otherwise the first stub stays
        // visible.
        if (msg == null || "".equals(msg)) {
            nextStamp();
        }
    }
}
