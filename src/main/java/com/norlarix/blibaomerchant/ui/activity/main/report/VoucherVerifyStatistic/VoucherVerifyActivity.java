/*
 * Screen that shows voucher verification statistics for one shop or for all stores of the
 * logged-in account. When the screen opens, and again whenever the picker reports a new date
 * range, it sends two presenter queries: a totals query that fills the count and the line chart,
 * and a per-voucher query that fills the list. The shared time list and store ids are built in
 * initView and read by both queries. The trend area is shown only for ranges longer than one day,
 * a rule set in resultTime and applied when the totals arrive.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.VoucherVerifyStatistic;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jn.chart.charts.LineChart;
import com.jn.chart.data.Entry;
import com.jn.chart.data.LineDataSet;
import com.jn.chart.interfaces.datasets.ILineDataSet;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.VoucherVerifyAllBean;
import com.norlarix.blibaomerchant.entity.VoucherVerifyStatisticsBean;
import com.norlarix.blibaomerchant.ui.fragment.report.chart.CustomEntry;
import com.norlarix.blibaomerchant.ui.fragment.report.chart.LineMakerView;
import com.norlarix.blibaomerchant.ui.fragment.report.selectshop.SelectShopActivity;
import com.norlarix.blibaomerchant.ui.view.AndroidNewPickerView;
import com.norlarix.blibaomerchant.ui.view.AndroidPickerView;
import com.norlarix.blibaomerchant.ui.view.DrawableCenterTextView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.LineChartUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;

public class VoucherVerifyActivity
        extends MVPActivity<VoucherVerifyPresenter>
        implements VoucherVerifyContract.IView, AndroidPickerView.OnPickerViewDateTypeListener {

    @BindView(R.id.title_bar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.pView)
    AndroidNewPickerView mPView;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_b2)
    TextView mTvB2;
    @BindView(R.id.tv_change_count)
    TextView mTvChangeCheck;
    @BindView(R.id.lineChart_voucher)
    LineChart mLineChartVoucher;
    @BindView(R.id.v_empty)
    DrawableCenterTextView mVEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_trend)
    RelativeLayout mRlTrend;

    private VoucherVerifyAdapter mAdapter;
    private List<VoucherVerifyStatisticsBean.ListBean> mData = new ArrayList<>();
    /**
     * Kept in step with the picker's date type; its starting value 0 matches the initial range
     * from DateUtil.dateResult(0).
     */
    private int mDateType = 0;
    /**
     * The same list object is passed to every query and is rewritten in place by resultTime.
     */
    private List<String> mTimeList;
    /**
     * Either the joined store ids of the account or the single shopperId as a string.
     */
    private String storeIds;
    /**
     * 是否显示趋势图
     */
    private boolean mIsShowTrend = false;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_voucher_verify);
    }

    @Override
    protected void initView() {
        // Assumes the "login_info" cache entry exists; a null result would throw on the next line.
        LoginInfo loginInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
        // With at least one store id, the title shows the store count and opens the shop picker
        // when tapped; otherwise the screen is bound to the single shopperId and the title is
        // static.
        if (loginInfo.getStore_ids() != null && loginInfo.getStore_ids().size() > 0) {
            mTitleBar.tvTitle.setOnClickListener(this::onClick);
            mTitleBar.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.area_manage_button, 0);
            mTitleBar.tvTitle.setCompoundDrawablePadding(DensityUtil.dip2px(5));
            mTitleBar.setTvTitle(loginInfo.getStore_ids().size() + "家店铺");
            storeIds = loginInfo.getStroedIdsString();
        } else {
            storeIds = SpUtil.getInt("shopperId") + "";
            mTitleBar.tvTitle.setClickable(false);
            mTitleBar.setTvTitle("券码核销统计");
            mTitleBar.showOnlyArrow();
        }
        mTimeList = DateUtil.dateResult(0);
        mPView.setOnSelectDateListener(this);
        mAdapter = new VoucherVerifyAdapter(this, mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Nested scrolling is turned off, so the list scrolls with its parent layout instead of on
        // its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        presenter.queryVoucherVerifyStatistics(mTimeList, storeIds);
        presenter.queryVoucherVerifyAll(mTimeList, storeIds);
    }

    @Override
    protected VoucherVerifyPresenter createPresenter() {
        return new VoucherVerifyPresenter(this);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.tv_title_bar_title) {
            openActivity(SelectShopActivity.class);
        }
    }

    @Override
    public void queryAllSuccess(VoucherVerifyAllBean bean) {
        if (mIsShowTrend) {
            mRlTrend.setVisibility(View.VISIBLE);
        } else {
            mRlTrend.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the chart's space in the layout while the empty view is shown; an empty
        // or null list also resets the count to "0".
        if (bean.getList() != null && bean.getList().size() > 0) {
            handlerVoucher(bean.getList());
            mLineChartVoucher.setVisibility(View.VISIBLE);
            mVEmpty.setVisibility(View.GONE);
            mTvCount.setText(bean.getVerified_num() + "");
        } else {
            mLineChartVoucher.setVisibility(View.INVISIBLE);
            mVEmpty.setVisibility(View.VISIBLE);
            mTvCount.setText("0");
        }
    }

    @Override
    public void queryVoucherListSuccess(List<VoucherVerifyStatisticsBean.ListBean> list) {
        mAdapter.refreshData(list);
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
    public void showError(String msg) {
        ToastUtil.showShort(msg);
    }


    private void handlerVoucher(List<VoucherVerifyAllBean.ListBean> list) {
        ArrayList<String> xLabel = new ArrayList<>(list.size());
        float max = 0, temp;
        LineMakerView.LineMakerViewData backCashLMVData = getMakerViewData("核销量", "张");
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0, size = list.size(); i < size; i++) {
            VoucherVerifyAllBean.ListBean voucherStatisticsBean = list.get(i);
            xLabel.add(voucherStatisticsBean.getTimeslot());
            temp = Float.valueOf(voucherStatisticsBean.getVerify_number());
            // Updates when temp is greater than or equal to max, so max ends as the largest verify
            // number.
            if (!(max > temp)) {
                max = temp;
            }
            // The x value is the index i, which lines up each point with xLabel.get(i).
            values.add(new CustomEntry(temp, i, backCashLMVData));
        }
        // Raises the chart's top above the largest value; see getMaxNum.
        max = getMaxNum(max, 5);
        drawBackPayLineChart(mLineChartVoucher, xLabel, values, max);

    }

    private LineMakerView.LineMakerViewData getMakerViewData(String modelName, String units) {
        return new LineMakerView.LineMakerViewData(modelName, units);
    }

    public static int getMaxNum(float maxNum, int n) {
        // The ceiling is cast to int before multiplying: maxNum 12 with n 5 gives ceil(2.4) = 3,
        // then 3 * 6 = 18; maxNum 0 gives 0.
        return (int) Math.ceil((maxNum / n)) * (n + 1);
    }

    private void drawBackPayLineChart(LineChart lineChart, ArrayList<String> xLabel, ArrayList<Entry> values, float max) {
        LineDataSet lineData = LineChartUtils.initLineDataSet(values, "核销量", true, Color.parseColor("#cfe2fd"),
                Color.parseColor("#4374ed"), Color.parseColor("#d5e6fc"));
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineData);
        LineChartUtils.drawLineChart(this, lineChart, xLabel, lineDataSets, new int[]{Color.parseColor("#4374ed")},
                new String[]{"核销量"}, null, max, 0, 2);
    }

    @Override
    public void resultTime(String startTime, String endTime, int dateType) {
        // The trend is hidden for date type 0, or for type 3 when the first ten characters of
        // start and end match; both strings must be at least ten characters or substring throws.
        if (dateType == 0 || (dateType == 3 && startTime.substring(0, 10).equals(endTime.substring(0, 10)))) {
            mIsShowTrend = false;
        } else {
            mIsShowTrend = true;
        }
        // Rewrites the shared list in place so both queries read the new range.
        mTimeList.clear();
        mTimeList.add(startTime);
        mTimeList.add(endTime);
        mDateType = dateType;
        presenter.queryVoucherVerifyAll(mTimeList, storeIds);
        presenter.queryVoucherVerifyStatistics(mTimeList, storeIds);
    }
}
