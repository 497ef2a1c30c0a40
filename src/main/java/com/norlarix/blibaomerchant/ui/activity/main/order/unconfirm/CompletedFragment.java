/*
 * Shows the completed-orders list, with a search box, pull-to-refresh and a tap to open order
 * details; the presenter and the adapter are both built with type 35. initView wires the listeners
 * and registers with EventBus, and onDestroyView unregisters. The presenter fills the list through
 * initListView and updateView, and it drives the loading view and the dialog. Text changes, search
 * clicks, pulls and list taps all call into the presenter, which fetches orders and calls back
 * here.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.unconfirm;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.OrderAdapter2;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.activity.main.order.detail.OrderDetail2Activity;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.pelveto.pulllayout.PullLayout;
import com.pelveto.pulllayout.base.BasePullLayout;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CompletedFragment extends MVPFragment<OrderPresenterImpl> implements OrderContract.IUnConfirmView,
        BasePullLayout.OnPullCallBackListener, LoadingView.OnOperateListener {

    @BindView(R.id.search_params)
    EditText search_params;

    @BindView(R.id.search_cancel)
    View search_cancel;

    @BindView(R.id.pullLayout)
    PullLayout pullLayout;

    @BindView(R.id.loadingView)
    LoadingView loadingView;

    @BindView(R.id.listView)
    ListView listView;

    private OrderAdapter2 adapter;

    private List<Order> orders;

    /**
     * One shared Runnable instance, so that onRefresh can cancel a pending refresh with
     * removeCallbacks before posting it again.
     */
    private Runnable refreshAction = new RefreshAction();

    @Override
    protected OrderPresenterImpl createPresenter() {
        // The 35 selects the finished-order request in OrderPresenterImpl.getOrderData and is also
        // passed to OrderAdapter2 in initListView, so both values must stay in step.
        return new OrderPresenterImpl(this, 35);
    }

    @Override
    protected int setMainLayout() {
        return R.layout.fragment_undertake1_v3;
    }

    @Override
    protected void initView() {
        // Registration is undone in onDestroyView, so order_refresh events arrive only between
        // those two calls.
        EventBus.getDefault().register(this);
        pullLayout.setOnPullListener(this);

        loadingView.setOnOperateListener(this);

        ViewStub viewStub = new ViewStub(getActivity());
        listView.addFooterView(viewStub);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), OrderDetail2Activity.class);
                // The presenter looks up the order at this position, puts it in the intent's
                // bundle and opens the screen through openActivityWithIntent.
                presenter.openOrderDetail(position, intent);

            }
        });

        search_params.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box, by typing or by the cancel button, calls onSearch, which reads
                // an empty query and so fetches the full list again. The cancel button is shown
                // only while there is text.
                if (s.length() == 0) {
                    presenter.onSearch();
                    search_cancel.setVisibility(View.INVISIBLE);
                } else {
                    search_cancel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.search_cancel, R.id.tv_order_search})
    public void click(View view) {
        // The keyboard is hidden for both buttons before either one acts.
        hideKeyboard();

        switch (view.getId()) {
            case R.id.search_cancel:
                // No search is started here. The emptied text fires afterTextChanged, and that
                // calls onSearch.
                search_params.setText("");
                break;
            case R.id.tv_order_search:
                // An empty box shows a toast prompt instead, so no request is made.
                if (!TextUtils.isEmpty(getQueryParames())) {
                    presenter.onSearch();
                } else {
                    ToastUtil.showShort("请输入搜索条件~");
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the list reloads with operation 1, so the loading
        // view shows status 1.
        if (isVisibleToUser) {
            reload();
        }
    }

    @Override
    public void onRefresh() {
        // Debounces pulls: each new pull cancels any pending refresh and restarts the 3000 ms
        // wait. Pulls at 0 s and 1 s therefore give one refresh, at 4 s.
        getActivity().getWindow().getDecorView().removeCallbacks(refreshAction);
        getActivity().getWindow().getDecorView().postDelayed(refreshAction, 3000);
    }

    final class RefreshAction implements Runnable {

        @Override
        public void run() {
            // Passing 0 skips the presenter's loading status 1. The pull indicator closes as soon
            // as the request starts, not when the data arrives.
            presenter.onRefresh(0);
            pullLayout.finishPull();
        }
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void initListView(List<Order> orders) {
        // Keeps the presenter's own list object. The presenter refills that same list, so
        // updateView only needs notifyDataSetChanged.
        this.orders = orders;

        adapter = new OrderAdapter2(getActivity(), orders, R.layout.fragment_order_item1_v3, 35);
        listView.setAdapter(adapter);
    }

    @Override
    public void updateView() {
        // The adapter is null until initListView has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void openActivityWithIntent(Intent intent) {
        openActivityByIntent(intent);
    }

    @Override
    public void showLoading(int status) {
        loadingView.showLoading(status);
    }

    @Override
    public String getQueryParames() {
        return search_params.getText().toString();
    }

    @Override
    public void showDialog() {
        // The dialog field comes from MVPFragment, and the isShowing checks let show and hide be
        // called repeatedly without effect.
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
        if (presenter != null) {
            presenter.reLoad();
        }
    }

    @Subscriber(tag = "order_refresh")
    public void refreshOrderList(BooleanEvent event) {
        // Only event types 0 and 1073741824 trigger a reload. onRefresh(1) shows loading status 1
        // before fetching.
        if (event.getType() == 0 || event.getType() == 1073741824) {
            presenter.onRefresh(1);
        }
    }

    @Subscriber(tag = "pay_success_h5")
    public void paySuccess(Order order) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
