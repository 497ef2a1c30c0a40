/*
 * Shows one shop's sales split by time slot for a date range, as two totals, a list and a line
 * chart. The date picker's resultTime stores the range and asks the presenter for data. The
 * presenter calls back setTimeStatistics, which fills the adapter and rebuilds the chart series.
 * The radio group sets orderbyType, which both the adapter and validateChart read. Unit-price mode
 * swaps the list's dividers for a header row. The label list and the three value lists are rebuilt
 * on each response, and validateChart picks one of the value lists for the chart.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.timestatistic;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.jn.chart.charts.LineChart;
import com.jn.chart.data.Entry;
import com.jn.chart.manager.FloatMakerView;
import com.jn.chart.manager.IntMakerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.TimeStatisticAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.statistics.SlotStatistic;
import com.norlarix.blibaomerchant.entity.statistics.TimeStatistics;
import com.norlarix.blibaomerchant.ui.fragment.report.CustomCalendarFragment;
import com.norlarix.blibaomerchant.ui.view.AndroidNewPickerView;
import com.norlarix.blibaomerchant.ui.view.AndroidPickerView;
import com.norlarix.blibaomerchant.ui.view.DividerDecoration;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.DipPxUtils;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.LineChartUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Serves as the presenter's view, the picker's date-range listener and the loading view's retry
 * handler.
 */
