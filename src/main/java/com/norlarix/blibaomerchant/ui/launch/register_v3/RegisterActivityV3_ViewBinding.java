/*
 * Connects RegisterActivityV3 to its layout. The constructor looks up each view by id, fills the
 * activity's annotated fields, and attaches a debounced click listener to nine views that all
 * forward to target.onClick. Those nine views are also kept in this object's own fields, because
 * four of them have no field on the activity and unbind needs every one to detach its listener.
 * unbind reverses this work and may run only once.
 */
package com.norlarix.blibaomerchant.ui.launch.register_v3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.ClearEditText;

public class RegisterActivityV3_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then treats null as already unbound.
     */
    private RegisterActivityV3 target;

    /**
     * Views holding click listeners, kept so unbind can remove them.
     */
    private View viewGoLogin;
    private View viewGetCode;
    private View viewUserAgreement;
    private View viewRegister;
    private View viewSwitch;
    private View viewBack;
    private View viewPassword;
    private View viewConfirmPwd;
    private View viewAgreement;

    public RegisterActivityV3_ViewBinding(RegisterActivityV3 target) {
        // Searches from the window's decor view, so every id below must exist in the activity's
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivityV3_ViewBinding(final RegisterActivityV3 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description string names the field
        // and method that needed the view, for the error message.
        view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin' and method 'onClick'");
        target.tvGoLogin = Utils.castView(view, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
        viewGoLogin = view;
        // DebouncingOnClickListener drops repeat taps that arrive before the next frame, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handler are looked up and cast in a single call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
        // tv_get_code is both a field, which the activity hands to its resend timer, and a click
        // target.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
        target.cbPassword = Utils.findRequiredViewAsType(source, R.id.cb_password, "field 'cbPassword'", CheckBox.class);
        target.rlConfirmPwd = Utils.findRequiredViewAsType(source, R.id.rl_confirm_pwd, "field 'rlConfirmPwd'", RelativeLayout.class);
        target.cbConfirmPwd = Utils.findRequiredViewAsType(source, R.id.cb_confirm_pwd, "field 'cbConfirmPwd'", CheckBox.class);
        target.rlContacts = Utils.findRequiredViewAsType(source, R.id.rl_contacts, "field 'rlContacts'", RelativeLayout.class);
        target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", ClearEditText.class);
        target.llRootAgreement = Utils.findRequiredViewAsType(source, R.id.ll_root_agreement, "field 'llRootAgreement'", LinearLayout.class);
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onClick'");
        target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
        viewUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Typed as TextView to match the activity's field; the activity uses its selected state as
        // the agreement flag.
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onClick'");
        target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
        viewSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_back and the three row layouts after it have click handlers but no activity field, so
        // only the local reference is kept.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_password, "method 'onClick'");
        viewPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_confirm_pwd, "method 'onClick'");
        viewConfirmPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onClick'");
        viewAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivityV3 target = this.target;
        // A second call throws here, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so it no longer holds the views after unbinding.
        target.tvGoLogin = null;
        target.tvTitle = null;
        target.tvPhone = null;
        target.etPhone = null;
        target.rlCode = null;
        target.etCode = null;
        target.etPwd = null;
        target.etConfirmPwd = null;
        target.tvGetCode = null;
        target.rlPwd = null;
        target.cbPassword = null;
        target.rlConfirmPwd = null;
        target.cbConfirmPwd = null;
        target.rlContacts = null;
        target.etContacts = null;
        target.llRootAgreement = null;
        target.cbAgreement = null;
        target.tvUserAgreement = null;
        target.btnRegister = null;
        target.tvSwitch = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the activity's onClick.
        viewGoLogin.setOnClickListener(null);
        viewGoLogin = null;
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewUserAgreement.setOnClickListener(null);
        viewUserAgreement = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewSwitch.setOnClickListener(null);
        viewSwitch = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewPassword.setOnClickListener(null);
        viewPassword = null;
        viewConfirmPwd.setOnClickListener(null);
        viewConfirmPwd = null;
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
    }
}
