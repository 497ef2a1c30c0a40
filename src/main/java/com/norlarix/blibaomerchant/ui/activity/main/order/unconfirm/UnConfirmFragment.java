/*
 * Lists orders from an OrderPresenterImpl created with 33, with search, pull-to-refresh and an
 * event-bus subscriber. Unlike the two sibling fragments, it starts a pull refresh automatically
 * when the view is set up, waits 1000 ms instead of 3000 ms before refreshing, and refreshes on
 * every order_refresh event whatever its type. Registration with EventBus happens in initView and
 * is undone in onDestroyView.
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
 * 待确认订单
 */
public class UnConfirmFragment extends MVPFragment<OrderPresenterImpl> implements OrderContract.IUnConfirmView, BasePullLayout.OnPullCallBackListener, LoadingView.OnOperateListener {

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
     * Null until initListView; updateView checks it.
     */
    private OrderAdapter2 adapter;
    /**
     * Reused so removeCallbacks in onRefresh can cancel the previously posted instance.
     */
    private Runnable refreshAction = new RefreshAction();

    @Override
    protected void initView() {
        // Matched by the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        pullLayout.setOnPullListener(this);
        loadingView.setOnOperateListener(this);

        listView.addFooterView(new ViewStub(getActivity()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), OrderDetail2Activity.class);
                // Hands the presenter the clicked position and an Intent targeting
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
                // An empty box searches again with an empty query and hides the cancel button,
                // which keeps its layout space; any text shows the button.
                if (s.length() == 0) {
                    presenter.onSearch();
                    search_cancel.setVisibility(View.INVISIBLE);
                } else {
                    search_cancel.setVisibility(View.VISIBLE);
                }
            }
        });

        // 进入页面自动下拉刷新
        pullLayout.autoRefreshOnCreate();
    }

    @Override
    protected OrderPresenterImpl createPresenter() {
        return new OrderPresenterImpl(this, 33);
    }

    @OnClick({R.id.search_cancel, R.id.tv_order_search})
    public void click(View v) {
        hideKeyboard();
        switch (v.getId()) {
            case R.id.search_cancel:
                // The watcher handles the resulting empty text, so no presenter call is needed
                // here.
                search_params.setText("");
                break;
            case R.id.tv_order_search:
                // Empty input only shows a toast.
                if (TextUtils.isEmpty(getQueryParames())) {
                    ToastUtil.showShort("请输入搜索条件！");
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
        getActivity().getWindow().getDecorView().removeCallbacks(refreshAction);
        // A pull at 0 s followed by another at 0.5 s gives a single refresh at about 1.5 s.
        getActivity().getWindow().getDecorView().postDelayed(refreshAction, 1000);
    }

    @Override
    public void onLoad() {
    }

    final class RefreshAction implements Runnable {
        @Override
        public void run() {
            // Argument 0 for pull refreshes; bus events use 1.
            presenter.onRefresh(0);
            pullLayout.finishPull();
        }
    }

    @Override
    public void initListView(List<Order> orders) {
        // The adapter is given the same 33 used for the presenter.
        adapter = new OrderAdapter2(getActivity(), orders, R.layout.fragment_order_item1_v3, 33);
        listView.setAdapter(adapter);
    }

    @Override
    public void updateView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reload on becoming visible, skipped while presenter is null.
            reload();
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
        // Show only when a dialog exists and is hidden; hideDialog mirrors this.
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
        // No type check, so any order_refresh post, including the type 1073741824 from
        // ProcessingFragment's paySuccess, refreshes this list.
        presenter.onRefresh(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends event delivery once the view is gone.
        EventBus.getDefault().unregister(this);
    }
}
