/*
 * Shows an order statistics screen for a set of store ids: the turnover and order totals with
 * their change since yesterday, a per-date breakdown list and a line chart. initView resolves
 * storeIds in a fixed order: first the intent extra, then the cached login info, then the saved
 * shopper id. It also wires the date picker, the metric radio group and the chart helper. Both the
 * picker's resultTime and the shop-selection event request fresh statistics with the current
 * timeList and storeIds. Results come back through callbackOfStaticstics, which refills the list
 * that OrderReportAdapter reads, and through callbackOfTrendStaticstics, which feeds CharHelper.
 * clickWhich holds the metric and is shared by the radio group, the chart helper and the adapter.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.orderstatistic;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jn.chart.charts.LineChart;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.OrderComeFromStatistics;
import com.norlarix.blibaomerchant.entity.OrderReportBean;
import com.norlarix.blibaomerchant.entity.OrderReportThendBean;
import com.norlarix.blibaomerchant.ui.fragment.report.selectshop.SelectShopActivity;
import com.norlarix.blibaomerchant.ui.mine.bean.SubStoreBean;
import com.norlarix.blibaomerchant.ui.view.AndroidNewPickerView;
import com.norlarix.blibaomerchant.ui.view.AndroidPickerView;
import com.norlarix.blibaomerchant.ui.view.XRadioGroup;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.DensityUtil;

/**
 * 订单统计
 */
public class OrderReportActivity extends MVPActivity<OrderStatisticPresenter> implements OrderStatisticContract.IView, AndroidPickerView.OnPickerViewDateTypeListener {


    @BindView(R.id.title_bar)
    TitleBarLayout barLayout;

    @BindView(R.id.tv_money)
    TextView tvMoney;                     //营业额
    @BindView(R.id.tv_change_money)
    TextView tvMoneyChanged;                     //营业额变化
    @BindView(R.id.tv_order)
    TextView tvOrder;                       //订单量
    @BindView(R.id.tv_change_order)
    TextView tvOrderChanged;                       //订单量变化
    @BindView(R.id.tv_b)
    TextView tvYes;         //昨日
    @BindView(R.id.tv_b2)
    TextView tvYes2;         //昨日

    @BindView(R.id.pView)
    AndroidNewPickerView pickerView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Sent with every statistics request and returned by getStoreIds. It is a single id or the
     * joined ids of several stores, depending on which branch of initView set it.
     */
    private String storeIds;
    /**
     * Start and end of the queried range. It is filled first by DateUtil.dateResult(0), and
     * resultTime then replaces its contents in place with exactly two entries.
     */
    private List<String> timeList;

    private OrderReportAdapter adapter;

