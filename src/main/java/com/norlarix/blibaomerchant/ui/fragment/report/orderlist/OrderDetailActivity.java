/*
 * Shows one order's detail as a RecyclerView built only from header sections, and lets the user
 * refund or cancel the order. initView reads the order passed as extra "obj", adds the status
 * header, an optional refund-record section and the order info section, then asks the presenter
 * for the full detail. onDetailCallback then appends the goods, payment, invoice and picture
 * sections and updates the others. A successful cancel (setRefund) or a refund result
 * (onActivityResult) sets refundBack, changes the local pay status and requests the detail again,
 * so onDetailCallback runs once more.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.OrderDetailAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.PermissionEnum;
import com.norlarix.blibaomerchant.ui.view.dialog.RepealOrderDialog;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;

public class OrderDetailActivity extends MVPActivity<OrderListPresenter> implements View.OnClickListener, OrderListContract.View {
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private OrderDetailAdapter adapter;
    private OrderHeadItem headerPager;
    private OrderItem orderMsgView;
    private BillItem billItem;
    private RefuseItem refuseItem;
    private PictureItem pictureItem;
    private OrderDetailBean detail;
    private OrderResponceBean bean;
    /**
     * Value of extra "from": 1 hides the cancel button, and 0 makes refund and cancel check
     * permissions first.
     */
    private int from;
    private boolean refundBack=false;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        bean = (OrderResponceBean) intent.getSerializableExtra("obj");
        headerPager = new OrderHeadItem(this, bean);
        // detail is still null here; OrderItem receives the fetched detail later through refresh
        // in onDetailCallback.
        orderMsgView = new OrderItem(bean,detail,this,this);
        refuseItem=new RefuseItem(this);
        adapter = new OrderDetailAdapter(this, null);
        adapter.addHeader(headerPager);
        // The refund-record section is added up front when the order already has a refunded amount
        // or its pay status is 4; onDetailCallback later inserts or removes it at position 1 based
        // on the refund records.
        if (bean.getTotal_refund() != null && bean.getTotal_refund().doubleValue() > 0.0) {
            adapter.addHeader(refuseItem);
        }else if (bean.getPay_status()==4) {//支付状态为已退款时
            adapter.addHeader(refuseItem);
        }
        adapter.addHeader(orderMsgView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        tvReturn.setOnClickListener(this);
        tvRefund.setOnClickListener(this);
        // The detail request starts before from is read; from affects only the button visibility
        // below and the permission checks in onClick.
        presenter.findOrderDetails(bean.getOrder_num());
        from = intent.getIntExtra("from", 0);
        if (from == 1) {
            tvReturn.setVisibility(View.GONE);
        }
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public void onDetailCallback(OrderDetailBean bean) {
        if (bean==null) {
            return ;
        }

        // The bottom bar shows only for paid orders. Inside it, the refund button follows
        // is_can_refund from the order passed in, and the bar is hidden again when both buttons
        // are hidden.
        if (bean.getOrder_info().getPay_status()==1) {//已支付
                    llOperate.setVisibility(View.VISIBLE);
            if (this.bean.getIs_can_refund()==1) {//可退款
                tvRefund.setVisibility(View.VISIBLE);
            } else {
                tvRefund.setVisibility(View.GONE);
                if (tvReturn.getVisibility() != View.VISIBLE) {//如果退单按钮也隐藏了，底部控制条隐藏
                    llOperate.setVisibility(View.GONE);
                }
            }
        } else {
            llOperate.setVisibility(View.GONE);
        }
        headerPager.setDetail(bean);
        this.detail = bean;
        GoodsItem goodsItem = new GoodsItem(OrderDetailActivity.this, bean.getOrder_items());
        // After a refund or cancel the detail is requested again and this callback runs a second
        // time. refundBack keeps the goods, payment and picture sections from being added twice.
        if (!refundBack) {
            adapter.addHeader(goodsItem);
        }

        List<OrderDetailBean.OrderPayDetailListBean> datas = bean.getOrder_pay_detail_list();
        if (!refundBack && datas!=null && datas.size()>0) {
            PayItem payItem = new PayItem(OrderDetailActivity.this, bean.getOrder_pay_detail_list());
            adapter.addHeader(payItem);
        }

        // Uses the local bean's status, which setRefund sets to 2 and onActivityResult sets to 4,
        // so after either one the invoice section is removed instead of being added again.
        if (this.bean.getPay_status()==1) {//支付成功后才可查看发票
            billItem = new BillItem(this, bean.getOrder_invoices());
            adapter.addHeader(billItem);
        } else {
            if (refundBack) {//退货后删除发票信息
                adapter.removeHeader(billItem);
            }
        }
        // A new PictureItem is created on every callback but added only on the first.
        pictureItem = new PictureItem(this, bean.getOrder_items());
        if (!refundBack) {
            adapter.addHeader(pictureItem);
        }
        orderMsgView.refresh(bean);
        // The discount text is set only when orderMsgView exposes that view; a null field is
        // skipped.
        if (orderMsgView.tv_order_price_preferential_value!=null) {
            orderMsgView.tv_order_price_preferential_value.setText(bean.getPromotion_amount()+"元");
        }
        // Keeps the refund-record section in step with the latest detail; checking index 1 means
        // it is inserted once and removed only when it is the header there.
        List<OrderDetailBean.FindElectronicRefundRecordRespTO> refunds = detail.getRefund_records();
        if (refunds!=null && refunds.size()>0) {//有退款流水信息，显示退款流水信息栏目
            if (refuseItem!=adapter.getHeader(1)) {//插到第二个位置,列表头部第一个位置为订单状态header
                adapter.addHeader(refuseItem,1);
            }
        } else if (refunds==null || refunds.size()==0) {
            if (refuseItem==adapter.getHeader(1)) {//移除退款流水信息栏目
                adapter.removeHeader(refuseItem,1);
            }
        }
        refuseItem.setData(bean);

        // The partial refund line is shown only while the order counts as paid locally.
        if (this.bean.getPay_status()==1) {
            headerPager.showPartRefrue(bean);
        }



    }


    @Override
    public void setRefund(boolean refund) {
        this.refundBack=refund;
        bean.setPay_status(2);
        ToastUtil.showShort("撤单成功");

        //再次请求订单详情
        presenter.findOrderDetails(bean.getOrder_num());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_preferential_detail:
                Intent intent = new Intent(this, PreferentialDetailActivity.class);
                // Passes the promotion records, or null when the detail has not arrived yet.
                intent.putExtra("obj",detail!=null?(Serializable) detail.getOrder_promotion_records():null);
                openActivityByIntent(intent);
                break;
            case R.id.tv_order_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", bean!=null?bean.getOrder_num():""));
                ToastUtil.showShort("已复制到剪切板");
                break;
            case R.id.tv_refund:
                // When the screen was opened with from 0, refunding needs the refund permission; a
                // false check result stops here.
                if (from == 0 && !PermissionEnum.OMS01_001refund.checkPermission(true)) {
                    return;
                }
                 intent=new Intent(this,OrderRefundActivity.class);
                intent.putExtra("bean",bean);
                // Request code 1 is matched in onActivityResult.
                openActivityForResult(intent,1);
                break;
            case R.id.tv_return:
                if (from == 0 && !PermissionEnum.OMS01_002cancel.checkPermission(true)) {
                    return;
                }
                returnOrder();
                break;
        }
    }

    private void returnOrder() {
        final RepealOrderDialog repealOrderDialog  = RepealOrderDialog.newInstance();
        repealOrderDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repealOrderDialog.dismiss();
                // The cancel request is sent only after the user confirms in the dialog.
                presenter.returnOrder(bean);
            }
        });
        repealOrderDialog.show(getSupportFragmentManager(), "deleteDialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the refund screen is handled as a completed refund: the local status
        // becomes 4 and the detail is fetched again.
        if (requestCode==1 && resultCode==1) {
            refundBack=true;
            bean.setPay_status(4);
            presenter.findOrderDetails(bean.getOrder_num());
        }
    }
}
