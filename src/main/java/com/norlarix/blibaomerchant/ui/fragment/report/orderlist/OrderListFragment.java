/*
 * Shows a list of orders for one source code, loading it through OrderListPresenter when the view
 * is built and again whenever onDataChanged fires. Both from and the request bean must be set
 * before initView: the adapter copies from there, and the presenter at once serialises the request
 * bean. Item clicks open a detail screen chosen by from. The adapter's refresh action opens a
 * source picker, and its choice goes to the presenter's reUpload, which calls setRefund back to
 * redraw the row and reload.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.OrderListAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.ui.activity.main.order.recordcancelafterverificationdetail.VeryDetailActivity;
import com.norlarix.blibaomerchant.utils.ACacheUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class OrderListFragment extends MVPFragment<OrderListPresenter> implements OrderListContract.View, IDataChanged {
    @BindView(R.id.empty)
    View         empty;
    @BindView(R.id.tv_bottom)
    TextView     tvBottom;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    OrderRequestBean requestBean;
    private OptionsPickerView<FromBean> fromOption;
    private OrderListAdapter adapter;
    private int from;

    @Override
    protected int setMainLayout() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        // The adapter is an anonymous subclass so its row actions can reach this fragment's from
        // value, its picker and its activity launching.
        adapter = new OrderListAdapter(null) {
            @Override
            protected void onItemClickRefresh(OrderResponceBean bean) {
                showOrderFromDialog(bean);
            }

            @Override
            protected void onItemClick(OrderResponceBean bean) {
                // Rows from source 3 have no detail screen, so their clicks are ignored. Rows from
                // source 4 hold only a voucher report wrapped by the presenter, so that inner bean
                // is what the voucher detail screen receives.
                if (from == 3) {
                    return;
                }
                if (from == 4) {
                    Intent intent = new Intent(getActivity(), VeryDetailActivity.class);
                    intent.putExtra("obj", bean.getVoucherReportBean());
                    openActivityByIntent(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("obj", bean);
                intent.putExtra("from", from);
                openActivityByIntent(intent);
            }
        };
        adapter.setFrom(from);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        presenter.findPageOrderList();
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public OrderRequestBean getRequestBean() {
        return requestBean;
    }

    @Override
    public void setRefund(boolean flag, OrderResponceBean bean) {
        adapter.refresh(bean);
        presenter.findPageOrderList();
    }

    @Override
    public void findPageOrderListCallback(ListWrapBean<OrderResponceBean> bean) {
        // A null wrapper, a null list and a zero-size list all lead to the empty state. The footer
        // count uses the server total, not the size of the page shown.
        if (bean != null && bean.getList() != null && bean.getList().size() != 0) {
            showContent(true);
            tvBottom.setText("合计:" + bean.getTotal() + "笔");
            adapter.refresh(bean.getList());
        } else {
            showContent(false);
        }
    }

    private void showContent(boolean flag) {
        // Only source 4 posts the content state on the event bus under the FLAG_SHOW tag, so a
        // subscriber outside this fragment can react to whether rows exist.
        if (from == 4) {
            EventBus.getDefault().post(Boolean.valueOf(flag), "FLAG_SHOW");
        }
        if (flag) {
            recyclerView.setVisibility(View.VISIBLE);
            tvBottom.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            tvBottom.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRequestBean(OrderRequestBean requestBean) {
        this.requestBean = requestBean;
    }

    @Override
    public void showLoading() {
        // The guards stop repeated loading calls from showing again, or hiding again, a dialog
        // already in that state.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void showOrderFromDialog(final OrderResponceBean bean) {
        // The picker's listener is built only once, so the row to correct is passed through the
        // RecyclerView tag, and each new tap replaces it.
        recyclerView.setTag(bean);
        getFromOption().show();
    }

    public OptionsPickerView<FromBean> getFromOption() {
        if (fromOption == null) {
            // The source list is read from the cache only when the picker is first built, so later
            // cache changes never reach it. options1 indexes this same list.
            final List<FromBean> list = (List<FromBean>) ACacheUtils.getInstance().getObject("order_from");
            fromOption = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    FromBean fromBean = list.get(options1);
                    OrderResponceBean bean = (OrderResponceBean) recyclerView.getTag();
                    // If no row is stored in the tag, a selection sends nothing.
                    if (bean != null) {
                        presenter.reUpload(bean, fromBean.getId());
                    }
                }
            })
                    .setSubCalSize(15)
                    .setTitleSize(15)
                    .setTitleText("矫正订单-选择订单来源")
                    .setContentTextSize(15)
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .setTitleBgColor(0xFFFFFFFF)
                    .setLineSpacingMultiplier(2.5f)
                    .setTextColorCenter(0xFF000000)
                    .isRestoreItem(false)
                    .build();

            fromOption.setPicker(list);
        }
        return fromOption;
    }


    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.hide();
        }
    }

    @Override
    public void onDataChanged() {
        presenter.findPageOrderList();
    }

    public void setFrom(int from) {
        this.from = from;
    }

    @Override
    public int getFrom() {
        return from;
    }
}
