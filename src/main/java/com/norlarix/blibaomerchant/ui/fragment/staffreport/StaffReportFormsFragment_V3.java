/*
 * Shows the store report screen: a line chart of order counts or order amounts, sales totals, a
 * payment-method breakdown and coupon figures. The presenter delivers data through two updateView
 * overloads. The report overload rebuilds the chart's x labels and both y series into shared
 * lists, then draws the series chosen by useIntChart. Tab clicks flip that flag and redraw from
 * the cached lists without a request, while picking a date range shows the dialog and asks the
 * presenter for new data. EventBus is registered in initView and unregistered in onDestroyView,
 * which also resets the chart back to counts.
 */
package com.norlarix.blibaomerchant.ui.fragment.staffreport;

import android.graphics.Color;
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
import com.norlarix.blibaomerchant.ui.activity.statement.StaffSellReportActivity_V3;
import com.norlarix.blibaomerchant.ui.fragment.report.ReportFormsContract;
import com.norlarix.blibaomerchant.ui.fragment.report.ReportFormsPresenterImpl;
import com.norlarix.blibaomerchant.ui.view.AndroidPickerView;
import com.norlarix.blibaomerchant.ui.view.FixedHeightListView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 报表统计
 */
public class StaffReportFormsFragment_V3 extends MVPFragment<ReportFormsPresenterImpl> implements ReportFormsContract.InitView, LoadingView.OnOperateListener, AndroidPickerView.OnPickerViewDateTypeListener {

    //控件
    @BindView(R.id.status_bar_fix) View status_bar_fix;
    @BindView(R.id.loadingView) LoadingView loadingView;
    @BindView(R.id.lineChart) LineChart lineChart;
    @BindView(R.id.tv_order_count) TextView tv_order_count;
    @BindView(R.id.order_count) TextView order_count;
    @BindView(R.id.tv_order_money) TextView tv_order_money;
    @BindView(R.id.order_money) TextView order_money;
    @BindView(R.id.income_totalize) TextView income_totalize;
    @BindView(R.id.cash_way_lv) FixedHeightListView cash_way_lv;
    @BindView(R.id.ll_cash_way) LinearLayout ll_cash_way;

    //时间选择控件
    @BindView(R.id.pView) AndroidPickerView pView;
    @BindView(R.id.title_tv) TextView title_tv;
    @BindView(R.id.title_right_ll) LinearLayout title_right_ll;

    //销售统计
    @BindView(R.id.shop_sell_count) TextView shop_sell_count;
    @BindView(R.id.shop_sell_money) TextView shop_sell_money;
    //优惠券
    @BindView(R.id.get_coupons) TextView get_coupons;
    @BindView(R.id.cancel_after_order) TextView cancel_after_order;
    @BindView(R.id.cancel_after_count) TextView cancel_after_count;
    @BindView(R.id.cancel_after_order_count) TextView cancel_after_order_count;



    //操作标志
    private boolean useIntChart = true;

    //折线图数据
    private ArrayList<String> xValues = new ArrayList<>();// X轴显示的值
    /**
     * yValue holds order counts and yValue1 order amounts, each entry placed at the x index of the
     * matching label in xValues; initLineChartData clears and refills all three together.
     */
    private ArrayList<Entry> yValue = new ArrayList<>();
    private ArrayList<Entry> yValue1 = new ArrayList<>();




    @Override
    protected void initView() {
        // 只对4.4及以上版本生效
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Sizes the placeholder view to the status-bar height so the content starts below the
            // bar on KitKat and later.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(getActivity()));
            status_bar_fix.setLayoutParams(params);
        }

        EventBus.getDefault().register(this);
        lineChart.setDescription("");// 数据描述
        lineChart.setDoubleTapToZoomEnabled(false);
        title_tv.setText("报表统计");
        title_right_ll.setVisibility(View.INVISIBLE);

