/*
 * Connects RegisterActivity_V2 to its layout in the ButterKnife style. The constructor looks up
 * every bound id in a source view and stores it in the activity's fields. For the eight clickable
 * ids it also attaches a debouncing listener that forwards to the activity's onClick. The
 * clickable views are kept in private fields so that unbind can detach their listeners and drop
 * the references. Each lookup is required, so the layout must already be set, and unbind may run
 * only once.
 */
package com.norlarix.blibaomerchant.ui.launch.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class RegisterActivity_V2_ViewBinding implements Unbinder {
    private RegisterActivity_V2 target;

    /**
     * Kept only so unbind can clear the listeners; ll_password, ll_check_agreement, login_tv and
     * back_img have no activity field, so these fields are their only references.
     */
    private View llDeleteView;
    private View getCodeTvView;
    private View llDeletePhoneView;
    private View btRegisterView;
    private View llPasswordView;
    private View llCheckAgreementView;
    private View loginTvView;
    private View backImgView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    public RegisterActivity_V2_ViewBinding(RegisterActivity_V2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_V2_ViewBinding(final RegisterActivity_V2 target, View source) {
        this.target = target;

        // Reused for each clickable id: the view is found once, cast into its field where one
        // exists, saved for unbind, and then given the listener.
        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has a different type.
        target.accountNumberEt = Utils.findRequiredViewAsType(source, R.id.account_number_et, "field 'accountNumberEt'", EditText.class);
        target.check_open = Utils.findRequiredViewAsType(source, R.id.check_open, "field 'check_open'", Switch.class);
        target.rlClusterCoding = Utils.findRequiredViewAsType(source, R.id.rl_cluster_coding, "field 'rlClusterCoding'", RelativeLayout.class);
        target.rlClusterName = Utils.findRequiredViewAsType(source, R.id.rl_cluster_name, "field 'rlClusterName'", RelativeLayout.class);
        target.passwordCb = Utils.findRequiredViewAsType(source, R.id.password_cb, "field 'passwordCb'", CheckBox.class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onClick'");
        target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
        llDeleteView = view;
        // DebouncingOnClickListener ignores a repeat tap that arrives before its reset runs, so a
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delete_phone, "field 'llDeletePhone' and method 'onClick'");
        target.llDeletePhone = Utils.castView(view, R.id.ll_delete_phone, "field 'llDeletePhone'", LinearLayout.class);
        llDeletePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'phoneNumberEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onClick'");
        target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
        getCodeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.agreementCb = Utils.findRequiredViewAsType(source, R.id.agreement_cb, "field 'agreementCb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onClick'");
        target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", RadioButton.class);
        btRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.codeNumberEt = Utils.findRequiredViewAsType(source, R.id.code_number_et, "field 'codeNumberEt'", EditText.class);
        target.clusterCodingEt = Utils.findRequiredViewAsType(source, R.id.cluster_coding_et, "field 'clusterCodingEt'", EditText.class);
        target.clusterNameEt = Utils.findRequiredViewAsType(source, R.id.cluster_name_et, "field 'clusterNameEt'", EditText.class);
        // Click-only ids from here on: each is bound for onClick without an activity field.
        view = Utils.findRequiredView(source, R.id.ll_password, "method 'onClick'");
        llPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check_agreement, "method 'onClick'");
        llCheckAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv, "method 'onClick'");
        loginTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity_V2 target = this.target;
        // A second unbind finds target already null and throws, so each binding must be paired
        // with exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the activity holds no views after unbinding.
        target.accountNumberEt = null;
        target.check_open = null;
        target.rlClusterCoding = null;
        target.rlClusterName = null;
        target.passwordCb = null;
        target.passwordEt = null;
        target.llDelete = null;
        target.llDeletePhone = null;
        target.phoneNumberEt = null;
        target.getCodeTv = null;
        target.agreementCb = null;
        target.btRegister = null;
        target.codeNumberEt = null;
        target.clusterCodingEt = null;
        target.clusterNameEt = null;

        // Removing the listeners drops their captured references to the activity.
        llDeleteView.setOnClickListener(null);
        llDeleteView = null;
        llDeletePhoneView.setOnClickListener(null);
        llDeletePhoneView = null;
        getCodeTvView.setOnClickListener(null);
        getCodeTvView = null;
        btRegisterView.setOnClickListener(null);
        btRegisterView = null;
        llPasswordView.setOnClickListener(null);
        llPasswordView = null;
        llCheckAgreementView.setOnClickListener(null);
        llCheckAgreementView = null;
        loginTvView.setOnClickListener(null);
        loginTvView = null;
        backImgView.setOnClickListener(null);
        backImgView = null;
    }
}
