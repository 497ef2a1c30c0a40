/*
 * Lists orders from an OrderPresenterImpl created with 34, with a search box, pull-to-refresh and
 * event-bus subscribers. initView wires the listeners and registers with EventBus, and
 * onDestroyView unregisters, so the subscriber methods only run while the view exists.
 * initListView stores the list and builds the adapter, while updateView only redraws it, which
 * lets paySuccess edit that same list in place. Search, pulls and bus events all end in presenter
 * calls: onSearch for query changes, onRefresh(0) after a pull, and onRefresh(1) for accepted bus
 * events.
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

/**
 * 进行中的订单
 */
public class ProcessingFragment extends MVPFragment<OrderPresenterImpl> implements OrderContract.IUnConfirmView, BasePullLayout.OnPullCallBackListener, LoadingView.OnOperateListener {

    @BindView(R.id.search_params)
    EditText search_params;
    @BindView(R.id.search_cancel)
    View search_cancel;
    @BindView(R.id.pullLayout)
    PullLayout pullLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    /**
     * Null until initListView runs, which is why updateView checks it.
     */
    private OrderAdapter2 adapter;
    /**
     * A single shared Runnable, so onRefresh can cancel a pending refresh with removeCallbacks
     * before posting it again.
     */
    private Runnable refreshAction = new RefreshAction();
    /**
     * The same list object the adapter displays, kept so paySuccess can change orders in place.
     */
    private List<Order> orders;

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView; without it the @Subscriber methods below
        // never receive events.
        EventBus.getDefault().register(this);
        pullLayout.setOnPullListener(this);
        loadingView.setOnOperateListener(this);

        listView.addFooterView(new ViewStub(getActivity()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), OrderDetail2Activity.class);
                // The presenter gets the raw list position together with an Intent already aimed
                // at OrderDetail2Activity.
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
                // An emptied box, whether by typing or by the cancel button's setText(""), runs
                // onSearch with an empty query. INVISIBLE keeps the cancel button's space in the
                // layout.
                if (s.length() == 0) {
                    presenter.onSearch();
                    search_cancel.setVisibility(View.INVISIBLE);
                } else {
                    search_cancel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected OrderPresenterImpl createPresenter() {
        return new OrderPresenterImpl(this, 34);
    }

    @OnClick({R.id.search_cancel, R.id.tv_order_search})
    public void click(View v) {
        // The keyboard is hidden for both buttons before the click is handled.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.search_cancel:
                // Clearing does not call the presenter directly; the TextWatcher sees length 0 and
                // calls onSearch.
                search_params.setText("");
                break;
            case R.id.tv_order_search:
                // An empty box shows a toast instead of searching. Otherwise the presenter
                // searches, with the box text available through getQueryParames.
                if (TextUtils.isEmpty(getQueryParames())) {
                    ToastUtil.showShort("请输入搜索条件~");
                } else {
                    presenter.onSearch();
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the fragment becomes the visible page; reload does nothing while
        // presenter is null.
        if (isVisibleToUser) {
            reload();
        }
    }

    @Override
    protected int setMainLayout() {
        return R.layout.fragment_undertake1_v3;
    }

    @Override
    public void onRefresh() {
        // Removing first and then posting restarts a 3000 ms timer, so pulls at 0 s and 2 s give
        // one refresh at about 5 s.
        getActivity().getWindow().getDecorView().removeCallbacks(refreshAction);
        getActivity().getWindow().getDecorView().postDelayed(refreshAction, 3000);
    }

    @Override
    public void onLoad() {
    }

    final class RefreshAction implements Runnable {
        @Override
        public void run() {
            // Refreshes with argument 0, then ends the pull animation.
            presenter.onRefresh(0);
            pullLayout.finishPull();
        }
    }

    @Override
    public void initListView(List<Order> orders) {
        this.orders = orders;
        adapter = new OrderAdapter2(getActivity(), orders, R.layout.fragment_order_item1_v3, 34);
        listView.setAdapter(adapter);
    }

    @Override
    public void updateView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void openActivityWithIntent(Intent intent) {
        openActivityByIntent(intent);
    }

    @Override
    public void showLoading(int event) {
        loadingView.showLoading(event);
    }

    @Override
    public String getQueryParames() {
        return search_params.getText().toString();
    }

    @Override
    public void showDialog() {
        // Skips show when the inherited dialog is missing or already showing; hideDialog likewise
        // skips when it is not showing.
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
        // Only type 0 or 1073741824 calls onRefresh(1); the second is the type paySuccess posts.
        if (event.getType() == 0 || event.getType() == 1073741824) {
            presenter.onRefresh(1);
        }
    }

    @Subscriber(tag = "order_refresh_ING")
    public void refreshOrderList2(BooleanEvent event) {
        // The same filter as refreshOrderList, for events posted under the order_refresh_ING tag.
        if (event.getType() == 0 || event.getType() == 1073741824) {
            presenter.onRefresh(1);
        }
    }


    @Subscriber(tag = "pay_success_h5")
    public void paySuccess(Order order) {
        // Matches by order number; each match gets pay status 1 and the event's total, and posts
        // its own refresh event.
        for (Order o : orders) {
            if (o.getOrderNum().equals(order.getOrderNum())) {
                o.setPayStatus(1);
                o.setTotalPay(order.getTotalPay());
                // This type passes the filter in refreshOrderList here and in RefundFragment, and
                // UnConfirmFragment's subscriber takes any type, so every registered order list
                // refreshes.
                EventBus.getDefault().post(new BooleanEvent(1073741824, true), "order_refresh");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, events posted on the bus no longer reach this fragment.
        EventBus.getDefault().unregister(this);
    }
}
