/*
 * Connects the activity's view fields to views found under a root view and routes the back
 * button's clicks to the activity's click method. The constructor fills every field and attaches
 * the listener. unbind later clears the same fields and the listener so the views no longer point
 * back at the activity. The object keeps the activity and the back-button view only between these
 * two calls.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.record;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.ListViewForScrollView;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

public class BorrowRecordListItemActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards marks the bindings as cleared.
     */
    private BorrowRecordListItemActivity target;

    /**
     * Kept so unbind can remove its click listener.
     */
    private View viewLineBack;

    public BorrowRecordListItemActivity_ViewBinding(BorrowRecordListItemActivity target) {
        // Binding from the window's decor view lets every id in the activity's content be found.
        this(target, target.getWindow().getDecorView());
    }

    public BorrowRecordListItemActivity_ViewBinding(final BorrowRecordListItemActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the layout lacks the id or the view has another type.
        // The description string names the field in that error, so a layout change that drops a
        // view fails here at bind time.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.title_right_ll = Utils.findRequiredView(source, R.id.title_right_ll, "field 'title_right_ll'");
        target.nametv = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_nametv, "field 'nametv'", TextView.class);
        target.daytv = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_daytv, "field 'daytv'", TextView.class);
        target.moneytv0 = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_moneytv0, "field 'moneytv0'", TextView.class);
        target.moneytv1 = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_moneytv1, "field 'moneytv1'", TextView.class);
        target.typetv = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_typetv, "field 'typetv'", TextView.class);
        target.moneyremarktv = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_moneyremarktv, "field 'moneyremarktv'", TextView.class);
        target.goodsNametv = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_goodsNametv, "field 'goodsNametv'", TextView.class);
        target.userNametv = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_userNametv, "field 'userNametv'", TextView.class);
        target.orderTypetv = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_orderTypetv, "field 'orderTypetv'", TextView.class);
        target.timetv0 = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_timetv0, "field 'timetv0'", TextView.class);
        target.orderNumbertv = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_orderNumbertv, "field 'orderNumbertv'", TextView.class);
        target.payMoneyView = Utils.findRequiredView(source, R.id.scancode_borrow_record_payMoneyView, "field 'payMoneyView'");
        target.payMoney = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_payMoney, "field 'payMoney'", TextView.class);
        target.payMoneytv = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_payMoneytv, "field 'payMoneytv'", TextView.class);
        target.timetv1 = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_timetv1, "field 'timetv1'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_time, "field 'time'", TextView.class);
        target.contactWay = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_contactWay, "field 'contactWay'", TextView.class);
        target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingdialog, "field 'loadingDialog'", LoadingDialog.class);
        target.lv_goods_info = Utils.findRequiredViewAsType(source, R.id.lv_goods_info, "field 'lv_goods_info'", ListViewForScrollView.class);

        // The description names the method the view is bound to, not a field.
        viewLineBack = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap calls click only once.
        viewLineBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        BorrowRecordListItemActivity target = this.target;
        // A second unbind call throws instead of silently clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the object counts as unbound even if a later line fails.
        this.target = null;

        target.title_tv = null;
        target.title_right_ll = null;
        target.nametv = null;
        target.daytv = null;
        target.moneytv0 = null;
        target.moneytv1 = null;
        target.typetv = null;
        target.moneyremarktv = null;
        target.goodsNametv = null;
        target.userNametv = null;
        target.orderTypetv = null;
        target.timetv0 = null;
        target.orderNumbertv = null;
        target.payMoneyView = null;
        target.payMoney = null;
        target.payMoneytv = null;
        target.timetv1 = null;
        target.time = null;
        target.contactWay = null;
        target.loadingDialog = null;
        target.lv_goods_info = null;

        // Removing the listener drops the anonymous class's reference to the activity, which would
        // otherwise stay reachable through the back-button view.
        viewLineBack.setOnClickListener(null);
        viewLineBack = null;
    }
}
