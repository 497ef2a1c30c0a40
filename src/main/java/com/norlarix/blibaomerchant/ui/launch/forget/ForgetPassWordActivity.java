/*
 * Runs the password-reset screen: the user enters an account, a phone number, an SMS code and a
 * new password, and the screen sends them through ForgetPassWordPresenter. Three debounced text
 * watchers keep btSubmit's checked state up to date, and click() reads that state before it
 * validates and submits. Asking for a code checks the phone, starts a countdown on getCodeTv and
 * has the presenter send the SMS. The presenter answers through the View callbacks, which show
 * toasts, close the screen after a reset and show or hide the inherited loading dialog.
 */
package com.norlarix.blibaomerchant.ui.launch.forget;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.utils.CountDownTimerUtils;
import com.norlarix.blibaomerchant.utils.StatusBarUtils;
import com.norlarix.blibaomerchant.utils.TextViewTextObservable;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ForgetPassWordActivity extends MVPActivity<ForgetPassWordPresenter> implements ForgetPassWordContract.View{


    @BindView(R.id.password_cb)
    CheckBox passwordCb;
    @BindView(R.id.login_username)
    EditText loginUsername;
    @BindView(R.id.login_account)
    EditText accountEt;
    @BindView(R.id.code_number_et)
    EditText codeNumberEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    /**
     * Serves as a flag rather than a choice: click() reads its checked state to decide between
     * validating the form and only showing a hint toast.
     */
    @BindView(R.id.bt_submit)
    RadioButton btSubmit;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_forget_pass_word);
    }

    @Override
    protected ForgetPassWordPresenter createPresenter() {
        return new ForgetPassWordPresenter(this);
    }

    /**
     * Each pipeline below watches one field and runs once typing pauses for 300 ms, so a burst of
     * keystrokes gives one check. It marks btSubmit checked only when the other two of the phone,
     * code and password fields are non-empty, and the account field is not watched. For example,
     * typing a phone while the code is still empty leaves btSubmit unchecked.
     * observeOn(mainThread) is needed because debounce emits on a background scheduler and the
     * callbacks touch views.
     */
    @Override
    protected void initView() {
        StatusBarUtils.setColor(this, Color.WHITE);
        new TextViewTextObservable(loginUsername)
                .debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)  // skip初始化的size, 只接受后面变化的值size
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) {
                        if (!TextUtils.isEmpty(passwordEt.getText().toString())
                                && !TextUtils.isEmpty(codeNumberEt.getText().toString())) {
                            btSubmit.setChecked(true);
                        } else {
                            btSubmit.setChecked(false);
                        }
                    }
                });

        new TextViewTextObservable(codeNumberEt)
                .debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)  // skip初始化的size, 只接受后面变化的值size
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) {
                        if (!TextUtils.isEmpty(loginUsername.getText().toString())
                                && !TextUtils.isEmpty(passwordEt.getText().toString())) {
                            btSubmit.setChecked(true);
                        } else {
                            btSubmit.setChecked(false);
                        }
                    }
                });

        new TextViewTextObservable(passwordEt)
                .debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)  // skip初始化的size, 只接受后面变化的值size
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) {
                        if (!TextUtils.isEmpty(loginUsername.getText().toString())
                                && !TextUtils.isEmpty(codeNumberEt.getText().toString())) {
                            btSubmit.setChecked(true);
                        } else {
                            btSubmit.setChecked(false);
                        }
                    }
                });
    }

    /**
     * Handles taps from the four bound views, told apart by id. For submit, the fields are checked
     * in order: account, phone, code, password. The first empty one stops the submit with its own
     * toast. Phone, code and password are trimmed but the account is not, so an account made only
     * of spaces passes. The values go to the presenter under the keys phone, username, smg_code
     * and password.
     */
    @OnClick({R.id.bt_submit,R.id.get_code_tv,R.id.ll_password,R.id.ll_return})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                if (btSubmit.isChecked()){
                    String account = accountEt.getText().toString();
                    if (TextUtils.isEmpty(account)) {
                        ToastUtil.showShort("您还没有填写账号,请先填写账号~");
                        return;
                    }
                    String userNameStr = loginUsername.getText().toString().trim();
                    if (TextUtils.isEmpty(userNameStr)) {
                        ToastUtil.showShort("您还没有填写手机号,请先填写手机号~");
                        return;
                    }
                    String codeStr = codeNumberEt.getText().toString().trim();
                    if (TextUtils.isEmpty(codeStr)) {
                        ToastUtil.showShort("您还没有填写验证码,请先填写验证码~");
                        return;
                    }
                    String passwordStr = passwordEt.getText().toString().trim();
                    if (TextUtils.isEmpty(passwordStr)) {
                        ToastUtil.showShort("您还没有填写密码,请先填写密码~");
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("phone", userNameStr);
                    map.put("username", account);
                    map.put("smg_code", codeStr);
                    map.put("password", passwordStr);
                    presenter.getBackPassword(map);
                }else {
                    ToastUtil.showShort("请检查您填写的内容～");
                }

                break;
            // The phone is trimmed before both checks. An empty value gets the "fill in phone"
            // toast, while a non-empty value that CountDownTimerUtils.isMobileNO rejects clears
            // the field and asks for a valid number.
            case R.id.get_code_tv:
                String phone = loginUsername.getText().toString().trim();
                boolean mobileNO = CountDownTimerUtils.isMobileNO(phone);
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort("您还没有填写手机号,请先填写手机号~");
                    return;
                }
                if (!mobileNO) {
                    loginUsername.setText("");
                    ToastUtil.showShort("请输入有效的手机号码");
                    return;
                }
                // The countdown starts before the request is made, so it keeps running even if the
                // SMS request later fails.
                new CountDownTimerUtils(getCodeTv, 60000, 1000).start();
                Map<String, Object> map = new HashMap<>();
                map.put("phone", phone);
                presenter.sendMsgCode(map);
                break;

            // A checked passwordCb means the password is masked. Each tap flips the box and
            // switches between dots (PasswordTransformationMethod) and plain text
            // (HideReturnsTransformationMethod), then puts the cursor back at the end of the text.
            case R.id.ll_password:
                if (passwordCb.isChecked()) {
                    passwordCb.setChecked(false);
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordEt.setSelection(passwordEt.getText().toString().length());
                } else {
                    passwordCb.setChecked(true);
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordEt.setSelection(passwordEt.getText().toString().length());
                }

                break;
            case R.id.ll_return:
                finish();
                break;

        }

    }



    @Override
    public void sendMsgCodeCallBack() {
        new CountDownTimerUtils(getCodeTv, 60000, 1000).start();
    }

    /**
     * Runs after the reset request succeeds: it tells the user to log in again and closes this
     * screen.
     */
    @Override
    public void getBackPasswordCallBack() {
        ToastUtil.showShort("密码修改成功,请重新登陆～");
        finish();
    }

    /**
     * Error path for both requests: the loading dialog is hidden first, then the message passed in
     * from the presenter is shown.
     */
    @Override
    public void onFailure(String errorStr) {
        hideLoading();
        ToastUtil.showShort(errorStr);
    }

    /**
     * Does nothing when the inherited dialog is missing or already showing, so repeated calls
     * never show it twice.
     */
    @Override
    public void showLoading() {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Dismisses only a dialog that exists and is showing, so every response path can call it
     * safely.
     */
    @Override
    public void hideLoading() {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        dialog.dismiss();
    }

}
