/*
 * Collects a new login password twice, checks that both fields are filled and equal, and sends it
 * to ResetPwdHostPresenter together with the saved old password and the cached user identity. The
 * presenter calls updateOrgObjectPasswordByIdCallBack on success, which shows a toast, posts true
 * under the "login_again" EventBus tag and closes this screen; failures come back through
 * showMessage. initView registers with EventBus and loads the LoginInfo, and onDestroy
 * unregisters.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.hostsetting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 *  页面描述： *
 *  重置登录密码
 */

public class ResetPwdHostActivity extends MVPActivity<ResetPwdHostPresenter> implements ResetPwdHostContract.View{

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.security_setting_updatepwd_et0)
    EditText newpwd;//新密码
    @BindView(R.id.security_setting_updatepwd_et1)
    EditText confirmpwd;//重复新密码
    /**
     * Read once in initView from the "login_info" cache entry; its username and user_id go into
     * the request on save.
     */
    private LoginInfo userInfo;

    @Override
    protected ResetPwdHostPresenter createPresenter() {
        return new ResetPwdHostPresenter(this);
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_reset_pwd_host);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        title_tv.setText("修改登录密码");

        userInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
    }

    @OnClick({R.id.line_back,R.id.save})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.save:
                // Trimmed before checking, so "  abc " is sent as "abc" and an input of only
                // spaces counts as empty.
                String newPassword = newpwd.getText().toString().trim();
                if (TextUtils.isEmpty(newPassword)) {
                    showMessage("新密码或确认密码不能为空~");
                    currentFocus(newpwd);
                    return;
                }
                // The confirm field is checked separately so focus moves to whichever field is
                // empty.
                if (TextUtils.isEmpty(confirmpwd.getText().toString().trim())) {
                    showMessage("新密码或确认密码不能为空~");
                    currentFocus(confirmpwd);
                    return;
                }
                //确认密码验证
                if (!newPassword.equals(confirmpwd.getText().toString().trim())) {
                    showMessage("两次输入密码不一致");
                    currentFocus(confirmpwd);
                    return;
                }
                // The keys below are the request field names the presenter turns into the request
                // body.
                Map<String,Object> map = new HashMap<>();
                map.put("new_password", newPassword);
                //原密码
                map.put("password", SpUtil.getString("pwd"));
                map.put("username",userInfo.getUsername());
                map.put("user_id",userInfo.getUser_id());
                // Fixed account type sent with every request from this screen.
                map.put("type", "SHOP");
                presenter.updateOrgObjectPasswordById(map);
                break;
        }
    }

    private void currentFocus(EditText et) {
        // Making the field focusable first lets requestFocus move the cursor into it.
        et.setFocusable(true);
        et.requestFocus();
    }

    @Override
    public void updateOrgObjectPasswordByIdCallBack() {
        // Called only after the presenter gets a non-null success result.
        showMessage("修改密码成功～");
        //通知重新登录
        EventBus.getDefault().post(true,"login_again");
        // Closes this screen after the re-login event has been posted.
        finish();
    }

    @Override
    public void showLoading() {
        // The dialog comes from MVPActivity; the isShowing checks keep repeated show or hide calls
        // from stacking or failing.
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
    public void showMessage(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
