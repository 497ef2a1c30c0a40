/*
 * Coupon report screen in MVP form. load asks DiscountCounponStatisticPresenter for statistics
 * over dateList and dateType. The presenter answers through showDialog, showError or
 * setCouponStatistics. setCouponStatistics writes the four totals, rebuilds the x labels and the
 * four curves, then lets select redraw the chart for the marked total. initView itself loads
 * nothing: the first load comes from the count or search button, or from picking a range, which
 * replaces dateList and switches to type "C".
 */
package com.norlarix.blibaomerchant.ui.activity.statement;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jn.chart.charts.LineChart;
import com.jn.chart.data.Entry;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.CouponsReportInfo;
import com.norlarix.blibaomerchant.ui.activity.main.report.discountcouponstatistic.DiscountCounponStatisticContract;
import com.norlarix.blibaomerchant.ui.activity.main.report.discountcouponstatistic.DiscountCounponStatisticPresenter;
import com.norlarix.blibaomerchant.ui.view.AndroidPickerView;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.LineChartUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券报表 (older form of the coupon statistics screen, same data): four totals (领券, 核销数量,
 * 核销订单, 核销金额); tapping one draws its curve. The date picker chooses the range.
 */
public class CouponsRepotrActivity extends MVPActivity<DiscountCounponStatisticPresenter>
        implements DiscountCounponStatisticContract.IView, AndroidPickerView.OnPickerViewDateTypeListener {

    TextView title_tv;
    TextView tv_get_coupons;
    TextView tv_cancel_after_count;
    TextView tv_cancel_after_order;
    TextView tv_cancel_after_money;
    TextView get_coupons;
    TextView cancel_after_count;
    TextView cancel_after_order;
    TextView cancel_after_money;
    LinearLayout title_right_ll;
    LineChart lineChart;
    ScrollView scrollView;
    LoadingDialog loadingdialog;
    ImageView iv_get_coupons;
    ImageView iv_cancel_after_count;
    ImageView iv_cancel_after_order;
    ImageView iv_cancel_after_money;
    AndroidPickerView pView;

    /**
     * One colour per curve, indexed like values and the mark images in select.
     */
    private static final int[] COLORS = {Color.parseColor("#804f4ab3"), Color.parseColor("#00d0b2"),
            Color.parseColor("#80ff7550"), Color.parseColor("#804c6cf8")};

    /**
     * Shared x-axis labels, one per curve point. After a reply, its size equals that of each list
     * in values.
     */
    private final ArrayList<String> xValues = new ArrayList<>();
    /** 0 领券数量, 1 核销数量, 2 核销订单数, 3 核销金额 */
    private final List<ArrayList<Entry>> values = new ArrayList<>();

    {
        // Four empty lists are created up front, so values.get(0) to values.get(3) are valid
        // before any data arrives. Both select and setCouponStatistics index into them directly.
        for (int i = 0; i < 4; i++) {
            values.add(new ArrayList<Entry>());
        }
    }
    /**
     * Index of the marked total. It is kept so that a new reply redraws the curve the user last
     * picked.
     */
    private int selected = 0;
    private List<String> dateList;
    /**
     * "D" goes with the initial range from DateUtil.dateResult(0). resultTime switches it to "C".
     */
    private String dateType = "D";

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_coupons_report);
    }

    @Override
    protected DiscountCounponStatisticPresenter createPresenter() {
        return new DiscountCounponStatisticPresenter(this);
    }

    @Override
    protected void initView() {
        title_tv.setText("优惠券报表");
        title_right_ll.setVisibility(View.INVISIBLE);
        tv_get_coupons.setText("领券数量");
        tv_cancel_after_count.setText("核销数量");
        tv_cancel_after_order.setText("核销订单");
        tv_cancel_after_money.setText("核销金额");
        // resultTime later clears and refills this same list in place, so the list returned here
        // must be mutable.
        dateList = DateUtil.dateResult(0);
        pView.setOnSelectDateListener(this);
        lineChart.setDescription("");
        // Marks the first total. No chart is drawn yet, because xValues has no points.
        select(0);
    }

    public void click(View v) {
        switch (v.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.ll_get_coupons:
                select(0);
                break;
            case R.id.ll_cancel_after_count:
                select(1);
                break;
            case R.id.ll_cancel_after_order:
                select(2);
                break;
            case R.id.ll_cancel_after_money:
                select(3);
                break;
            // Both the count view and the search button reload with the current range and type.
            case R.id.tv_count:
            case R.id.search_btn:
                load();
                break;
        }
    }

    private void load() {
        showDialog();
        presenter.getCouponStatistics(dateList, dateType);
    }

    /** Marks the chosen total and draws its curve. */
    private void select(int index) {
        selected = index;
        // The array order must follow the same 0 to 3 indices as values and COLORS, so the shown
        // mark and the drawn curve agree.
        ImageView[] marks = {iv_get_coupons, iv_cancel_after_count, iv_cancel_after_order, iv_cancel_after_money};
        for (int i = 0; i < marks.length; i++) {
            marks[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
        // Before the first reply there are no points, so drawing is skipped rather than done from
        // empty lists.
        if (!xValues.isEmpty()) {
            LineChartUtils.initLineChart(this, lineChart, xValues, values.get(index), COLORS[index], true);
        }
    }

    @Override
    public void showDialog() {
        // The showLoading codes used in this class are 0 while loading, 1 once data arrives and 3
        // on error.
        loadingdialog.showLoading(0);
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void showError(String errorMsg) {
        loadingdialog.showLoading(3);
        ToastUtil.showShort(errorMsg);
    }

    @Override
    public void setCouponStatistics(CouponsReportInfo info) {
        loadingdialog.showLoading(1);
        // Only the first entry of result_data is read. Its totalCount supplies the four numbers
        // and its curveData the chart.
        CouponsReportInfo.DataBean.ResultDataBean result = info.getData().getResult_data().get(0);
        List<CouponsReportInfo.DataBean.ResultDataBean.TotalCountBean> totalCount = result.getTotalCount();
        // If totalCount is null or empty, the four totals keep their previous text.
        if (totalCount != null && totalCount.size() > 0) {
            get_coupons.setText(totalCount.get(0).getTatolsend() + "");
            cancel_after_count.setText(totalCount.get(0).getTatolverify() + "");
            cancel_after_order.setText(totalCount.get(0).getTatolOrder() + "");
            cancel_after_money.setText(totalCount.get(0).getTatolPrice() + "");
        }
        // The labels and all four curves are cleared before refilling, so the lists hold only this
        // reply's points.
        xValues.clear();
        for (ArrayList<Entry> list : values) {
            list.clear();
        }
        List<CouponsReportInfo.DataBean.ResultDataBean.CurveDataBean> curveData = result.getCurveData();
        if (curveData != null) {
            for (int i = 0; i < curveData.size(); i++) {
                CouponsReportInfo.DataBean.ResultDataBean.CurveDataBean point = curveData.get(i);
                xValues.add(point.getTimeType());
                // Each point i adds one Entry per curve at x index i. For example, point 2 with
                // sendNum 5 gives Entry(5, 2) in the first list, lined up with label
                // xValues.get(2).
                values.get(0).add(new Entry(point.getSendNum(), i));
                values.get(1).add(new Entry(point.getVerifyNum(), i));
                values.get(2).add(new Entry(point.getOrderNum(), i));
                // The amount arrives as text and is parsed to a float, so "12.50" becomes 12.5.
                values.get(3).add(new Entry(Float.parseFloat(point.getTotalPrice()), i));
            }
        }
        // Redraws the curve that was marked before the reply arrived.
        select(selected);
    }

    @Override
    public void resultTime(String startDate, String endDate, int dateType) {
        // The picker's own dateType argument is not used here; any picked range is sent with type
        // "C".
        dateList.clear();
        dateList.add(startDate);
        dateList.add(endDate);
        this.dateType = "C";
        load();
    }
}
