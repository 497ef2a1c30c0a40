/*
 * Lets the user set a new password for a store. The click handler validates the two password
 * fields. When they pass, it sends the store id from the launching intent and the new password to
 * StoreManagePresenter. The class also implements the StoreManageContract.View callbacks: the
 * loading dialog, toasts, and killMyself, which closes the screen through rxTimer after a delay.
 */
package com.norlarix.blibaomerchant.ui.hoststore.store;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.contract.StoreManageContract;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.presenter.StoreManagePresenter;
import com.norlarix.blibaomerchant.utils.RxTimer;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ReSetPasswordActivity extends MVPActivity<StoreManagePresenter> implements StoreManageContract.View {

    @BindView(R.id.pwd_et)
    EditText pwdEt;
    @BindView(R.id.confirm_pwd_et)
    EditText confirmEt;

    RxTimer rxTimer = new RxTimer();

    /**
     * Checks run in order and stop at the first failure: empty new password, empty confirmation,
     * mismatch, then format. Each failure shows a toast and returns without sending a request.
     */
    @OnClick({R.id.save_btn})
    public void click(View v) {
        if (v.getId() == R.id.save_btn) {//确认修改
            String pwd = pwdEt.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showShort("新密码不能为空~");
                currentFocus(pwdEt);
                return;
            }
            if (TextUtils.isEmpty(confirmEt.getText().toString().trim())) {
                ToastUtil.showShort("确认密码不能为空~");
                currentFocus(confirmEt);
                return;
            }
            if (!pwd.equals(confirmEt.getText().toString().trim())) {//判断两次密码是否一致
                ToastUtil.showShort("两次输入密码不一致");
                currentFocus(confirmEt);
                return;
            }
            // Only pwd is matched here because it already equals the confirmation. [\\w]{6,20}
            // accepts 6 to 20 letters, digits or underscores, so "abc12" (5 characters) fails and
            // "abc_123" passes.
            if (!pwd.matches("[\\w]{6,20}")) {
                pwdEt.getEditableText().delete(pwd.length() - 1, pwd.length());
                pwdEt.setSelection(pwdEt.getEditableText().length());
                ToastUtil.showShort("请输入6-20字母、数字组合");
                return;
            }


            Map<String, Object> map = new HashMap<>();
            // The "id" extra is the store id that StoreInfoActivity puts in as result.id.
            map.put("obj_id", getIntent().getStringExtra("id"));
            map.put("password", pwd);
            map.put("type", "shop");

            presenter.updateOrgObjectPasswordById(map);
        }
    }

    /**
     * 设置焦点
     *
     * @param edit
     */
    private void currentFocus(EditText edit) {
        edit.setFocusable(true);
        edit.requestFocus();
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_store_manager_reset_pwd);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected StoreManagePresenter createPresenter() {
        return new StoreManagePresenter(this);
    }

    @Override
    public void showLoading() {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void killMyself() {
        // Schedules finish through rxTimer with 2000 as the delay instead of closing at once.
        // onDestroy calls cancel on this same timer.
        rxTimer.timer(2000, n -> finish());
    }

    @Override
    protected void onDestroy() {
        rxTimer.cancel();
        super.onDestroy();
    }
}
