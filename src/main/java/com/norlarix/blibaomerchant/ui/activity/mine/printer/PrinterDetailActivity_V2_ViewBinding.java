/*
 * Binds PrinterDetailActivity_V2's title, ip, location and paper labels, and the location layout,
 * to views found by id. Taps on the location layout, back, paper layout and save views all go to
 * the one click(View) method with the tapped view. The one-argument constructor uses the window's
 * decor view, so the activity's content must already be set. unbind clears the five activity
 * fields, detaches all four listeners, and throws if it is called again.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.printer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class PrinterDetailActivity_V2_ViewBinding implements Unbinder {
  private PrinterDetailActivity_V2 target;

  /**
   * These four views carry listeners; they are kept here so unbind can remove those listeners,
   * even for views the activity does not store.
   */
  private View saveView;

  private View lineBackView;

  private View printerLocationLayoutView;

  private View paperLayoutView;

  public PrinterDetailActivity_V2_ViewBinding(PrinterDetailActivity_V2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrinterDetailActivity_V2_ViewBinding(final PrinterDetailActivity_V2 target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.ip = Utils.findRequiredViewAsType(source, R.id.ip, "field 'ip'", TextView.class);
    target.printer_location_tv = Utils.findRequiredViewAsType(source, R.id.printer_location_tv, "field 'printer_location_tv'", TextView.class);
    target.paper_tv = Utils.findRequiredViewAsType(source, R.id.paper_tv, "field 'paper_tv'", TextView.class);
    // The location layout is looked up once and then used twice: it is stored in the activity as
    // ll_printer_type and it also gets a click listener.
    view = Utils.findRequiredView(source, R.id.printer_location_layout, "field 'll_printer_type' and method 'click'");
    // castView fails unless the found view is a LinearLayout, so the layout must keep that type
    // for this id.
    target.ll_printer_type = Utils.castView(view, R.id.printer_location_layout, "field 'll_printer_type'", LinearLayout.class);
    printerLocationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.paper_layout, "method 'click'");
    paperLayoutView = view;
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
  }

  @Override
  public void unbind() {
    PrinterDetailActivity_V2 target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.ip = null;
    target.printer_location_tv = null;
    target.paper_tv = null;
    target.ll_printer_type = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // anonymous listeners, which hold the activity.
    printerLocationLayoutView.setOnClickListener(null);
    printerLocationLayoutView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    paperLayoutView.setOnClickListener(null);
    paperLayoutView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
