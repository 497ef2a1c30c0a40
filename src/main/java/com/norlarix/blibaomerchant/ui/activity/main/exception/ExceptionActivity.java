/*
 * Lists locally stored exception orders and lets the user check their payment state one at a time
 * or all at once. The presenter reads the orders from the local store and passes them to
 * initListData, which builds the adapter. Tapping an item's abnormal control asks the presenter to
 * query that one order, and the title-right button queries them all. While queries run, a loading
 * dialog is shown. Presenter callbacks then hide it, refresh the list, or open a dialog offering
 * to delete an order whose query failed.
 */
package com.norlarix.blibaomerchant.ui.activity.main.exception;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.ExceptionOrderAdapter;
import com.norlarix.blibaomerchant.base.DefaultAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.dao.OrderDao;
import com.norlarix.blibaomerchant.entity.EDEPOrder;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.dialog.CustomDialog;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.DipPxUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.List;

public class ExceptionActivity extends MVPActivity<ExceptionPresenter> implements ExceptionContract.IView,
        LoadingView.OnOperateListener {
    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.title_right_tv)
    TextView mTitleRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingView)
    LoadingView mLoadingView;
    @BindView(R.id.refresh)
    ImageView refresh;
    @BindView(R.id.title_right_ll)
    LinearLayout titleRight;
    /**
     * Created only when a non-empty list arrives and stays null otherwise; the check-all click and
     * updateView both test it for null before using it.
     */
    private ExceptionOrderAdapter mAdapter;
    /**
     * Holds the most recent failure dialog so close() can dismiss it from any of its three
     * buttons.
     */
    private CustomDialog mCustomDialog;

    @Override
    protected ExceptionPresenter createPresenter() {
        return new ExceptionPresenter(this);
    }


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_exception);
    }

    @Override
    protected void initView() {
        mTitle.setText("异常订单");
        refresh.setVisibility(View.GONE);
        // Copies the container's current layout params so its other settings stay as they were,
        // then replaces only the width with 70 dp converted to pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(titleRight.getLayoutParams());
        layoutParams.width = DipPxUtils.dip2px(this, 70);
        titleRight.setLayoutParams(layoutParams);
        mTitleRight.setText("一键校验");
        mTitleRight.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLoadingView.setOnOperateListener(this);
        // The loading dialog is created once here and reused by showDialog and hideDialog, so
        // neither may be called before initView has run.
        dialog = DialogLoadingUtils.createDialogWithText(this, "查询中,请耐心等待...");
    }

    @Override
    public void showDialog() {
        dialog.show();
    }

    @Override
    public void hideDialog() {
        dialog.dismiss();
    }

    @Override
    public void initListData(List<EDEPOrder> edepOrderList) {
        // Uses loading type 2 when there are orders and type 5 when the list is null or empty; the
        // presenter also requests type 5 when a confirmed payment empties the list.
        if (edepOrderList != null && edepOrderList.size() > 0) {
            showLoading(2);
            // A new adapter is built on every call and replaces the old one. The presenter always
            // passes the same list instance and refills it in place, so the later
            // notifyDataSetChanged in updateView shows the refreshed contents.
            mAdapter = new ExceptionOrderAdapter(edepOrderList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object data, int viewType) {
                    EDEPOrder order = (EDEPOrder) data;
                    // Only clicks on the order_abnormal child start a query; clicks anywhere else
                    // on the item are ignored.
                    if (view.getId() == R.id.order_abnormal) {
                        presenter.queryOrderState(order);
                    }
                }
            });
        } else {
            showLoading(5);
        }
    }


    @Override
    public void showLoading(int type) {
        mLoadingView.showLoading(type);
    }

    @Override
    public void onFailure(final String msg, final String orderNumLocal) {

        // The dialog shows the failure message for one order and offers three choices. Deleting
        // removes the record from the local store by its order number, reloads the list through
        // the presenter and then closes the dialog. Both the close button and the close icon
        // simply dismiss it.
        mCustomDialog = CustomDialog.builder(this)
                .isFocus(false)
                .setContentView(R.layout.dialog_custom_view)
                .setTheme(R.style.dialog_noTitle)
                .getCustomView(new CustomDialog.CustomDialogListener() {
                    @Override
                    public void initView(View view) {
                        TextView dialog_okcancel_msg_tv = (TextView) view.
                                findViewById(R.id.dialog_okcancel_msg_tv);
                        LinearLayout dialog_okcancel_close = (LinearLayout) view.
                                findViewById(R.id.dialog_okcancel_close);
                        final Button cancle = (Button) view.
                                findViewById(R.id.cancle);
                        Button confirm = (Button) view.
                                findViewById(R.id.confirm);
                        cancle.setText(Html.fromHtml("<font color=\"red\">删除订单</font>"));
                        confirm.setText("关闭");
                        dialog_okcancel_msg_tv.setText("亲，该订单" + msg + "，请选择 \"删除订单\" 或 \"关闭\"弹窗");
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OrderDao dao = new OrderDao();
                                // Deletes through a fresh OrderDao. The following
                                // presenter.initListData re-reads the store and rebuilds the
                                // adapter, so the removed order disappears from the list.
                                dao.delete(orderNumLocal);
                                ToastUtil.showShort("删除成功");
                                presenter.initListData();
                                close();
                            }
                        });
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                close();
                            }
                        });

                        dialog_okcancel_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                close();
                            }
                        });
                    }
                })
                .build();
        mCustomDialog.show();
    }

    private void close() {
        // Safe to call at any time: it does nothing if no dialog was built or the dialog is
        // already hidden.
        if (mCustomDialog != null && mCustomDialog.isShowing()) {
            mCustomDialog.dismiss();
        }
    }

    @Override
    public void updateView() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.line_back, R.id.title_right_ll})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.title_right_ll:
                // The check-all query starts only after a non-empty list has produced an adapter;
                // with an empty list the click does nothing.
                if (mAdapter != null) {
                    presenter.queryAllOrderState();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void reload() {
    }

    @Override
    protected void onDestroy() {
        // References are dropped after super.onDestroy. A later presenter callback that reaches
        // updateView then finds a null adapter and does nothing.
        super.onDestroy();
        mAdapter = null;
        mCustomDialog = null;
        mRecyclerView = null;
        mLoadingView = null;
    }

    @Override
    public Context getContext() {
        // The presenter uses this context to show its toasts.
        return this;
    }
}