        pView.setOnSelectDateListener(this);
        loadingView.setOnOperateListener(this);
    }

    @Override
    protected int setMainLayout() {
        return R.layout.activity_report_count;
    }

    @Override
    protected ReportFormsPresenterImpl createPresenter() {
        return new ReportFormsPresenterImpl(this, 0);
    }

    @Override
    public void updateView(CollectMoneyReportInfo reportInfo, String dateType) {
        // getResult() and getSaleStatic() are dereferenced directly, so the report must carry
        // both.
        CollectMoneyReportInfo.ResultBean.SaleStaticBean sale = reportInfo.getResult().getSaleStatic();
        tv_order_count.setText(String.valueOf(sale.getOrderCounts()));// 销售总笔数
        tv_order_money.setText(String.valueOf(sale.getOrderMoney()));// 销售总额
        // Total collected shows the same order money as the sales total.
        income_totalize.setText(String.valueOf(sale.getOrderMoney()));//总计收款


        List<CollectMoneyReportInfo.ResultBean.ItemsBean> itemsBeanList = reportInfo.getResult().getItems();
        List<CollectMoneyReportInfo.ResultBean.CashMethodBean> cashMethodBeanList = reportInfo.getResult().getCashMethod();

        // Must run before either draw method, because both read xValues and the y lists it fills.
        initLineChartData(dateType, itemsBeanList);// 折线图的日期显示处理

        if(useIntChart){
            setIntLineChartData();
        }else{
            setFloatLineChartData();
        }

        //隐藏收款方式
        if(cashMethodBeanList.size() <= 0){
            // With no payment methods the whole section is hidden; the adapter below is still set,
            // with no rows.
            ll_cash_way.setVisibility(View.GONE);
        }else {
            ll_cash_way.setVisibility(View.VISIBLE);
        }

        // The sales summary is passed to the adapter together with the payment-method list.
        CashWayAdapter_v2 adapter = new CashWayAdapter_v2(getContext(), cashMethodBeanList, sale);
        cash_way_lv.setAdapter(adapter); // 收款方式
    }

    /** 折线图数据初始化 **/
    private void initLineChartData(String dateType, List<CollectMoneyReportInfo.ResultBean.ItemsBean> itemsBeanList) {
        // Clearing first keeps points and labels from the previous range out of the new chart.
        xValues.clear();
        yValue.clear();
        yValue1.clear();

        // For the weekly type the seven labels are fixed, Monday to Sunday, instead of coming from
        // the items.
        if("W".equals(dateType)){
            xValues.add("星期一");//X轴显示的值
            xValues.add("星期二");//X轴显示的值
            xValues.add("星期三");//X轴显示的值
            xValues.add("星期四");//X轴显示的值
            xValues.add("星期五");//X轴显示的值
            xValues.add("星期六");//X轴显示的值
            xValues.add("星期日");//X轴显示的值

            // Shifts the items one slot left and moves item 0 to the end: items 1..6 land at x
            // 0..5 and item 0 at x size−1, so with 7 items item 0 sits under 星期日. Item 0 is read
            // unconditionally, so this branch needs a non-empty list.
            for(int i = 1; i < itemsBeanList.size(); i++){ // 设置Y轴值 折线图Y轴值
                yValue.add(new Entry(itemsBeanList.get(i).getOrderSize(), i-1));
                yValue1.add(new Entry(itemsBeanList.get(i).getOrderPrice(), i-1));
            }

            // 第一条数据放到最后
            yValue.add(new Entry(itemsBeanList.get(0).getOrderSize(), itemsBeanList.size() - 1));
            yValue1.add(new Entry(itemsBeanList.get(0).getOrderPrice(), itemsBeanList.size() - 1));
        }else{
            // Any other type uses one label per item from getTimeType, with item i placed at x i.
            for (int i = 0; i < itemsBeanList.size(); i++) {
                xValues.add(itemsBeanList.get(i).getTimeType());// X轴显示的值
                // 设置Y轴值 折线图Y轴值
                yValue.add(new Entry(itemsBeanList.get(i).getOrderSize(), i));
                yValue1.add(new Entry(itemsBeanList.get(i).getOrderPrice(), i));
            }
        }
    }


    private void setIntLineChartData() {
        // Counts use the integer marker; setFloatLineChartData uses the float marker for amounts,
        // and both redraw through LineChartManager with the same line colour.
        IntMakerView mv = new IntMakerView(getContext(), R.layout.item_mark_layout, R.id.tvContent);
        lineChart.setMarkerView(mv);
        LineChartManager.initLineChart(getContext(), lineChart, xValues, yValue, Color.parseColor("#2198EA"));

        // Applied after each initLineChart call, so both series end up with the same zoom and axis
        // styling.
        setDataStyle();
    }

    private void setFloatLineChartData() {
        FloatMakerView mv = new FloatMakerView(getContext(), R.layout.item_mark_layout, R.id.tvContent);
        lineChart.setMarkerView(mv);
        LineChartManager.initLineChart(getContext(), lineChart, xValues, yValue1, Color.parseColor("#2198EA"));

        setDataStyle();
    }

    private void setDataStyle() {
        // Only horizontal scaling stays enabled: pinch zoom and vertical scaling are off.
        lineChart.setPinchZoom(false);//设置X轴和Y轴能否同时缩放
        lineChart.setScaleXEnabled(true);//设置X轴是否可以缩放
        lineChart.setScaleYEnabled(false);//设置Y轴是否可以缩放

        XAxis axis = lineChart.getXAxis();
        axis.setAxisLineColor(Color.parseColor("#dad9d9"));
        axis.setAxisLineWidth(0.5f);
        axis.setDrawAxisLine(true);
    }

    @Override
    public void updateView(SellAndDiscountCouponInfo saleAndCouponInfo) {
        // Each list only updates its labels when it is non-empty, and only its first element is
        // shown; an empty list leaves the label's previous text.
        List<SellAndDiscountCouponInfo.DataBean.SalesBean> sales = saleAndCouponInfo.getData().getSales(); // 商品销售总数
        List<SellAndDiscountCouponInfo.DataBean.SendDiscountBean> sendDiscount = saleAndCouponInfo.getData().getSendDiscount(); // 领券总数
        List<SellAndDiscountCouponInfo.DataBean.VerifyDiscountBean> verifyDiscount = saleAndCouponInfo.getData().getVerifyDiscount(); // 核券总数
        List<SellAndDiscountCouponInfo.DataBean.SendDiscountDataBean> sendDiscountData = saleAndCouponInfo.getData().getSendDiscountData(); // 核销数据


        if(sales.size() > 0){
            shop_sell_count.setText("商品销售总数: " + sales.get(0).getProductCounts() + " (件)");
            shop_sell_money.setText("商品销售总额: " + sales.get(0).getProductMoney() + " (元)");
        }

        if(sendDiscount.size() > 0){
            get_coupons.setText("领劵量: " + sendDiscount.get(0).getSendNum() + " (张)");
        }

        if(verifyDiscount.size() > 0){
            cancel_after_count.setText("核劵量: " + verifyDiscount.get(0).getVerifyNum() + " (张)");
        }

        if(sendDiscountData.size() > 0){
            cancel_after_order.setText("核销单数: " + sendDiscountData.get(0).getOrderNum() + " (笔)");
            cancel_after_order_count.setText("核销订单金额: " + sendDiscountData.get(0).getTotalPrice() + " (元)");
        }
    }

    /**
     * The two tab ids switch the chart series locally; the two particulars ids open detail
     * screens.
     */
    @OnClick({R.id.order_count, R.id.order_money, R.id.particulars_discount_coupons, R.id.particulars_sell_form})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.order_count:
                // The flag is set before redrawing, so later report updates keep drawing the count
                // series.
                useIntChart = true;
                order_count.setTextColor(Color.WHITE);
                order_money.setTextColor(Color.parseColor("#00A2FF"));
                order_money.setBackgroundResource(R.drawable.text_white_bg);
                order_count.setBackgroundResource(R.drawable.text_blue_bg);
                // Redraws from the cached lists without asking the presenter for data.
                setIntLineChartData();
                break;

            case R.id.order_money:
                useIntChart = false;
                order_money.setTextColor(Color.WHITE);
                order_money.setBackgroundResource(R.drawable.text_blue_bg);
                order_count.setBackgroundResource(R.drawable.text_white_bg);
                order_count.setTextColor(Color.parseColor("#00A2FF"));
                // Draws the amounts series (yValue1) with the float marker.
                setFloatLineChartData();
                break;

            case R.id.particulars_discount_coupons: //优惠券报表详情
                openActivity(CouponsRepotrActivity.class);
                break;

            case R.id.particulars_sell_form: //商品销售报表详情
                openActivity(StaffSellReportActivity_V3.class);
                break;
        }
    }

    /** 显示加载框 **/
    @Override
    public void showLoading(int viewStatus) {
        loadingView.showLoading(viewStatus);
    }

    /** 加载对话框 **/
    @Override
    public void showDialog() {
        dialog.show();
    }

    /** 解除加载框 **/
    @Override
    public void hideDialog() {
        dialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records a "report_forms" analytics event every time the fragment pauses.
        MobclickAgent.onEvent(getContext(),"report_forms");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the flag is reset to the count series for the next
        // view.
        useIntChart = true;
        EventBus.getDefault().unregister(this);
    }

    /** 点击加载框 **/
    @Override
    public void reload() {
        // A retry tapped on the loading view is handed to the presenter's reload.
        presenter.reload();
    }

    /** 选择时间 **/
    @Override
    public void resultTime(String statrTime, String EndTime, int DateType) {
        // The dialog is shown before the request and dismissed through hideDialog; the date type
        // is ignored and "C" is forwarded with the range.
        dialog.show();
        presenter.updateData(statrTime, EndTime, "C");
    }
}
