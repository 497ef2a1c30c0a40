/*
 * Shows a shop's product statistics for a date range: the activity asks the presenter for data,
 * the presenter subscribes to the model's request, and results come back through
 * `setProductStatistics` or `showError`. `dateList` is shared state holding the start and end
 * dates. The picker callback and `reload` both refresh the list from it, and the print button
 * sends it out together with the totals. The activity registers with EventBus in `initView` and
 * unregisters in `onDestroy`, so those two calls must stay paired.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.productstatistic;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.ProductStatisticAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.statistics.ProductStatistic;
import com.norlarix.blibaomerchant.event.ProductEvent;
import com.norlarix.blibaomerchant.ui.view.AndroidNewPickerView;
import com.norlarix.blibaomerchant.ui.view.AndroidPickerView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.EventBus;

public class ProductStatisticActivity extends MVPActivity<ProductStatisticPresenter> implements ProductStatisticContract.IView, LoadingView.OnOperateListener,
        AndroidPickerView.OnPickerViewDateTypeListener{

    @BindView(R.id.pView)
    AndroidNewPickerView pView;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.title_bar)
    TitleBarLayout barLayout;

    /**
     * Holds the range as [start, end]; the model reads index 0 and index 1, so the list must keep
     * at least two entries whenever a request is made.
     */
    private List<String> dateList;
    private ProductStatisticAdapter mAdapter;
    private RecyclerArrayAdapter.ItemView header;
    /**
     * These hold the totals from the last successful load and go into the print event; they stay 0
     * until data arrives.
     */
    private int totalCountP = 0;
    private double totalMoneyP = 0;

    @Override
    protected ProductStatisticPresenter createPresenter() {
        return new ProductStatisticPresenter(this);
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_product_statistic_new);
    }

    @Override
    protected void initView() {
        // Every EventBus registration here needs the matching unregister in onDestroy, or the
        // destroyed activity stays registered.
        EventBus.getDefault().register(this);
        barLayout.tvTitle.setClickable(false);
        barLayout.llPrint.setVisibility(View.VISIBLE);
        barLayout.setTvTitle("商品核销统计");
        barLayout.showOnlyArrow();
        barLayout.setLeftBackImg(R.mipmap.back_icon);
        //初始化时间控件,并且初始化list
        dateList = DateUtil.dateResult(0);
        pView.setOnSelectDateListener(this);
        loadingView.setOnOperateListener(this);
        loadingView.showLoading(1);
        initAdpater();
    }



    private void initAdpater() {
        // The header is inflated once per created view and has no data to bind, so onBindView is
        // left empty.
        header = new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return View.inflate(getApplicationContext(), R.layout.item_product_header, null);
            }

            @Override
            public void onBindView(View headerView) {

            }
        };

        mAdapter = new ProductStatisticAdapter(getApplicationContext());
        // The header is added before the adapter is attached to the RecyclerView, so the header is
        // in place before the first layout.
        mAdapter.addHeader(header);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void showDialog() {
        // The null and isShowing checks make repeated show calls harmless, so a second request
        // while the dialog is already open does nothing.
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
    public void showError(String errorMsg) {
        // The LoadingView is switched to a separate state before the error message is shown as a
        // toast.
        loadingView.showLoading(3);
        ToastUtil.showShort(errorMsg);
    }

    /**
     * The list must not be null: its size is read at once. The LoadingView state is chosen from
     * whether the list is empty, then the totals are summed and the adapter's rows are replaced.
     */
    @Override
    public void setProductStatistics(List<ProductStatistic> productStatistics) {
        //重定位布局
        if (productStatistics.size() == 0) {
            loadingView.showLoading(5);
        } else {
            loadingView.showLoading(2);
        }
        double totalMoney = 0;
        int totalCount = 0;
        //计算总单数和总营业额
        for (ProductStatistic statistic : productStatistics) {
            // Example: counts 3 and 2 with amounts 10.5 and 4.25 give a count of 5 and an amount
            // shown as "14.75".
            totalCount = totalCount + statistic.getCounts();
            totalMoney = totalMoney + statistic.getReceiptAmount();
        }
        this.totalCountP = totalCount;
        this.totalMoneyP = totalMoney;
        tvOrderCount.setText(totalCount + "");
        tvOrderMoney.setText(String.format("%.2f", totalMoney));
        // Clearing before addAll replaces the old rows, so a new date range does not append to the
        // previous results.
        mAdapter.clear();
        mAdapter.addAll(productStatistics);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ll_print)
    public void onClick(View view) {
        if (view.getId() == R.id.ll_print) {
            // The event carries the current totals and the dateList reference under the
            // "print_productstatistic" tag; before any data loads, both totals are 0.
            ProductEvent event = new ProductEvent();
            event.setTotalCount(totalCountP);
            event.setTotalMoney(totalMoneyP);
            event.setList(dateList);
            EventBus.getDefault().post(event, "print_productstatistic");
        }
    }

    //按当前dateList重新加载
    @Override
    public void reload() {
        // Reloads with whatever range dateList holds now, so a retry keeps the user's last picked
        // dates.
        presenter.getProductStatistics(dateList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //获得开始时间和结束时间
    @Override
    public void resultTime(String time1, String time2, int id) {
        // The range is changed in place rather than replaced, so the field and anything else
        // holding this list see the new dates; the dialog opened here is closed by the presenter's
        // onFinish.
        dateList.clear();
        dateList.add(time1);
        dateList.add(time2);
        showDialog();
        presenter.getProductStatistics(dateList);
    }
}
