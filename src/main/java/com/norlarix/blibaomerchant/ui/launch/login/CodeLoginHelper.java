/*
 * Shows a phone-number and verification-code login form inflated from a ViewStub, keeps its
 * buttons enabled or disabled as the user types, and forwards send-code and login requests to the
 * presenter. codeLogin inflates and binds the form once and afterwards only makes it visible
 * again. initView subscribes two debounced text streams, one for the phone field and one for the
 * code field, that flip the get-code and login buttons. onClick checks the phone number before it
 * starts a 60-second countdown and asks the presenter to send a code, and it checks that both
 * fields are non-empty before calling loginByPhone.
 */
package com.norlarix.blibaomerchant.ui.launch.login;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.launch.login.mvp.LoginContract;
import com.norlarix.blibaomerchant.utils.CountDownTimerUtils;
import com.norlarix.blibaomerchant.utils.TextViewTextObservable;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CodeLoginHelper {
    /**
     * Null until the first codeLogin call inflates the stub; afterwards it also serves as the flag
     * that prevents a second inflate.
     */
    public View rootView;
    @BindView(R.id.login_username)
    EditText loginUsername;
    @BindView(R.id.code_number_et)
    EditText codeNumberEt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.login_btn)
    Button loginBtn;

    LoginContract.ILoginPresenter presenter;
    LoginContract.ILoginView view;
    public CodeLoginHelper(LoginContract.ILoginPresenter presenter, LoginContract.ILoginView view) {
        this.presenter = presenter;
        this.view = view;
    }

    /**
     * Inflates and binds only on the first call, because a ViewStub can be inflated only once;
     * later calls just show the form again and return this for chaining. The listener is attached
     * to the forget-password, password-login, employee-login and register links only on that first
     * call, so a listener passed on a later call is ignored.
     */
    public CodeLoginHelper codeLogin(ViewStub stub, View.OnClickListener listener){
        if (rootView == null) {
            rootView = stub.inflate();
            ButterKnife.bind(this, rootView);
            initView();
            if (listener != null) {
                rootView.findViewById(R.id.login_forget_pwd).setOnClickListener(listener);
                rootView.findViewById(R.id.pwd_login_tv).setOnClickListener(listener);
                rootView.findViewById(R.id.employee_login_tv).setOnClickListener(listener);
                rootView.findViewById(R.id.tv_register).setOnClickListener(listener);
            }
        }
        if (rootView.getVisibility() != View.VISIBLE) {
            rootView.setVisibility(View.VISIBLE);
        }
        return this;
    }
    private void initView() {
        // Stays disabled until the phone stream emits non-empty text.
        getCodeTv.setEnabled(false);

        //手机号码输入框监听
        final TextViewTextObservable loginNameO = new TextViewTextObservable(loginUsername);
        // debounce emits only after 300 ms without a further change, so quickly typing "138"
        // produces a single value. It emits off the main thread, which is why observeOn comes
        // before the views are touched. skip(1) drops the first emitted value.
        loginNameO.debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) {
                        //按手机号码输入框
                        if (!TextUtils.isEmpty(charSequence)) {
                            getCodeTv.setEnabled(true);
                        } else {
                            getCodeTv.setEnabled(false);
                        }
                        // A code of at least 6 characters enables login here, as in the code
                        // watcher below.
                        if (codeNumberEt.getText().toString().length() >= 6) {
                            loginBtn.setSelected(true);
                            loginBtn.setEnabled(true);
                        } else {
                            loginBtn.setSelected(false);
                            loginBtn.setEnabled(false);
                        }
                    }
                });

        //验证码输入框监听
        final TextViewTextObservable codeNumberET = new TextViewTextObservable(codeNumberEt);
        codeNumberET.debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) {
                        //按验证码输入框
                        if (!TextUtils.isEmpty(loginUsername.getText().toString())) {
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
    }
    @OnClick({R.id.get_code_tv, R.id.login_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv: //获取验证码
                String phoneNumber = loginUsername.getText().toString().trim();
                // Validity is computed before the empty check but only consulted after it, so an
                // empty field gets the "no number" toast rather than the invalid-number one.
                boolean phoneNo = CountDownTimerUtils.isMobileNO(phoneNumber);

                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtil.showShort("您还没有填写手机号,请先填写手机号~");
                    return;
                }

                if (!phoneNo) {
                    // An invalid number also clears any code that was already typed.
                    codeNumberEt.setText("");
                    ToastUtil.showShort("请输入有效的手机号码");
                    return;
                }

                //倒计时
                countDown();

                // The trimmed number is sent under the key "phone"; by this point the countdown is
                // already running.
                Map<String, Object> params = new HashMap<>();
                params.put("phone", phoneNumber);
                presenter.sendMsgCode(params);
                break;
            case R.id.login_btn: //验证码登陆
                String phone = loginUsername.getText().toString().trim();
                // Only emptiness is checked here; the six-character minimum for the code is
                // enforced only through the login button's enabled state.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort("您还没有填写手机号,请先填写手机号~");
                    return;
                }
                String code = codeNumberEt.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort("您还没有填写验证码,请先填写验证码~");
                    return;
                }

                presenter.loginByPhone(phone, code);
                break;
            default:
        }
    }
    public void countDown(){
        // 60000 ms in 1000 ms steps gives 60 ticks shown on the get-code text; every call creates
        // a new timer.
        CountDownTimerUtils timerUtils = new CountDownTimerUtils(getCodeTv, 60000, 1000);
        timerUtils.start();
    }
}
