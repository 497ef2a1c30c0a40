/*
 * Drives the step where the user enters and confirms a new password, in a layout inflated once
 * from a ViewStub. Two debounced watchers keep the save button enabled only while both fields hold
 * text. On save, empty or differing entries are rejected with a toast. The type given at
 * construction then picks the presenter call: 0 and 11 change the login password, 1 sets a first
 * pay password, and 10 updates the pay password. Each request map is built from the trimmed
 * entries, plus values stored in SpUtil where the call needs them.
 */
package com.norlarix.blibaomerchant.ui.mine;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.mine.mvp.contract.SetAccountPwdContract;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.TextViewTextObservable;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 保存修改密码处理
 */
public class AccountSavePwdHelper {
    /**
     * Receives the request maps built by the three save methods.
     */
    SetAccountPwdContract.Presenter presenter;

    SetAccountPwdContract.View view;
    int type;
    @BindView(R.id.account_confirm_psd)
    EditText accountConfirmPsd;
    @BindView(R.id.account_password)
    EditText accountNewPwd;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.tv_confirm_password)
    TextView tvConfirmPassword;
    @BindView(R.id.save_btn)
    Button saveBtn;
    private View stubView;

    public AccountSavePwdHelper(SetAccountPwdContract.Presenter presenter, SetAccountPwdContract.View view,
                                int type) {
        this.presenter = presenter;
        this.view = view;
        this.type = type;
    }

    /**
     * Inflates and binds on the first call only, with stubView as the guard; later calls return
     * this without touching the views.
     */
    public AccountSavePwdHelper saveAccountPwd(ViewStub stub) {
        if (stubView == null) {
            stubView = stub.inflate();
            ButterKnife.bind(this, stubView);
            initView();
        }
        return this;
    }

    public void initView() {
        // Only type 1 relabels the first field; the other types keep the label from the layout.
        if (1 == type) {
            tvPassword.setText("支付密码");
        }
        // Each watcher checks its own new text and reads the other field directly, so emptying
        // either field disables the button. observeOn is needed because debounce delivers on
        // RxJava's computation scheduler.
        new TextViewTextObservable(accountNewPwd).debounce(300, TimeUnit.MILLISECONDS)
                .skip(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) {
                if (TextUtils.isEmpty(charSequence.toString()) || TextUtils.isEmpty(accountConfirmPsd.getText().toString())) {
                    saveBtn.setSelected(false);
                    saveBtn.setEnabled(false);
                } else {
                    saveBtn.setSelected(true);
                    saveBtn.setEnabled(true);
                }
            }
        });
        new TextViewTextObservable(accountConfirmPsd).debounce(300, TimeUnit.MILLISECONDS)
                .skip(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) {
                if (TextUtils.isEmpty(charSequence.toString()) || TextUtils.isEmpty(accountNewPwd.getText().toString())) {
                    saveBtn.setSelected(false);
                    saveBtn.setEnabled(false);
                } else {
                    saveBtn.setSelected(true);
                    saveBtn.setEnabled(true);
                }
            }
        });
    }

    /**
     * Each eye icon toggles its own field: selected shows plain text, unselected masks it.
     */
    @OnClick({R.id.img_show_pwd_1, R.id.img_show_pwd_2, R.id.save_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_show_pwd_2:
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    this.accountConfirmPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    this.accountConfirmPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.img_show_pwd_1:
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    this.accountNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    this.accountNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.save_btn:
                //设置类型 0、11账号密码 1支付密码 10修改支付密码
                if (TextUtils.isEmpty(accountNewPwd.getText().toString())) {
                    ToastUtil.showShort("请填写密码");
                    return;
                }
                if (TextUtils.isEmpty(accountConfirmPsd.getText().toString())) {
                    ToastUtil.showShort("请确认密码");
                    return;
                }
                // Equality is checked on the untrimmed text, while the save methods send trimmed
                // values: " 1234" typed in both fields passes and is sent as "1234".
                if (!accountConfirmPsd.getText().toString().equals(accountNewPwd.getText().toString())) {
                    ToastUtil.showShort("两次输入的密码不同，请重新输入");
                    return;
                }
                // A type other than 0, 1, 10 or 11 passes validation but sends nothing.
                if (0 == type || 11 == type) {
                    saveAccountPwd();
                } else if (1 == type) {
                    savePayPwd();
                } else if (10 == type) {
                    updatePayPwd();
                }
                break;
        }
    }

    /**
     * Sets a first pay password, sending both entries together with the login password saved under
     * pwd.
     */
    private void savePayPwd() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("confirm_pay_password", accountConfirmPsd.getText().toString().trim());
        params.put("first_pay_password", accountNewPwd.getText().toString().trim());
        params.put("land_password", SpUtil.getString("pwd"));
        presenter.setUserPayPassword(params);
    }

    /**
     * No current password goes in this map. For type 10, AccountPwdHelper's earlier step sends the
     * old pay password separately through checkOldPassWord.
     */
    private void updatePayPwd() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("confirm_pay_password", accountConfirmPsd.getText().toString().trim());
        params.put("new_password", accountNewPwd.getText().toString().trim());
        presenter.updatePayPassword(params);
    }

    /**
     * Changing the login password sends the new entry with the current password, account type,
     * user id and user name, all read from SpUtil; user_id is read as an int and the rest as
     * strings.
     */
    private void saveAccountPwd() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("new_password", accountNewPwd.getText().toString().trim());
        params.put("password", SpUtil.getString("pwd"));
        params.put("type", SpUtil.getString("type"));
        params.put("user_id", SpUtil.getInt("user_id"));
        params.put("username", SpUtil.getString("userName"));
        presenter.updateUserPasswordByUsername(params);
    }
}
