/*
 * Wires the printer settings screen's views into fields of PrinterSettingActivity_V2 and sends
 * clicks on nine of them to its single click(View) method, then undoes all of it in unbind. The
 * constructor looks up each view by id under the source root and casts it to the field's type
 * where there is a field. For every view that gets a listener, it also keeps a private reference
 * so unbind can detach that listener later. Binding must happen after the activity's layout
 * exists, and unbind can succeed only once.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.printer;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.FixedHeightListView;

public class PrinterSettingActivity_V2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null is what marks the bindings as
   * cleared.
   */
  private PrinterSettingActivity_V2 target;

  /**
   * Each of the nine view references below is kept only so unbind can remove its click listener.
   * Four of them (back line, the two open-printer views and the add-cloud button) have no field on
   * the target, so these are their only handles.
   */
  private View connectedPrinterLayoutFrontView;

  private View connectedPrinterLayoutFrontBtView;

  private View connectedPrinterLayoutBackView;

  private View connectedPrinterLayoutBackBtView;

  private View titleRightLlView;

  private View lineBackView;

  private View openPrinterView;

  private View openPrinterBtView;

  private View btnAddCloudView;

  /**
   * The window's decor view is the root, so anything placed by setContentView can be found.
   * Binding before the layout is set makes the first required lookup throw.
   */
  public PrinterSettingActivity_V2_ViewBinding(PrinterSettingActivity_V2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrinterSettingActivity_V2_ViewBinding(final PrinterSettingActivity_V2 target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view: it is found once, cast into the target field if
    // there is one, stored, and then given a listener.
    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.search_progressbar = Utils.findRequiredView(source, R.id.search_progressbar, "field 'search_progressbar'");
    target.search_progressbar_bt = Utils.findRequiredView(source, R.id.search_progressbar_bt, "field 'search_progressbar_bt'");
    // The description string ends up in the exception if the id is absent, naming both the field
    // and the click method that needed this view.
    view = Utils.findRequiredView(source, R.id.connected_printer_layout_front, "field 'connected_printer_layout_front' and method 'click'");
    target.connected_printer_layout_front = Utils.castView(view, R.id.connected_printer_layout_front, "field 'connected_printer_layout_front'", LinearLayout.class);
    connectedPrinterLayoutFrontView = view;
    // Every listener forwards to the same target.click, which must tell the views apart by id. The
    // debouncing base class drops a click that arrives while an earlier debounced click is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.connected_printer_layout_front_bt, "field 'connected_printer_layout_front_bt' and method 'click'");
    target.connected_printer_layout_front_bt = Utils.castView(view, R.id.connected_printer_layout_front_bt, "field 'connected_printer_layout_front_bt'", LinearLayout.class);
    connectedPrinterLayoutFrontBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Widgets come in pairs, one name plain and one ending in _bt, each looked up under its own id
    // and bound the same way.
    target.printer_ip = Utils.findRequiredViewAsType(source, R.id.printer_ip, "field 'printer_ip'", TextView.class);
    target.printer_ip_bt = Utils.findRequiredViewAsType(source, R.id.printer_ip_bt, "field 'printer_ip_bt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.connected_printer_layout_back, "field 'connected_printer_layout_back' and method 'click'");
    target.connected_printer_layout_back = Utils.castView(view, R.id.connected_printer_layout_back, "field 'connected_printer_layout_back'", LinearLayout.class);
    connectedPrinterLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.connected_printer_layout_back_bt, "field 'connected_printer_layout_back_bt' and method 'click'");
    target.connected_printer_layout_back_bt = Utils.castView(view, R.id.connected_printer_layout_back_bt, "field 'connected_printer_layout_back_bt'", LinearLayout.class);
    connectedPrinterLayoutBackBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.printer_ip_back = Utils.findRequiredViewAsType(source, R.id.printer_ip_back, "field 'printer_ip_back'", TextView.class);
    target.printer_ip_back_bt = Utils.findRequiredViewAsType(source, R.id.printer_ip_back_bt, "field 'printer_ip_back_bt'", TextView.class);
    target.choose_printer_layout = Utils.findRequiredViewAsType(source, R.id.choose_printer_layout, "field 'choose_printer_layout'", LinearLayout.class);
    target.choose_printer_layout_bt = Utils.findRequiredViewAsType(source, R.id.choose_printer_layout_bt, "field 'choose_printer_layout_bt'", LinearLayout.class);
    // Casting to FixedHeightListView means a layout that declares another class fails here at bind
    // time rather than at first use.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FixedHeightListView.class);
    target.listView_bt = Utils.findRequiredViewAsType(source, R.id.listView_bt, "field 'listView_bt'", FixedHeightListView.class);
    view = Utils.findRequiredView(source, R.id.title_right_ll, "field 'title_right_ll' and method 'click'");
    target.title_right_ll = Utils.castView(view, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    titleRightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.open_printer = Utils.findRequiredViewAsType(source, R.id.open_printer, "field 'open_printer'", SwitchCompat.class);
    target.open_printer_bt = Utils.findRequiredViewAsType(source, R.id.open_printer_bt, "field 'open_printer_bt'", SwitchCompat.class);
    target.paper_front_tv = Utils.findRequiredViewAsType(source, R.id.paper_front_tv, "field 'paper_front_tv'", TextView.class);
    target.paper_front_tv_bt = Utils.findRequiredViewAsType(source, R.id.paper_front_tv_bt, "field 'paper_front_tv_bt'", TextView.class);
    target.paper_back_tv = Utils.findRequiredViewAsType(source, R.id.paper_back_tv, "field 'paper_back_tv'", TextView.class);
    target.paper_back_tv_bt = Utils.findRequiredViewAsType(source, R.id.paper_back_tv_bt, "field 'paper_back_tv_bt'", TextView.class);
    // These four views are bound only for their clicks. No target field is written, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_printer_view, "method 'click'");
    openPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_printer_view_bt, "method 'click'");
    openPrinterBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_cloud, "method 'click'");
    btnAddCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken before the field is cleared so the statements below can still reach
    // the activity.
    PrinterSettingActivity_V2 target = this.target;
    // A second unbind finds target already null and throws, so unbind is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views.
    target.title_tv = null;
    target.search_progressbar = null;
    target.search_progressbar_bt = null;
    target.connected_printer_layout_front = null;
    target.connected_printer_layout_front_bt = null;
    target.printer_ip = null;
    target.printer_ip_bt = null;
    target.connected_printer_layout_back = null;
    target.connected_printer_layout_back_bt = null;
    target.printer_ip_back = null;
    target.printer_ip_back_bt = null;
    target.choose_printer_layout = null;
    target.choose_printer_layout_bt = null;
    target.listView = null;
    target.listView_bt = null;
    target.title_right_ll = null;
    target.open_printer = null;
    target.open_printer_bt = null;
    target.paper_front_tv = null;
    target.paper_front_tv_bt = null;
    target.paper_back_tv = null;
    target.paper_back_tv_bt = null;

    // Each anonymous listener captures target. Removing the listeners stops any view that outlives
    // the binding from keeping the activity reachable through them.
    connectedPrinterLayoutFrontView.setOnClickListener(null);
    connectedPrinterLayoutFrontView = null;
    connectedPrinterLayoutFrontBtView.setOnClickListener(null);
    connectedPrinterLayoutFrontBtView = null;
    connectedPrinterLayoutBackView.setOnClickListener(null);
    connectedPrinterLayoutBackView = null;
    connectedPrinterLayoutBackBtView.setOnClickListener(null);
    connectedPrinterLayoutBackBtView = null;
    titleRightLlView.setOnClickListener(null);
    titleRightLlView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    openPrinterView.setOnClickListener(null);
    openPrinterView = null;
    openPrinterBtView.setOnClickListener(null);
    openPrinterBtView = null;
    btnAddCloudView.setOnClickListener(null);
    btnAddCloudView = null;
  }
}
