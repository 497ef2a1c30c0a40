/*
 * Compares the entered login password with the value saved under "pwd" and opens
 * ResetPwdHostActivity only when they match; otherwise it shows a toast. The check is done
 * locally, with no presenter and no request.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.hostsetting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import org.simple.eventbus.EventBus;

/**
 *  页面描述： *
 *  输入原密码进入下一页面 输入新密码
 */

public class UpdataPwdHostActivity extends MVPActivity {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.security_setting_updatepwd_et0)
    EditText updatepwd_et0;//登录密码 填
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_updata_pwd_host);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        title_tv.setText("验证身份");
    }

    @OnClick({R.id.line_back,R.id.save})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.save:

                //登陆密码
                String s = updatepwd_et0.getText().toString();

                // The text is not trimmed here, unlike on the reset screen, so " abc" does not
                // match a saved "abc".
                if (TextUtils.isEmpty(s)){
                    ToastUtil.showShort("登陆密码不能为空～");
                    return;
                }
                // Exact, case-sensitive equality with the saved value; "Abc" does not match "abc".
                if (s.equals(SpUtil.getString("pwd"))){
                    openActivity(ResetPwdHostActivity.class);
                }else {
                    ToastUtil.showShort("您输入的登陆密码不对～");
                }

                break;
        }
    }

    @Override
    public void showLoading() {
        // Same guarded show as on the reset screen, so a dialog that is already visible is left
        // alone.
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
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
