/*
 * Shows a ranked list of business statistics for one or more stores, filtered by the
 * ConditionViewHelper buttons. initView works out the store set from the launching intent, the
 * cached login info or saved preferences, sets the title to match, and starts the first load.
 * getNetData builds the request from the shop id, storeIds and the helper's filters and hands it
 * to the presenter, which returns the result in getRankCallback. A store-selection event received
 * over EventBus replaces storeIds and reloads, and each filter change reloads through the
 * overridden onReSelected. The radio buttons change the column labels and the adapter mode but do
 * not call getNetData.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.ranklist;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.IncomeStatisticsAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.statistics.RankBean;
import com.norlarix.blibaomerchant.ui.fragment.report.BossReportFormsContract;
import com.norlarix.blibaomerchant.ui.fragment.report.TrendReportFormsPresenter;
import com.norlarix.blibaomerchant.ui.fragment.report.selectshop.SelectShopActivity;
import com.norlarix.blibaomerchant.ui.mine.bean.SubStoreBean;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.DensityUtil;

public class RankListActivity extends MVPActivity<TrendReportFormsPresenter> implements BossReportFormsContract.ITreadView {
    @BindView(R.id.title_bar)
    TitleBarLayout barLayout;
    @BindView(R.id.btn_date)
    Button btnDate;

    @Override
    protected TrendReportFormsPresenter createPresenter() {
        // The presenter is given this activity as its view, so it calls back showDialog,
        // hideDialog, showError and getRankCallback.
        return new TrendReportFormsPresenter(this);
    }

    @BindView(R.id.btn_type)
    Button btnType;
    @BindView(R.id.btn_contain)
    Button btnContain;
    private IncomeStatisticsAdapter mIncomeStatisticsAdapter;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.rb_income)
    RadioButton mRbIncome;
    @BindView(R.id.rb_price_num)
    RadioButton mRbPriceNum;
    @BindView(R.id.rb_price_customer)
    RadioButton mRbPriceCustomer;

    @BindView(R.id.ll_title)
    View llTitle;
    @BindView(R.id.tv_original_price)
    TextView tvFirstColumn;
    @BindView(R.id.tv_total_price)
    TextView tvSecondColumn;
    @BindView(R.id.tv_promotion_price)
    TextView tvThirdColumn;
    @BindView(R.id.tv_refuse_price)
    TextView tvFourthColumn;
    @BindView(R.id.empty)
    View empty;


    private ConditionViewHelper viewHelper;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_rank_list);
    }

    @Override
    protected void initView() {
        // The hook is overridden so that every filter choice triggers a fresh request.
        viewHelper = new ConditionViewHelper(btnDate, btnType, btnContain) {
            @Override
            protected void onReSelected() {
                getNetData();
            }
        };

        Intent intent = getIntent();

        // A storeIds extra takes priority over the login info; its "size" extra only sets the
        // count in the title and defaults to 1.
        String storeIdsStr = intent.getStringExtra("storeIds");
        if (!TextUtils.isEmpty(storeIdsStr)) {

            // A clickable title with an arrow icon leads to store selection through onClick.
            barLayout.tvTitle.setOnClickListener(this::onClick);
            barLayout.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.area_manage_button, 0);
            barLayout.tvTitle.setCompoundDrawablePadding(DensityUtil.dip2px(5f));
            int size = intent.getIntExtra("size", 1);
            barLayout.setTvTitle(size + "家店铺");
            this.storeIds = storeIdsStr;
        } else {
            // Requires a cached login_info object; a non-empty store list means a multi-store
            // account.
            LoginInfo loginInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
            if (loginInfo.getStore_ids() != null && loginInfo.getStore_ids().size() > 0) {
                barLayout.tvTitle.setOnClickListener(this::onClick);
                barLayout.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.area_manage_button, 0);
                barLayout.tvTitle.setCompoundDrawablePadding(DensityUtil.dip2px(5f));
                barLayout.setTvTitle(loginInfo.getStore_ids().size() + "家店铺");
                this.storeIds = loginInfo.getStroedIdsString();
            } else {
                // Single-store fallback: storeIds becomes the saved shopperId as text (shopperId
                // 42 gives "42"), and the title shows the saved shop name when there is one.
                barLayout.setTvTitle("1家店铺");
                this.storeIds = SpUtil.getInt("shopperId") + "";
                barLayout.tvTitle.setClickable(false);
                if (!TextUtils.isEmpty(SpUtil.getString("shopName"))) {
                    barLayout.tvTitle.setText(SpUtil.getString("shopName"));
                }
            }
        }

        // Registered before the first load so that store-selection events are received;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);

        mIncomeStatisticsAdapter = new IncomeStatisticsAdapter(this, null);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mIncomeStatisticsAdapter);

        llTitle.setTag(0);

        getNetData();

    }

    private String storeIds;

    /**
     * Builds a new map on each call, so no stale keys carry over between requests.
     */
    private void getNetData() {
        Map<String, Object> map = new HashMap<>(8);

        LoginInfo mloginInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");

        // Organization and parent-shop logins send shopperId; any other login sends shopperPId.
        if (mloginInfo.isOrganizationLogin() || mloginInfo.isParentShop()) {
            map.put("shopId", SpUtil.getInt("shopperId"));
        } else {
            map.put("shopId", SpUtil.getInt("shopperPId"));
        }
        // A null or empty storeIds is sent as an empty string rather than left out.
        map.put("storeIds", TextUtils.isEmpty(storeIds) ? "" : storeIds);
        // The helper adds startDate, endDate and orderType after the shop keys.
        viewHelper.getArgs(map);
        presenter.getBusinessesDataStatisticsRank(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private List<SubStoreBean> selectedShops;

    /**
     * Receives only posts with this exact tag. The list is stored even when the views are gone,
     * but the title update and reload are skipped then.
     */
    @Subscriber(tag = "FLAG_SELECT_SHOP")
    public void selectShopCallback(List<SubStoreBean> selectedShops) {

        this.selectedShops = selectedShops;

        if (this.barLayout == null)
            return;
        // The title count is the list size; three shops give "3家店铺".
        barLayout.setTvTitle(this.selectedShops.size() + "家店铺");

        this.storeIds = SubStoreBean.parseStoreIds(selectedShops);

        getNetData();
    }

    /**
     * The title and the three radio buttons all go through this single handler, which is wired up
     * by the ViewBinding class.
     */
    @OnClick({R.id.tv_title_bar_title, R.id.rb_income, R.id.rb_price_num, R.id.rb_price_customer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_title:
                openActivity(SelectShopActivity.class);
                break;
            case R.id.rb_income:
                setTitleModel(0);
                mIncomeStatisticsAdapter.setModel(0);
                break;
            case R.id.rb_price_num:
                setTitleModel(1);
                mIncomeStatisticsAdapter.setModel(1);
                break;
            case R.id.rb_price_customer:
                setTitleModel(2);
                mIncomeStatisticsAdapter.setModel(2);
                break;
        }
    }

    @Override
    public void showDialog() {
        showLoading();
    }

    @Override
    public void hideDialog() {
        hideLoading();
    }

    @Override
    public void showError(String message) {
        ToastUtil.showShort(message);
    }

    /**
     * Mode 0 shows all four columns with amount labels; modes 1 and 2 hide the first two and
     * relabel the rest; any other value falls into the last branch.
     */
    private void setTitleModel(int model) {
        if (model == 0) {
            tvFirstColumn.setVisibility(View.VISIBLE);
            tvSecondColumn.setVisibility(View.VISIBLE);
            tvThirdColumn.setText("优惠金额");
            tvFourthColumn.setText("退款金额");
        } else if (model == 1) {
            tvFirstColumn.setVisibility(View.GONE);
            tvSecondColumn.setVisibility(View.GONE);
            tvThirdColumn.setText("订单数");
            tvFourthColumn.setText("笔单价");
        } else {
            tvFirstColumn.setVisibility(View.GONE);
            tvSecondColumn.setVisibility(View.GONE);
            tvThirdColumn.setText("消费人数");
            tvFourthColumn.setText("客单价");
        }

    }

    /**
     * The empty view appears for a null or empty list. The null check skips the whole update once
     * bindings are cleared, so a late callback does nothing.
     */
    @Override
    public void getRankCallback(List<RankBean> rankBeans) {
        if (empty != null) {
            empty.setVisibility(rankBeans == null || rankBeans.size() <= 0 ? View.VISIBLE : View.GONE);
            mIncomeStatisticsAdapter.setDatas(rankBeans);
        }
    }
}
