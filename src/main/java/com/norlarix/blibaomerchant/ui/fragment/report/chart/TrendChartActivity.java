/*
 * Shows three line charts (income, refunds, members) for a date range and lets the user change
 * each chart's range on its own. initView writes a seven-day default range into the three date
 * labels and asks the presenter for all three charts at once. Each date label opens its own
 * picker, which requests data for only that chart. Requests carry a bit flag, and
 * setCashierStatistics redraws only the charts whose bits are set. Each chart's builder turns the
 * CashierBean rows into chart entries, computes an axis ceiling with getMaxNum, and hands the
 * series to LineChartUtils.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.chart;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jn.chart.charts.LineChart;
import com.jn.chart.data.Entry;
import com.jn.chart.data.LineDataSet;
import com.jn.chart.interfaces.datasets.ILineDataSet;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.statistics.CashierBean;
import com.norlarix.blibaomerchant.ui.fragment.report.BossReportFormsContract;
import com.norlarix.blibaomerchant.ui.fragment.report.TrendReportFormsPresenter;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.LineChartUtils;
import com.norlarix.blibaomerchant.utils.SelectTimePickerDialog;
import com.norlarix.blibaomerchant.utils.TimeUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the ITreadView of the report contract: the presenter drives loading, errors and results
 * through the overridden callbacks below.
 */
public class TrendChartActivity extends MVPActivity<TrendReportFormsPresenter> implements BossReportFormsContract.ITreadView {

    @BindView(R.id.title_bar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.tv_income_date)
    TextView mTvIncomeDate;
    @BindView(R.id.lineChart_income)
    LineChart mLineChartIncome;
    @BindView(R.id.tv_back_pay_date)
    TextView mTvBackPayDate;
    @BindView(R.id.lineChart_back_pay)
    LineChart mLineChartBackPay;
    @BindView(R.id.tv_member_date)
    TextView mTvMemberDate;
    @BindView(R.id.lineChart_member)
    LineChart mLineChartMember;
    /**
     * Created on first use by the matching show...TimeBetween method and then reused, so the
     * listener is attached only once per dialog.
     */
    private SelectTimePickerDialog mIncomePickerDialog;
    private SelectTimePickerDialog mBackPayPickerDialog;
    private SelectTimePickerDialog mMemberPickerDialog;

