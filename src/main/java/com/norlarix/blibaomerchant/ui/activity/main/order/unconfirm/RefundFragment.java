/*
 * Lists orders from an OrderPresenterImpl created with 36, using the same search, pull-to-refresh
 * and bus wiring as ProcessingFragment but keeping no copy of the list. initView registers with
 * EventBus and sets the listeners, and onDestroyView unregisters. Query changes call onSearch, a
 * pull calls onRefresh(0) after a 3000 ms delay, and an order_refresh event of type 0 or
 * 1073741824 calls onRefresh(1).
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
 * 退款单
 */
public class RefundFragment extends MVPFragment<OrderPresenterImpl> implements OrderContract.IUnConfirmView, BasePullLayout.OnPullCallBackListener, LoadingView.OnOperateListener {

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
     * Stays null until initListView; updateView guards against that.
     */
    private OrderAdapter2 adapter;
    /**
     * One instance, so removeCallbacks in onRefresh can find and cancel the pending post.
     */
    private Runnable refreshAction = new RefreshAction();

    @Override
    protected void initView() {
        // Must be balanced by the unregister in onDestroyView, or the bus keeps delivering to a
        // dead view.
        EventBus.getDefault().register(this);
        pullLayout.setOnPullListener(this);
        loadingView.setOnOperateListener(this);

        listView.addFooterView(new ViewStub(getActivity()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), OrderDetail2Activity.class);
                // The presenter receives the clicked position and an Intent for
                // OrderDetail2Activity.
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
                // Reaching length 0 searches again with an empty query and hides the cancel
                // button; any text shows it. INVISIBLE still reserves its space.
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
        return new OrderPresenterImpl(this, 36);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time this page becomes visible the list reloads; reload skips the call while
            // presenter is null.
            reload();
        }
    }

    @OnClick({R.id.search_cancel, R.id.tv_order_search})
    public void click(View v) {
        hideKeyboard();
        switch (v.getId()) {
            case R.id.search_cancel:
                // Only clears the box; the watcher above then triggers onSearch.
                search_params.setText("");
                break;
            case R.id.tv_order_search:
                // Empty text gives a toast and no search.
                if (TextUtils.isEmpty(getQueryParames())) {
                    ToastUtil.showShort("请输入搜索条件~");
                } else {
                    presenter.onSearch();
                }
                break;
        }
    }

    @Override
    protected int setMainLayout() {
        return R.layout.fragment_undertake1_v3;
    }

    @Override
    public void onRefresh() {
        // Cancel then repost: each new pull pushes the refresh back to 3000 ms after the latest
        // one.
        getActivity().getWindow().getDecorView().removeCallbacks(refreshAction);
        getActivity().getWindow().getDecorView().postDelayed(refreshAction, 3000);
    }

    @Override
    public void onLoad() {
    }

    final class RefreshAction implements Runnable {
        @Override
        public void run() {
            // Refresh with argument 0, then close the pull header.
            presenter.onRefresh(0);
            pullLayout.finishPull();
        }
    }

    @Override
    public void initListView(List<Order> orders) {
        // The adapter is given the same 36 as the presenter, plus the row layout.
        adapter = new OrderAdapter2(getActivity(), orders, R.layout.fragment_order_item1_v3, 36);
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
        // The show and dismiss checks keep the inherited dialog from being shown twice or
        // dismissed when hidden.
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
        // Types other than 0 and 1073741824 are ignored; ProcessingFragment's paySuccess posts the
        // latter.
        if (event.getType() == 0 || event.getType() == 1073741824) {
            presenter.onRefresh(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering after the base teardown ends event delivery to this instance.
        EventBus.getDefault().unregister(this);
    }
}
