/*
 * Shows sales figures per item or per category, by amount or by count, for one or more stores over
 * a chosen time range. initView works out storeIds and wires the two radio groups, which only
 * switch what the adapter shows and fetch nothing. Data are fetched only when resultTime (a new
 * time range) or selectShopCallback (a new shop list) calls getNetData, which sends two presenter
 * requests. callbackOfitemOrCategory refills the matching list and updates the totals and the
 * comparison with yesterday. The EventBus registration made in initView is undone in onDestroy.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.singleandclassifystatistic;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.ClassifyReportBean;
import com.norlarix.blibaomerchant.entity.ClassifyStatisticResult;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.statistics.SalesStatistics;
import com.norlarix.blibaomerchant.ui.fragment.report.classifystatistics.ClassifyStatisticFragmentContract;
import com.norlarix.blibaomerchant.ui.fragment.report.selectshop.SelectShopActivity;
import com.norlarix.blibaomerchant.ui.fragment.report.singlegoodsstatistics.SingleGoodsStatisticFragmentContract;
import com.norlarix.blibaomerchant.ui.fragment.report.singlegoodsstatistics.SingleGoodsStatisticFragmentPresenter;
import com.norlarix.blibaomerchant.ui.mine.bean.SubStoreBean;
import com.norlarix.blibaomerchant.ui.view.AndroidNewPickerView;
import com.norlarix.blibaomerchant.ui.view.AndroidPickerView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.DecimalUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.DensityUtil;

/**
 * 分类统计
 */
public class GoodsClassifyReportActivity extends MVPActivity<SingleGoodsStatisticFragmentPresenter> implements SingleGoodsStatisticFragmentContract.IView, ClassifyStatisticFragmentContract.IView, AndroidPickerView.OnPickerViewDateTypeListener {


