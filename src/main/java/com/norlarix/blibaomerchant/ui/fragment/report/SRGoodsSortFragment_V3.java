/*
 * Shows a sales report for a chosen date range as a list ordered by amount or by count, with
 * totals above it and pull-up paging. A date change from rfdView, the calendar dialog or the
 * search button resets paging and calls updateData on the presenter with operation 1. A pull-up
 * waits three seconds, after which Action asks for page count + 1 with operation 2. Results come
 * back through updateView, which stores both orders so the two tabs can switch locally without a
 * new request. noData turns paging off until the next fresh query turns it back on.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.GoodsCountAdapter_v2;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.entity.SellReportInfo;
import com.norlarix.blibaomerchant.ui.view.GoodsListView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.ReportFormsDateView;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.pelveto.pulllayout.PullLayout;
import com.pelveto.pulllayout.base.BasePullLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SRGoodsSortFragment_V3 extends MVPFragment<BasePresenter> implements ReportFormsDateView.OnSelectDateListener,
        BasePullLayout.OnPullCallBackListener, SRGoodsCountContract.InitView, LoadingView.OnOperateListener
        , ReportFormsDateView.OnCustomListener, ReportFormsDateView.OnResetCustomListener, CustomCalendarFragment.OnCustomCalendarListener {
    @BindView(R.id.rfdView)
    ReportFormsDateView rfdView;
    @BindView(R.id.listView)
    GoodsListView listView;
    @BindView(R.id.date_start)
    TextView date_start;
    @BindView(R.id.date_end)
    TextView date_end;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.chart_goods_count_sum)
    TextView chart_goods_count_sum;
       @BindView(R.id.chart_goods_count_summoney)
    TextView chart_goods_count_summoney;
    @BindView(R.id.pullLayout)
    PullLayout pullLayout;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    private CustomCalendarFragment mFragment;
    private DatePickerDialog datePickerDialog;
    private List<Calendar> selectedDates;
    /**
     * Mirrors the presenter's operation so updateView knows whether a result replaces the screen
     * (1) or follows a page load (2).
     */
    private int operation = 1;
    /**
     * Chooses which list is shown. It is sent with each request so responses come back in the chosen
     * order.
     */
    private boolean sortByCount;
    /**
     * The last page number requested; each fresh query resets it to 1, and Action increments it
     * before each page load.
     */
    private int count = 1;
    /**
     * updateView replaces both lists; they are empty before the first result, so tapping a tab
     * then draws an empty list.
     */
    private List<SellReportInfo.ResultBean.ListBean> mList1 = new ArrayList<>();//金额
    private List<SellReportInfo.ResultBean.ListBean> mList2 = new ArrayList<>();//数量
    private Date nowDate = new Date();
    /**
     * The same pattern parses the fields back in the search handler, so the fields must keep
     * yyyy-MM-dd text.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private java.util.Calendar calendar = java.util.Calendar.getInstance();


    @Override
    protected int setMainLayout() {
        return R.layout.fragment_sr_goos_count_v3;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new SRGoodsSortPresenterImpl(this,0);
    }

    /**
     * SRGoodsCountFragment shows the same report by goods, with its own presenter and totals.
     */
    protected SRGoodsCountContract.InitPresenter reportPresenter() {
        // The cast throws ClassCastException unless the presenter also implements
        // SRGoodsCountContract.InitPresenter.
        return (SRGoodsCountContract.InitPresenter) presenter;
    }

    /**
     * updateView reads the totals only through this method and salesMoney.
     */
    protected String salesCount(SellReportInfo.ResultBean.SalesBean sales) {
        return sales.getCatoryCounts();
    }

    protected String salesMoney(SellReportInfo.ResultBean.SalesBean sales) {
        return sales.getCatoryMoney();
    }

    @Override
    protected void initView() {
        rfdView.setBule(false, 0);
        rfdView.setOnSelectDateListener(this);
        rfdView.setOnCustomListener(this);
        rfdView.setOnResetCustomListener(this);
        pullLayout.setOnPullListener(this);
        loadingView.setOnOperateListener(this);
        // Seeds both date fields with today's date; the search button and Action read these texts
        // back.
        date_start.setText(simpleDateFormat.format(nowDate));
        date_end.setText(simpleDateFormat.format(nowDate));
    }

    @Override
    public void updateView(List<SellReportInfo.ResultBean.ListBean> mList1,List<SellReportInfo.ResultBean.ListBean> mList2,boolean sortByCount,SellReportInfo.ResultBean.SalesBean sales) {
        // A fresh result overwrites the totals only when the model sent them, and it shows the
        // no-data layout when the first page is empty.
        if (operation == 1) {
            if (sales != null) {
                chart_goods_count_sum.setText(salesCount(sales).trim());
                chart_goods_count_summoney.setText(salesMoney(sales).trim());
            }

            if (mList1.size()>0){
                setList(mList1,mList2,sortByCount);
                ll_no_data.setVisibility(View.GONE);
            }else {
                ll_no_data.setVisibility(View.VISIBLE);
            }

        } else if (operation == 2) {
            // A page result redraws the whole accumulated list; an empty page reaches noData
            // instead.
            setList(mList1,mList2,sortByCount);
        }

        // Stored after drawing, so a later tab tap shows the newest rows in either order.
        this.mList1=mList1;
        this.mList2=mList2;
    }

    private void setList(List<SellReportInfo.ResultBean.ListBean> mList1,List<SellReportInfo.ResultBean.ListBean> mList2,boolean sortByCount){
        // true draws the count-sorted copy, and false draws the rows in response order.
        if (sortByCount){
            setData(mList2,true);
        }else {
            setData(mList1,false);
        }
    }

    @Override
    public void showLoading(int showType) {
        loadingView.showLoading(showType);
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
    public void noData() {
        // Stops further pull-ups and shows the bottom layout; the next fresh query undoes both.
        pullLayout.setPullUpEnable(false);
        ll_bottom.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_money, R.id.tv_count, R.id.search_btn})
    public void click(View view) {
        // Tab taps only switch which stored list is drawn; of the three views, only the search
        // button leads to a network request.
        switch (view.getId()) {
            case R.id.tv_money:
                setTextBg(tv_money, tv_count);
                sortByCount=false;
                setData(mList1, false);
                break;
            case R.id.tv_count:
                setTextBg(tv_count, tv_money);
                sortByCount=true;
                setData(mList2, true);
                break;
            case R.id.search_btn:
                String start_time = date_start.getText().toString().trim();
                String end_time = date_end.getText().toString().trim();
                Date start_date = null, end_date = null;
                try {
                    start_date = simpleDateFormat.parse(start_time);
                    end_date = simpleDateFormat.parse(end_time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The checks run in order: a start after the end is rejected, then a span of 31 or
                // more whole days, then equal dates, then a span of at least one day. Division
                // truncates, so a 30-day span gives 30 and passes, and equal dates give 0.
                if (start_date.getTime() - end_date.getTime() > 0) {
                    ToastUtil.showShort("开始时间不能大于结束日期~");
                } else if ((end_date.getTime() - start_date.getTime()) / (1000 * 60 * 60 * 24) >= 31) {
                    ToastUtil.showShort("亲,目前只支持31天内的查询哦!");
                } else if (end_date.getTime() - start_date.getTime() == 0) {
                    // A single day is requested with type "D", and the added times widen the dates
                    // to cover the whole day.
                    dialog.show();
                    String s = start_time + " 00:00:00";
                    String s2 = end_time + " 23:59:59";
                    count = 1;
                    ll_bottom.setVisibility(View.GONE);
                    pullLayout.setPullUpEnable(true);
                    // Cancelling a pending page load keeps it from appending a page of the old
                    // range after the reset.
                    getActivity().getWindow().getDecorView().removeCallbacks(action);
                    pullLayout.finishPull();
                    operation = 1;
                    reportPresenter().updateData(s,s2,"D", sortByCount);
                } else if ((end_date.getTime() - start_date.getTime()) / (1000 * 60 * 60 * 24) >= 1) {
                    dialog.show();
                    String s = start_time + " 00:00:00";
                    String s2 = end_time + " 23:59:59";
                    count = 1;
                    ll_bottom.setVisibility(View.GONE);
                    pullLayout.setPullUpEnable(true);
                    getActivity().getWindow().getDecorView().removeCallbacks(action);
                    pullLayout.finishPull();
                    operation = 1;
                    // Ranges of several days go out with type "C".
                    reportPresenter().updateData(s,s2,"C", sortByCount);
                }
                break;

        }
    }
    private void setTextBg(TextView tv_check, TextView tv_nocheck) {
        tv_check.setTextColor(Color.WHITE);
        tv_check.setBackgroundResource(R.drawable.text_blue_bg);
        tv_nocheck.setTextColor(Color.parseColor("#00A2FF"));
        tv_nocheck.setBackgroundResource(R.drawable.text_white_bg);
    }

    private void setData(List<SellReportInfo.ResultBean.ListBean> list,boolean sortByCount) {
        // A new adapter is built on every call, so the list is drawn from exactly the list passed
        // in.
        GoodsCountAdapter_v2 adapter = new GoodsCountAdapter_v2(getContext(), list, 1,sortByCount);
        listView.setAdapter(adapter);
    }

    /**
     * rfdView delivers a start and an end string; any type other than "D" is sent as "C". Paging
     * is reset the same way as in the search handler.
     */
    @Override
    public void resultTime(List<String> list, String type) {
        dialog.show();
        ll_bottom.setVisibility(View.GONE);
        pullLayout.setPullUpEnable(true);
        count = 1;
        operation = 1;
        if (type.equals("D")){
            reportPresenter().updateData(list.get(0),list.get(1),type, sortByCount);
        }else {
            reportPresenter().updateData(list.get(0),list.get(1),"C", sortByCount);
        }
    }

    @Override
    public void reload() {
        reportPresenter().reload();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoad() {
        // Marks the next result as a page, so updateView leaves the totals alone.
        operation = 2;
        // Removing first keeps only one Action queued however often onLoad fires, so the load
        // starts three seconds after the last pull.
        getActivity().getWindow().getDecorView().removeCallbacks(action);
        getActivity().getWindow().getDecorView().postDelayed(action, 3000);
    }

    @Override
    public void onCustom() {
        showSingleDialog();
    }

    @Override
    public void onReset() {
        // Clearing the stored selection makes the next calendar dialog open with nothing
        // preselected.
        if (null != selectedDates) {
            selectedDates.clear();
        }
    }

    private void showSingleDialog() {
        // Each call makes a new calendar dialog, seeded with the previous selection in selectedDates.
        mFragment = new CustomCalendarFragment(selectedDates);
        if (null != mFragment && !mFragment.isAdded())
            mFragment.show(getChildFragmentManager(), "single");
        // The listener is set after show, and once a choice is made the dialog reports it to
        // onCustomCalendar here.
        mFragment.setOnCustomListener(this);
    }


    @Override
    public void onCustomCalendar(List<Calendar> list) {
        // Kept so the next dialog opens with this selection; an empty list is stored but changes
        // nothing else.
        selectedDates = list;
        if (list.size() > 0) {
            // One date means a single day; with two dates, DateUtil.beforeDate decides which of
            // them goes first.
            if (list.size() == 1) {
                Calendar calendar = list.get(0);
                rfdView.resultTime(calendar.getYear(), calendar.getMonth(), calendar.getDay());
            } else {
                Calendar calendar = list.get(0);
                Calendar calendar2 = list.get(1);
                boolean beforeDate = DateUtil.beforeDate(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay(),
                        calendar2.getYear() + "-" + calendar2.getMonth() + "-" + calendar2.getDay(), "yyyy-MM-dd");

                if (beforeDate) {
                    System.err.println("开始时间小于结束时间");
                    // The array holds the year, month and day of the start, followed by those of
                    // the end.
                    int[] times = {calendar.getYear(), calendar.getMonth(), calendar.getDay(), calendar2.getYear(),
                            calendar2.getMonth(), calendar2.getDay()};
                    rfdView.resultWeekTime(times);
                } else {
                    System.err.println("开始时间大于结束时间");
                    // Otherwise the two selections are swapped, so the array still lists the start
                    // first.
                    int[] times = {calendar2.getYear(), calendar2.getMonth(), calendar2.getDay(), calendar.getYear(),
                            calendar.getMonth(), calendar.getDay()};
                    rfdView.resultWeekTime(times);
                }
            }
        }
    }

    /*更多*/
    private Runnable action = new Action();

    final class Action implements Runnable {
        @Override
        public void run() {
            // count is incremented before the request, so the first pull-up asks for page 2.
            count++;
            // The dates come from the fields as shown, so paging follows the range last written
            // there.
            String s = date_start.getText().toString().trim() + " 00:00:00";
            String s2 = date_end.getText().toString().trim() + " 23:59:59";
            ll_bottom.setVisibility(View.GONE);
            reportPresenter().upload(s,s2, count, sortByCount);
            // Ends the pull animation right after sending; the rows arrive later through
            // updateView.
            pullLayout.finishPull();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
