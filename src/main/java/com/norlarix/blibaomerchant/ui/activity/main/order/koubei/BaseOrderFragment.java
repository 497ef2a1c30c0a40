/*
 * Shows one paged, searchable list of Koubei orders and opens the detail screen for a tapped row.
 * initView runs setType first, so type is set before onViewCreated builds the adapter and sends
 * the first request. Every load goes through the presenter with the current pageIndex, search text
 * and type, and the presenter answers through setOrderData or requestFailed. pageIndex is the
 * shared state: reloads reset it to 1 so the answer replaces the list, onLoad raises it so the
 * answer is appended, and a failure rolls it back. The fragment registers on the event bus in
 * initView and unregisters in onDestroyView.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.koubei;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.pelveto.pulllayout.PullLayout;
import com.pelveto.pulllayout.base.BasePullLayout;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.OrderAdapter2;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.ui.activity.main.order.detail.OrderDetail2Activity;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * One list of Koubei orders (口碑订单). type (set by the subclass: 33 未处理, 34 进行中, 35 已完成,
 * 36 退款中) picks the Koubei status KoubeiOrderPresenter asks for; a row opens OrderDetail2Activity.
 * Subclasses reload through getAllOrder() on their bus events.
 */
public abstract class BaseOrderFragment extends MVPFragment<KoubeiOrderPresenter> implements KoubeiOrderContract.IView,
        BasePullLayout.OnPullCallBackListener, LoadingView.OnOperateListener {

    /**
     * Status code the subclass sets in setType; it is sent with every request, handed to the
     * adapter and put in the detail bundle.
     */
    protected int type;
    private EditText searchParams;
    private PullLayout pullLayout;
    private LoadingView loadingView;
    private OrderAdapter2 adapter;
    /**
     * Backing list shared with the adapter, so it is cleared and filled in place rather than
     * replaced.
     */
    private final List<Order> orders = new ArrayList<>();
    /**
     * 1-based page of the latest request; setOrderData reads it to choose between replacing and
     * appending.
     */
    private int pageIndex = 1;

    protected abstract void setType();

    @Override
    protected int setMainLayout() {
        return R.layout.fragment_undertake1_v3;
    }

    @Override
    protected KoubeiOrderPresenter createPresenter() {
        return new KoubeiOrderPresenter(this);
    }

    @Override
    protected void initView() {
        // Must run first: the adapter and every request read type, so a subclass that never sets
        // it sends 0.
        setType();
        EventBus.getDefault().register(this);
    }

    /**
     * The views are looked up here, once the base class has inflated the layout.
     */
    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        searchParams = root.findViewById(R.id.search_params);
        pullLayout = root.findViewById(R.id.pullLayout);
        loadingView = root.findViewById(R.id.loadingView);
        ListView listView = root.findViewById(R.id.listView);
        pullLayout.setOnPullListener(this);
        loadingView.setOnOperateListener(this);
        // With one footer, the footer row's position equals orders.size(), which the click handler
        // skips.
        listView.addFooterView(new ViewStub(getActivity()));
        adapter = new OrderAdapter2(getActivity(), orders, R.layout.fragment_order_item1_v3, type);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores the footer row and any tap on a position the current list no longer has.
                if (position >= orders.size()) {
                    return;
                }
                Order order = orders.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putBoolean("isKoubei", true);
                // The whole order travels as JSON text, and its outerSupportId goes separately
                // under supportId.
                bundle.putString("jsonResult", JSON.toJSONString(order));
                bundle.putInt("supportId", order.getOuterSupportId());
                Intent intent = new Intent(getActivity(), OrderDetail2Activity.class);
                intent.putExtra("order_detail", bundle);
                openActivityByIntent(intent);
            }
        });
        root.findViewById(R.id.search_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is cleared before reloading so the request goes out unfiltered.
                searchParams.setText("");
                getAllOrder();
            }
        });
        root.findViewById(R.id.tv_order_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // An empty search is refused with a toast instead of loading; the cancel button is
                // the way back to the full list.
                if (TextUtils.isEmpty(searchParams.getText().toString())) {
                    ToastUtil.showShort("请输入搜索条件~");
                } else {
                    getAllOrder();
                }
            }
        });
        // The loading state stays until setOrderData or requestFailed replaces it.
        loadingView.showLoading(LoadingView.LOADING);
        getAllOrder();
    }

    /**
     * 重新加载第一页 (with the meal number typed in the search box, if any).
     */
    public void getAllOrder() {
        // Returns early for bus events that arrive before onViewCreated has found the search box.
        if (searchParams == null) {
            return;
        }
        pageIndex = 1;
        presenter.getOrderData(pageIndex, searchParams.getText().toString(), type);
    }

    @Override
    public void setOrderData(List<Order> data) {
        // Example: after pages 1 and 2 of 20 rows each, a refresh sets pageIndex to 1, so the next
        // answer clears the 40 rows and leaves only its own.
        if (pageIndex == 1) {
            orders.clear();
        }
        // A null answer still refreshes the adapter and shows EMPTY when nothing is left.
        if (data != null) {
            orders.addAll(data);
        }
        adapter.notifyDataSetChanged();
        loadingView.showLoading(orders.isEmpty() ? LoadingView.EMPTY : LoadingView.SUCCESS);
    }

    @Override
    public void requestFailed(String msg) {
        ToastUtil.showShort(msg);
        // Undoes the onLoad increment so the next pull asks for the same page again; page 1 stays
        // 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // The error state replaces the list only when there is nothing to show; otherwise the rows
        // stay and only the toast reports the failure.
        if (orders.isEmpty()) {
            loadingView.showLoading(LoadingView.ERROR);
        }
    }

    @Override
    public void onRefresh() {
        getAllOrder();
        // finishPull runs as soon as the request is sent, so the pull indicator does not wait for
        // the answer.
        pullLayout.finishPull();
    }

    @Override
    public void onLoad() {
        // Raised before the request; requestFailed lowers it again if that page cannot be loaded.
        pageIndex++;
        presenter.getOrderData(pageIndex, searchParams.getText().toString(), type);
        pullLayout.finishPull();
    }

    @Override
    public void reload() {
        loadingView.showLoading(LoadingView.LOADING);
        getAllOrder();
    }

    @Override
    public void showDialog() {
        // dialog is inherited and may be null; the isShowing checks keep show and dismiss from
        // being repeated.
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
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
