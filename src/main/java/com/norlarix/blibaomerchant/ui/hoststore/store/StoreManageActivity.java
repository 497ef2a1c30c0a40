/*
 * Lists the current merchant's sub-stores. initView sets up the RecyclerView, then asks
 * StoreManagePresenter for the list, and setSubShopperList copies the answer into mList, the list
 * the adapter was built on. Tapping a row opens StoreInfoActivity for that store, and the
 * title-bar and add buttons open the search and add screens. An updateStoreInfo event on EventBus
 * reloads the list.
 */
package com.norlarix.blibaomerchant.ui.hoststore.store;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.StoreManageAdapter;
import com.norlarix.blibaomerchant.base.DefaultAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.StoreManage;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.contract.StoreManageContract;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.presenter.StoreManagePresenter;
import com.norlarix.blibaomerchant.ui.view.DividerDecoration;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.DipPxUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.StatusBarUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class StoreManageActivity extends MVPActivity<StoreManagePresenter> implements StoreManageContract.View {

    @BindView(R.id.status_bar_fix)
    View statusView;
    @BindView(R.id.title_bar)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The adapter is given this list instance at construction, so updates modify it in place and
     * then notify the adapter.
     */
    private List<StoreManage.ListBean> mList = new ArrayList<>();
    private StoreManageAdapter adapter;
    private DividerDecoration itemDecoration;

    @OnClick({R.id.tv_add_shop, R.id.img_title_bar_more})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_add_shop:
                openActivity(AddStoreActivity.class);
                break;
            case R.id.img_title_bar_more://搜索
                openActivity(StoreSearchActivity.class);
                break;
        }
    }

    @Override
    protected StoreManagePresenter createPresenter() {
        return new StoreManagePresenter(this);
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_store_manage);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setLayoutParams(statusView, this);
        // The adapter must exist before initData, since the result callback calls
        // notifyDataSetChanged on it.
        initRecyclerView();
        dialog = DialogLoadingUtils.createDialogWithText(this, "加载中...");
        initData();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // One request asks for page 1 with a page size of 10000; no further pages are ever
        // requested.
        map.put("page_num", 1);
        map.put("page_size", 10000);
        // shopper_id is the int stored in SpUtil under the key shopperId.
        map.put("shopper_id", SpUtil.getInt("shopperId"));//商家号
        presenter.getSubShopperList(map);
    }

    private void initRecyclerView() {
        adapter = new StoreManageAdapter(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Dividers are 0.5dp converted to px, drawn in the divide_line colour, and skipped after
        // the last row.
        itemDecoration = new DividerDecoration(getResources().getColor(R.color.divide_line), DipPxUtils.dip2px(getApplicationContext(), 0.5f));
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The row data is cast to StoreManage.ListBean. Its id becomes the "id" extra that
                // StoreInfoActivity sends as store_id.
                StoreManage.ListBean entity = (StoreManage.ListBean) data;

                Intent intent = new Intent(StoreManageActivity.this, StoreInfoActivity.class);
                intent.putExtra("id", entity.id);
                launchActivity(intent);
            }
        });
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
    public void launchActivity(Intent intent) {
        openActivityByIntent(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setSubShopperList(StoreManage result) {
        // The list is cleared first so a reload replaces rows instead of appending them; a null
        // result.list leaves the list empty.
        mList.clear();
        if (result.list != null) {
            mList.addAll(result.list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Triggered by EventBus posts tagged updateStoreInfo, the same tag StoreInfoActivity listens
     * to. One post therefore refreshes both screens when both are registered.
     */
    @Subscriber(tag = "updateStoreInfo")
    public void updateStoreInfo(BooleanEvent event) {
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregistered after super.onDestroy to match the register call at the start of initView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