    /**
     * The same instance is handed to the adapter, so clearing and refilling it here changes what
     * the list shows once the adapter is notified. Each inner list is one date group.
     */
    private List<List<OrderReportBean.OrderStatisticsDatasBean>> list = new ArrayList<>();

    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.lineChart_income)
    LineChart lineChart;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.rg_chart_top)
    XRadioGroup rgTop;

    /**
     * Passed by value to the adapter and CharHelper at construction, so later changes must be
     * pushed to them through changedSelected and refreshType.
     */
    private int clickWhich = 1;         //点击哪个 1金额，2单量
    private CharHelper charHelper;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_order_report);
    }

    @Override
    protected void initView() {
        // A non-empty storeIds extra wins; otherwise multi-store login data is used; otherwise the
        // screen falls back to the single shopper id.
        Intent intent = getIntent();
        String ids = intent.getStringExtra("storeIds");
        if (!TextUtils.isEmpty(ids)) {
            barLayout.tvTitle.setOnClickListener(this::onClick);
            barLayout.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.area_manage_button, 0);
            barLayout.tvTitle.setCompoundDrawablePadding(DensityUtil.dip2px(5));
            // The title becomes a tappable "N家店铺" label that opens shop selection. N is taken from
            // the size extra, which defaults to 1 when absent.
            barLayout.setTvTitle(intent.getIntExtra("size", 1)+"家店铺");
            storeIds = ids;
        } else {
            LoginInfo loginInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
            if (loginInfo.getStore_ids() != null && loginInfo.getStore_ids().size() > 0) {
                barLayout.tvTitle.setOnClickListener(this::onClick);
                barLayout.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.area_manage_button, 0);
                barLayout.tvTitle.setCompoundDrawablePadding(DensityUtil.dip2px(5));
                barLayout.setTvTitle(loginInfo.getStore_ids().size()+"家店铺");
                // The store count in the title and the ids sent to the presenter both come from
                // the same login store list.
                storeIds = loginInfo.getStroedIdsString();
            } else {
                // With no store list, the single shopper id is turned into a string. The title is
                // made non-clickable, so shop selection cannot be opened.
                storeIds = SpUtil.getInt("shopperId") + "";
                barLayout.tvTitle.setClickable(false);
                barLayout.setTvTitle("订单统计");
                barLayout.showOnlyArrow();
            }
        }
        pickerView.setOnSelectDateListener(this);
        barLayout.setLeftBackImg(R.mipmap.back_icon);
        timeList = DateUtil.dateResult(0);

        // Needed so selectShopCallback receives FLAG_SELECT_SHOP events; onDestroy unregisters to
        // balance it.
        EventBus.getDefault().register(this);
        adapter = new OrderReportAdapter(this, list, clickWhich);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // When the chart helper reports changed data, the list is rebound with the current metric.
        charHelper = new CharHelper(this, lineChart, clickWhich, vEmpty, rgTop) {
            @Override
            protected void onDataChanged() {
                refreshData(clickWhich);
            }
        };

        rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rbtn_money maps to 2 (order count). The chart and the
                // list are then both switched to match.
                clickWhich = checkedId == R.id.rbtn_money ? 1 : 2;
                charHelper.refreshType(clickWhich);
                refreshData(clickWhich);
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives the shops picked in SelectShopActivity. The title, storeIds and a new request for
     * the current timeList are handled only while barLayout is bound, but selectedShops is stored
     * either way.
     */
    @Subscriber(tag = "FLAG_SELECT_SHOP")
    public void selectShopCallback(List<SubStoreBean> shops) {
        this.selectedShops = shops;
        if (barLayout != null) {
            barLayout.setTvTitle(this.selectedShops.size()+"家店铺");
            storeIds = SubStoreBean.parseStoreIds(shops);
            presenter.getNewOrderStatistics(timeList, storeIds);
        }
    }

    private List<SubStoreBean> selectedShops;

    @Override
    protected OrderStatisticPresenter createPresenter() {
        return new OrderStatisticPresenter(this);
    }

    @Override
    public void initListView() {

    }

    /**
     * Only a tap on the title is handled, and it opens shop selection. Selection results come back
     * through the event bus, not an activity result.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            //选择店铺
            case R.id.tv_title_bar_title:
                openActivity(SelectShopActivity.class);
                break;
        }
    }

    @Override
    public void showDialog() {
        super.showLoading();
    }

    @Override
    public void hideDialog() {
        super.hideLoading();
    }

    @Override
    public void showMsg(String s) {
        ToastUtil.showShort(s);
    }

    @Override
    public void callbackOfStaticstics(OrderReportBean formatMap) {
        // The list is cleared before the refill so groups from the previous range never linger. A
        // null data list leaves it empty, and the adapter then shows its empty row.
        list.clear();
        tvOrder.setText(formatMap.getTotalCount() + "");
        // Formats with the default locale and two decimals, e.g. 1234.5 becomes "1234.50".
        tvMoney.setText(String.format("%.2f", formatMap.getTotalMoney()));
        if (formatMap.getOrderStatisticsDatas() != null)
            list.addAll(formatMap.getOrderStatisticsDatas());
        refreshData(clickWhich);
        // Each diff is today minus yesterday. For example, money 120.5 against 100 gives 20.5, and
        // 8 orders against 10 gives -2. The comparison shows only when pickerView.isShow() is
        // true.
        setYestodayData(pickerView.isShow(), formatMap.getTotalMoney() - formatMap.getYesterdayTotalMoney(), formatMap.getTotalCount() - formatMap.getYesterdayTotalCount());
    }

    @Override
    public void callbackOfTrendStaticstics(OrderReportThendBean formatMap) {
        // Trend data goes only to the chart. The list is rebound so it keeps the current metric.
        charHelper.handlerDatas(formatMap.getOrderStatisticsDatas());
        adapter.changedSelected(clickWhich);
    }

    @Override
    public void setOrderComeFromStatistics(OrderComeFromStatistics formatMap) {

    }

    /**
     * @param flag  是否显示与昨日的对比
     * @param mDiff 金额差
     * @param oDiff 订单差
     */
    private void setYestodayData(boolean flag, double mDiff, double oDiff) {
        // INVISIBLE keeps the space of the yesterday labels, so hiding them does not shift the
        // layout.
        int visibility = flag ? View.VISIBLE : View.INVISIBLE;
        tvYes.setVisibility(visibility);
        tvYes2.setVisibility(visibility);
        tvMoneyChanged.setVisibility(visibility);
        tvOrderChanged.setVisibility(visibility);
        if (flag) {
            // Zero counts as growth. A negative diff is shown as its magnitude with a down arrow,
            // e.g. -3.2 becomes ic_down with "3.20元".
            if (mDiff >= 0) {
                tvMoneyChanged.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_up, 0, 0, 0);
                tvMoneyChanged.setText(String.format(Locale.getDefault(), "%.2f元", mDiff));
            } else {
                tvMoneyChanged.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_down, 0, 0, 0);
                tvMoneyChanged.setText(String.format(Locale.getDefault(), "%.2f元", -mDiff));
            }

            if (oDiff >= 0) {
                tvOrderChanged.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_up, 0, 0, 0);
                // The order diff arrives as a double, so it is printed with two decimals, e.g. 5
                // becomes "5.00笔".
                tvOrderChanged.setText(String.format(Locale.getDefault(), "%.2f笔", oDiff));
            } else {
                tvOrderChanged.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_down, 0, 0, 0);
                tvOrderChanged.setText(String.format(Locale.getDefault(), "%.2f笔", -oDiff));
            }
        }
    }

    /**
     * Only the adapter's metric changes before a full rebind. The list data must already be in
     * place.
     */
    private void refreshData(int clickWhich) {
        adapter.changedSelected(clickWhich);
    }


    @Override
    public void resultTime(String startTime, String endTime, int type) {
        // The same list object is cleared and refilled with [start, end] before the request, and
        // the loading dialog is shown first.
        timeList.clear();
        showDialog();
        timeList.add(startTime);
        timeList.add(endTime);
        presenter.getNewOrderStatistics(timeList, storeIds);
    }

    @Override
    public String getStoreIds() {
        return storeIds;
    }
}
