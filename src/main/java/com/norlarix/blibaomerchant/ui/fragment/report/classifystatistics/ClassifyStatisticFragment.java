/*
 * Shows per-category sales statistics for a date range. The presenter's initData calls
 * initListView before its first fetch, so the adapter exists when setClassifyStatistics arrives.
 * setClassifyStatistics refills the shared list, sums the buy counts, writes both totals and
 * redraws the adapter in the mode held in clickWhich. The picker's resultTime swaps the range in
 * timeList and fetches again, and reload retries with the same range. The order_money and
 * order_count tabs switch the adapter between mode 1 and mode 2.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.classifystatistics;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.ClassifyStatisticAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.entity.ClassifyStatisticResult;
import com.norlarix.blibaomerchant.ui.fragment.report.CustomCalendarFragment;
import com.norlarix.blibaomerchant.ui.view.AndroidPickerView;
import com.norlarix.blibaomerchant.ui.view.ListViewForScrollView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ClassifyStatisticFragment extends MVPFragment<ClassifyStatisticFragmentPresenter> implements ClassifyStatisticFragmentContract.IView, AndroidPickerView.OnPickerViewDateTypeListener, LoadingView.OnOperateListener {
    @BindView(R.id.pView)
    AndroidPickerView pView;
    @BindView(R.id.order_money)
    TextView order_money;
    @BindView(R.id.order_count)
    TextView order_count;
    @BindView(R.id.tv_order_count)
    TextView tv_order_count;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.tv_count_desc)
    TextView tv_count_desc;
    @BindView(R.id.tv_money_desc)
    TextView tv_money_desc;
    @BindView(R.id.lv_classify)
    ListViewForScrollView lv_classify;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    private boolean isHidden;
    /**
     * The adapter is built on this same list, which is cleared and refilled in place, so
     * notifyDataSetChanged shows new rows without recreating the adapter.
     */
    private List<ClassifyStatisticResult.DatasBean> list = new ArrayList<>();
    private ClassifyStatisticAdapter adapter;
    /**
     * Display mode, 1 or 2, kept across fetches so a new result is drawn in the tab the user last
     * picked.
     */
    private int clickWhich = 1;
    /**
     * Holds start then end date, which the presenter reads as get(0) and get(1); resultTime
     * rewrites it in place, so the list from DateUtil.dateResult must accept clear and add.
     */
    private List<String> timeList;
    private CustomCalendarFragment mFragment;
    private List<Calendar> selectedDates;

    @Override
    protected int setMainLayout() {
        return R.layout.fragment_classify_statistic;
    }

    @Override
    protected ClassifyStatisticFragmentPresenter createPresenter() {
        return new ClassifyStatisticFragmentPresenter(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        pView.setOnSelectDateListener(this);
        loadingView.setOnOperateListener(this);

        tv_count_desc.setText("销售总数(件)");
        tv_money_desc.setText("销售总额(元)");
        timeList = DateUtil.dateResult(0);
        loadingView.showLoading(1);
    }

    @Override
    public void initListView() {
        adapter = new ClassifyStatisticAdapter(getContext(), list, R.layout.item_order_come_from);
        lv_classify.setAdapter(adapter);
    }


    /**
     * On failure both totals fall back to "0.00", loadingView goes to state 3, and the message is
     * toasted.
     */
    @Override
    public void showMsg(String msg) {
        tv_order_count.setText("0.00");
        tv_order_money.setText("0.00");
        loadingView.showLoading(3);
        ToastUtil.showShort(msg);
    }

    @Override
    public void setClassifyStatistics(ClassifyStatisticResult classifyStatisticResult) {
        loadingView.showLoading(2);
        list.clear();
        // An empty result sets loadingView to state 5 instead of 2, but the totals below are still
        // written, so the count shows "0.00".
        if (classifyStatisticResult.getDatas().size() == 0) {
            loadingView.showLoading(5);
        } else {
            loadingView.showLoading(2);
        }

        // Counts are summed as a double so they can be printed with two decimals, e.g. rows with 3
        // and 4 give 7.0, shown as "7.00" and passed to adapter.setTotalCount.
        double count = 0;
        for (ClassifyStatisticResult.DatasBean stats : classifyStatisticResult.getDatas()) {
            count += stats.getBuyCount();
        }
        tv_order_count.setText(String.format("%.2f", count));
        adapter.setTotalCount(count);
        tv_order_money.setText(String.format("%.2f", classifyStatisticResult.getTotal().getTotal_money()));
        // Rows are added after the totals are set; refreshData then redraws them in the current
        // mode.
        list.addAll(classifyStatisticResult.getDatas());

        if (clickWhich == 1) {
            refreshData(1);
        } else {
            refreshData(2);
        }
    }


    /**
     * A tap only acts when it picks the other mode, so repeated taps on the active tab do nothing;
     * setText styles the tapped tab as selected and the other as unselected.
     */
    @OnClick({R.id.order_money, R.id.order_count})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.order_money:
                if (clickWhich != 1) {
                    refreshData(1);
                    setText(order_money, order_count);
                }
                break;
            case R.id.order_count:
                if (clickWhich != 2) {
                    refreshData(2);
                    setText(order_count, order_money);
                }
                break;
        }
    }

    /**
     * Any value other than 1 is treated as mode 2; the mode is stored, handed to the adapter and
     * the list is redrawn.
     */
    private void refreshData(int i) {
        if (i == 1) {
            clickWhich = 1;
            adapter.setType(i);
            adapter.notifyDataSetChanged();
        } else {
            clickWhich = 2;
            adapter.setType(i);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * t1 gets white text on the blue background and t2 gets blue text on the white background.
     */
    private void setText(TextView t1, TextView t2) {
        t1.setTextColor(Color.WHITE);
        t1.setBackgroundResource(R.drawable.text_blue_bg);
        t2.setTextColor(Color.parseColor("#00A2FF"));
        t2.setBackgroundResource(R.drawable.text_white_bg);
    }


    @Override
    public void showDialog() {
        // The isShowing checks keep repeated calls from showing or dismissing the dialog twice.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void reload() {
        // Retries with whatever range timeList last held, showing loading state 1 rather than the
        // dialog.
        loadingView.showLoading(1);
        presenter.getClassifyStatistic(timeList);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isHidden = false;
        } else {
            isHidden = true;
        }
    }

    @Override
    public void resultTime(String startTime, String endTime, int type) {
        timeList.clear();
        timeList.add(startTime);
        timeList.add(endTime);
        showDialog();
        presenter.getClassifyStatistic(timeList);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the register call in initView, so each recreated view
        // registers only once.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
