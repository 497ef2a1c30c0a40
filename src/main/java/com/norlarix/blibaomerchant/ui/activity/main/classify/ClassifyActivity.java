/*
 * Inflates the activity_classify layout and nothing else: createPresenter returns null and
 * initView leaves the views untouched, so the screen is only its static layout.
 */
package com.norlarix.blibaomerchant.ui.activity.main.classify;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;

public class ClassifyActivity extends MVPActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_classify);
    }

    @Override
    protected void initView() {

    }

}
