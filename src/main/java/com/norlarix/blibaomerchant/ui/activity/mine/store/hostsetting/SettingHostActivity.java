/*
 * Shows the host settings menu, whose only action besides back opens UpdataPwdHostActivity to
 * check the current password. There is no presenter, and the screen registers with EventBus in
 * initView and unregisters in onDestroy.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.hostsetting;

import android.view.View;

import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;

import org.simple.eventbus.EventBus;

public class SettingHostActivity extends MVPActivity {

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, since this screen only navigates and sends no requests.
        return null;
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_setting_host);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

    }

    @OnClick({R.id.line_back,R.id.security_setting_view0})
        public void click(View view){
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            // The password has to be verified on the next screen before a new one can be entered.
            case R.id.security_setting_view0:
                //输入老密码页面
                openActivity(UpdataPwdHostActivity.class);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
