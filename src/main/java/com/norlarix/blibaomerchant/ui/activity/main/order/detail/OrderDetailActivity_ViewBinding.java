/*
 * Binds the order detail screen's views to fields of OrderDetailActivity and sends clicks on nine
 * of them to the activity's single click(View) method. The two-argument constructor looks up every
 * view by id under a root view. A missing view or one of the wrong type ends binding with an
 * exception. Each view that gets a listener is also kept in a private field, so unbind can remove
 * listeners from views the activity has no field for. unbind clears the activity's fields and
 * those listeners, and works only once per instance.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how unbind detects that
     * it was already called.
     */
    private OrderDetailActivity target;

    /**
     * These hold the views that received click listeners, separate from the activity's own fields,
     * so unbind can detach each listener without going through the target.
     */
    private View viewTvKoubeiFirst;
    private View viewTvKoubeiSecond;
    private View viewTvKoubeiThrid;
    private View viewTvKoubeiPrepare;
    private View viewBtnLeft;
    private View viewBtnRight;
    private View viewLineBack;
    private View viewSettleAccounts;
    private View viewTvKoubeiRefund;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole window
        // content; the layout must already be set, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the exception message when the id is not found
        // under source.
        view = Utils.findRequiredView(source, R.id.tv_koubeiFirst, "field 'tvKoubeiFirst' and method 'click'");
        // castView checks that the found view is a Button and throws on a mismatch, so the layout
        // and the activity field type must agree.
        target.tvKoubeiFirst = Utils.castView(view, R.id.tv_koubeiFirst, "field 'tvKoubeiFirst'", Button.class);
        viewTvKoubeiFirst = view;
        // Every clickable view gets its own listener, but all of them call the same target.click,
        // so the activity must tell them apart by the clicked view's id. The debouncing base class
        // drops rapid repeated clicks instead of forwarding each one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_koubeiSecond, "field 'tvKoubeiSecond' and method 'click'");
        target.tvKoubeiSecond = Utils.castView(view, R.id.tv_koubeiSecond, "field 'tvKoubeiSecond'", Button.class);
        viewTvKoubeiSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The field and id keep the spelling Thrid, so any rename has to change the layout id, the
        // activity field and this binding together.
        view = Utils.findRequiredView(source, R.id.tv_koubeiThrid, "field 'tvKoubeiThrid' and method 'click'");
        target.tvKoubeiThrid = Utils.castView(view, R.id.tv_koubeiThrid, "field 'tvKoubeiThrid'", Button.class);
        viewTvKoubeiThrid = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_koubei_prepare, "field 'tvKoubeiPrepare' and method 'click'");
        target.tvKoubeiPrepare = Utils.castView(view, R.id.tv_koubei_prepare, "field 'tvKoubeiPrepare'", Button.class);
        viewTvKoubeiPrepare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // Views without click handling are found and type-checked in a single call, with no local
        // copy kept, because unbind has no listener to remove from them.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
        target.payStatus = Utils.findRequiredViewAsType(source, R.id.order_detail_status, "field 'payStatus'", TextView.class);
        target.goodsSum = Utils.findRequiredViewAsType(source, R.id.order_detail_goodssum, "field 'goodsSum'", TextView.class);
        target.moneySum = Utils.findRequiredViewAsType(source, R.id.order_detail_moneysum, "field 'moneySum'", TextView.class);
        target.moneyDiscount = Utils.findRequiredViewAsType(source, R.id.order_detail_moneydiscount, "field 'moneyDiscount'", TextView.class);
        target.rlDetailMoneyrefuse = Utils.findRequiredViewAsType(source, R.id.rl_detail_moneyrefuse, "field 'rlDetailMoneyrefuse'", RelativeLayout.class);
        target.mTorderDetailMoneyrefuse = Utils.findRequiredViewAsType(source, R.id.order_detail_moneyrefuse, "field 'mTorderDetailMoneyrefuse'", TextView.class);
        target.rlOrderDetailPenalty = Utils.findRequiredViewAsType(source, R.id.rl_order_detail_penalty, "field 'rlOrderDetailPenalty'", RelativeLayout.class);
        target.tvOrderDetailPenalty = Utils.findRequiredViewAsType(source, R.id.order_detail_penalty, "field 'tvOrderDetailPenalty'", TextView.class);
        target.buyPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_moneypaid, "field 'buyPrice'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.order_detail_remarks, "field 'remark'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.order_detail_listview, "field 'listView'", ListView.class);
        target.buyerNick = Utils.findRequiredViewAsType(source, R.id.order_detail_buyers, "field 'buyerNick'", TextView.class);
        target.buyerMobile = Utils.findRequiredViewAsType(source, R.id.order_detail_tel, "field 'buyerMobile'", TextView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_detail_number, "field 'orderNum'", TextView.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.order_detail_time, "field 'createTime'", TextView.class);
        target.payModel = Utils.findRequiredViewAsType(source, R.id.order_detail_source, "field 'payModel'", TextView.class);
        target.tableNum = Utils.findRequiredViewAsType(source, R.id.order_detail_table, "field 'tableNum'", TextView.class);
        target.peopleNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_peoplenum, "field 'peopleNumber'", TextView.class);
        target.orderSerialnumber = Utils.findRequiredViewAsType(source, R.id.order_detail_serialnumber, "field 'orderSerialnumber'", TextView.class);
        target.iv_source = Utils.findRequiredViewAsType(source, R.id.iv_source, "field 'iv_source'", ImageView.class);
        target.refundReason = Utils.findRequiredViewAsType(source, R.id.order_detail_refundreason, "field 'refundReason'", TextView.class);
        target.llKoubei = Utils.findRequiredViewAsType(source, R.id.ll_koubei, "field 'llKoubei'", LinearLayout.class);
        target.order_button_ll = Utils.findRequiredViewAsType(source, R.id.order_button_ll, "field 'order_button_ll'", LinearLayout.class);
        // The three bottom buttons are bound in the order btn_left, settle_accounts, btn_right,
        // and each is wired to click like the header buttons.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btn_left' and method 'click'");
        target.btn_left = Utils.castView(view, R.id.btn_left, "field 'btn_left'", Button.class);
        viewBtnLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.settle_accounts, "field 'settle_accounts' and method 'click'");
        target.settle_accounts = Utils.castView(view, R.id.settle_accounts, "field 'settle_accounts'", Button.class);
        viewSettleAccounts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'click'");
        target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", Button.class);
        viewBtnRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.llArriveTime = Utils.findRequiredViewAsType(source, R.id.ll_arrive_time, "field 'llArriveTime'", LinearLayout.class);
        target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_koubei_refund, "field 'tvKoubeiRefund' and method 'click'");
        // Unlike the other clickable views, this one is cast to TextView rather than Button, so
        // the activity field must accept a TextView.
        target.tvKoubeiRefund = Utils.castView(view, R.id.tv_koubei_refund, "field 'tvKoubeiRefund'", TextView.class);
        viewTvKoubeiRefund = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // divider and vDelivery are bound as plain View with no type check, so any widget type
        // with these ids is accepted.
        target.divider = Utils.findRequiredView(source, R.id.divider0, "field 'divider'");
        target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);

        target.vDelivery = Utils.findRequiredView(source, R.id.rl_delivery, "field 'vDelivery'");
        target.tvDeliverTop = Utils.findRequiredViewAsType(source, R.id.tv_deliver_top, "field 'tvDeliverTop'", TextView.class);
        target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tv_deliver_time, "field 'tvDeliverTime'", TextView.class);
        target.tvDeliverAddr = Utils.findRequiredViewAsType(source, R.id.tv_deliver_address, "field 'tvDeliverAddr'", TextView.class);

        // The back view gets only a listener and no activity field, so viewLineBack is the only
        // reference unbind can use to detach it.
        view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
        viewLineBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the view fields can still
        // be nulled after this.target is set to null.
        OrderDetailActivity target = this.target;
        // A second unbind call finds target already null and throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block every bound field on the activity is null, so activity code that
        // touches these views after unbind would hit a NullPointerException.
        target.tvKoubeiFirst = null;
        target.tvKoubeiSecond = null;
        target.tvKoubeiThrid = null;
        target.tvKoubeiPrepare = null;
        target.title_tv = null;
        target.title_right_ll = null;
        target.loadingView = null;
        target.payStatus = null;
        target.goodsSum = null;
        target.moneySum = null;
        target.moneyDiscount = null;
        target.rlDetailMoneyrefuse = null;
        target.mTorderDetailMoneyrefuse = null;
        target.rlOrderDetailPenalty = null;
        target.tvOrderDetailPenalty = null;
        target.buyPrice = null;
        target.remark = null;
        target.listView = null;
        target.buyerNick = null;
        target.buyerMobile = null;
        target.orderNum = null;
        target.createTime = null;
        target.payModel = null;
        target.tableNum = null;
        target.peopleNumber = null;
        target.orderSerialnumber = null;
        target.iv_source = null;
        target.refundReason = null;
        target.llKoubei = null;
        target.order_button_ll = null;
        target.btn_left = null;
        target.settle_accounts = null;
        target.btn_right = null;
        target.llArriveTime = null;
        target.tvArriveTime = null;
        target.tvKoubeiRefund = null;
        target.divider = null;
        target.rlTips = null;
        target.tvTime = null;
        target.tvTips = null;
        target.vDelivery = null;
        target.tvDeliverTop = null;
        target.tvDeliverTime = null;
        target.tvDeliverAddr = null;

        // Clearing listeners drops the anonymous listeners, which capture target, so the views no
        // longer keep the activity reachable. Each view field is then nulled as well.
        viewTvKoubeiFirst.setOnClickListener(null);
        viewTvKoubeiFirst = null;
        viewTvKoubeiSecond.setOnClickListener(null);
        viewTvKoubeiSecond = null;
        viewTvKoubeiThrid.setOnClickListener(null);
        viewTvKoubeiThrid = null;
        viewTvKoubeiPrepare.setOnClickListener(null);
        viewTvKoubeiPrepare = null;
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewSettleAccounts.setOnClickListener(null);
        viewSettleAccounts = null;
        viewBtnRight.setOnClickListener(null);
        viewBtnRight = null;
        viewTvKoubeiRefund.setOnClickListener(null);
        viewTvKoubeiRefund = null;
        viewLineBack.setOnClickListener(null);
        viewLineBack = null;
    }
}
