/*
 * Attaches a PaymentCodeFragment to its layout. It fills the fragment's loading dialog widget and
 * payment-code image, then routes taps on three views to the fragment's onClick. Those three views
 * are held here so unbind can remove their listeners and clear the two fragment fields. unbind may
 * be called only once.
 */
package com.norlarix.blibaomerchant.ui.fragment.receipt;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

public class PaymentCodeFragment_ViewBinding implements Unbinder {
  private PaymentCodeFragment target;

  private View viewRecordReceive;

  private View viewSaveSdcard;

  private View viewPrintOnLine;

  public PaymentCodeFragment_ViewBinding(final PaymentCodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the requested class.
    // That makes a layout mismatch fail as soon as the binding is built.
    target.dialog = Utils.findRequiredViewAsType(source, R.id.loadingdialog, "field 'dialog'", LoadingDialog.class);
    target.mypayment = Utils.findRequiredViewAsType(source, R.id.scancode_my_payment, "field 'mypayment'", ImageView.class);
    // None of the three clickable views is stored in the fragment. onClick receives the tapped
    // view and must distinguish them by id, and the debouncing listener drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.rl_record_receive, "method 'onClick'");
    viewRecordReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_sdcard, "method 'onClick'");
    viewSaveSdcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print_onLine, "method 'onClick'");
    viewPrintOnLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first turns a second unbind call into an IllegalStateException.
    this.target = null;

    target.dialog = null;
    target.mypayment = null;

    // Clearing each listener keeps the views from holding the fragment through the anonymous
    // classes after the binding ends.
    viewRecordReceive.setOnClickListener(null);
    viewRecordReceive = null;
    viewSaveSdcard.setOnClickListener(null);
    viewSaveSdcard = null;
    viewPrintOnLine.setOnClickListener(null);
    viewPrintOnLine = null;
  }
}
