/*
 * Drives the merchant sign-up screen: views bound into the annotated fields are wired in initView,
 * and a single onClick handles every tappable id. Tapping the code button checks the phone number
 * and asks the presenter to send a code, and the success callback starts a 60-second countdown on
 * that button. Tapping register checks each required field in turn and stops at the first empty
 * one with a toast. Otherwise it sends a form map through the presenter, whose results come back
 * through the RegisterContract.View methods, which show and hide the loading dialog.
 */
package com.norlarix.blibaomerchant.ui.launch.register;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.utils.CountDownTimerUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity_V2 extends MVPActivity<RegisterPresenter> implements RegisterContract.View{

    @BindView(R.id.account_number_et)
    EditText accountNumberEt;
    /**
     * Controls the two group rows, and its state also decides whether the group code and group
     * name must be filled in before registering.
     */
    @BindView(R.id.check_open)
    Switch check_open;
    @BindView(R.id.rl_cluster_coding)
    RelativeLayout rlClusterCoding;
    @BindView(R.id.rl_cluster_name)
    RelativeLayout rlClusterName;
    @BindView(R.id.password_cb)
    CheckBox passwordCb;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.ll_delete_phone)
    LinearLayout llDeletePhone;
    @BindView(R.id.phone_number_et)
    EditText phoneNumberEt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.agreement_cb)
    CheckBox agreementCb;
    /**
     * Its checked state serves as the agreement flag; the ll_check_agreement branch sets it
     * together with agreementCb.
     */
    @BindView(R.id.bt_register)
    RadioButton btRegister;
    @BindView(R.id.code_number_et)
    EditText codeNumberEt;
    @BindView(R.id.cluster_coding_et)
    EditText clusterCodingEt;
    @BindView(R.id.cluster_name_et)
    EditText clusterNameEt;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_register__v2);
    }

    @Override
    protected void initView() {
        // Applies the switch's current state once, because the listener below only reacts to later
        // changes.
        if (check_open.isChecked()) {
            rlClusterCoding.setVisibility(View.VISIBLE);
            rlClusterName.setVisibility(View.VISIBLE);
        } else {
            rlClusterCoding.setVisibility(View.GONE);
            rlClusterName.setVisibility(View.GONE);
        }
        check_open.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rlClusterCoding.setVisibility(View.VISIBLE);
                    rlClusterName.setVisibility(View.VISIBLE);
                } else {
                    rlClusterCoding.setVisibility(View.GONE);
                    rlClusterName.setVisibility(View.GONE);
                }
            }
        });
        // Shows the clear-account button only while the field holds text; tapping that button
        // empties the field, and this watcher then hides it again.
        accountNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    llDelete.setVisibility(View.VISIBLE);
                } else {
                    llDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule for the phone field and its clear button.
        phoneNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    llDeletePhone.setVisibility(View.VISIBLE);
                } else {
                    llDeletePhone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    /**
     * One handler for all eight ids, routed by view id; the binding class attaches it to each view
     * through a debouncing listener.
     */
    @OnClick({R.id.back_img, R.id.login_tv, R.id.ll_password, R.id.ll_delete,R.id.ll_delete_phone,R.id.get_code_tv,R.id.ll_check_agreement,R.id.bt_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.login_tv:
                openActivity(LoginActivity.class);
                break;
            case R.id.ll_password:
                // The checkbox tracks masking, with checked meaning masked, so a tap flips it and
                // swaps the transformation method to match.
                if (passwordCb.isChecked()) {
                    passwordCb.setChecked(false);// show password
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation can move the cursor, so it is put back at the
                    // end of the text.
                    passwordEt.setSelection(passwordEt.getText().toString().length());
                } else {
                    passwordCb.setChecked(true);// hide password
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordEt.setSelection(passwordEt.getText().toString().length());
                }
                break;
            case R.id.ll_delete:
                accountNumberEt.setText("");
                break;
            case R.id.ll_delete_phone:
                phoneNumberEt.setText("");
                break;
            case R.id.get_code_tv:
                String phone = phoneNumberEt.getText().toString().trim();
                // The format check is computed first, but an empty phone is reported before its
                // result is used.
                boolean mobileNO = CountDownTimerUtils.isMobileNO(phone);
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort("\u60a8\u8fd8\u6ca1\u6709\u586b\u5199\u624b\u673a\u53f7,\u8bf7\u5148\u586b\u5199\u624b\u673a\u53f7~");
                    return;
                }

                if (!mobileNO) {
                    // An invalid number is cleared so the user retypes it from scratch.
                    phoneNumberEt.setText("");
                    ToastUtil.showShort("\u8bf7\u8f93\u5165\u6709\u6548\u7684\u624b\u673a\u53f7\u7801");
                    return;
                }
                Map<String, Object> map1 = new HashMap<>();
                map1.put("phone", phone);
                // The presenter shows the loading dialog and calls sendMsgCodeCallBack on success.
                presenter.sendMsgCode(map1);
                break;
            case R.id.ll_check_agreement:
                // Flips the agreement checkbox and the register button together, so after a tap on
                // this row both carry the same state.
                if (agreementCb.isChecked()){
                    agreementCb.setChecked(false);
                    btRegister.setChecked(false);
                }else {
                    agreementCb.setChecked(true);
                    btRegister.setChecked(true);
                }
                break;
            case R.id.bt_register:
                // Checks run in the order account, phone, code, password, then the two group
                // fields when the switch is on; the first empty trimmed value shows its toast and
                // ends the click.
                if (btRegister.isChecked()){
                    String account = accountNumberEt.getText().toString().trim();
                    if (TextUtils.isEmpty(account)) {
                        ToastUtil.showShort("\u60a8\u8fd8\u6ca1\u6709\u586b\u5199\u8d26\u53f7,\u8bf7\u5148\u586b\u5199\u8d26\u53f7~");
                        return;
                    }
                    String phone1 = phoneNumberEt.getText().toString().trim();
                    if (TextUtils.isEmpty(phone1)) {
                        ToastUtil.showShort("\u60a8\u8fd8\u6ca1\u6709\u586b\u5199\u624b\u673a\u53f7,\u8bf7\u5148\u586b\u5199\u624b\u673a\u53f7~");
                        return;
                    }
                    String code = codeNumberEt.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.showShort("\u60a8\u8fd8\u6ca1\u6709\u586b\u5199\u9a8c\u8bc1\u7801,\u8bf7\u5148\u586b\u5199\u9a8c\u8bc1\u7801~");
                        return;
                    }
                    String password = passwordEt.getText().toString().trim();
                    if (TextUtils.isEmpty(password)) {
                        ToastUtil.showShort("\u60a8\u8fd8\u6ca1\u6709\u586b\u5199\u5bc6\u7801,\u8bf7\u5148\u586b\u5199\u5bc6\u7801~");
                        return;
                    }
                    if (check_open.isChecked()){
                        if (TextUtils.isEmpty(clusterCodingEt.getText().toString().trim())) {
                            ToastUtil.showShort("\u60a8\u8fd8\u6ca1\u6709\u586b\u5199\u96c6\u56e2\u7f16\u7801,\u8bf7\u5148\u586b\u5199\u96c6\u56e2\u7f16\u7801~");
                            return;
                        }
                        if (TextUtils.isEmpty(clusterNameEt.getText().toString().trim())) {
                            ToastUtil.showShort("\u60a8\u8fd8\u6ca1\u6709\u586b\u5199\u96c6\u56e2\u540d\u79f0,\u8bf7\u5148\u586b\u5199\u96c6\u56e2\u540d\u79f0~");
                            return;
                        }
                    }
                    // For example, account "shop01" goes in under username, and the trimmed phone,
                    // code and password go in under their own keys, with source fixed to "1"; the
                    // presenter converts this map into the request body.
                    Map<String, Object> map = new HashMap<>();
                    map.put("username", account);
                    map.put("phone", phone1);
                    map.put("code", code);
                    map.put("password", password);
                    map.put("source", "1");
                    presenter.saveFastregister(map);
                }else {
                    ToastUtil.showShort("\u8bf7\u5148\u9605\u8bfb\u7528\u6237\u534f\u8bae\uff5e");
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg) {
        hideLoading();
        ToastUtil.showShort(msg);
    }

    @Override
    public void showLoading() {
        // Both guards make show and hide harmless to repeat, and they do nothing when no dialog
        // exists.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void sendMsgCodeCallBack() {
        // Starts a new countdown on the code button with a 60000 ms total and a 1000 ms step,
        // which is 60 ticks; each successful send creates a fresh timer.
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(getCodeTv, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    public void saveFastregisterCallBack() {
        // Only shows a toast; the screen stays open after registering.
        ToastUtil.showShort("\u8d26\u53f7\u5df2\u6ce8\u518c");
    }
}
