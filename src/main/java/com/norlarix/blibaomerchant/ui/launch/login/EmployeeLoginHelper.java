/*
 * Shows the employee login form, with shop id, employee number and password fields, inflated from
 * a ViewStub, and sends login clicks to the presenter. employeeLogin inflates and binds the form
 * once, shows it again on later calls, and stores role 1 each time. initView subscribes debounced
 * streams on the shop id and password fields. These enable the login button only when the shop id
 * is non-empty and the password has at least six characters. It then prefills the shop id and
 * employee number from SpUtil. onClick either starts the employee login or toggles whether the
 * password is shown.
 */
package com.norlarix.blibaomerchant.ui.launch.login;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.launch.login.mvp.LoginContract;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.TextViewTextObservable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class EmployeeLoginHelper {
    public View rootView;
    @BindView(R.id.shop_id_et)
    public EditText shopIdEt;
    @BindView(R.id.employee_et)
    public EditText employeeEt;
    @BindView(R.id.login_password)
    public EditText passwordEt;
    @BindView(R.id.login_btn)
    Button loginBtn;

    LoginContract.ILoginPresenter presenter;
    LoginContract.ILoginView view;
    public EmployeeLoginHelper(LoginContract.ILoginPresenter presenter, LoginContract.ILoginView view) {
        this.presenter = presenter;
        this.view = view;
    }
    /**
     * As with code login, the stub is inflated and the link listener attached only when rootView
     * is still null; later calls only make the form visible again.
     */
    public EmployeeLoginHelper employeeLogin(ViewStub stub, View.OnClickListener listener){
        if (rootView == null) {
            rootView = stub.inflate();
            ButterKnife.bind(this, rootView);
            initView();
            if (listener != null) {
                rootView.findViewById(R.id.login_forget_pwd).setOnClickListener(listener);
                rootView.findViewById(R.id.code_login_tv).setOnClickListener(listener);
                rootView.findViewById(R.id.pwd_login_tv).setOnClickListener(listener);
                rootView.findViewById(R.id.tv_register).setOnClickListener(listener);
            }
        }
        if (rootView.getVisibility() != View.VISIBLE) {
            rootView.setVisibility(View.VISIBLE);
        }
        // Role 1 is written on every call, including calls that only show an already inflated
        // form.
        SpUtil.putInt("role", 1);
        return this;
    }

    private void initView() {
        //门店id输入框监听
        final TextViewTextObservable shopTvO = new TextViewTextObservable(shopIdEt);
        // The shop id must be non-empty and the password at least six characters long.
        shopTvO.debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) {
                        //按门店id输入框
                        if (!TextUtils.isEmpty(charSequence) && passwordEt.getText().toString().length() >= 6) {
                            loginBtn.setSelected(true);
                            loginBtn.setEnabled(true);
                        } else {
                            loginBtn.setSelected(false);
                            loginBtn.setEnabled(false);
                        }

                    }
                });

        //登录密码输入框监听
        final TextViewTextObservable passwordTvO = new TextViewTextObservable(passwordEt);
        passwordTvO.debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) {
                        //按登录密码输入框
                        if (!TextUtils.isEmpty(shopIdEt.getText().toString())) {
                            if (charSequence.toString().length() >= 6) {
                                loginBtn.setSelected(true);
                                loginBtn.setEnabled(true);
                            } else {
                                loginBtn.setSelected(false);
                                loginBtn.setEnabled(false);
                            }
                        }
                    }
                });

        //获取门店id
        if (SpUtil.getInt("shopperId") > 0) {
            shopIdEt.setText(String.valueOf(SpUtil.getInt("shopperId")));
        }
        //获取员工编号
        if (!TextUtils.isEmpty(SpUtil.getString("jobNum"))) {
            employeeEt.setText(SpUtil.getString("jobNum"));
        }

    }

    @OnClick({R.id.img_show_pwd, R.id.login_btn})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.login_btn: //员工登陆
                // No form values are read or checked here before the presenter is called.
                presenter.loginByEmployee();
                break;

            case R.id.img_show_pwd: //是否显示密码
                // The toggle's own selected state records whether the password is visible: the
                // first click selects it and reveals the text, and the next click masks it again.
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    //设置EditText文本为可见的
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置EditText文本为隐藏的
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            default:
        }
    }
}
