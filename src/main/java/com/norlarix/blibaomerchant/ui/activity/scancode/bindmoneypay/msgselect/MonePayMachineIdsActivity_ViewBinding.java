/*
 * Binds MonePayMachineIdsActivity's view fields to views found under a given root view. Clicks on
 * line_back are routed to the activity's onClick through a debouncing listener. unbind nulls those
 * fields, detaches the click listener, and throws if the bindings were already cleared.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.bindmoneypay.msgselect;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

public class MonePayMachineIdsActivity_ViewBinding implements Unbinder {
  private MonePayMachineIdsActivity target;

  private View lineBackView;

  public MonePayMachineIdsActivity_ViewBinding(MonePayMachineIdsActivity target) {
    // With no root given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MonePayMachineIdsActivity_ViewBinding(final MonePayMachineIdsActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_right_ll = Utils.findRequiredView(source, R.id.title_right_ll, "field 'title_right_ll'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.loadingdialog, "field 'dialog'", LoadingDialog.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    // Kept so that unbind can remove the click listener later.
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MonePayMachineIdsActivity target = this.target;
    // Clearing target first means a second unbind call fails here instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.title_right_ll = null;
    target.listView = null;
    target.dialog = null;

    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
