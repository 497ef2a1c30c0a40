/*
 * Wires ReturnCancelBorrowActivity's bound fields to the views found under a root view and sends
 * clicks on four views to its click method. Each lookup fails with an error naming the field or
 * method when the view is missing. The four clickable views are kept so that unbind can remove
 * their listeners after clearing the activity's fields. Unbind can run once only, and the target
 * reference marks whether it has.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.returns;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.ui.view.maingrid.GridViewPagerOther;

public class ReturnCancelBorrowActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * released.
     */
    private ReturnCancelBorrowActivity target;

    /**
     * Kept only so unbind can detach these listeners.
     */
    private View lineBackView;
    private View cancelView;
    private View promptView;
    private View saveView;

    public ReturnCancelBorrowActivity_ViewBinding(ReturnCancelBorrowActivity target) {
        // Without an explicit root, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ReturnCancelBorrowActivity_ViewBinding(final ReturnCancelBorrowActivity target, View source) {
        this.target = target;

        // Reused local for each clickable view before it is stored in its own field.
        View view;
        // The quoted text names the field and appears in the error thrown when the view is missing
        // from the layout.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.borrow_page = Utils.findRequiredViewAsType(source, R.id.borrow_page, "field 'borrow_page'", GridViewPagerOther.class);
        target.title_right_ll = Utils.findRequiredView(source, R.id.title_right_ll, "field 'title_right_ll'");
        target.orderNumbertv = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_orderNumbertv, "field 'orderNumbertv'", TextView.class);
        target.moneytv0 = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_moneytv0, "field 'moneytv0'", TextView.class);
        target.moneytv = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_moneytv, "field 'moneytv'", EditText.class);
        target.moneytv1 = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_moneytv1, "field 'moneytv1'", TextView.class);
        target.moneyremarktv = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_moneyremarktv, "field 'moneyremarktv'", TextView.class);
        target.timetv1 = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_timetv1, "field 'timetv1'", TextView.class);
        target.timetv0 = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_timetv0, "field 'timetv0'", TextView.class);
        target.userNametv = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_userNametv, "field 'userNametv'", TextView.class);
        target.orderTypetv = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_orderTypetv, "field 'orderTypetv'", TextView.class);
        target.goodsNametv = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_goodsNametv, "field 'goodsNametv'", TextView.class);
        target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingdialog, "field 'loadingDialog'", LoadingDialog.class);
        target.view = Utils.findRequiredView(source, R.id.scancode_borrowbind_view, "field 'view'");
        // The four clickable views call the same click method, which branches on the view id.
        view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
        lineBackView = view;
        // The debouncing listener from ButterKnife drops rapid repeat taps, so one tap starts only
        // one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.scancode_borrow_prompt, "method 'click'");
        promptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "method 'click'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancle, "method 'click'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReturnCancelBorrowActivity target = this.target;
        // A second unbind throws, because the target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the views held by the activity.
        target.title_tv = null;
        target.borrow_page = null;
        target.title_right_ll = null;
        target.orderNumbertv = null;
        target.moneytv0 = null;
        target.moneytv = null;
        target.moneytv1 = null;
        target.moneyremarktv = null;
        target.timetv1 = null;
        target.timetv0 = null;
        target.userNametv = null;
        target.orderTypetv = null;
        target.goodsNametv = null;
        target.loadingDialog = null;
        target.view = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold the anonymous listeners that point to the target.
        lineBackView.setOnClickListener(null);
        lineBackView = null;
        promptView.setOnClickListener(null);
        promptView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
