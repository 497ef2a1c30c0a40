/*
 * Drives the identity-check step of setting an account or pay password, inside a layout inflated
 * once from a ViewStub. The type given at construction picks the form: 0 and 11 ask only for the
 * login password, and 11 also shows a forgot-password link; 1 and 10 add a verification code
 * generated on the device, and 10 relabels the field for the current pay password. Debounced text
 * watchers enable the next button only while the required fields hold text. On next, types 0, 11
 * and 1 check the input locally and call the activity's nextStamp, while type 10 checks the code
 * and hands the old pay password to the presenter.
 */
package com.norlarix.blibaomerchant.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.launch.forget.ForgetPassWordActivity;
import com.norlarix.blibaomerchant.ui.mine.activity.SetAccountPwdActivity;
import com.norlarix.blibaomerchant.ui.mine.mvp.contract.SetAccountPwdContract;
import com.norlarix.blibaomerchant.ui.mine.util.CodeUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.TextViewTextObservable;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AccountPwdHelper {

    @BindView(R.id.tv_password_tip)
    TextView tvTip;
    @BindView(R.id.account_password)
    EditText etAccountPassword;
    @BindView(R.id.rl_verify_code)
    RelativeLayout rlVerifyCode;
    @BindView(R.id.et_ver_code)
    EditText etVerCode;
    @BindView(R.id.tv_ver_code)
    TextView tvVerCode;
    @BindView(R.id.rl_forget_pwd)
    RelativeLayout rlForgetPwd;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPas;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.tv_account_name)
    TextView accountName;
    /**
     * Called only for type 10, to send the old pay password for checking.
     */
    SetAccountPwdContract.Presenter presenter;
    SetAccountPwdContract.View view;
    /**
     * Used to open the forgot-password screen and to advance with nextStamp once the local check
     * passes.
     */
    SetAccountPwdActivity activity;
    /**
     * Null until the stub is first inflated, which makes it the guard that keeps updateAccountPwd
     * from inflating and binding twice.
     */
    private View stubView;
    int type;

    public AccountPwdHelper(SetAccountPwdContract.Presenter presenter, SetAccountPwdContract.View view,
                            SetAccountPwdActivity activity, int type) {
        this.presenter = presenter;
        this.activity = activity;
        this.view = view;
        this.type = type;
    }

    /**
     * Inflates and binds on the first call only; later calls just return this for chaining.
     * Binding must come before initView, because initView reads the bound views.
     */
    public AccountPwdHelper updateAccountPwd(ViewStub stub) {
        if (stubView == null) {
            stubView = stub.inflate();
            ButterKnife.bind(this, stubView);
            initView();
        }
        return this;
    }


    private void initView() {
        accountName.setText("当前用户:" + SpUtil.getString("userName"));
        if (type == 0 || type == 11) {
            // debounce delivers on RxJava's computation scheduler, so observeOn moves back to the
            // main thread before the button is touched; skip(1) drops the first value the
            // observable emits.
            new TextViewTextObservable(etAccountPassword).debounce(300, TimeUnit.MILLISECONDS)
                    .skip(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharSequence>() {
                @Override
                public void accept(CharSequence charSequence) {
                    // For types 0 and 11 the button follows the password field alone: enabled
                    // while it holds any text, disabled when it is empty.
                    if (!TextUtils.isEmpty(charSequence.toString())) {
                        nextBtn.setSelected(true);
                        nextBtn.setEnabled(true);
                    } else {
                        nextBtn.setSelected(false);
                        nextBtn.setEnabled(false);
                    }
                }
            });
            if (type == 11) {
                rlForgetPwd.setVisibility(View.VISIBLE);
            }
        } else if (type == 1 || type == 10) {
            rlVerifyCode.setVisibility(View.VISIBLE);
            // The code is made on the device and shown in tvVerCode; the user must type it back
            // into etVerCode.
            tvVerCode.setText(CodeUtil.getInstance().createCode());
            new TextViewTextObservable(etAccountPassword).debounce(300, TimeUnit.MILLISECONDS)
                    .skip(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharSequence>() {
                @Override
                public void accept(CharSequence charSequence) {
                    // Each of the two watchers reads the other field directly, so the button is
                    // enabled only when both the password and the code are non-empty, whichever
                    // field changed last.
                    if (TextUtils.isEmpty(charSequence.toString()) || TextUtils.isEmpty(etVerCode.getText().toString())) {
                        nextBtn.setSelected(false);
                        nextBtn.setEnabled(false);
                    } else {
                        nextBtn.setSelected(true);
                        nextBtn.setEnabled(true);
                    }
                }
            });
            new TextViewTextObservable(etVerCode).debounce(300, TimeUnit.MILLISECONDS)
                    .skip(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharSequence>() {
                @Override
                public void accept(CharSequence charSequence) {
                    if (TextUtils.isEmpty(charSequence.toString()) || TextUtils.isEmpty(etAccountPassword.getText().toString())) {
                        nextBtn.setSelected(false);
                        nextBtn.setEnabled(false);
                    } else {
                        nextBtn.setSelected(true);
                        nextBtn.setEnabled(true);
                    }
                }
            });
        }
        // Type 10 reuses the password field for the current pay password, so only its tip and hint
        // change.
        if (type == 10) {
            tvTip.setText("输入当前支付密码，以身份验证");
            etAccountPassword.setHint("请输入当前支付密码");
        }
    }


    @OnClick({R.id.img_show_pwd, R.id.tv_ver_code, R.id.tv_forget_password, R.id.next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_show_pwd:
                // The selected state tracks visibility: selected shows the password as plain text,
                // unselected masks it.
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    this.etAccountPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    this.etAccountPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_ver_code:
                // Tapping the code shows a fresh one, so a code typed earlier no longer matches.
                tvVerCode.setText(CodeUtil.getInstance().createCode());
                break;
            case R.id.tv_forget_password:
                activity.startActivity(new Intent(activity, ForgetPassWordActivity.class));
                break;
            // For a type other than 0, 1, 10 or 11 this case does nothing.
            case R.id.next_btn:
                String password = etAccountPassword.getText().toString();
                if (type == 0 || type == 11) {
                    // Compares the input with the password saved under pwd in SpUtil; a match
                    // moves the activity to its next step.
                    if (password.equals(SpUtil.getString("pwd"))) {
                        activity.nextStamp();
                    } else {
                        ToastUtil.showShort("密码不正确");
                    }
                } else if (type == 1) {
                    //验证密码
                    if (password.equals(SpUtil.getString("pwd")) && tvVerCode
                            .getText().toString().equals(etVerCode.getText().toString())) {
                        activity.nextStamp();
                    } else {
                        // On any mismatch a new code is shown, so the user has to re-enter the
                        // code as well as retry the password.
                        tvVerCode.setText(CodeUtil.getInstance().createCode());
                        ToastUtil.showShort("输入不正确，请重新输入");
                    }
                } else if (type == 10) {
                    //修改支付密码，验证原支付密码是否正确
                    if (tvVerCode.getText().toString().equals(etVerCode.getText().toString())) {
                        // Only the code is compared here. The old pay password is sent to the
                        // presenter under old_pay_password, and this method does not call
                        // nextStamp itself.
                        Map<String, Object> oldPwd = new HashMap<>();
                        oldPwd.put("old_pay_password", etAccountPassword.getText().toString());
                        presenter.checkOldPassWord(oldPwd);
                    } else {
                        tvVerCode.setText(CodeUtil.getInstance().createCode());
                        ToastUtil.showShort("验证码输入不正确");
                    }
                }
                break;
        }
    }
}
