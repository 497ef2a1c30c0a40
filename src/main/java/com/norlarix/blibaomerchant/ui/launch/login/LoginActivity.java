/*
 * Shows the merchant login screen, enabling the login button from two debounced text streams and
 * prefilling the last saved account and password from SpUtil. Clicks switch between the account
 * form and two helpers, built on first use, for code login and employee login. Login requests go
 * through the presenter, which reads the fields back through getUserName, getPassword, getShopId
 * and getEmployee. The presenter answers through the view callbacks, which open the next screen
 * with a fade and close this one. EventBus is registered in initView and unregistered in
 * onDestroy, so the selectShopOrStaff and registerSuccess events reach this activity only between
 * those two calls.
 */
package com.norlarix.blibaomerchant.ui.launch.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.FindShopperBaseInfoById;
import com.norlarix.blibaomerchant.ui.activity.HomePageActivity;
import com.norlarix.blibaomerchant.ui.hoststore.HostStoreMainActivity;
import com.norlarix.blibaomerchant.ui.launch.forget.ForgetPassWordActivity;
import com.norlarix.blibaomerchant.ui.launch.login.mvp.LoginPresenterImpl;
import com.norlarix.blibaomerchant.ui.launch.register_old.RegisterActivity;
import com.norlarix.blibaomerchant.ui.view.dialog.WindowLoadingDialog;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.StatusBarUtils;
import com.norlarix.blibaomerchant.utils.TextViewTextObservable;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class LoginActivity extends MVPActivity<LoginPresenterImpl>
        implements com.norlarix.blibaomerchant.ui.launch.login.mvp.LoginContract.ILoginView {
    /**
     * Created on the first tap of code_login_tv and reused after that; sendMsgCodeCallBack relies
     * on it already existing.
     */
    CodeLoginHelper codeHelper;
    /**
     * Created on the first tap of employee_login_tv; while its rootView is visible, the password,
     * shop id and employee getters read its fields instead of this form's.
     */
    EmployeeLoginHelper employeeHelper;
    @BindView(R.id.login_username)
    EditText phoneEt;
    @BindView(R.id.login_password)
    EditText passwordEt;
    @BindView(R.id.tv_host)
    TextView tv_host;
    /**
     * Set in initView, so showLoading and hideLoading check it for null before use.
     */
    private WindowLoadingDialog dialog;
    @BindView(R.id.img_show_pwd)
    ImageView showPwdImg;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.account_layout)
    LinearLayout accountLayout;
    @BindView(R.id.view_stub_code)
    ViewStub codeVs;
    @BindView(R.id.view_stub_employee)
    ViewStub employeeVs;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected LoginPresenterImpl createPresenter() {
        return new LoginPresenterImpl(this, this);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setColor(this, Color.WHITE);
        EventBus.getDefault().register(this);
        dialog = WindowLoadingDialog.getInstance(this);
        // Each watcher waits until no keystroke has arrived for 300 ms and drops its first value
        // with skip(1) before deciding. Both apply the same rule: the phone field is non-empty and
        // the password has at least 6 characters.
        new TextViewTextObservable(phoneEt).debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    // 输入逻辑即登录按钮可用逻辑
                    @Override
                    public void accept(CharSequence s) {

                        // Example: phone "13800000000" with password "12345" disables the button,
                        // and typing a sixth character enables it.
                        if (!TextUtils.isEmpty(s.toString()) && passwordEt.getText().toString().length() >= 6) {
                            loginBtn.setSelected(true);
                            loginBtn.setEnabled(true);
                        } else {
                            loginBtn.setSelected(false);
                            loginBtn.setEnabled(false);
                        }
                    }
                });
        new TextViewTextObservable(passwordEt).debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence s) {
                        // When the phone field is empty the button is left as it is, so the phone
                        // watcher is the one that disables it after the phone is cleared.
                        if (!TextUtils.isEmpty(phoneEt.getText().toString())) {
                            if (s.toString().length() >= 6) {
                                loginBtn.setSelected(true);
                                loginBtn.setEnabled(true);
                            } else {
                                loginBtn.setSelected(false);
                                loginBtn.setEnabled(false);
                            }
                        }

                    }
                });

        // Restores the values that LoginModelImpl saved after the last successful login.
        if (!TextUtils.isEmpty(SpUtil.getString("userName"))) {
            phoneEt.setText(SpUtil.getString("userName"));
        }
        if (!TextUtils.isEmpty(SpUtil.getString("pwd"))) {
            passwordEt.setText(SpUtil.getString("pwd"));
            // Enabled at once, without waiting for a debounced value from either watcher.
            loginBtn.setSelected(true);
            loginBtn.setEnabled(true);
        }

    }


    /**
     * pwd_login_tv is not in the bound id list; it is handled only when onClick is called
     * directly, such as through the this::onClick reference handed to both helpers.
     */
    @OnClick({R.id.img_show_pwd, R.id.login_btn, R.id.tv_register, R.id.login_forget_pwd, R.id.tv_host,
            R.id.iv_clean_name,
            R.id.code_login_tv, R.id.employee_login_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_show_pwd:
                // The selected state shows the password as plain text, and the unselected state
                // masks it.
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_clean_name:
                phoneEt.setText("");
                break;
            // 在这里进行密码登录
            case R.id.login_btn:
                // The presenter reads the entered values back through the getters below.
                presenter.loginByAccount();
                break;
            // 注册
            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                break;
            // 忘记密码
            case R.id.login_forget_pwd:
                openActivity(ForgetPassWordActivity.class);
                break;
            case R.id.tv_host:

                openActivity(HostActivity.class);
                break;
            case R.id.code_login_tv://验证登录
                if (codeHelper == null) {
                    codeHelper = new CodeLoginHelper(presenter, this);
                }
                // The helper gets the view stub and this click handler; the account form and the
                // employee stub are then hidden so only the code form shows.
                codeHelper.codeLogin(codeVs, this::onClick);
                accountLayout.setVisibility(View.GONE);
                employeeVs.setVisibility(View.GONE);
                break;
            case R.id.employee_login_tv://员工
                if (employeeHelper == null) {
                    employeeHelper = new EmployeeLoginHelper(presenter, this);
                }
                employeeHelper.employeeLogin(employeeVs, this::onClick);
                accountLayout.setVisibility(View.GONE);
                codeVs.setVisibility(View.GONE);

                break;
            case R.id.pwd_login_tv:
                // Resets the stored role to 0, which LoginModelImpl treats as the account login
                // that signs with the username.
                SpUtil.putInt("role", 0);
                accountLayout.setVisibility(View.VISIBLE);
                employeeVs.setVisibility(View.GONE);
                codeVs.setVisibility(View.GONE);
                break;
        }
    }

    @Subscriber(tag = "selectShopOrStaff")
    public void goLogin(String status) {
        // The event carries a number as a string, e.g. "1" becomes position 1; a non-numeric
        // string throws NumberFormatException here.
        int position = Integer.parseInt(status);
        presenter.goLogin(position);
    }

    @Subscriber(tag = "registerSuccess")
    public void regiseterBack(String account) {
        // An empty account from the registerSuccess event leaves the phone field unchanged.
        if (!TextUtils.isEmpty(account)) {
            phoneEt.setText(account);
        }
    }

    @Override
    public void onFailure(String msg) {
        // Shows the message, then closes the loading dialog so the form can be used again.
        ToastUtil.showShort(msg);
        hideLoading();
    }

    @Override
    public void showLoading() {
        // Skipped while the dialog is already showing, so repeated calls do not restart the
        // animation.
        if (null != dialog && !dialog.isShowing()) {
            dialog.startAnimation(R.drawable.loading_frame, getResources().getString(R.string.logining));

        }
    }

    @Override
    public void hideLoading() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public Activity getContext() {
        return this;
    }


    @Override
    public void parentShopLogin() {
        // checkShopperAccount runs after start has already requested that this activity finish.
        start(new Intent(this, HostStoreMainActivity.class));
        presenter.checkShopperAccount();
    }

    @Override
    public void organizationShopLogin() {
        // Unlike parentShopLogin and childEmployeeLogin, no account check follows here.
        start(new Intent(this, HostStoreMainActivity.class));
    }

    @Override
    public void childEmployeeLogin() {
        Intent intent = new Intent(this, HomePageActivity.class);
        // Passes the start_type bundle from the launching intent on to the home page.
        if (getIntent().getBundleExtra("start_type") != null)
            intent.putExtra("start_type", getIntent().getBundleExtra("start_type"));
        start(intent);
        presenter.checkShopperAccount();
    }

    @Override
    public String getUserName() {
        return phoneEt.getText().toString();
    }

    @Override
    public String getPassword() {
        // The employee form is used whenever its root is visible; otherwise the account form's
        // password is returned.
        if (employeeHelper != null && employeeHelper.rootView.getVisibility() == View.VISIBLE) {
            return employeeHelper.passwordEt.getText().toString();
        }
        return passwordEt.getText().toString();
    }

    @Override
    public String getShopId() {
        if (employeeHelper != null && employeeHelper.rootView.getVisibility() == View.VISIBLE) {
            return employeeHelper.shopIdEt.getText().toString();
        }
        // Returns an empty string outside employee login, so callers never get null from this
        // getter.
        return "";
    }

    @Override
    public String getEmployee() {
        if (employeeHelper != null && employeeHelper.rootView.getVisibility() == View.VISIBLE) {
            return employeeHelper.employeeEt.getText().toString();
        }
        return "";
    }

    @Override
    public void sendMsgCodeCallBack() {
        // Assumes the code login form was opened first, because that tap is what creates
        // codeHelper.
        codeHelper.countDown();
    }

    private void start(Intent intent) {
        // Starts the next screen with fade-in and fade-out animations, then finishes this activity
        // so the login screen is removed.
        ActivityCompat.startActivity(this, intent, ActivityOptionsCompat
                .makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
        ActivityCompat.finishAfterTransition(this);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 100 when a result intent is present; the Serializable under
        // "data" is cast to FindShopperBaseInfoById and its username is shown.
        if (requestCode == 100 && data != null) {
            FindShopperBaseInfoById info = (FindShopperBaseInfoById) data.getSerializableExtra("data");
            ToastUtil.showShort(info.getUsername());
        }
    }
}
