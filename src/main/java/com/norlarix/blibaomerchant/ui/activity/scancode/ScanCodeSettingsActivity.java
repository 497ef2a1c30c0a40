/*
 * Shows the scan-order settings as a list of switch rows. initView builds the adapter on the
 * presenter's data list and asks the presenter for the saved values. callbackOfStatus refreshes
 * every row from the returned status array. A tapped row is sent to the presenter, and the answer
 * comes back through updateStatus for that row alone.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.ScanCodeSettingAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.utils.ToastUtil;

/**
 * 扫码点餐设置 (我的 ll_scan_code_settings): one switch row per scan-order option; the saved values are
 * loaded from the server, and a tap turns the option over there.
 */
public class ScanCodeSettingsActivity extends MVPActivity<ScanSettingPresenter> implements ScanSettingContract.IView {

    private ScanCodeSettingAdapter adapter;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_scan_code_settings);
    }

    @Override
    protected ScanSettingPresenter createPresenter() {
        return new ScanSettingPresenter(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_tv)).setText("扫码点餐设置");
        findViewById(R.id.line_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on the presenter's data list. A tap goes straight to the server
        // update, and the row changes only when updateStatus arrives.
        adapter = new ScanCodeSettingAdapter(this, presenter.getDatas()) {
            @Override
            protected void onClickBean(CodingSettingBean bean) {
                presenter.updateShopConfig(bean);
            }
        };
        recyclerView.setAdapter(adapter);
        // Called after setAdapter, so the status callback always has an adapter to refresh.
        presenter.findAppScanConfig();
    }

    @Override
    public void updateStatus(ScanCodeSettingAdapter.CodingSettingBean bean) {
        adapter.refreshBean(bean);
    }

    @Override
    public void callbackOfStatus(int[] status) {
        adapter.refresh(status);
    }

    @Override
    public void onFailure(String msg) {
        // Failures of both the load and the update show as a short toast.
        ToastUtil.showShort(msg);
    }
}
