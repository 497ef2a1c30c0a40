/*
 * Shows the merchant report screen: order totals, a line chart of orders over time, a list of
 * payment methods, and sales and coupon counts. A date range comes either from the date view's
 * callback (resultTime) or from the search button, which checks the range. Both paths show the
 * loading dialog and call presenter.updateData. The presenter answers through the two updateView
 * overloads. The first overload refills the shared chart buffers and draws either the count series
 * or the amount series. The order_count and order_money buttons switch between those series
 * without reloading data.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jn.chart.charts.LineChart;
import com.jn.chart.components.XAxis;
import com.jn.chart.data.Entry;
import com.jn.chart.manager.FloatMakerView;
import com.jn.chart.manager.IntMakerView;
import com.jn.chart.manager.LineChartManager;
import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.CashWayAdapter_v2;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.entity.CollectMoneyReportInfo;
import com.norlarix.blibaomerchant.entity.SellAndDiscountCouponInfo;
import com.norlarix.blibaomerchant.ui.activity.statement.CouponsRepotrActivity;
import com.norlarix.blibaomerchant.ui.activity.statement.SellReportActivity_V3;
import com.norlarix.blibaomerchant.ui.view.FixedHeightListView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.ReportFormsDateView;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReportFormsFragment extends MVPFragment<ReportFormsPresenterImpl>
        implements ReportFormsContract.InitView, ReportFormsDateView.OnSelectDateListener, LoadingView.OnOperateListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    @BindView(R.id.status_bar_fix)
    View status_bar_fix;
    @BindView(R.id.order_count)
    TextView order_count;
    @BindView(R.id.order_money)
    TextView order_money;
    @BindView(R.id.rfdView)
    ReportFormsDateView rfdView;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.cash_way_lv)
    FixedHeightListView cash_way_lv;
    @BindView(R.id.tv_order_count)
    TextView tv_order_count;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.ll_cash_way)
    LinearLayout ll_cash_way;
    @BindView(R.id.shop_sell_count)
    TextView shop_sell_count;
    @BindView(R.id.shop_sell_money)
    TextView shop_sell_money;
    @BindView(R.id.get_coupons)
    TextView get_coupons;
    @BindView(R.id.cancel_after_count)
    TextView cancel_after_count;
    @BindView(R.id.cancel_after_order)
    TextView cancel_after_order;
    @BindView(R.id.cancel_after_order_count)
    TextView cancel_after_order_count;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.income_totalize)
    TextView income_totalize;


    private DatePickerDialog datePickerDialog;
    /**
     * true draws order counts (yValue, integer marker), false draws amounts (yValue1, float
     * marker). It survives new data, so updateView redraws in whichever mode the user last picked.
     */
    private boolean useIntChart = true;
    /**
     * Chart buffers shared between initLineChartData, which clears and fills them, and the two
     * set*LineChartData methods, which read them.
     */
    private ArrayList<String> xValues = new ArrayList<>();
    private ArrayList<Entry> yValue = new ArrayList<>();
    private ArrayList<Entry> yValue1 = new ArrayList<>();
    private Date nowDate = new Date();
    /**
     * Parses and formats the date_start and date_end texts; the search button relies on this exact
     * "yyyy-MM-dd" pattern.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private Calendar calendar = Calendar.getInstance();


    @BindView(R.id.date_start)
    TextView date_start;
    @BindView(R.id.date_end)
    TextView date_end;


    @Override
    protected int setMainLayout() {
        return R.layout.activity_report_count;
    }


    @Override
    protected void initView() {
        // On KITKAT and later, the spacer view gets the status bar's height so the title doesn't
        // sit under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            status_bar_fix.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtils.getStatusHeight(getActivity())
            ));
        }
        //去除大小手势
        lineChart.setDescription("");
        lineChart.setDoubleTapToZoomEnabled(false);
        title_tv.setText("报表统计");
        title_right_ll.setVisibility(View.INVISIBLE);
        // Date picks on this view come back through resultTime.
        rfdView.setBule(true, 0);
        rfdView.setOnSelectDateListener(this);
        loadingView.setOnOperateListener(this);
        date_start.setText(simpleDateFormat.format(nowDate));
        date_end.setText(simpleDateFormat.format(nowDate));
    }

    @Override
    protected ReportFormsPresenterImpl createPresenter() {
        return new ReportFormsPresenterImpl(this, 0);
    }

    @Override
    public void updateView(CollectMoneyReportInfo collectMoneyReportInfo, String timeType) {
        //基本数据
        CollectMoneyReportInfo.ResultBean.SaleStaticBean sale_static = collectMoneyReportInfo.getResult().getSaleStatic();
        tv_order_count.setText(String.valueOf(sale_static.getOrderCounts()));
        tv_order_money.setText(String.valueOf(sale_static.getOrderMoney()));
        income_totalize.setText(String.valueOf(sale_static.getOrderMoney()));
        //图表数据
        List<CollectMoneyReportInfo.ResultBean.CashMethodBean> cash_method = collectMoneyReportInfo.getResult().getCashMethod();
        List<CollectMoneyReportInfo.ResultBean.ItemsBean> items = collectMoneyReportInfo.getResult().getItems();
        // Must run before the chart setters, because they read xValues, yValue and yValue1.
        initLineChartData(timeType, items);
        if (useIntChart) {
            setIntLineChartData();
        } else {
            setFloatLineChartData();
        }
        if (cash_method.size() <= 0) {
            ll_cash_way.setVisibility(View.GONE);
        } else {
            ll_cash_way.setVisibility(View.VISIBLE);
        }
        setData(cash_method, sale_static);
    }

    /**
     * A new adapter is built for each update, so the list always reflects the latest report.
     */
    private void setData(List<CollectMoneyReportInfo.ResultBean.CashMethodBean> cash_method, CollectMoneyReportInfo.ResultBean.SaleStaticBean sale_static) {
        CashWayAdapter_v2 cashWayAdapter_v2 = new CashWayAdapter_v2(getContext(), cash_method, sale_static);
        cash_way_lv.setAdapter(cashWayAdapter_v2);
    }

    /**
     * For "W", the seven labels run Monday to Sunday. Items from index 1 go to positions 0 upward,
     * and item 0 goes last, at position items.size() - 1. With seven items, items 1 to 6 fall
     * under 星期一 to 星期六 and item 0 falls under 星期日. For any other type, each item supplies its own
     * label and keeps its list position.
     */
    private void initLineChartData(String timeType, List<CollectMoneyReportInfo.ResultBean.ItemsBean> items) {
        xValues.clear();
        yValue.clear();
        yValue1.clear();
        if ("W".equals(timeType)) {
            xValues.add("星期一");
            xValues.add("星期二");
            xValues.add("星期三");
            xValues.add("星期四");
            xValues.add("星期五");
            xValues.add("星期六");
            xValues.add("星期日");
            for (int i = 1; i < items.size(); i++) {
                yValue.add(new Entry(items.get(i).getOrderSize(), i - 1));
                yValue1.add(new Entry(items.get(i).getOrderPrice(), i - 1));
            }
            yValue.add(new Entry(items.get(0).getOrderSize(), items.size() - 1));
            yValue1.add(new Entry(items.get(0).getOrderPrice(), items.size() - 1));
        } else {
            for (int i = 0; i < items.size(); i++) {
                xValues.add(items.get(i).getTimeType());
                yValue.add(new Entry(items.get(i).getOrderSize(), i));
                yValue1.add(new Entry(items.get(i).getOrderPrice(), i));
            }
        }

    }

    /**
     * Draws the count series with an integer marker, then applies the shared axis style.
     */
    private void setIntLineChartData() {
        IntMakerView mv = new IntMakerView(getContext(), R.layout.item_mark_layout, R.id.tvContent);
        lineChart.setMarkerView(mv);
        LineChartManager.initLineChart(getContext(), lineChart, xValues, yValue, Color.parseColor("#2198EA"));
        setDataStyle();
    }

    @Override
    public void updateView(SellAndDiscountCouponInfo sellAndDiscountCouponInfo) {
        List<SellAndDiscountCouponInfo.DataBean.SalesBean> sales = sellAndDiscountCouponInfo.getData().getSales();
        List<SellAndDiscountCouponInfo.DataBean.SendDiscountBean> send_discount = sellAndDiscountCouponInfo.getData().getSendDiscount();
        List<SellAndDiscountCouponInfo.DataBean.VerifyDiscountBean> verify_discount = sellAndDiscountCouponInfo.getData().getVerifyDiscount();
        List<SellAndDiscountCouponInfo.DataBean.SendDiscountDataBean> send_discount_data = sellAndDiscountCouponInfo.getData().getSendDiscountData();

        if (sales.size() > 0) {
            shop_sell_count.setText("商品销售总数: " + sales.get(0).getProductCounts() + " (件)");
            shop_sell_money.setText("商品销售总额: " + sales.get(0).getProductMoney() + " (元)");
        }
        if (send_discount.size() > 0) {
            get_coupons.setText("领劵量: " + send_discount.get(0).getSendNum() + " (张)");
        }
        if (verify_discount.size() > 0) {
            cancel_after_count.setText("核劵量: " + verify_discount.get(0).getVerifyNum() + " (张)");
        }
        if (send_discount_data.size() > 0) {
            cancel_after_order.setText("核销单数: " + send_discount_data.get(0).getOrderNum() + " (笔)");
            cancel_after_order_count.setText("核销订单金额: " + send_discount_data.get(0).getTotalPrice() + " (元)");
        }
    }

    @OnClick({R.id.order_count, R.id.order_money,
            R.id.particulars_discount_coupons,
            R.id.particulars_sell_form, R.id.search_btn})
    public void click(View v) {
        // The first two cases switch series and button colours using the data already loaded; the
        // search case builds a request from the two date texts.
        switch (v.getId()) {
            case R.id.order_count:
                //订单笔数
                useIntChart = true;
                setText(order_count, order_money);
                setIntLineChartData();
                break;
            case R.id.order_money:
                //订单金额
                useIntChart = false;
                setText(order_money, order_count);
                setFloatLineChartData();
                break;
            case R.id.particulars_discount_coupons:
                //优惠券详情
                openActivity(CouponsRepotrActivity.class);
                break;
            case R.id.particulars_sell_form:
                //销售详情
                openActivity(SellReportActivity_V3.class);
                break;
            case R.id.search_btn:
                String date_start_str = date_start.getText().toString().trim();
                String date_end_str = date_end.getText().toString().trim();
                Date date_start = null;
                Date date_end = null;
                try {
                    date_start = simpleDateFormat.parse(date_start_str);
                    date_end = simpleDateFormat.parse(date_end_str);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A start after the end is rejected before any request is made.
                long timex = date_start.getTime() - date_end.getTime();
                if (timex > 0) {
                    //开始时间不能大于结束时间
                    ToastUtil.showShort("开始时间不能大于结束日期~");
                } else {
                    // Whole days between the two dates. A 30-day gap passes, while a gap of 31
                    // days or more is rejected.
                    Long dayTime = (date_end.getTime() - date_start.getTime()) / (1000 * 60 * 60 * 24);
                    if (dayTime >= 31) {
                        //查询日期大于或等于31天
                        ToastUtil.showShort("亲,目前只支持31天内的查询哦!");
                    } else {
                        // Same day: the request covers 00:00:00 to 23:59:59 of that day with type
                        // "D".
                        if (date_end.getTime() - date_start.getTime() == 0) {
                            //如果开始结束是同一天
                            dialog.show();
                            String time_start = date_start_str + " 00:00:00";
                            String time_end = date_end_str + " 23:59:59";
                            presenter.updateData(time_start, time_end, "D");
                        } else {
                            // Different days: the full span is requested with type "C".
                            if ((date_end.getTime() - date_start.getTime()) / (1000 * 60 * 60 * 24) >= 1) {
                                //如果查询开始结束日期相差大于等于一天时
                                dialog.show();
                                String time_start = date_start_str + " 00:00:00";
                                String time_end = date_end_str + " 23:59:59";
                                presenter.updateData(time_start, time_end, "C");
                            }
                        }
                    }
                }
                break;
        }
    }


    /**
     * Highlights the chosen toggle in white on blue and resets the other to blue on white.
     */
    private void setText(TextView click, TextView noClick) {
        click.setTextColor(Color.WHITE);
        click.setBackgroundResource(R.drawable.text_blue_bg);
        noClick.setTextColor(Color.parseColor("#00A2FF"));
        noClick.setBackgroundResource(R.drawable.text_white_bg);
    }

    private void setFloatLineChartData() {
        FloatMakerView mv = new FloatMakerView(getContext(), R.layout.item_mark_layout, R.id.tvContent);
        lineChart.setMarkerView(mv);
        LineChartManager.initLineChart(getContext(), lineChart, xValues, yValue1, Color.parseColor("#2198EA"));
        setDataStyle();
    }

    /**
     * Turns off pinch zoom and vertical scaling, which leaves only horizontal scaling. It also
     * draws a thin grey x-axis line.
     */
    private void setDataStyle() {
        lineChart.setPinchZoom(false);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setAxisLineColor(Color.parseColor("#dad9d9"));
        xAxis.setAxisLineWidth(0.5f);
        xAxis.setDrawAxisLine(true);
    }


    @Override
    public void showLoading(int loading) {
        loadingView.showLoading(loading);
    }

    @Override
    public void showDialog() {
        dialog.show();
    }

    @Override
    public void hideDialog() {
        dialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports a "report_forms" analytics event each time the fragment pauses.
        MobclickAgent.onEvent(getContext(), "report_forms");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets to the count chart so a recreated view starts in count mode.
        useIntChart = true;
    }

    @Override
    public void resultTime(List<String> time, String time_type) {
        dialog.show();
        if (time_type.equals("D")) {
            presenter.updateData(time.get(0), time.get(1), time_type);
        } else {
            presenter.updateData(time.get(0), time.get(1), "C");
        }
    }

    @Override
    public void reload() {
        presenter.reload();
    }
}
