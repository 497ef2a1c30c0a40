/*
 * Connects BorrowHaveinHandFragment's list, loading dialog and start and end date text views to
 * its fields, and routes clicks on both date views and a query view to its click method. Only a
 * constructor with an explicit source view exists, so the caller passes the fragment's inflated
 * root. Each date view serves as both a field and a click target: it is looked up once, cast to
 * TextView for the field, and the same instance gets the listener.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.record.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

public class BorrowHaveinHandFragment_ViewBinding implements Unbinder {
  private BorrowHaveinHandFragment target;

  private View startDateView;

  private View endDateView;

  private View queryView;

  public BorrowHaveinHandFragment_ViewBinding(final BorrowHaveinHandFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingdialog, "field 'loadingDialog'", LoadingDialog.class);
    // The description names both the field and the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.capture_borrow_startdate, "field 'startTv' and method 'click'");
    // castView throws if the view found at this id is not a TextView.
    target.startTv = Utils.castView(view, R.id.capture_borrow_startdate, "field 'startTv'", TextView.class);
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.capture_borrow_enddate, "field 'endTv' and method 'click'");
    target.endTv = Utils.castView(view, R.id.capture_borrow_enddate, "field 'endTv'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The query view has no field in the fragment; it is kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.capture_borrow_query, "method 'click'");
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    BorrowHaveinHandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.recyclerView = null;
    target.loadingDialog = null;
    target.startTv = null;
    target.endTv = null;

    // Detaching the listeners drops their captured fragment reference, so the views no longer keep
    // the fragment alive.
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    queryView.setOnClickListener(null);
    queryView = null;
  }
}