public class TimeStatisticActivity extends MVPActivity<TimeStatisticPresenter> implements TimeStatisticContract.IView, AndroidPickerView.OnPickerViewDateTypeListener, LoadingView.OnOperateListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private TimeStatisticAdapter mAdapter;
    private RecyclerArrayAdapter.ItemView header;
    private DividerDecoration itemDecoration;
    /**
     * By the code, 0 charts total money, 1 order counts and 2 guest price. The default 0 matches
     * tv_orderby_money.
     */
    private int orderbyType;//排序方式 单量，单量均价，总金额

    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private CustomCalendarFragment mFragment;
    @BindView(R.id.title_bar)
    TitleBarLayout barLayout;
    /**
     * Null until the first response arrives, which is why the unit-price branch checks for null
     * before adding the header.
     */
    private List<SlotStatistic> slotStatistics;
    private List<Calendar> selectedDates;

    /**
     * Chart series: xValues holds the slot labels, and each Entry list holds one value per slot at
     * the same x index, so all four lists stay the same length.
     */
    private ArrayList<String> xValues = new ArrayList<>();
    private ArrayList<Entry> totalMoneyValues = new ArrayList<>();
    private ArrayList<Entry> totalCountValues = new ArrayList<>();
    private ArrayList<Entry> perMoneyValues = new ArrayList<>();

    @BindView(R.id.pView)
    AndroidNewPickerView pickerView;
    /**
     * Range sent to the presenter, whose model reads its first two entries as start and end date.
     * resultTime overwrites it in place, and reload resends it.
     */
    private List<String> dateList;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;

    @Override
    protected TimeStatisticPresenter createPresenter() {
        return new TimeStatisticPresenter(this);
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_time_statistics_new);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        barLayout.tvTitle.setClickable(false);
        barLayout.setTvTitle("时段统计");
        barLayout.showOnlyArrow();
        barLayout.setLeftBackImg(R.mipmap.back_icon);

        pickerView.setOnSelectDateListener(this);

        dateList = DateUtil.dateResult(0);
        loadingView.setOnOperateListener(this);
        // The loading view is set to state 1 here, 2 when data arrives and 3 on error.
        loadingView.showLoading(1);
        lineChart.setDescription("");
        lineChart.setDoubleTapToZoomEnabled(false);
        // Each branch runs only when the mode actually changes, so re-checking the current button
        // does nothing.
        rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.tv_orderby_money:
                        if (orderbyType != 0) {
                            orderbyType = 0;
                            // Removing first keeps the divider from being attached twice, since
                            // RecyclerView would draw a repeated decoration again.
                            rvList.removeItemDecoration(itemDecoration);
                            rvList.addItemDecoration(itemDecoration);
                            mAdapter.removeAllHeader();
                            mAdapter.setOrderByType(orderbyType);
                            mAdapter.notifyDataSetChanged();
                            validateChart();
                        }
                        break;
                    case R.id.tv_orderby_count:
                        if (orderbyType != 1) {
                            orderbyType = 1;
                            rvList.removeItemDecoration(itemDecoration);
                            rvList.addItemDecoration(itemDecoration);
                            mAdapter.removeAllHeader();
                            mAdapter.setOrderByType(orderbyType);
                            mAdapter.notifyDataSetChanged();
                            validateChart();
                        }
                        break;
                    case R.id.tv_orderby_unit:
                        if (orderbyType != 2) {
                            orderbyType = 2;
                            // the unit-price list shows a header instead of dividers
                            rvList.removeItemDecoration(itemDecoration);
                            mAdapter.removeAllHeader();
                            // No header is added on an empty or not-yet-loaded list, so the
                            // no-data view stands alone.
                            if (slotStatistics != null && slotStatistics.size() != 0) {
                                mAdapter.addHeader(header);
                            }
                            mAdapter.setOrderByType(orderbyType);
                            mAdapter.notifyDataSetChanged();
                            validateChart();
                        }
                        break;
                }
            }
        });

        initAdapter();
    }

    private void initAdapter() {
        // Used only in unit-price mode. It inflates a static layout and binds nothing.
        header = new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return View.inflate(getApplicationContext(), R.layout.item_time_header,null);
            }

            @Override
            public void onBindView(View headerView) {

            }
        };

        mAdapter = new TimeStatisticAdapter(getApplicationContext());

        // Divider colour, a 0.5dp thickness and insets of 44.5dp and 15dp, all converted to pixels
        // for this device.
        itemDecoration = new DividerDecoration(getResources().getColor(R.color.divide_line), DipPxUtils.dip2px(getApplicationContext(), .5f), DipPxUtils.dip2px(getApplicationContext(), 44.5f), DipPxUtils.dip2px(getApplicationContext(), 15));
        itemDecoration.setDrawLastItem(false);
        rvList.addItemDecoration(itemDecoration);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void showDialog() {
        // dialog comes from the base activity. The null and isShowing checks let show and hide be
        // called repeatedly without effect.
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showError(String error) {
        loadingView.showLoading(3);
        ToastUtil.showShort(error);
    }

    @Override
    public void setTimeStatistics(TimeStatistics timeStatistics) {
        // The slot rows come already parsed by the presenter, and totalOrderNum is summed from
        // those rows.
        loadingView.showLoading(2);
        tvOrderCount.setText(timeStatistics.getTotalOrderNum() + "");
        tvOrderMoney.setText(FormatUtils.formatDoubleStr(timeStatistics.getTotal().getTotalMoney()));

        slotStatistics = timeStatistics.getSlotStatistics();
        // An empty result also clears a unit-price header left from earlier data. With data
        // present, the header is put back only in unit mode.
        if (slotStatistics.size() == 0) {
            mAdapter.removeAllHeader();
            llNoData.setVisibility(View.VISIBLE);
        } else {
            if (orderbyType == 2) {
                mAdapter.removeAllHeader();
                mAdapter.addHeader(header);
            }
            llNoData.setVisibility(View.GONE);
        }

        // The total money string must parse as a double. Otherwise NumberFormatException is thrown
        // after the two totals above were already shown.
        double totalMoney = Double.parseDouble(timeStatistics.getTotal().getTotalMoney());

        // Mode and totals are set before the rows are replaced and notified, so the redraw uses
        // the new values.
        mAdapter.setOrderByType(orderbyType);
        mAdapter.setTotalMoney(totalMoney);
        mAdapter.setTotalCount(timeStatistics.getTotalOrderNum());
        mAdapter.clear();
        mAdapter.addAll(slotStatistics);
        mAdapter.notifyDataSetChanged();

        setSlotStatisticsData(slotStatistics);
    }

    private void setSlotStatisticsData(List<SlotStatistic> statistics) {
        xValues.clear();
        totalCountValues.clear();
        totalMoneyValues.clear();
        perMoneyValues.clear();
        // Example: rows for slot "09:00" with money 120.5 and slot "10:00" with money 80 give
        // xValues [09:00, 10:00] and totalMoneyValues entries (120.5 at index 0) and (80 at index
        // 1).
        for (int i = 0; i < statistics.size(); i++) {
            SlotStatistic s = statistics.get(i);
            xValues.add(s.getSlot());

            totalMoneyValues.add(new Entry((float) s.getTotalMoney(), i));
            perMoneyValues.add(new Entry((float) s.getGuestPrice(), i));
            // The order count arrives as a string and must parse as a float.
            totalCountValues.add(new Entry(Float.parseFloat(s.getOrderCount()), i));
        }

        validateChart();
    }

    private void validateChart() {
        ArrayList<Entry> values = new ArrayList<>();
        // Money and unit price use the float marker, and counts use the int marker. Any other type
        // leaves values empty.
        if (orderbyType == 0 || orderbyType == 2) {
            FloatMakerView markerView = new FloatMakerView(getApplicationContext(), R.layout.item_mark_layout, R.id.tvContent);
            lineChart.setMarkerView(markerView);
            // values refers to the shared list itself, so the chart shows whatever
            // setSlotStatisticsData built last.
            values = orderbyType == 0 ? totalMoneyValues : perMoneyValues;
        } else if (orderbyType == 1) {
            IntMakerView markerView = new IntMakerView(getApplicationContext(), R.layout.item_mark_layout, R.id.tvContent);

            lineChart.setMarkerView(markerView);
            values = totalCountValues;
        }
        LineChartUtils.initLineChart(getApplicationContext(), lineChart, xValues, values, Color.parseColor("#6565d4"), true);
    }

    private void setTextSelect(TextView view, TextView... arr) {
        view.setTextColor(Color.WHITE);
        view.setBackgroundResource(R.drawable.text_blue_bg);
        for (TextView textView : arr) {
            textView.setTextColor(Color.parseColor("#00A2FF"));
            textView.setBackgroundResource(R.drawable.text_white_bg);
        }
    }

    /**
     * Retry from the loading view resends the current range without showing the dialog.
     */
    @Override
    public void reload() {
        presenter.getTimeStatistics(dateList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void resultTime(String startDate, String endDate, int type) {
        // The list is changed in place so that a later reload reuses the new dates. The type
        // argument is not used.
        dateList.clear();
        dateList.add(startDate);
        dateList.add(endDate);
        // The dialog shown here is hidden by the presenter's onFinish callback.
        showDialog();
        presenter.getTimeStatistics(dateList);
    }

    @OnClick({R.id.tv_orderby_money, R.id.tv_orderby_count, R.id.tv_orderby_unit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_orderby_money:
                break;
            case R.id.tv_orderby_count:
                break;
            case R.id.tv_orderby_unit:
                break;
        }
    }
}
