/*
 * Fragment that only inflates R.layout.activity_network; it supplies no presenter and does no view
 * setup.
 */
package com.norlarix.blibaomerchant.ui.fragment.homepage;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;

public class NetworkFragment extends MVPFragment {
    @Override
    protected int setMainLayout() {
        return R.layout.activity_network;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }
}
