/*
 * Lets the user tick sub-shops of the current shopper and returns the ticked ones to the caller.
 * initView asks the presenter for the whole shop list. getSubShopperListCallBack pre-ticks any ids
 * passed in by the caller, then hands the list to the adapter. Item taps and the title-bar button
 * flip each bean's check flag and keep the counter text in step with the adapter's selected count.
 * The select button sends back the selected names and ids under result code 2034.
 */
package com.norlarix.blibaomerchant.ui.hoststore.statistics;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.StoreManage;
import com.norlarix.blibaomerchant.ui.hoststore.adapter.SelectSubShopAdapter;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.contract.SelectSubShopContract;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.presenter.SelectSubShopPresenter;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.StatusBarUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectSubShopActivity extends MVPActivity<SelectSubShopPresenter> implements SelectSubShopContract.View {
    @BindView(R.id.title_bar)
    TitleBarLayout titleLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.count_tv)
    TextView countTv;

    SelectSubShopAdapter adapter;
    /**
     * Sent back as the result code, not used as a request code; StatisticsSelectorActivity checks
     * for exactly this value.
     */
    public static final int REQUEST_RESULT_CODE = 2034;
    /**
     * Comma-separated ids from the caller, used only to pre-tick shops once the list arrives.
     */
    private String shopIds;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_select_sub_shop);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setColor(this, Color.WHITE);
        shopIds = getIntent().getStringExtra("shop_ids");
        Map<String, Object> map = new HashMap<>();
        map.put("page_num", 1);//当前页码
        // One page of 10000 rows asks for the whole list in a single response; this screen does no
        // paging.
        map.put("page_size", 10000);//每页条数
        map.put("shopper_id", SpUtil.getInt("shopperId"));
        presenter.getSubShopperList(map);
        titleLayout.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle rule: if anything is unticked, tick everything and show the full size;
                // only when every item is ticked does it clear all and show 0. E.g. with 3 of 5
                // ticked, a tap selects all and shows 5.
                if (adapter.getSelectCount() < adapter.getAllData().size()) {
                    adapter.selectAll();
                    countTv.setText(String.valueOf(adapter.getAllData().size()));
                } else {
                    adapter.unSelectAll();
                    countTv.setText("0");
                }

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectSubShopAdapter(this, null);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                StoreManage.ListBean bean = adapter.getAllData().get(position);
                if (bean.check) {
                    bean.check = false;
                } else {
                    bean.check = true;
                }
                // Passing the bean as payload rebinds only that row; the counter is then
                // recomputed from the adapter rather than adjusted by one.
                adapter.notifyItemChanged(position, bean);
                countTv.setText(String.valueOf(adapter.getSelectCount()));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.select_tv})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.select_tv:
                Intent intent = new Intent();
                intent.putExtra("shop_names", adapter.getSelectNames());
                // Names and ids come from the adapter's ticked beans; the caller shows its
                // all-shops label whenever the returned ids are empty.
                intent.putExtra("shop_ids", adapter.getSelectIds());
                setResult(REQUEST_RESULT_CODE, intent);
                finish();
                break;
        }
    }

    @Override
    protected SelectSubShopPresenter createPresenter() {
        return new SelectSubShopPresenter(this);
    }


    @Override
    public void getSubShopperListCallBack(StoreManage data) {
        // Each bean id is matched by equality against the pieces of the split string, so "3,7"
        // ticks the beans with ids "3" and "7" and shows 2. With no ids passed in, nothing is
        // pre-ticked and the counter is not touched.
        if (!TextUtils.isEmpty(shopIds)) {
            List<String> shopList = Arrays.asList(shopIds.split(","));
            int count = 0;
            for (StoreManage.ListBean listBean : data.list) {
                if (shopList.contains(listBean.id)) {
                    count++;
                    listBean.check = true;
                }
            }
            countTv.setText(String.valueOf(count));
        }
        adapter.setmObjects(data.list);
    }

    @Override
    public void showLoading() {
        // The dialog field is inherited; these guards keep a repeated show or hide call from
        // acting twice.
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
}
