/*
 * Screen for sales statistics: it gathers shop and filter parameters, asks
 * TrendReportFormsPresenter for one StatisticsBean, and spreads the result over summary text,
 * member and refund figures, a promotion pie, payment-method bar charts and dine-in/takeaway pies.
 * The store scope comes from the launching intent, the cached login info or the stored shop id,
 * and it changes when a FLAG_SELECT_SHOP event arrives. Each scope or condition change goes back
 * through getNetData. The presenter answers in getStatisticsCallback, which keeps the
 * payment-method part so the bar charts can be redrawn locally when the percent/amount toggle
 * changes.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.income;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jn.chart.charts.BarChart;
import com.jn.chart.charts.PieChart;
import com.jn.chart.data.BarEntry;
import com.jn.chart.data.Entry;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.statistics.StatisticsBean;
import com.norlarix.blibaomerchant.ui.fragment.report.BossReportFormsContract;
import com.norlarix.blibaomerchant.ui.fragment.report.TrendReportFormsPresenter;
import com.norlarix.blibaomerchant.ui.fragment.report.ranklist.ConditionViewHelper;
import com.norlarix.blibaomerchant.ui.fragment.report.selectshop.SelectShopActivity;
import com.norlarix.blibaomerchant.ui.mine.bean.SubStoreBean;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.BarChartUtil;
import com.norlarix.blibaomerchant.utils.PieChartUtils;
import com.norlarix.blibaomerchant.utils.SelectTimePickerDialog;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.StringUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.DensityUtil;

public class IncomeActivity extends MVPActivity<TrendReportFormsPresenter> implements BossReportFormsContract.ITreadView {


    /**
     * Chart palette, used by position: index 0 for takeaway slices and the first pie, 2 for
     * dine-in, 4 for the second pie, and i % 5 to cycle promotion slices.
     */
    private static final String[] COLORS = {"#4c6cf8", "#3394f4", "#00d5f0", "#4f4ab3", "#00d0b2"};
    @BindView(R.id.title_bar)
    TitleBarLayout barLayout;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.tv_income_real)
    TextView mTvIncomeReal;
    @BindView(R.id.tv_preferential)
    TextView mTvPreferential;
    @BindView(R.id.rbtn_pre)
    RadioButton rbtn_pre;
    @BindView(R.id.tv_persons)
    TextView mTvPersons;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.pieChart1)
    PieChart mPieChart1;
    @BindView(R.id.pieChart2)
    PieChart mPieChart2;
    @BindView(R.id.tv_total_price)
    TextView tvIncomeTs;
    @BindView(R.id.tv_promotion_price)
    TextView tvIncomeTsPro;
    @BindView(R.id.tv_waimai_total_price)
    TextView tvIncomeWm;
    @BindView(R.id.tv_waimai_promotion_price)
    TextView tvIncomeWmPro;
    @BindView(R.id.barChart_money)
    BarChart mBarChartMoney;
    @BindView(R.id.barChart_num)
    BarChart mBarChartNum;
    @BindView(R.id.pieChart_num)
    PieChart mPieChartNum;
    @BindView(R.id.tv_ts_desc)
    TextView tvTsDescCount;
    @BindView(R.id.tv_wm_desc)
    TextView tvWmDescCount;
    @BindView(R.id.btn_date)
    Button btnDate;
    @BindView(R.id.btn_type)
    Button btnType;
    @BindView(R.id.btn_contain)
    Button btnContain;

    @BindView(R.id.rbtn_money)
    RadioButton mRbtnMoney;
    @BindView(R.id.rbtn_money_income)
    RadioButton mRbtnMoneyIncome;
    @BindView(R.id.rbtn_num)
    RadioButton mRbtnNum;
    @BindView(R.id.rbtn_num_income)
    RadioButton mRbtnNumIncome;
    @BindView(R.id.empty_skgc)
    View emptySkgc;
    @BindView(R.id.empty_yh)
    View emptyYh;
    @BindView(R.id.pieChart_preferential)
    PieChart mPieChartPreferential;
    @BindView(R.id.tv_refuse_price)
    TextView mTvRefusePrice;
    @BindView(R.id.tv_refuse_num)
    TextView mTvRefuseNum;
    @BindView(R.id.tv_part_refuse)
    TextView mTvPartRefuse;
    @BindView(R.id.tv_refuse_price_whole)
    TextView mTvRefusePriceWhole;
    @BindView(R.id.tv_refuse_num_whole)
    TextView mTvRefuseNumWhole;
    @BindView(R.id.tv_refuse_price_part)
    TextView mTvRefusePricePart;
    @BindView(R.id.tv_refuse_num_part)
    TextView mTvRefuseNumPart;
    @BindView(R.id.tv_member_add)
    TextView mTvMemberAdd;
    @BindView(R.id.tv_member_recharge)
    TextView mTvMemberRecharge;
    @BindView(R.id.ll_money)
    LinearLayout mLlMoney;
    @BindView(R.id.ll_num)
    View mLlNum;
    @BindView(R.id.rg_percent_pre)
    RadioGroup rgPercentPre;


    private ConditionViewHelper viewHelper;
    /**
     * Payment-method data from the last response, kept so resetInCome can rebuild the bar charts
     * without a new request.
     */
    private StatisticsBean.PayModelComposeBean bean;
    /**
     * Promotion list from the last non-null response; the promotion-detail dialog is built from it
     * on click.
     */
    private List<StatisticsBean.PromotionComposesBean> youhuiList;
    private OtherPromotionDialog mOtherPromotionDialog;
    private SelectTimePickerDialog pickerDialog;
    private List<SubStoreBean> selectedShops;
    /**
     * Store scope sent as the "storeIds" request parameter; set in initView and replaced by each
     * shop-selection event.
     */
    private String storeIds;
    /**
     * Chooses the bar labels: true shows each payment method's rate with a percent sign, false
     * shows the amount or count.
     */
    private boolean isPercent = true;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_income);

    }

    @Override
    protected void initView() {
        // The helper wraps the date, type and contain buttons, and it calls onReSelected whenever
        // a condition is picked again, so every filter change refetches with the same store scope.
        viewHelper = new ConditionViewHelper(btnDate, btnType, btnContain) {
            @Override
            protected void onReSelected() {
                getNetData();
            }
        };
        Intent intent = getIntent();
        // Store scope priority: an explicit "storeIds" extra, else the store list in the cached
        // login info, else the single stored shopperId. Only the first two make the title tappable
        // for switching shops.
        String storeIds = intent.getStringExtra("storeIds");
        if (!TextUtils.isEmpty(storeIds)) {
            // The title click goes to onClick, whose tv_title_bar_title case opens
            // SelectShopActivity; the chosen shops come back through selectShopCallback.
            barLayout.tvTitle.setOnClickListener(this::onClick);
            barLayout.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.area_manage_button, 0);//图片
            barLayout.tvTitle.setCompoundDrawablePadding(DensityUtil.dip2px(5));
            // The title count comes from the "size" extra, defaulting to 1 when the caller did not
            // supply it.
            int size = intent.getIntExtra("size", 1);
            barLayout.setTvTitle(size + "家店铺");
            this.storeIds = storeIds;
        } else {
            LoginInfo loginInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
            if (loginInfo.getStore_ids() != null && loginInfo.getStore_ids().size() > 0) {
                barLayout.tvTitle.setOnClickListener(this::onClick);
                barLayout.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.area_manage_button, 0);//图片
                barLayout.tvTitle.setCompoundDrawablePadding(DensityUtil.dip2px(5));
                barLayout.setTvTitle(loginInfo.getStore_ids().size() + "家店铺");
                this.storeIds = loginInfo.getStroedIdsString();
            } else {
                // Single-shop case: the scope is the stored shopperId as a string, and the title
                // is made non-clickable so no shop picker opens.
                barLayout.setTvTitle("1家店铺");
                this.storeIds = SpUtil.getInt("shopperId") + "";
                barLayout.tvTitle.setClickable(false);
            }
        }
        // Registration must come before a shop selection can be delivered; onDestroy undoes it.
        EventBus.getDefault().register(this);
        getNetData();
    }

    private void getNetData() {
        Map<String, Object> paramsPlatform = new HashMap<>(8);
        // The login info is read from the cache on every request, so it must still be cached here;
        // getObject's result is used without a null check.
        LoginInfo loginInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
        // Organization and parent-shop logins send their own shopperId as shopId; any other login
        // sends the parent id stored under "shopperPId".
        if (loginInfo.isOrganizationLogin() || loginInfo.isParentShop()) {
            paramsPlatform.put("shopId", SpUtil.getInt("shopperId"));
        } else {
            paramsPlatform.put("shopId", SpUtil.getInt("shopperPId"));
        }
        paramsPlatform.put("storeIds", TextUtils.isEmpty(this.storeIds) ? "" : this.storeIds);
        // The condition helper adds its filter arguments to the same map before the presenter
        // sends it.
        viewHelper.getArgs(paramsPlatform);
        presenter.getBusinessesDataStatistics(paramsPlatform);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "FLAG_SELECT_SHOP")
    public void selectShopCallback(List<SubStoreBean> list) {
        selectedShops = list;
        if (barLayout != null) {
            barLayout.setTvTitle(selectedShops.size() + "家店铺");
            this.storeIds = SubStoreBean.parseStoreIds(list);
            getNetData();
        }
    }

    @Override
    protected TrendReportFormsPresenter createPresenter() {
        return new TrendReportFormsPresenter(this);
    }

    @OnClick({R.id.btn_date,
            R.id.tv_title_bar_title,
            R.id.tv_preferential_detail,
            R.id.rbtn_money,R.id.rbtn_money_income,
            R.id.rbtn_num,R.id.rbtn_num_income,R.id.rbtn_percent,R.id.rbtn_pre})
    public void onClick(View view) {
        // One handler covers the title, date button, promotion detail and every radio button. The
        // radio cases only switch visibility or the label mode; none of them starts a request.
        switch (view.getId()) {
            case R.id.tv_title_bar_title:
                openActivity(SelectShopActivity.class);
                break;
            case R.id.btn_date:
                showTimeBetween();
                break;
            case R.id.tv_preferential_detail:
                // A new dialog is built on each click from the promotion list of the latest
                // response.
                new OtherPromotionDialog(this, youhuiList).show();
                break;
            case R.id.rbtn_money:
                mLlMoney.setVisibility(View.VISIBLE);
                mLlNum.setVisibility(View.GONE);
                break;
            case R.id.rbtn_money_income:
                showIncome(true);
                break;
            case R.id.rbtn_num:
                mLlMoney.setVisibility(View.GONE);
                mLlNum.setVisibility(View.VISIBLE);
                break;
            case R.id.rbtn_num_income:
                showIncome(false);
                break;
            case R.id.rbtn_pre:
                // Both label-mode buttons set isPercent and rebuild the bar charts from the stored
                // bean, so the labels change without a network call.
                isPercent = false;
                resetInCome();
                break;
            case R.id.rbtn_percent:
                isPercent = true;
                resetInCome();
                break;
        }
    }

    /**
     * Shows either the amount or the count bar chart and renames rbtn_pre to match.
     */
    private void showIncome(boolean isMoney) {
        // While the no-data placeholder is visible, nothing changes, so toggling cannot reveal
        // empty charts or the percent/amount group.
        if (emptySkgc.getVisibility() == View.VISIBLE) return;
        rgPercentPre.setVisibility(View.VISIBLE);
        if (isMoney) {
            rbtn_pre.setText("显示金额");
            mBarChartMoney.setVisibility(View.VISIBLE);
            mBarChartNum.setVisibility(View.GONE);
        } else {
            rbtn_pre.setText("显示次数");
            mBarChartMoney.setVisibility(View.GONE);
            mBarChartNum.setVisibility(View.VISIBLE);
        }
    }

    void showTimeBetween() {
        // The picker is created once and reused; its confirm listener only writes "start ~ end"
        // into the date button.
        if (pickerDialog == null) {
            pickerDialog = new SelectTimePickerDialog();
            pickerDialog.setFormat("yyyy/MM/dd");
            pickerDialog.setConfirmListener(new SelectTimePickerDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String startTime, String endTime) {
                    btnDate.setText(MessageFormat.format("{0} ~ {1}", startTime, endTime));
                }
            });
        }
        // The current range is read back from the button text. When it splits on " ~ " into
        // exactly two parts, the picker opens on that range. Otherwise, for example before any
        // range is set, it opens with its own defaults.
        String text = btnDate.getText().toString();
        String[] split = text.split(" ~ ");
        if (split.length == 2) {
            pickerDialog.setStartTimeAndEndTime(split[0], split[1]);
        }
        pickerDialog.show(getSupportFragmentManager(), "timePicker");
    }

    /**
     * Fills the six summary cards. Each card is a label, a newline, then the value; empty values
     * become a single space.
     */
    private void setIncomeData(String sumBusiness, String sumIncome, String sumDiscount, String sumBackPrice, String sumOrderCount, String avgOrderPrice,
                               String sumPerson, String avgPersonPrice) {
        int color = getResources().getColor(android.R.color.background_dark);
        // Amounts are parsed with Float.valueOf and shown with two decimals, so "12.5" becomes
        // "12.50". A non-numeric string throws NumberFormatException.
        sumBusiness = TextUtils.isEmpty(sumBusiness) ? " " : String.format("%.2f", Float.valueOf(sumBusiness));
        String str = String.format("营业额(元)\n%s", sumBusiness);
        // The start index equals the label length before the newline: "营业额(元)" has 6 characters,
        // so the styled range runs from the newline to the end. Later cards use 5 or 7 to match
        // their labels.
        StringUtils.setTextColor(mTvIncome, 6, str.length(), color, str, 2f);
        sumIncome = TextUtils.isEmpty(sumIncome) ? " " : String.format("%.2f", Float.valueOf(sumIncome));
        str = String.format(Locale.getDefault(), "实收(元)\n%s", sumIncome);
        StringUtils.setTextColor(mTvIncomeReal, 5, str.length(), color, str, 1.5f);
        sumDiscount = TextUtils.isEmpty(sumDiscount) ? " " : String.format("%.2f", Float.valueOf(sumDiscount));
        str = String.format("优惠(元)\n%s", sumDiscount);
        StringUtils.setTextColor(mTvPreferential, 5, str.length(), color, str, 1.5f);
        sumBackPrice = TextUtils.isEmpty(sumBackPrice) ? " " : String.format("%.2f", Float.valueOf(sumBackPrice));
        str = String.format("部分退款(元)\n%s", sumBackPrice);
        StringUtils.setTextColor(mTvPartRefuse, 7, str.length(), color, str, 1.5f);
        avgOrderPrice = TextUtils.isEmpty(avgOrderPrice) ? " " : avgOrderPrice;
        str = String.format(Locale.getDefault(), "订单数(笔)\n%1$s\n笔单价%2$s元", TextUtils.isEmpty(sumOrderCount) ? " " : sumOrderCount, avgOrderPrice);
        // Here the range must stop before the average line. The label "订单数(笔)" is 6 characters and
        // the count starts at index 7, so for a count "12" the range is 6 to 9, covering the
        // newline and the count only.
        StringUtils.setTextColor(mTvOrderNum, 6, sumOrderCount.length() + 7, color, str, 1.5f);
        avgPersonPrice = TextUtils.isEmpty(avgPersonPrice) ? " " : avgPersonPrice;
        str = String.format("消费人数(人)\n%1$s\n客单价%2$s元", TextUtils.isEmpty(sumPerson) ? " " : sumPerson, avgPersonPrice);
        // Same rule for persons: the label is 7 characters, the count starts at 8, and the range
        // ends at length + 8.
        StringUtils.setTextColor(mTvPersons, 7, sumPerson.length() + 8, color, str, 1.5f);
    }

    /**
     * Builds two promotion-versus-received pies, one for dine-in (st) and one for takeaway (wm),
     * plus an order-count pie and four text lines.
     */
    private void initBusiness(StatisticsBean.BusinessesComposeBean data) {
        StatisticsBean.BusinessesComposeBean.BusinessesComposePriceBean priceBean = data.getBusinessesComposePrice();
        ArrayList<String> identifies = new ArrayList<>();
        identifies.add("优惠额");
        identifies.add("实收额");

        ArrayList<Entry> values1 = new ArrayList<>();
        // When a channel's business sum is exactly the string "0", the promotion slice is 0.01
        // instead of the reported promotion value; otherwise the reported promotion is used. The
        // received slice is always the reported value.
        if ("0".equals(priceBean.getStSumBusinesses())) {
            values1.add(new Entry(0.01f, 0));
        } else {
            values1.add(new Entry(Float.valueOf(priceBean.getStSumPromotion()), 0));
        }
        values1.add(new Entry(Float.valueOf(priceBean.getStSumTotalPrice()), 1));
        ArrayList<Entry> values2 = new ArrayList<>();
        if ("0".equals(priceBean.getWmSumBusinesses())) {
            values2.add(new Entry(0.01f, 0));
        } else {
            values2.add(new Entry(Float.valueOf(priceBean.getWmSumPromotion()), 0));
        }
        values2.add(new Entry(Float.valueOf(priceBean.getWmSumTotalPrice()), 1));

        List<Integer> color1 = new ArrayList<>();
        color1.add(Color.parseColor("#cfd8ff"));
        color1.add(Color.parseColor(COLORS[0]));

        List<Integer> color2 = new ArrayList<>();
        color2.add(Color.parseColor("#bdfff5"));
        color2.add(Color.parseColor(COLORS[4]));

        int transparent = Color.parseColor("#00000000");

        // The centre text of each pie is the channel's business sum with two decimals.
        PieChartUtils.initPieChart1(mPieChart1, identifies, values1, color1, "营业额\n" + String.format("%.2f", Float.valueOf(priceBean.getStSumBusinesses())), transparent, false);
        PieChartUtils.initPieChart1(mPieChart2, identifies, values2, color2, "营业额\n" + String.format("%.2f", Float.valueOf(priceBean.getWmSumBusinesses())), transparent, false);

        StatisticsBean.BusinessesComposeBean.BusinessesComposeOrderBean orderBean = data.getBusinessesComposeOrder();
        int wmCount = orderBean.getWmOrderCount();
        int tsCount = orderBean.getStOrderCount();
        int sumCount = wmCount + tsCount;

        ArrayList<String> idList = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();
        ArrayList<Integer> color = new ArrayList<>();
        ArrayList<Integer> textColor = new ArrayList<>();
        int textColorInt = Color.parseColor("#333333");
        // bit 1: show the takeaway slice, bit 2: show the dine-in slice
        int mode = 0;
        // Worked values: wm=0, ts=5 gives a sum of 5, so bit 1 is not set and only dine-in is
        // shown (mode 2). When both are 0, the sum is 0, both bits are set and both slices appear.
        // wm=3, ts=2 gives mode 3 with slices 3 and 2.
        if (!(sumCount != 0 && 0 == wmCount)) {
            mode += 1;
        }
        if (!(0 != sumCount && 0 == tsCount)) {
            mode += 2;
        }
        if ((mode & 1) == 1) {
            addWm(orderBean.getWmOrderCountRate(), wmCount, sumCount, idList, values3, color, textColor, textColorInt);
        }
        if ((mode & 2) == 2) {
            addTs(orderBean.getStOrderCountRate(), tsCount, sumCount, idList, values3, color, textColor, textColorInt);
        }
        PieChartUtils.initPieChart2(mPieChartNum, idList, values3, color, textColor, 13);
        tvIncomeTs.setText(String.format("实收额：%.2f元", Float.valueOf(priceBean.getStSumTotalPrice())));
        tvIncomeTsPro.setText(String.format("优惠额：%.2f元", Float.valueOf(priceBean.getStSumPromotion())));
        tvIncomeWm.setText(String.format("实收额：%.2f元", Float.valueOf(priceBean.getWmSumTotalPrice())));
        tvIncomeWmPro.setText(String.format("优惠额：%.2f元", Float.valueOf(priceBean.getWmSumPromotion())));
        // These lines use the raw counts, averages and rates from the response, whatever the pie
        // shows.
        tvWmDescCount.setText(String.format("外卖：订单数%d笔，单均%s元，占比%s%%", orderBean.getWmOrderCount(), orderBean.getWmOrderPriceAvg(), orderBean.getWmOrderCountRate()));
        tvTsDescCount.setText(String.format("堂食：订单数%d笔，单均%s元，占比%s%%", orderBean.getStOrderCount(), orderBean.getStOrderPriceAvg(), orderBean.getStOrderCountRate()));
    }

    /**
     * Adds the dine-in slice at x index 1. With no orders at all, its size is 50, so it matches
     * the takeaway slice and the pie splits evenly. The label always shows the real count and the
     * rate.
     */
    private void addTs(String tsRate, int tsCount, int sumCount, ArrayList<String> identifies, ArrayList<Entry> values,
                       List<Integer> color, List<Integer> textColor, int textColorInt) {
        float tsGe = sumCount == 0 ? 50:tsCount;
        values.add(new Entry(tsGe, 1, new IncomeValueFormatter.IncomeValueData(tsCount + "笔(" + tsRate + "%)")));
        identifies.add("堂食");
        color.add(Color.parseColor(COLORS[2]));
        textColor.add(textColorInt);
    }

    /**
     * Takeaway counterpart of addTs at x index 0, with the same 50-when-empty sizing.
     */
    private void addWm(String wmRate, int wmCount, int sumCount, ArrayList<String> identifies, ArrayList<Entry> values,
                       List<Integer> color, List<Integer> textColor, int textColorInt) {
        float wmGe = sumCount == 0?50:wmCount;
        values.add(new Entry(wmGe, 0, new IncomeValueFormatter.IncomeValueData(wmCount + "笔(" + wmRate + "%)")));
        identifies.add("外卖");
        color.add(Color.parseColor(COLORS[0]));
        textColor.add(textColorInt);
    }

    /**
     * Builds the amount and count bar charts from payment-method data; labels follow isPercent.
     */
    private void initBarChart(StatisticsBean.PayModelComposeBean bean) {
        mBarChartMoney.setDescription("");
        mBarChartNum.setDescription("");
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<BarEntry> labels1 = new ArrayList<>();
        ArrayList<BarEntry> labels2 = new ArrayList<>();
        float maxNum1 = 0, maxNum2 = 0;
        // Both lists must be present for any bars to be built. The loop runs over the prices list
        // and reads counts at the same index, so the counts list must be at least as long.
        if (bean != null && bean.getPayModelComposePrices() != null && bean.getPayModelComposeCounts() != null) {
            List<StatisticsBean.PayModelComposeBean.PayModelComposePricesBean> payModelComposePrices = bean.getPayModelComposePrices();
            List<StatisticsBean.PayModelComposeBean.PayModelComposeCountsBean> payModelComposeCounts = bean.getPayModelComposeCounts();
            int length = payModelComposePrices.size();
            for (int i = 0; i < length; i++) {
                labels.add(payModelComposePrices.get(i).getPayModelName());
                float price = payModelComposePrices.get(i).getPrice();
                // Keeps the running maximum; it starts at 0, so the axis top never drops below 0.
                if (!(maxNum1 > price)) {
                    maxNum1 = price;
                }
                float count = payModelComposeCounts.get(i).getPayModelCount();
                if (!(maxNum2 > count)) {
                    maxNum2 = count;
                }
                String text;
                if (isPercent) {
                    text = payModelComposePrices.get(i).getPayModelRate() + "%";
                } else {
                    text = String.format(Locale.getDefault(), "%.2f", Float.valueOf(price));
                }
                IncomeValueFormatter.IncomeValueData data = new IncomeValueFormatter.IncomeValueData(text);
                labels1.add(new BarEntry(price, i, data));

                if (isPercent) {
                    text = payModelComposeCounts.get(i).getPayModelRate() + "%";
                } else {
                    // The count is a float here, so the non-percent label reads like "3.0".
                    text = "" + count;
                }
                IncomeValueFormatter.IncomeValueData data1 = new IncomeValueFormatter.IncomeValueData(text);
                labels2.add(new BarEntry(count, i, data1));
            }
        }
        // With no payment methods, the placeholder replaces both charts and the toggle group.
        // Otherwise showIncome restores whichever chart the money/count radio selects. Both charts
        // are still initialized below in either case.
        if (labels.size() == 0) {
            emptySkgc.setVisibility(View.VISIBLE);
            mBarChartMoney.setVisibility(View.INVISIBLE);
            mBarChartNum.setVisibility(View.INVISIBLE);
            rgPercentPre.setVisibility(View.INVISIBLE);
        } else {
            emptySkgc.setVisibility(View.GONE);
            showIncome(mRbtnMoneyIncome.isChecked());
        }
        // The axis maximum is the largest value rounded up to a multiple of 10.
        BarChartUtil.initBarChart(this, mBarChartMoney, labels, labels1, true, getMaxNum(maxNum1, 10));
        BarChartUtil.initBarChart(this, mBarChartNum, labels, labels2, true, getMaxNum(maxNum2, 10));
    }

    /**
     * Rounds num up to the next multiple of divisor: 37.5 with 10 gives ceil(3.75)=4, so 40;
     * exactly 40 stays 40; 0 gives 0.
     */
    public static int getMaxNum(float num, int divisor) {
        return (int) Math.ceil(num / divisor) * divisor;
    }


    private void initPreferential(List<StatisticsBean.PromotionComposesBean> bean) {
        // A null list returns at once and leaves the previous promotion list and pie as they were.
        if (bean == null) return;
        youhuiList = bean;
        ArrayList<String> identifies = new ArrayList<>();
        ArrayList<Entry> values = new ArrayList<>();
        List<Integer> color = new ArrayList<>();
        List<Integer> textColor = new ArrayList<>();
        int size = bean.size();
        for (int i = 0; i < size; i++) {
            StatisticsBean.PromotionComposesBean item = bean.get(i);
            float price = Float.valueOf(item.getPromotionPrice());
            // Zero-amount promotions get no slice. Colour and x index still use the original
            // position i, so each promotion keeps its palette colour even when earlier ones are
            // skipped.
            if (price == 0) continue;
            identifies.add(item.getPromotionName());
            values.add(new Entry(price, i, new IncomeValueFormatter.IncomeValueData(String.format("%s元(%s%%)", item.getPromotionPrice(), item.getPromotionRate()))));
            color.add(Color.parseColor(COLORS[i % 5]));
            textColor.add(Color.parseColor("#333333"));
        }
        // If every promotion was zero or the list was empty, the placeholder shows in place of the
        // pie.
        if (identifies.size() == 0) {
            emptyYh.setVisibility(View.VISIBLE);
            mPieChartPreferential.setVisibility(View.INVISIBLE);
        } else {
            emptyYh.setVisibility(View.INVISIBLE);
            mPieChartPreferential.setVisibility(View.VISIBLE);
        }
        PieChartUtils.initPieChart2(mPieChartPreferential, identifies, values, color, textColor, 20);
    }

    /**
     * Fills the six refund cards with the same label, newline, value layout. Each start index is
     * its label length: 7 for "退款金额(元)" and "退款订单(笔)", 6 for the others.
     */
    private void setRefuseData(String price, String priceWhole, String priceSection, String count, String countWhole, String countSection) {
        int color = getResources().getColor(android.R.color.background_dark);
        price = TextUtils.isEmpty(price) ? " " : price;
        String str = String.format("退款金额(元)\n%s", price);
        StringUtils.setTextColor(mTvRefusePrice, 7, str.length(), color, str, 1.5f);
        priceWhole = TextUtils.isEmpty(priceWhole) ? " " : priceWhole;
        str = String.format(Locale.getDefault(), "整单退(元)\n%s", priceWhole);
        StringUtils.setTextColor(mTvRefusePriceWhole, 6, str.length(), color, str, 1.5f);
        priceSection = TextUtils.isEmpty(priceSection) ? " " : priceSection;
        str = String.format("部分退(元)\n%s", priceSection);
        StringUtils.setTextColor(mTvRefusePricePart, 6, str.length(), color, str, 1.5f);
        count = TextUtils.isEmpty(count) ? " " : count;
        str = String.format("退款订单(笔)\n%s", count);
        StringUtils.setTextColor(mTvRefuseNum, 7, str.length(), color, str, 1.5f);
        countWhole = TextUtils.isEmpty(countWhole) ? " " : countWhole;
        str = String.format(Locale.getDefault(), "整单退(笔)\n%s", countWhole);
        StringUtils.setTextColor(mTvRefuseNumWhole, 6, str.length(), color, str, 1.5f);
        countSection = TextUtils.isEmpty(countSection) ? " " : countSection;
        str = String.format("部分退(笔)\n%s", countSection);
        StringUtils.setTextColor(mTvRefuseNumPart, 6, str.length(), color, str, 1.5f);
    }

    /**
     * Fills the two member cards; both labels are 7 characters, so the range starts at index 7.
     */
    private void setMemberData(String add, String recharge) {
        int color = getResources().getColor(android.R.color.background_dark);
        add = TextUtils.isEmpty(add) ? " " : add;
        String str = String.format("新增会员(人)\n%s", add);
        StringUtils.setTextColor(mTvMemberAdd, 7, str.length(), color, str, 1.5f);
        recharge = TextUtils.isEmpty(recharge) ? " " : recharge;
        str = String.format(Locale.getDefault(), "会员充值(元)\n%s", recharge);
        StringUtils.setTextColor(mTvMemberRecharge, 7, str.length(), color, str, 1.5f);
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

    /**
     * Redraws only the bar charts from the stored response, using the current isPercent.
     */
    private void resetInCome() {
        initBarChart(bean);
    }

    @Override
    public void getStatisticsCallback(StatisticsBean bean) {
        // Called with the presenter's result. Order counts and person counts are numbers turned
        // into strings, so those values are never empty.
        setIncomeData(bean.getSumBusinesses(), bean.getSumTotalPrice(), bean.getSumPromotion(),
                bean.getSumBackRefundPrice(), bean.getOrderCount() + "", bean.getOrderPriceAvg(),
                bean.getPersonCount() + "", bean.getPersonPriceAvg());
        // Member and refund cards are updated only when their sections exist; otherwise they keep
        // their earlier text.
        if (bean.getVipStitistics() != null) {
            StatisticsBean.VipStitisticsBean vipStitistics = bean.getVipStitistics();
            setMemberData(vipStitistics.getNewVipCount() + "", vipStitistics.getAddPriceTwo());
        }
        if (bean.getBackRefundStatistics() != null) {
            StatisticsBean.BackRefundStatisticsBean backRefundStatistics = bean.getBackRefundStatistics();
            setRefuseData(backRefundStatistics.getAllRefundPriceTwo(), backRefundStatistics.getWholeRefundPriceTwo(), backRefundStatistics.getPartRefundPriceTwo(),
                    backRefundStatistics.getAllRefundCount() + "", backRefundStatistics.getWholeRefundCount() + "", backRefundStatistics.getPartRefundCount() + "");
        }
        initPreferential(bean.getPromotionComposes());
        // The payment part is stored before drawing so later label toggles reuse this response.
        this.bean = bean.getPayModelCompose();
        initBarChart(this.bean);
        // The business section is read without a null check, so the response must include it.
        initBusiness(bean.getBusinessesCompose());
    }
}
