/*
 * Shows a BusAllDataBean received in the "BusAllDataBean" intent extra as a list, by handing it
 * with the RecyclerView to HostReprotDetailAdapter; the screen uses no presenter.
 */
package com.norlarix.blibaomerchant.ui.hoststore.store;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.hoststore.adapter.HostReprotDetailAdapter;
import com.norlarix.blibaomerchant.ui.hoststore.bean.BusAllDataBean;
import com.norlarix.blibaomerchant.utils.StatusBarUtils;

public class HostReportDetailActivity extends MVPActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_host_report_detail);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setColor(this, Color.WHITE);

        // The extra is passed on unchecked, so a missing one reaches the adapter as null.
        BusAllDataBean bean = (BusAllDataBean) getIntent().getSerializableExtra("BusAllDataBean");


        HostReprotDetailAdapter adapter = new HostReprotDetailAdapter(recyclerView, bean);
        recyclerView.setAdapter(adapter);

    }



    /**
     * Returns null because no presenter is used on this screen.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
