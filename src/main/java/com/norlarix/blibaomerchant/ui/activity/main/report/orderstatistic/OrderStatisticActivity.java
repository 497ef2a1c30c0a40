/*
 * Shows order counts and money per order source for a date range and lets the user switch the list
 * between money and count. initView sizes the status bar spacer, fills the fixed texts, and asks
 * the presenter for the default range; results come back through setOrderComeFromStatistics, and
 * failures come back through showMsg. clickWhich is the shared selection: the two tab buttons
 * change it, and each new result re-applies it to the adapter. The date picker and the loading
 * view's retry both re-send the request with timeList, and the presenter hides the dialog once
 * that request finishes.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.orderstatistic;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.OrderComeFromAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.OrderComeFromStatistics;
import com.norlarix.blibaomerchant.ui.view.AndroidPickerView;
import com.norlarix.blibaomerchant.ui.view.ListViewForScrollView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class OrderStatisticActivity extends MVPActivity<OrderStatisticPresenter> implements OrderStatisticContract.IView, AndroidPickerView.OnPickerViewDateTypeListener, LoadingView.OnOperateListener {

    @BindView(R.id.order_money)
    TextView order_money;
    @BindView(R.id.order_count)
    TextView order_count;
    @BindView(R.id.tv_order_count)
    TextView tv_order_count;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.tv_money_desc)
    TextView tv_money_desc;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    @BindView(R.id.lv_order_from)
    ListViewForScrollView lv_order_from;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.pView)
    AndroidPickerView pView;
    @BindView(R.id.status_bar_fix)
    View fixTabBar;

    /**
     * The same instance is handed to the adapter in initListView and later cleared and refilled,
     * never replaced.
     */
    private List<OrderComeFromStatistics.DataBean.DatasBean> list = new ArrayList<>();
    private OrderComeFromAdapter adapter;
    /**
     * Holds the start bound at index 0 and the end bound at index 1, which the presenter reads;
     * resultTime clears and refills this same list, so it must be mutable.
     */
    private List<String> timeList;
    private int clickWhich = 1;//1代表是金额，2代表的是数量

    @Override
    protected OrderStatisticPresenter createPresenter() {
        return new OrderStatisticPresenter(this);
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_order_statistic);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // With a translucent status bar the content draws beneath it, so the spacer is given
            // the status bar height to push the layout down.
            fixTabBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(this)));
        }
        title_tv.setText("订单统计");
        tv_money_desc.setText("总金额(元)");
        title_right_ll.setVisibility(View.INVISIBLE);
        pView.setOnSelectDateListener(this);
        loadingView.setOnOperateListener(this);
        // The first request uses the range from DateUtil.dateResult(0); the count shows 0 until a
        // result or an error arrives.
        timeList = DateUtil.dateResult(0);
        tv_order_count.setText("0");
        loadingView.showLoading(1);
        presenter.getOrderComeFromStatistics(timeList);
    }

    @Override
    public void initListView() {
        adapter = new OrderComeFromAdapter(this, list, R.layout.item_order_come_from);
        lv_order_from.setAdapter(adapter);
    }

    @OnClick({R.id.line_back, R.id.order_money, R.id.order_count, R.id.title_right_ll})
    public void click(View view) {
        // Tapping the tab that is already selected does nothing; otherwise refreshData switches
        // the adapter and setText highlights the tapped view, which it takes as its first
        // argument.
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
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
            case R.id.title_right_ll:
                ToastUtil.showShort("大兄弟先不要点我~~~");
                break;
        }
    }

    /**
     * Records the selection in clickWhich and passes it to the adapter before redrawing; any type
     * other than 1 is treated as 2. The adapter must already exist, so initListView has to run
     * before a tab click or a result.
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
     * The first view gets the selected look (white text on the blue background) and the second
     * gets the unselected look (blue text on the white background).
     */
    private void setText(TextView text1, TextView text2) {
        text1.setTextColor(Color.WHITE);
        text1.setBackgroundResource(R.drawable.text_blue_bg);
        text2.setTextColor(Color.parseColor("#00A2FF"));
        text2.setBackgroundResource(R.drawable.text_white_bg);
    }

    @Override
    public void showMsg(String msg) {
        // Any error resets both totals to zero before the message is shown, so stale figures from
        // an earlier range are not left on screen.
        tv_order_count.setText("0");
        tv_order_money.setText("0.00");
        loadingView.showLoading(3);
        ToastUtil.showShort(msg);
    }

    @Override
    public void setOrderComeFromStatistics(OrderComeFromStatistics orderComeFromStatistics) {
        // Assumes getData, getDatas and getTotal are non-null. Money is parsed with Double.valueOf
        // and printed with two decimals, so 12.5 becomes 12.50. The rows are replaced, then
        // refreshData re-applies the current tab so the adapter redraws the new rows in the
        // selected mode.
        if (orderComeFromStatistics.getData().getDatas().size() == 0) {
            loadingView.showLoading(5);
        } else {
            loadingView.showLoading(2);
        }
        list.clear();
        tv_order_count.setText(orderComeFromStatistics.getData().getTotal().getTotal_count() + "");
        tv_order_money.setText(String.format("%.2f", Double.valueOf(orderComeFromStatistics.getData().getTotal().getTotal_money())));
        list.addAll(orderComeFromStatistics.getData().getDatas());
        if (clickWhich == 1) {
            refreshData(1);
        } else {
            refreshData(2);
        }
    }

    @Override
    public void reload() {
        // Retry from the loading view re-sends the request with the current timeList.
        loadingView.showLoading(1);
        presenter.getOrderComeFromStatistics(timeList);
    }

    @Override
    public void showDialog() {
        // dialog comes from the base activity and may be null; the isShowing checks turn repeated
        // show or hide calls into no-ops.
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void resultTime(String timeStart, String timeEnd, int dateType) {
        // dateType is not used. The new bounds replace the old ones in start, end order, and the
        // dialog opened here is hidden by the presenter once the request finishes.
        timeList.clear();
        showDialog();
        timeList.add(timeStart);
        timeList.add(timeEnd);
        presenter.getOrderComeFromStatistics(timeList);
    }
}
