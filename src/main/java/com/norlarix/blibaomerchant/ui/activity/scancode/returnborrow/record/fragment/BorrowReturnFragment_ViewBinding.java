/*
 * Connects BorrowReturnFragment's recycler view, loading dialog and start and end date text views
 * to its fields, and forwards debounced clicks on both date views and a query view to its click
 * method. The ids match those of the other two record fragment bindings. The clicked views are
 * kept in private fields so unbind can remove their listeners after nulling the fragment's four
 * fields. unbind can succeed once; a second call throws.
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

public class BorrowReturnFragment_ViewBinding implements Unbinder {
  private BorrowReturnFragment target;

  private View startDateView;

  private View endDateView;

  private View queryView;

  /**
   * Every lookup throws on a missing id, so the source view must already hold the full layout.
   */
  public BorrowReturnFragment_ViewBinding(final BorrowReturnFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingdialog, "field 'loadingDialog'", LoadingDialog.class);
    // The date views are found once and then used both as the typed field and as the click source.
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
    // castView fails with the endTv field name if this view is not a TextView.
    target.endTv = Utils.castView(view, R.id.capture_borrow_enddate, "field 'endTv'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Only a click binding, with no fragment field; the reference exists so unbind can clear it.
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
    BorrowReturnFragment target = this.target;
    // Without this check a second call would fail later on the already-null listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingDialog = null;
    target.startTv = null;
    target.endTv = null;

    // Each listener captures the fragment, so detaching it removes that reference from the view.
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    queryView.setOnClickListener(null);
    queryView = null;
  }
}
