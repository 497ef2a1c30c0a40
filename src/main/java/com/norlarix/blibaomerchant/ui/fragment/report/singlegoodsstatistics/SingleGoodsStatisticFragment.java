/*
 * Shows per-item sales statistics for a date range: a total quantity, a total amount, and a list
 * that the adapter draws by either amount or quantity depending on the selected tab. initView sets
 * the default range and asks the presenter to load. The presenter answers through
 * setSingleGoodsStatistics or showMsg. Date picks from pView arrive in resultTime, which reloads
 * with the new range. timeList holds the current start and end and is reused by reload, while
 * clickWhich remembers the tab so each new result keeps the same display type.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.singlegoodsstatistics;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.SingleGoodsStatisticAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.entity.statistics.SalesStatistics;
import com.norlarix.blibaomerchant.ui.fragment.report.CustomCalendarFragment;
import com.norlarix.blibaomerchant.ui.view.AndroidPickerView;
import com.norlarix.blibaomerchant.ui.view.ListViewForScrollView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SingleGoodsStatisticFragment extends MVPFragment<SingleGoodsStatisticFragmentPresenter> implements SingleGoodsStatisticFragmentContract.IView, AndroidPickerView.OnPickerViewDateTypeListener, LoadingView.OnOperateListener {


    @BindView(R.id.pView)
    AndroidPickerView pView;
    @BindView(R.id.order_money)
    TextView order_money;
    @BindView(R.id.order_count)
    TextView order_count;
    @BindView(R.id.tv_count_desc)
    TextView tv_count_desc;
    @BindView(R.id.tv_money_desc)
    TextView tv_money_desc;
    @BindView(R.id.tv_order_count)
    TextView tv_order_count;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.lv_single_goods)
    ListViewForScrollView lv_single_goods;
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    private SingleGoodsStatisticAdapter adapter;
    /**
     * This same list instance is handed to the adapter in initListView, so results are cleared and
     * added into it in place rather than replacing the reference.
     */
    private List<SalesStatistics.DatasBean> list = new ArrayList<>();
    private CustomCalendarFragment mFragment;
    private List<Calendar> selectedDates;
    private boolean isHidden;

    private int clickWhich = 1;//1-销售额 2-销售数量


    @Override
    protected int setMainLayout() {
        return R.layout.fragment_single_goods_statistic;
    }

    @Override
    protected SingleGoodsStatisticFragmentPresenter createPresenter() {
        return new SingleGoodsStatisticFragmentPresenter(this);
    }

    /**
     * The current range as [start, end]. It is set in initView, overwritten in place by resultTime
     * and reused by reload.
     */
    private List<String> timeList;

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        pView.setOnSelectDateListener(this);
        loadingView.setOnOperateListener(this);

        tv_count_desc.setText("销售总数(件)");
        tv_money_desc.setText("销售总额(元)");
        // The presenter reads elements 0 and 1 of this list, so the default range must hold at
        // least two entries.
        timeList = DateUtil.dateResult(0);
        loadingView.showLoading(1);
        presenter.getSingleGoodsStatistic(timeList);
    }

    @Override
    public void initListView() {
        adapter = new SingleGoodsStatisticAdapter(getContext(), list, R.layout.item_order_come_from);
        lv_single_goods.setAdapter(adapter);
    }

    @Override
    public void setSingleGoodsStatistics(SalesStatistics singleStatistics) {

        loadingView.showLoading(2);
        list.clear();

        // An empty data list puts the loading view in state 5, otherwise state 2. The totals below
        // are still written, so an empty result shows 0.00 quantity.
        if (singleStatistics.getDatas().size() == 0) {
            loadingView.showLoading(5);
        } else {
            loadingView.showLoading(2);
        }
        // The quantity total is summed here from every row, e.g. rows with buy counts 3 and 2.5
        // show 5.50, while the money total is taken from the server's total object.
        double buyCount = 0.00;
        for (SalesStatistics.DatasBean datasBean : singleStatistics.getDatas()) {
            buyCount += datasBean.getBuyCount();
        }
        tv_order_count.setText(String.format("%.2f", buyCount));
        tv_order_money.setText(String.format("%.2f", singleStatistics.getTotal().getTotalMoney()));

        // refreshData dereferences adapter, which is only assigned in initListView, so that must
        // have run before the first result arrives. It reapplies the current tab and redraws the
        // list.
        list.addAll(singleStatistics.getDatas());
        if (clickWhich == 1) {
            refreshData(1);
        } else {
            refreshData(2);
        }
    }

    /**
     * Switches the list between amount (1) and quantity (2). Clicking the tab that is already
     * active does nothing, so the adapter is not redrawn and the colours are not reapplied.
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
     * Both branches record the type in clickWhich, push it to the adapter and redraw. Any type
     * other than 1 is treated as 2.
     */
    private void refreshData(int type) {
        if (type == 1) {
            clickWhich = 1;
            adapter.setType(type);
            adapter.notifyDataSetChanged();
        } else {
            clickWhich = 2;
            adapter.setType(type);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置TextView选中未选中的颜色
     */
    private void setText(TextView select, TextView unSelect) {
        select.setTextColor(Color.WHITE);
        select.setBackgroundResource(R.drawable.text_blue_bg);

        unSelect.setTextColor(Color.parseColor("#00A2FF"));
        unSelect.setBackgroundResource(R.drawable.text_white_bg);


    }

    /**
     * Failure path for both presenter requests: it zeroes both totals, sets loading state 3 and
     * toasts the message.
     */
    @Override
    public void showMsg(String msg) {
        tv_order_count.setText("0.00");
        tv_order_money.setText("0.00");
        loadingView.showLoading(3);
        ToastUtil.showShort(msg);
    }


    /**
     * A retry from the loading view repeats the last request with the current timeList.
     */
    @Override
    public void reload() {
        loadingView.showLoading(1);
        presenter.getSingleGoodsStatistic(timeList);
    }

    @Override
    public void showDialog() {
        // The null and isShowing checks make repeated show or hide calls no-ops.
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
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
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

    /**
     * @param startTime 选中时间
     * @param endTime   截止时间
     */
    @Override
    public void resultTime(String startTime, String endTime, int flag) {
        // The range is replaced in place so a later reload uses it too. The dialog shown here is
        // hidden by the presenter's onFinish through shouldHideDialog.
        timeList.clear();
        showDialog();
        timeList.add(startTime);
        timeList.add(endTime);
        presenter.getSingleGoodsStatistic(timeList);
    }

}