    @BindView(R.id.title_bar)
    TitleBarLayout barLayout;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.pView)
    AndroidNewPickerView pickerView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The same list objects are given to the adapter at construction and are only cleared and
     * refilled, never reassigned, so the adapter is never handed a stale list.
     */
    private List<ClassifyReportBean.TableDataBean> goodList = new ArrayList<>(); //单品列表数据
    private List<ClassifyReportBean.TableDataBean> classifyList = new ArrayList<>(); //分类列表数据
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.rg_goods_classify)
    RadioGroup rgGoodsClassify;
    @BindView(R.id.rbtn_goods)
    RadioButton rbtnGoods;
    @BindView(R.id.rbtn_classify)
    RadioButton rbtnClassify;
    /**
     * 1 means items and 2 means categories; it starts from the intent extra "type" and is then
     * changed by rgGoodsClassify.
     */
    private int goodsOrClassify;//单品或分类
    private int clickWhich = 1;   //点击的是商品数还是商品额或分类数或分类额   1：商品额或分类额  2：商品数或分类数
    private GoodsClassifyAdapter adapter;
    /**
     * Holds the range sent with every request; resultTime leaves exactly two entries in it, the
     * start first and then the end.
     */
    private List<String> timeList; //时间戳   里面包含两个时间
    /**
     * Store ids sent with both requests and returned to the presenter through getStoreIds.
     */
    private String storeIds;//店铺id
    private List<SubStoreBean> selectedShops;
    @BindView(R.id.tv_b)
    TextView tvYes;
    @BindView(R.id.tv_change_money)
    TextView tvChangeMoney;

    @BindView(R.id.tv_b2)
    TextView tvYes2;
    @BindView(R.id.tv_change_order)
    TextView tvChangeOrder;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_classify_report);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Stores are chosen in this order: the "storeIds" extra, then the cached login store list,
        // then the saved single "shopperId".
        String multiStoreId = intent.getStringExtra("storeIds");
        if (!TextUtils.isEmpty(multiStoreId)) {
            // The title opens shop selection only in the multi-store branches; the single-store
            // branch makes it unclickable.
            barLayout.tvTitle.setOnClickListener(this::onClick);
            barLayout.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.area_manage_button, 0);
            barLayout.tvTitle.setCompoundDrawablePadding(DensityUtil.dip2px(5));
            // "size" defaults to 1 and is used only for the title text, e.g. 3 gives "3家店铺".
            int storeNum = intent.getIntExtra("size", 1);
            barLayout.setTvTitle(storeNum + "家店铺");
            storeIds = multiStoreId;
        } else {
            LoginInfo loginInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
            if (loginInfo.getStore_ids() != null && loginInfo.getStore_ids().size() > 0) {
                barLayout.tvTitle.setOnClickListener(this::onClick);
                barLayout.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.area_manage_button, 0);
                barLayout.tvTitle.setCompoundDrawablePadding(DensityUtil.dip2px(5));
                barLayout.setTvTitle(loginInfo.getStore_ids().size() + "家店铺");
                storeIds = loginInfo.getStroedIdsString();
            } else {
                int storeId = SpUtil.getInt("shopperId");
                storeIds = storeId + "";
                barLayout.tvTitle.setClickable(false);
                barLayout.setTvTitle("商品统计");
                barLayout.showOnlyArrow();
            }
        }
        goodsOrClassify = intent.getIntExtra("type", 1);
        pickerView.setOnSelectDateListener(this);
        barLayout.setLeftBackImg(R.mipmap.back_icon);
        // The initial range used until the picker reports one; initView itself sends no request.
        timeList = DateUtil.dateResult(0);
        // Registration lets selectShopCallback receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        adapter = new GoodsClassifyAdapter(this, goodList, classifyList, goodsOrClassify, clickWhich);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                clickWhich = checkId == R.id.rbtn_money ? 1 : 2;
                refreshData(clickWhich);
            }
        });
        // The box is checked before the listener below is attached, so that listener does not fire
        // here; goodsOrClassify is already 2 and was passed to the adapter.
        if (goodsOrClassify == 2) {
            rbtnClassify.setChecked(true);
        }
        rgGoodsClassify.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                goodsOrClassify = checkId == R.id.rbtn_goods ? 1 : 2;
                setTypeTextSize(goodsOrClassify);
                adapter.setGoodsOrClassify(goodsOrClassify);
            }
        });
        // Applies the label sizes for the starting mode, because the listener only runs on later
        // changes.
        setTypeTextSize(goodsOrClassify);
    }

    /**
     * The selected mode's label is drawn at 18 and the other at 16.
     */
    private void setTypeTextSize(int goodsOrClassify) {
        if (goodsOrClassify == 1) {
            rbtnGoods.setTextSize(18);
            rbtnClassify.setTextSize(16);
        } else {
            rbtnGoods.setTextSize(16);
            rbtnClassify.setTextSize(18);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initLifecycleObserver(Lifecycle lifecycle) {
        super.initLifecycleObserver(lifecycle);
    }

    /**
     * Runs for events tagged FLAG_SELECT_SHOP; it replaces storeIds and reloads both reports for
     * the current timeList. The barLayout check skips all of this once the views are unbound.
     */
    @Subscriber(tag = "FLAG_SELECT_SHOP")
    public void selectShopCallback(List<SubStoreBean> selectedShops) {
        this.selectedShops = selectedShops;
        if (barLayout != null) {
            barLayout.setTvTitle(this.selectedShops.size() + "家店铺");
            storeIds = SubStoreBean.parseStoreIds(selectedShops);
            getNetData();
        }
    }

    @Override
    protected SingleGoodsStatisticFragmentPresenter createPresenter() {
        return new SingleGoodsStatisticFragmentPresenter(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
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
    public void showMsg(String msg) {
        ToastUtil.showShort(msg);
    }

    /**
     * Only changes what the adapter shows; clickWichData 1 shows amounts and 2 shows counts.
     */
    private void refreshData(int clickWichData) {
        adapter.changedSelected(clickWichData);
    }

    /**
     * Left empty; results reach this screen through callbackOfitemOrCategory.
     */
    @Override
    public void initListView() {
    }

    @Override
    public void setSingleGoodsStatistics(SalesStatistics salesStatistics) {
    }

    @Override
    public void setClassifyStatistics(ClassifyStatisticResult classifyStatisticResult) {
    }

    /**
     * what 1 fills goodList and any other value fills classifyList. Both kinds of response rewrite
     * the header totals and the comparison, so the header shows whichever response arrived last.
     */
    @Override
    public void callbackOfitemOrCategory(ClassifyReportBean classifyReportBean, int what) {
        if (what == 1) { //单品数据
            goodList.clear();
            if (classifyReportBean.getTable_data() != null) {
                goodList.addAll(classifyReportBean.getTable_data());
            }
        } else {
            classifyList.clear();
            // The total count is passed to the adapter only from the category response.
            adapter.setTotalCount(DecimalUtils.parseString(classifyReportBean.getAll_buy_count()));
            if (classifyReportBean.getTable_data() != null) {
                classifyList.addAll(classifyReportBean.getTable_data());
            }
        }
        if (rbtnGoods.isChecked()) {
            refreshData(clickWhich);
        }
        if (rbtnClassify.isChecked()) {
            refreshData(clickWhich);
        }
        tvOrder.setText(String.format("%s", classifyReportBean.getAll_buy_count()));
        tvMoney.setText(String.format("%s", classifyReportBean.getAll_buy_price()));
        // Example: an amount of 120.5 against yesterday's 100 gives 20.5, and a count of 8 against
        // 10 gives -2.
        setYestodayData(pickerView.isShow(),
                DecimalUtils.parseString(classifyReportBean.getAll_buy_price()) - DecimalUtils.parseString(classifyReportBean.getYesterday_buy_price()),
                DecimalUtils.parseString(classifyReportBean.getAll_buy_count()) - DecimalUtils.parseString(classifyReportBean.getYesterday_buy_count()));
    }

    /**
     * Shows the comparison rows only while the picker reports isShow; INVISIBLE keeps their space
     * in the layout.
     */
    private void setYestodayData(boolean ispickView, double changeMoney, double changeOrder) {
        tvYes.setVisibility(ispickView ? View.VISIBLE : View.INVISIBLE);
        tvYes2.setVisibility(ispickView ? View.VISIBLE : View.INVISIBLE);
        tvChangeMoney.setVisibility(ispickView ? View.VISIBLE : View.INVISIBLE);
        tvChangeOrder.setVisibility(ispickView ? View.VISIBLE : View.INVISIBLE);
        // Zero counts as a rise. A negative change is shown with the down icon and its sign
        // flipped, so 20.5 shows up "20.50元" and -2 shows down "2.00件".
        if (changeMoney >= 0) {
            tvChangeMoney.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_up, 0, 0, 0);
            tvChangeMoney.setText(String.format(Locale.getDefault(), "%.2f元", changeMoney));
        } else {
            tvChangeMoney.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_down, 0, 0, 0);
            tvChangeMoney.setText(String.format(Locale.getDefault(), "%.2f元", -changeMoney));
        }
        if (changeOrder >= 0) {
            tvChangeOrder.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_up, 0, 0, 0);
            tvChangeOrder.setText(String.format(Locale.getDefault(), "%.2f件", changeOrder));
        } else {
            tvChangeOrder.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_down, 0, 0, 0);
            tvChangeOrder.setText(String.format(Locale.getDefault(), "%.2f件", -changeOrder));
        }
    }

    /**
     * 选择时间回调方法
     */
    @Override
    public void resultTime(String startTime, String endTime, int clickWitch) {
        // The list is cleared first, so it holds only the new start and end, in that order.
        timeList.clear();
        showDialog();
        timeList.add(startTime);
        timeList.add(endTime);
        getNetData();
    }

    /**
     * The two calls differ only in the last argument, 1 for items and 2 for categories; each
     * response comes back through callbackOfitemOrCategory with that value as what.
     */
    private void getNetData() {
        presenter.getItemOrCategoryStatistics(timeList, storeIds, 1);
        presenter.getItemOrCategoryStatistics(timeList, storeIds, 2);
    }


    /**
     * The presenter reads the current store ids through this method.
     */
    @Override
    public String getStoreIds() {
        return storeIds;
    }
}
