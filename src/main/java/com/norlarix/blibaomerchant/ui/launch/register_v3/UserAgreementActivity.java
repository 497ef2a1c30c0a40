/*
 * Shows a static agreement screen by inflating activity_user_agreement, with no presenter and no
 * view setup.
 */
package com.norlarix.blibaomerchant.ui.launch.register_v3;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;

public class UserAgreementActivity extends MVPActivity {
    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_user_agreement);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
    }
}