    /**
     * Single-bit masks that can be OR'ed together, so one request can refresh any mix of the three
     * charts; for example, all three together give 0b111.
     */
    private final int FLAG_INCOME = 0b1;
    private final int FLAG_BACK = 0b10;
    private final int FLAG_MEMBER = 0b100;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_trend_chart);
    }


    /**
     * Sets the default range before the first request, because the pickers later read their start
     * range back out of these labels.
     */
    @Override
    protected void initView() {
        //设置时间区间,默认近7日范围
        Date endTimeDate = new Date();
        // Subtracting six days rather than seven makes the range cover seven calendar days,
        // counting today.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endTimeDate);
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        Date startTimeDate = calendar.getTime();
        // The labels use slashes; handlerData converts them to dashes only for the request.
        String endTime = TimeUtils.dateFormat(endTimeDate, "yyyy/MM/dd");
        String startTime = TimeUtils.dateFormat(startTimeDate, "yyyy/MM/dd");

        //初始化时间区间
        mTvIncomeDate.setText(MessageFormat.format("{0} ~ {1}", startTime, endTime));
        mTvBackPayDate.setText(MessageFormat.format("{0} ~ {1}", startTime, endTime));
        mTvMemberDate.setText(MessageFormat.format("{0} ~ {1}", startTime, endTime));

        // All three bits are set, so the single first response fills all three charts.
        handlerData(startTime, endTime,
            FLAG_INCOME |
            FLAG_BACK |
            FLAG_MEMBER);
    }

    /**
     * Builds the request map from display dates: "yyyy/MM/dd" text becomes "yyyy-MM-dd" under
     * startDate and endDate, and the flag goes to the presenter unchanged.
     */
    private void handlerData(String startTime, String endTime, int flag) {
        Map<String, Object> data = new HashMap<>();
        data.put("startDate", startTime.replaceAll("/", "-"));
        data.put("endDate", endTime.replaceAll("/", "-"));
        presenter.newCashierStatistics(data, flag);
    }

    @Override
    protected TrendReportFormsPresenter createPresenter() {
        return new TrendReportFormsPresenter(this);
    }

    /**
     * Maps the contract's loading callbacks onto the base activity's loading indicator.
     */
    @Override
    public void showDialog() {
        showLoading();
    }

    @Override
    public void hideDialog() {
        hideLoading();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showShort(errorMsg);
    }

    /**
     * One handler serves all three date labels, and the view id picks which chart's picker opens.
     */
    @OnClick({R.id.tv_income_date, R.id.tv_back_pay_date, R.id.tv_member_date})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.tv_income_date:
                showIncomeTimeBetween();
                break;
            case R.id.tv_back_pay_date:
                showBackPayTimeBetween();
                break;
            case R.id.tv_member_date:
                showMemberTimeBetween();
                break;
        }
    }

    /**
     * Builds the title and unit that the chart marker shows for one series.
     */
    private LineMakerView.LineMakerViewData getMakerViewData(String title, String unit) {
        return new LineMakerView.LineMakerViewData(title, unit);
    }

    /**
     * 生成收入图形
     *
     * @param lineChart       图表
     * @param labels          日期集合
     * @param bColorList      营业额数据
     * @param bussinessList   实收金额数据
     * @param orderCountList  订单量数据
     * @param bColorMaxValues 金额最大值范围
     * @param bCountMaxValues 订单量最大值范围
     */
    private void drawIncomeLineChart(LineChart lineChart, ArrayList<String> labels, ArrayList<Entry> bColorList, ArrayList<Entry> bussinessList, ArrayList<Entry> orderCountList, float bColorMaxValues, float bCountMaxValues) {
        LineDataSet bColorLineDataSet = LineChartUtils.initLineDataSet(bColorList, "营业额", true, Color.parseColor("#cfe2fd"), Color.parseColor("#4374ed"), Color.parseColor("#d5e6fc"));
        LineDataSet bBusinessLineDataSet = LineChartUtils.initLineDataSet(bussinessList, "实收金额", true, Color.parseColor("#c6ecfc"), Color.parseColor("#45c4db"), Color.parseColor("#d5e6fc"));
        LineDataSet bOrderCountLineDataSet = LineChartUtils.initLineDataSet(orderCountList, "订单量", false, Color.parseColor("#f9dcd5"), Color.parseColor("#ff7550"), Color.parseColor("#d5e6fc"));

        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(bColorLineDataSet);
        iLineDataSets.add(bBusinessLineDataSet);
        iLineDataSets.add(bOrderCountLineDataSet);

        // The colour array and the legend names follow the same order as iLineDataSets, so
        // changing one list's order means changing all three. The amount ceiling is passed before
        // the count ceiling.
        LineChartUtils.drawLineChart(this,
            lineChart, labels, iLineDataSets,
            new int[]{Color.parseColor("#4374ed"), Color.parseColor("#45c4db"), Color.parseColor("#ff7550")},
            new String[]{"营业额", "实收额", "订单量"},
            null,
            bColorMaxValues, bCountMaxValues);
    }

    /**
     * 生成退款图形
     *
     * @param lineChart   图表
     * @param labels      日期集合
     * @param bColorList  退款金额数据
     * @param bCountList  退款量数据
     * @param backRefunds 退款金额最大值范围
     * @param refundCount 退款量最大值范围
     */
    private void drawBackPayLineChart(LineChart lineChart, ArrayList<String> labels, ArrayList<Entry> bColorList, ArrayList<Entry> bCountList, float backRefunds, float refundCount) {
        // Refunds use the same two-series layout as the member chart: a filled amount line first
        // and an unfilled count line second.
        LineDataSet bColorLineDataSet = LineChartUtils.initLineDataSet(bColorList, "退款金额", true, Color.parseColor("#cfe2fd"), Color.parseColor("#4374ed"), Color.parseColor("#d5e6fc"));
        LineDataSet bCountLineDataSet = LineChartUtils.initLineDataSet(bCountList, "退款量", false, Color.parseColor("#f9dcd5"), Color.parseColor("#ff7550"), Color.parseColor("#d5e6fc"));
        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(bColorLineDataSet);
        iLineDataSets.add(bCountLineDataSet);
        LineChartUtils.drawLineChart(this,
            lineChart, labels, iLineDataSets,
            new int[]{Color.parseColor("#4374ed"), Color.parseColor("#ff7550")},
            new String[]{"退款金额", "退款量"},
            null,
            backRefunds, refundCount);
    }

    /**
     * 生成会员图形
     *
     * @param lineChart   图表
     * @param labels      日期集合
     * @param bColorList  充值金额数据
     * @param bCountList  新增会员数据
     * @param backRefunds 充值金额最大值范围
     * @param refundCount 新增会员最大值范围
     */
    private void drawMemberLineChart(LineChart lineChart, ArrayList<String> labels, ArrayList<Entry> bColorList, ArrayList<Entry> bCountList, float backRefunds, float refundCount) {
        LineDataSet bColorLineDataSet = LineChartUtils.initLineDataSet(bColorList, "充值金额", true, Color.parseColor("#cfe2fd"), Color.parseColor("#4374ed"), Color.parseColor("#d5e6fc"));
        LineDataSet bCountLineDataSet = LineChartUtils.initLineDataSet(bCountList, "新增会员", false, Color.parseColor("#f9dcd5"), Color.parseColor("#ff7550"), Color.parseColor("#d5e6fc"));
        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(bColorLineDataSet);
        iLineDataSets.add(bCountLineDataSet);
        LineChartUtils.drawLineChart(this,
            lineChart, labels, iLineDataSets,
            new int[]{Color.parseColor("#4374ed"), Color.parseColor("#ff7550")},
            new String[]{"充值金额", "新增会员"},
            null,
            backRefunds, refundCount);
    }

    /**
     * Opens the income picker. Confirming it rewrites only the income label and requests only
     * FLAG_INCOME, so the other two charts keep their ranges.
     */
    private void showIncomeTimeBetween() {
        if(mIncomePickerDialog == null) {
            mIncomePickerDialog = new SelectTimePickerDialog();
            // The span passed is 90, and the format matches the labels' "yyyy/MM/dd" text so the
            // strings can go back and forth between label and dialog.
            mIncomePickerDialog.setTimeSpan(90)
                .setFormat("yyyy/MM/dd");
            mIncomePickerDialog.setConfirmListener(new SelectTimePickerDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String startTime, String endTime) {
                    mTvIncomeDate.setText(MessageFormat.format("{0} ~ {1}", startTime, endTime));
                    handlerData(startTime, endTime, FLAG_INCOME);
                }
            });
        }
        // Seeds the dialog with the range now shown. The separator must match the "{0} ~ {1}"
        // pattern; if the text doesn't split into exactly two parts, the dialog is shown without a
        // preset.
        String[] split = mTvIncomeDate.getText().toString().split(" ~ ");
        if(split.length == 2) {
            mIncomePickerDialog.setStartTimeAndEndTime(split[0], split[1]);
        }
        mIncomePickerDialog.show(getSupportFragmentManager(), "timePicker");
    }

    /**
     * Same flow as the income picker, tied to the refund label and FLAG_BACK.
     */
    private void showBackPayTimeBetween() {
        if(mBackPayPickerDialog == null) {
            mBackPayPickerDialog = new SelectTimePickerDialog();
            mBackPayPickerDialog.setTimeSpan(90)
                .setFormat("yyyy/MM/dd");
            mBackPayPickerDialog.setConfirmListener(new SelectTimePickerDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String startTime, String endTime) {
                    mTvBackPayDate.setText(MessageFormat.format("{0} ~ {1}", startTime, endTime));
                    handlerData(startTime, endTime, FLAG_BACK);
                }
            });
        }
        String[] split = mTvBackPayDate.getText().toString().split(" ~ ");
        if(split.length == 2) {
            mBackPayPickerDialog.setStartTimeAndEndTime(split[0], split[1]);
        }
        mBackPayPickerDialog.show(getSupportFragmentManager(), "timePicker");
    }

    /**
     * Same flow as the income picker, tied to the member label and FLAG_MEMBER.
     */
    private void showMemberTimeBetween() {
        if(mMemberPickerDialog == null) {
            mMemberPickerDialog = new SelectTimePickerDialog();
            mMemberPickerDialog.setTimeSpan(90)
                .setFormat("yyyy/MM/dd");
            mMemberPickerDialog.setConfirmListener(new SelectTimePickerDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String startTime, String endTime) {
                    mTvMemberDate.setText(MessageFormat.format("{0} ~ {1}", startTime, endTime));
                    handlerData(startTime, endTime, FLAG_MEMBER);
                }
            });
        }
        String[] split = mTvMemberDate.getText().toString().split(" ~ ");
        if(split.length == 2) {
            mMemberPickerDialog.setStartTimeAndEndTime(split[0], split[1]);
        }
        mMemberPickerDialog.show(getSupportFragmentManager(), "timePicker");
    }

    /**
     * Gets the rows for one request and redraws each chart whose bit is set in flag; a response
     * for FLAG_BACK alone leaves the income and member charts untouched.
     */
    @Override
    public void setCashierStatistics(List<CashierBean> list, int flag, Map<String, Object> data) {
        // mTitleBar is nulled by the binding's unbind, so this skips drawing into views that are
        // no longer bound. A null list also draws nothing.
        if(list == null || mTitleBar == null) {
            return;
        }
        // The bits are tested independently, so a combined flag redraws several charts from the
        // same list.
        if((flag & FLAG_INCOME) == FLAG_INCOME) {
            handlerIncome(list, data);
        }

        if((flag & FLAG_BACK) == FLAG_BACK) {
            handlerBack(list, data);
        }

        if((flag & FLAG_MEMBER) == FLAG_MEMBER) {
            // Unlike the other two charts, the member chart finds its maximums here and passes the
            // ceilings in. Both maximums start at 0, so negative values never raise a ceiling.
            float addPriceMaxValues = 0;
            float newVipMaxValues = 0;
            for(CashierBean cashierBean : list) {
                addPriceMaxValues = Math.max(addPriceMaxValues, Float.valueOf(cashierBean.getAddPrice()));
                newVipMaxValues = Math.max(newVipMaxValues, Float.valueOf(cashierBean.getNewVipCount()));
            }
            handlerMember(list, data, getMaxNum(addPriceMaxValues, 5), getMaxNum(newVipMaxValues, 5));
        }
    }

    /**
     * Builds one entry per row for recharge amount and new members, using the row index as the x
     * value, so entries line up with the labels.
     */
    private void handlerMember(List<CashierBean> list, Map<String, Object> data, float maxValues, float refundMaxValue) {
        ArrayList<String> labels = new ArrayList<>(list.size());
        LineMakerView.LineMakerViewData bCalorMakerViewData = getMakerViewData("充值金额", "元");
        LineMakerView.LineMakerViewData bCountMakerViewData = getMakerViewData("新增会员", "人");
        // Links the two marker descriptions so the count series carries the relation built from
        // both.
        bCountMakerViewData.setRel(bCalorMakerViewData.getRel(bCalorMakerViewData, bCountMakerViewData));

        ArrayList<Entry> bcalorList = new ArrayList<>();
        ArrayList<Entry> bCountList = new ArrayList<>();
        int size = list.size();
        for(int i = 0; i < size; i++) {
            CashierBean cashierBean = list.get(i);
            labels.add(cashierBean.getOrderDate());
            // Both entries for a row share index i; the relation from getRel is stored on the
            // count entry so that a point can be tied to its partner at the same date.
            CustomEntry entry = new CustomEntry(Float.valueOf(cashierBean.getAddPrice()), i, bCalorMakerViewData);
            CustomEntry entry2 = new CustomEntry(Float.valueOf(cashierBean.getNewVipCount()), i, bCountMakerViewData);
            List<Entry> rel = entry.getRel(entry, entry2);
            entry2.setRel(rel);
            bcalorList.add(entry);
            bCountList.add(entry2);
        }
        drawMemberLineChart(mLineChartMember, labels, bcalorList, bCountList, maxValues, refundMaxValue);
    }

    /**
     * Works like handlerMember for refund amount and refund count, but tracks the two maximums
     * inside the same loop that builds the entries.
     */
    private void handlerBack(List<CashierBean> list, Map<String, Object> data) {
        ArrayList<String> labels = new ArrayList<>(list.size());
        LineMakerView.LineMakerViewData bCalorMakerViewData = getMakerViewData("退款金额", "元");
        LineMakerView.LineMakerViewData bCountMakerViewData = getMakerViewData("退款量", "笔");
        bCountMakerViewData.setRel(bCalorMakerViewData.getRel(bCalorMakerViewData, bCountMakerViewData));

        ArrayList<Entry> bcalorList = new ArrayList<>();
        ArrayList<Entry> bCountList = new ArrayList<>();
        int size = list.size();
        float backRefundsMaxValues = 0;
        float refundCountMaxValues = 0;
        for(int i = 0; i < size; i++) {
            CashierBean cashierBean = list.get(i);
            labels.add(cashierBean.getOrderDate());
            float rates = Float.valueOf(cashierBean.getSumBackRefundPrice());
            float count = Float.valueOf(cashierBean.getBackRefundCount());
            // Raises the maximum whenever it is not strictly greater than the new value, so equal
            // values just reassign it; the start of 0 floors the result.
            if(!(backRefundsMaxValues > rates)) {
                backRefundsMaxValues = rates;
            }
            if(!(refundCountMaxValues > count)) {
                refundCountMaxValues = count;
            }

            CustomEntry entry = new CustomEntry(rates, i, bCalorMakerViewData);
            CustomEntry entry2 = new CustomEntry(count, i, bCountMakerViewData);
            List<Entry> rel = entry.getRel(entry, entry2);
            entry2.setRel(rel);
            bcalorList.add(entry);
            bCountList.add(entry2);
        }
        drawBackPayLineChart(mLineChartBackPay, labels, bcalorList, bCountList, getMaxNum(backRefundsMaxValues, 5), getMaxNum(refundCountMaxValues, 5));
    }


    /**
     * Rounds a maximum up to a multiple of m and then scales it by (m + 1)/m. The cast applies
     * before the multiplication: 23 with m = 5 gives ceil(4.6) = 5, then 5 * 6 = 30. A maximum of
     * 0 gives 0.
     */
    public static int getMaxNum(float maxVValues, int m) {
        return (int) Math.ceil(maxVValues / m) * (m + 1);
    }

    /**
     * Builds three series per row: turnover, amount actually received and order count. Each row's
     * three entries share index i.
     */
    private void handlerIncome(List<CashierBean> list, Map<String, Object> data) {
        ArrayList<String> labels = new ArrayList<>(list.size());
        LineMakerView.LineMakerViewData bCalorMakerViewData = getMakerViewData("营业额", "元");
        LineMakerView.LineMakerViewData bBusinessMakerViewData = getMakerViewData("实收额", "元");
        LineMakerView.LineMakerViewData bOrderCountMakerViewData = getMakerViewData("订单量", "笔");
        // The turnover marker builds one relation over all three markers, and the other two reuse
        // that same list.
        List<LineMakerView.LineMakerViewData> rel = bCalorMakerViewData.getRel(bCalorMakerViewData, bBusinessMakerViewData, bOrderCountMakerViewData);
        bBusinessMakerViewData.setRel(rel);
        bOrderCountMakerViewData.setRel(rel);

        ArrayList<Entry> bcalorList = new ArrayList<>();
        ArrayList<Entry> bBusinessList = new ArrayList<>();
        ArrayList<Entry> bOrderCounttList = new ArrayList<>();
        int size = list.size();
        float bBusinessMaxValues = 0;
        float bOrderCountMaxValues = 0;
        for(int i = 0; i < size; i++) {
            CashierBean cashierBean = list.get(i);
            labels.add(cashierBean.getOrderDate());
            float bcalor = Float.valueOf(cashierBean.getSumBusinesses());
            // Turnover and received amount update the same maximum, so both amount lines share one
            // axis ceiling; order count keeps its own.
            if(!(bBusinessMaxValues > bcalor)) {
                bBusinessMaxValues = bcalor;
            }

            float businessMax = Float.valueOf(cashierBean.getSumTotalPrice());
            if(!(bBusinessMaxValues > businessMax)) {
                bBusinessMaxValues = businessMax;
            }

            float orderCount = Float.valueOf(cashierBean.getOrderCount());
            if(!(bOrderCountMaxValues > orderCount)) {
                bOrderCountMaxValues = orderCount;
            }

            CustomEntry entryBCalor = new CustomEntry(bcalor, i, bCalorMakerViewData);
            CustomEntry entryBusiness = new CustomEntry(businessMax, i, bBusinessMakerViewData);
            CustomEntry entryOrder = new CustomEntry(orderCount, i, bOrderCountMakerViewData);

            // One list per row holding its three entries is set on all three, so any point can
            // reach its siblings at the same date.
            List<Entry> listEntry = new ArrayList<>();
            listEntry.add(entryBCalor);
            listEntry.add(entryBusiness);
            listEntry.add(entryOrder);
            entryBCalor.setRel(listEntry);
            entryBusiness.setRel(listEntry);
            entryOrder.setRel(listEntry);

            bcalorList.add(entryBCalor);
            bBusinessList.add(entryBusiness);
            bOrderCounttList.add(entryOrder);
        }
        // The amount ceiling and the order-count ceiling each go through getMaxNum with m = 5
        // before drawing.
        drawIncomeLineChart(mLineChartIncome, labels, bcalorList, bBusinessList, bOrderCounttList, getMaxNum(bBusinessMaxValues, 5), getMaxNum(bOrderCountMaxValues, 5));
    }

}
