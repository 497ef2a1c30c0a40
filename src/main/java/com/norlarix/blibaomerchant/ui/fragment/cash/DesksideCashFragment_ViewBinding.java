/*
 * Binds six views of a DesksideCashFragment to its fields and sends clicks on four ids to its
 * onClick, each through ButterKnife's DebouncingOnClickListener, which drops a click that comes
 * too soon after the last one. The four clickable views are also kept here so unbind can remove
 * their listeners after nulling the fragment's fields; unbind throws if it is called a second
 * time.
 */
package com.norlarix.blibaomerchant.ui.fragment.cash;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class DesksideCashFragment_ViewBinding implements Unbinder {
  private DesksideCashFragment target;

  /**
   * These four fields exist only so unbind can reach the clickable views, two of which have no
   * field on the fragment.
   */
  private View selectGoodView;

  private View selectTableNumView;

  private View toSelectGoodView;

  private View startScanCodeView;

  public DesksideCashFragment_ViewBinding(final DesksideCashFragment target, View source) {
    this.target = target;

    View view;
    target.cashier_money = Utils.findRequiredViewAsType(source, R.id.cashier_money_et, "field 'cashier_money'", EditText.class);
    target.cashier_discount_money = Utils.findRequiredViewAsType(source, R.id.cashier_discount_money_et, "field 'cashier_discount_money'", EditText.class);
    target.cashier_tableNum = Utils.findRequiredViewAsType(source, R.id.cashier_table_number, "field 'cashier_tableNum'", EditText.class);
    target.status_bar_fix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'status_bar_fix'");
    // selectGood is both a field and a click target, so it is found once untyped, cast to
    // ImageView for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.selectGood, "field 'selectGood' and method 'onClick'");
    target.selectGood = Utils.castView(view, R.id.selectGood, "field 'selectGood'", ImageView.class);
    selectGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.cashier_selectTableNum, "method 'onClick'");
    selectTableNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toSelectGood, "method 'onClick'");
    toSelectGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_scan_code, "method 'onClick'");
    startScanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Field clearing comes first, then each listener is removed before its reference is dropped, so
   * the views no longer call back into the fragment.
   */
  @Override
  public void unbind() {
    DesksideCashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashier_money = null;
    target.cashier_discount_money = null;
    target.cashier_tableNum = null;
    target.status_bar_fix = null;
    target.selectGood = null;
    target.listView = null;

    selectGoodView.setOnClickListener(null);
    selectGoodView = null;
    selectTableNumView.setOnClickListener(null);
    selectTableNumView = null;
    toSelectGoodView.setOnClickListener(null);
    toSelectGoodView = null;
    startScanCodeView.setOnClickListener(null);
    startScanCodeView = null;
  }
}
