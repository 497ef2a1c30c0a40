/*
 * Wires a SpeechActivity to its layout. The constructor looks up the title text, the right-hand
 * title container and two SwitchCompat toggles by id and stores them in the activity's fields. It
 * then sends clicks on the back row and on two printer rows to the activity's single click(View)
 * method. The row views are kept in this object so unbind() can strip their listeners and drop
 * every reference; after that the binding is spent and a second unbind throws.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class SpeechActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind uses the null value to detect a repeated
   * call.
   */
  private SpeechActivity target;

  private View viewLineBack;

  private View viewOpenPrinter;

  private View viewOpenOrderPrinter;

  /**
   * Searches from the window's decor view, so the content view must already be set or every
   * required lookup throws.
   */
  public SpeechActivity_ViewBinding(SpeechActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpeechActivity_ViewBinding(final SpeechActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    target.open_printer = Utils.findRequiredViewAsType(source, R.id.open_printer, "field 'open_printer'", SwitchCompat.class);
    target.open_order_printer = Utils.findRequiredViewAsType(source, R.id.open_order_printer, "field 'open_order_printer'", SwitchCompat.class);
    // The click targets are separate row views, not the switches, so click(v) receives a row and
    // must tell the three apart by v's id.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    viewLineBack = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a second tap
    // on any bound view is dropped until the posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_printer_view, "method 'click'");
    viewOpenPrinter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_order_printer_view, "method 'click'");
    viewOpenOrderPrinter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a second unbind fail at the check instead of nulling the
    // fields again.
    SpeechActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.title_right_ll = null;
    target.open_printer = null;
    target.open_order_printer = null;

    // Each listener captures target, so it is removed to stop the view from holding the activity.
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewOpenPrinter.setOnClickListener(null);
    viewOpenPrinter = null;
    viewOpenOrderPrinter.setOnClickListener(null);
    viewOpenOrderPrinter = null;
  }
}
