/*
 * Drives a merchant sign-up screen with three modes: phone registration (state 0),
 * account-and-password registration (state 1), and the phone-binding step that follows account
 * registration (state 2). Taps go through onClick to a validator for the current mode. The
 * validator reads the text fields into the phone, account, password, code and contacts fields, and
 * register() then sends them through the presenter. The presenter calls back
 * onLoadIdentifyingCodeResp to start the resend timer, and onLoadRegisterResp to open the
 * store-details screen under request 101. That screen's result is passed straight back to this
 * screen's caller. showSwitchStateUI is the only place switchState changes, and it also clears the
 * shared input fields.
 */
package com.norlarix.blibaomerchant.ui.launch.register_v3;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.ShopInfoResp;
import com.norlarix.blibaomerchant.ui.launch.register_v3.presenter.RegisterPresenterV3;
import com.norlarix.blibaomerchant.ui.launch.register_v3.view.RegisterContractV3;
import com.norlarix.blibaomerchant.ui.view.ClearEditText;
import com.norlarix.blibaomerchant.ui.view.TimeCount;
import com.norlarix.blibaomerchant.utils.MatcherUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册界面
 */
public class RegisterActivityV3 extends MVPActivity<RegisterPresenterV3> implements RegisterContractV3.View {
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.cb_password)
    CheckBox cbPassword;
    @BindView(R.id.rl_confirm_pwd)
    RelativeLayout rlConfirmPwd;
    @BindView(R.id.cb_confirm_pwd)
    CheckBox cbConfirmPwd;
    @BindView(R.id.rl_contacts)
    RelativeLayout rlContacts;
    @BindView(R.id.et_contacts)
    ClearEditText etContacts;
    @BindView(R.id.ll_root_agreement)
    LinearLayout llRootAgreement;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;

    /**
     * 切换注册状态
     * 0、手机号注册
     * 1、账号密码注册
     * 2、手机号绑定
     */
    private int switchState = 0;

    //手机号
    private String phone;
    //账号
    private String account;
    //密码
    private String password;
    //确认密码
    private String confirmPwd;
    //验证码
    private String code;
    //联系人
    private String contacts;
    //计时器
    private TimeCount timeCount;

    @Override
    protected RegisterPresenterV3 createPresenter() {
        return new RegisterPresenterV3(this);
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_register_v3);
    }

    @Override
    protected void initView() {
        // Both links are built from HTML so the grey lead-in text and the blue link word can share
        // one TextView.
        tvGoLogin.setText(Html.fromHtml("<font color='#999999' size='14'>已有账号,去</font><font color='#169bfc' size='14'>登录</font>"));
        tvUserAgreement.setText(Html.fromHtml("<font color='#999999' size='14'>阅读并接受</font><font color='#169bfc' size='14'>《用户协议》</font>"));
        tvTitle.setText("手机号注册");
        showSwitchStateUI(0);
    }

    @OnClick({R.id.tv_go_login, R.id.ll_password, R.id.ll_confirm_pwd, R.id.ll_agreement, R.id.tv_get_code, R.id.btn_register, R.id.tv_user_agreement, R.id.iv_back, R.id.tv_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                //去登录
            case R.id.tv_go_login:
                // Back and go-to-login both just close this screen, returning to whatever opened
                // it.
                finish();
                break;
            //密码UI切换
            case R.id.ll_password:
                // A checked box means the password is masked. Tapping a checked box unchecks it
                // and shows plain text, and tapping an unchecked one masks it again.
                if (cbPassword.isChecked()) {
                    cbPassword.setChecked(false);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    cbPassword.setChecked(true);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor to the end of the text, since swapping the transformation
                // method can move the selection.
                etPwd.setSelection(etPwd.getText().toString().length());
                break;
            //确认密码UI切换
            case R.id.ll_confirm_pwd:
                if (cbConfirmPwd.isChecked()) {
                    cbConfirmPwd.setChecked(false);
                    etConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    cbConfirmPwd.setChecked(true);
                    etConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etConfirmPwd.setSelection(etConfirmPwd.getText().toString().length());
                break;
            //用户协议选中与非选中
            case R.id.ll_agreement:
                // The register button's selected state mirrors this checkbox. phoneRegisterVerify
                // and accountRegisterVerify return without a message while it is unselected.
                if (cbAgreement.isChecked()) {
                    cbAgreement.setChecked(false);
                    btnRegister.setSelected(false);
                } else {
                    cbAgreement.setChecked(true);
                    btnRegister.setSelected(true);
                }
                break;
            //获取验证码
            case R.id.tv_get_code:
                sendMsgCode();
                break;
            //注册
            case R.id.btn_register:
                registerSwitch();
                break;
            //用户协议
            case R.id.tv_user_agreement:
                openActivity(UserAgreementActivity.class);
                break;
            //手机号注册、账号密码注册切换
            case R.id.tv_switch:
                // tvSwitch is hidden in state 2, so this only alternates between 0 and 1; any
                // state other than 0 goes to 0.
                if (this.switchState == 0) {
                    showSwitchStateUI(1);
                } else {
                    showSwitchStateUI(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 注册切换验证
     */
    private void registerSwitch() {
        //手机号绑定
        if (this.switchState == 2) {
            // The binding step skips the agreement check because state 2 is only entered from
            // accountRegisterVerify, which already required the button to be selected.
            bindVerify();
            //账号密码注册
        } else if (this.switchState == 1) {
            accountRegisterVerify();
            //手机号注册
        } else {
            phoneRegisterVerify();
        }
    }

    /**
     * 手机号注册UI验证
     */
    private void phoneRegisterVerify() {
        // Returns silently, with no toast, when the agreement has not been accepted.
        if (!btnRegister.isSelected()) {
            return;
        }
        if (!phoneVerify()) {
            return;
        }
        //密码
        password = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort("请输入密码！");
            return;
        }
        // Clears any account left from an earlier account-mode attempt, so register() falls back
        // to the phone number as username.
        account = null;
        //执行注册
        register();
    }

    /**
     * 账号密码注册UI验证
     */
    private void accountRegisterVerify() {
        if (!btnRegister.isSelected()) {
            return;
        }
        //账号
        account = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShort("请输入账号！");
            return;
        }
        //密码
        password = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort("请输入密码！");
            return;
        }
        confirmPwd = etConfirmPwd.getText().toString().trim();
        // Both values are trimmed before comparing, so "abc " and "abc" count as equal.
        if (!TextUtils.equals(password, confirmPwd)) {
            ToastUtil.showShort("确认密码不正确，请重新输入！");
            return;
        }
        //切换到手机号绑定
        showSwitchStateUI(2);
    }

    /**
     * 手机号绑定UI验证
     */
    private void bindVerify() {
        //手机
        if (!phoneVerify()) {
            return;
        }
        //联系人
        contacts = etContacts.getText().toString().trim();
        if (TextUtils.isEmpty(contacts)) {
            ToastUtil.showShort("请输入联系人！");
            return;
        }
        //执行注册
        register();
    }

    /**
     * 手机号验证
     *
     * @return true 手机号验证通过，反之不通过
     */
    private boolean phoneVerify() {
        // Shared by phone registration and binding; on success it leaves phone and code set for
        // register().
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请输入手机号码！");
            return false;
        }
        if (!MatcherUtil.isMobile(phone)) {
            ToastUtil.showShort("手机号码格式不正确，请重新输入！");
            return false;
        }
        //验证码
        code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort("请输入验证码！");
            return false;
        }
        return true;
    }

    /**
     * 注册请求
     */
    private void register() {
        Map<String, Object> map = new HashMap<>();
        // Account mode sends the account as username, e.g. account "shop01" with phone p gives
        // username "shop01". Phone mode has account null, so the username equals the phone.
        // Contacts is not in this map; it is passed on later in onLoadRegisterResp.
        map.put("username", TextUtils.isEmpty(account) ? phone : account);
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        map.put("source", "1");
        presenter.register(this, map);
    }

    /**
     * 切换注册状态UI
     */
    private void showSwitchStateUI(int switchState) {
        // Resets the phone, code and both password texts and re-masks the password. etContacts and
        // the agreement checkbox keep their values.
        this.switchState = switchState;
        etPhone.setText("");
        etCode.setText("");
        etPwd.setText("");
        etConfirmPwd.setText("");
        cbPassword.setChecked(true);
        etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        switch (switchState) {
            //手机号注册
            case 0:
                tvTitle.setText("手机号注册");
                tvPhone.setText("手机号");
                btnRegister.setText("注册");
                //切换到账号密码注册
                tvSwitch.setText(">>账号密码注册");
                rlCode.setVisibility(View.VISIBLE);
                //显示密码
                rlPwd.setVisibility(View.VISIBLE);
                //隐藏确认密码
                rlConfirmPwd.setVisibility(View.GONE);
                //隐藏联系人
                rlContacts.setVisibility(View.GONE);
                //显示用户协议
                llRootAgreement.setVisibility(View.VISIBLE);
                tvSwitch.setVisibility(View.VISIBLE);
                break;
            //账号密码注册
            case 1:
                tvTitle.setText("账号密码注册");
                tvPhone.setText("账号");
                btnRegister.setText("注册");
                tvSwitch.setText(">>手机号注册");
                //隐藏验证码
                rlCode.setVisibility(View.GONE);
                //显示密码
                rlPwd.setVisibility(View.VISIBLE);
                //显示确认密码
                rlConfirmPwd.setVisibility(View.VISIBLE);
                //隐藏联系人
                rlContacts.setVisibility(View.GONE);
                //显示用户协议
                llRootAgreement.setVisibility(View.VISIBLE);
                tvSwitch.setVisibility(View.VISIBLE);
                break;
            //手机号绑定
            default:
                // Any value other than 0 or 1 shows the binding layout: code and contacts visible,
                // password rows gone, agreement invisible but still taking space, and the switch
                // link gone.
                tvTitle.setText("手机号绑定");
                tvPhone.setText("手机号");
                btnRegister.setText("绑定");
                //显示验证码
                rlCode.setVisibility(View.VISIBLE);
                //隐藏密码
                rlPwd.setVisibility(View.GONE);
                //隐藏确认密码
                rlConfirmPwd.setVisibility(View.GONE);
                //显示联系人
                rlContacts.setVisibility(View.VISIBLE);
                //隐藏用户协议
                llRootAgreement.setVisibility(View.INVISIBLE);
                tvSwitch.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendMsgCode() {
        // This local phone shadows the field, so requesting a code does not change what register()
        // will send; only phoneVerify sets the field.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请输入手机号码");
            return;
        }
        if (!MatcherUtil.isMobile(phone)) {
            ToastUtil.showShort("请输入正确的手机号码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // Only the phone is sent. The timer starts later, when the presenter reports success
        // through onLoadIdentifyingCodeResp.
        presenter.sendMsgCode(map);
    }

    @Override
    public void onLoadIdentifyingCodeResp(String data) {
        ToastUtil.showShort("短信发送成功");
        startTimer();
    }

    @Override
    public void onLoadRegisterResp(ShopInfoResp data) {
        // Passes the stored password, contacts and phone on together with the shopper from the
        // response; onActivityResult matches request code 101.
        Intent intent = new Intent(this, PerfectStoreInfoActivity.class);
        intent.putExtra("data", data.getShopper());
        intent.putExtra("password", password);
        intent.putExtra("contact", contacts);
        intent.putExtra("phone", phone);
        openActivityForResult(intent, 101);
    }

    /**
     * 开启验证码计时器
     */
    private void startTimer() {
        // Creates the TimeCount once, with 60 * 1000, 1000 and the get-code view, and reuses it
        // for later sends.
        if (timeCount == null) {
            timeCount = new TimeCount(60 * 1000, 1000, tvGetCode);
        }
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        // Still null if no code send ever succeeded.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 101, whatever its resultCode, is returned as RESULT_OK with the
        // child's data, and this screen closes.
        if (requestCode == 101) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
