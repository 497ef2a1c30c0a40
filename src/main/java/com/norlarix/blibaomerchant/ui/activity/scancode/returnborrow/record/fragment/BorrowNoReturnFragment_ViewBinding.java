/*
 * Wires BorrowNoReturnFragment's recycler view, loading dialog and two date text views into its
 * fields and sends clicks on the start date, end date and query views to its click method. The
 * same ids as the in-hand fragment binding are used. Each date view is looked up once, stored in
 * the fragment as a TextView and given a debounced listener. The three clicked views are kept here
 * for unbind, which nulls the fragment fields, detaches the listeners and throws if repeated.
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

public class BorrowNoReturnFragment_ViewBinding implements Unbinder {
  private BorrowNoReturnFragment target;

  private View startDateView;

  private View endDateView;

  private View queryView;

  /**
   * The source must be the view that contains these ids, usually the fragment's inflated layout,
   * because every lookup is required.
   */
  public BorrowNoReturnFragment_ViewBinding(final BorrowNoReturnFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingdialog, "field 'loadingDialog'", LoadingDialog.class);
    // One lookup serves both the startTv field and the click binding, so both refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.capture_borrow_startdate, "field 'startTv' and method 'click'");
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
    // All three clicks reach the same click method, which must branch on v's id.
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
    BorrowNoReturnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a second unbind fails at the null check.
    this.target = null;

    target.recyclerView = null;
    target.loadingDialog = null;
    target.startTv = null;
    target.endTv = null;

    // Removing the listeners lets the fragment be released even if the views outlive it.
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    queryView.setOnClickListener(null);
    queryView = null;
  }
}
