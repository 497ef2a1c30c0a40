/*
 * Drives the cloud-printer section of a host activity. The constructor finds the section's views
 * and wires a list adapter: an item click opens the edit screen, and a delete goes to the
 * presenter. The presenter is registered as an observer of the activity's lifecycle. The saved
 * CTR_CLOUD_PRINT flag decides whether the section is shown and whether printers load immediately.
 * The presenter answers through the view callbacks, which refill the adapter or remove one entry.
 * refreshLv needs the presenter, which destrory clears.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.printer;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PrinterAdapter_v3;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.CloudPrintBean;
import com.norlarix.blibaomerchant.ui.activity.main.order.detail.PrintCloudContract;
import com.norlarix.blibaomerchant.ui.activity.main.order.detail.PrintCloudPresenter;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.List;

public class PrintCloudHelper implements PrintCloudContract.IPrintView {

    private BaseActivity act;
    private PrintCloudPresenter presenter;
    private SwitchCompat switchCompat;
    private TextView tvTitle;
    private View rlCloudRoot;
    private ListView listView;
    private PrinterAdapter_v3 adapter;
    private TextView tvAdd;

    public PrintCloudHelper(BaseActivity act) {
        this.act = act;
        rlCloudRoot = act.findViewById(R.id.rl_cloud);
        tvTitle = act.findViewById(R.id.tv_cloud);
        switchCompat = act.findViewById(R.id.open_printer_cloud);
        tvAdd = act.findViewById(R.id.btn_add_cloud);
        listView = act.findViewById(R.id.rv_cloud);
        // The adapter starts with a null list. callbackOfFindPriter fills it once the presenter
        // answers.
        adapter = new PrinterAdapter_v3(act, null, R.layout.item_printer_v3) {
            @Override
            protected void onClickBean(CloudPrintBean bean) {
                Intent intent = new Intent(act, PrinterAddCloudActivity_V2.class);
                intent.putExtra("CloudPrintBean", bean);
                // Request code 3 identifies this edit screen's result when it returns to the host
                // activity.
                act.startActivityForResult(intent, 3);
                act.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

            @Override
            protected void onDeleteBean(CloudPrintBean bean) {
                unBind(bean);
            }
        };
        listView.setAdapter(adapter);
        // The presenter receives this helper as its view and the activity as its lifecycle owner,
        // and then observes the activity's lifecycle.
        presenter = new PrintCloudPresenter(this);
        Lifecycle lifecycle = act.getLifecycle();
        presenter.setLifecycleOwner(act);
        lifecycle.addObserver(presenter);
        //根据本地是否保存云打印开启状态
        if (!SpUtil.getBoolean("CTR_CLOUD_PRINT", false)) {
            rlCloudRoot.setVisibility(View.GONE);
            switchCompat.setChecked(false);
            listView.setVisibility(View.GONE);
            tvAdd.setVisibility(View.GONE);
        } else {
            rlCloudRoot.setVisibility(View.VISIBLE);
            switchCompat.setChecked(true);
            tvAdd.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            //加载数据
            presenter.findPrinter();
        }
        //打印状态切换
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tvAdd.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            listView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        //云打印标题提示
        tvTitle.setOnClickListener(v -> {

        });
    }

    @Override
    public void showLoading() {
        act.showLoading();
    }

    @Override
    public void hideLoading() {
        act.hideLoading();
    }


    private void unBind(CloudPrintBean bean) {
        presenter.unBind(bean);
    }


    @Override
    public void unBindSuccess(CloudPrintBean bean) {
        // Removes only the unbound printer from the adapter instead of reloading the whole list.
        adapter.delete(bean);
    }

    /**
     * 回调
     */
    @Override
    public void callbackOfFindPriter(List<CloudPrintBean> list) {
        adapter.refresh(list);
    }

    /**
     * Drops the activity reference and detaches the presenter. The helper must not be used
     * afterwards.
     */
    public void destrory() {
        this.act = null;
        if (null != presenter){
            presenter.detachView();
            presenter = null;
        }
    }

    public void refreshLv() {
        presenter.findPrinter();
    }
}
