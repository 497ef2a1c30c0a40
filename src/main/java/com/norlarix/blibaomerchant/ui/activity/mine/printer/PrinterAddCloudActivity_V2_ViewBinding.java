/*
 * Links the activity's annotated fields to views in its layout and sends clicks on six views to
 * the activity's single onClick. Each lookup needs the view to exist with the right type and
 * throws otherwise. The clickable views are kept in private fields so unbind can remove their
 * listeners. unbind clears every bound field and may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.printer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class PrinterAddCloudActivity_V2_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private PrinterAddCloudActivity_V2 target;

  /**
   * These references exist only so unbind can remove the click listeners it set.
   */
  private View rlPrinterTypeView;
  private View rlPrinterSnView;
  private View llSaveView;
  private View rlPrinterSizeFrontView;
  private View rlPrinterSizeBackView;
  private View rlPrinterUseView;

  public PrinterAddCloudActivity_V2_ViewBinding(PrinterAddCloudActivity_V2 target) {
    // Uses the window's decor view as the root, so setContentView must run first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PrinterAddCloudActivity_V2_ViewBinding(final PrinterAddCloudActivity_V2 target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarLayout.class);
    target.mTvPrinterType = Utils.findRequiredViewAsType(source, R.id.tv_printer_type, "field 'mTvPrinterType'", TextView.class);
    // The description text appears in the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_printer_type, "field 'mRlPrinterType' and method 'onClick'");
    target.mRlPrinterType = Utils.castView(view, R.id.rl_printer_type, "field 'mRlPrinterType'", RelativeLayout.class);
    rlPrinterTypeView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPrinterSN = Utils.findRequiredViewAsType(source, R.id.tv_printer_sn, "field 'mTvPrinterSN'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_printer_sn, "field 'mRlPrinterSn' and method 'onClick'");
    target.mRlPrinterSn = Utils.castView(view, R.id.rl_printer_sn, "field 'mRlPrinterSn'", RelativeLayout.class);
    rlPrinterSnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtPrinterName = Utils.findRequiredViewAsType(source, R.id.et_printer_name, "field 'mEtPrinterName'", FilterEditText.class);
    target.mRlPrinterName = Utils.findRequiredViewAsType(source, R.id.rl_printer_name, "field 'mRlPrinterName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'mLlSave' and method 'onClick'");
    target.mLlSave = Utils.castView(view, R.id.ll_save, "field 'mLlSave'", LinearLayout.class);
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPrinterSizeBack = Utils.findRequiredViewAsType(source, R.id.tv_printer_size_back, "field 'tvPrinterSizeBack'", TextView.class);
    target.tvPrinterSizeFront = Utils.findRequiredViewAsType(source, R.id.tv_printer_size_front, "field 'tvPrinterSizeFront'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_printer_size_front, "field 'rlPrinterSizeFront' and method 'onClick'");
    target.rlPrinterSizeFront = Utils.castView(view, R.id.rl_printer_size_front, "field 'rlPrinterSizeFront'", RelativeLayout.class);
    rlPrinterSizeFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_printer_size_back, "field 'rlPrinterSizeBack' and method 'onClick'");
    target.rlPrinterSizeBack = Utils.castView(view, R.id.rl_printer_size_back, "field 'rlPrinterSizeBack'", RelativeLayout.class);
    rlPrinterSizeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_printer_use, "field 'tvUse'", TextView.class);
    // The use row has no field in the activity, so only the local reference is kept for removing
    // its listener.
    view = Utils.findRequiredView(source, R.id.rl_printer_use, "method 'onClick'");
    rlPrinterUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PrinterAddCloudActivity_V2 target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping the views after unbind.
    target.mTitleBar = null;
    target.mTvPrinterType = null;
    target.mRlPrinterType = null;
    target.mTvPrinterSN = null;
    target.mRlPrinterSn = null;
    target.mEtPrinterName = null;
    target.mRlPrinterName = null;
    target.mLlSave = null;
    target.tvPrinterSizeBack = null;
    target.tvPrinterSizeFront = null;
    target.rlPrinterSizeFront = null;
    target.rlPrinterSizeBack = null;
    target.tvUse = null;

    // Listeners are removed because each one captures the activity through target.
    rlPrinterTypeView.setOnClickListener(null);
    rlPrinterTypeView = null;
    rlPrinterSnView.setOnClickListener(null);
    rlPrinterSnView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    rlPrinterSizeFrontView.setOnClickListener(null);
    rlPrinterSizeFrontView = null;
    rlPrinterSizeBackView.setOnClickListener(null);
    rlPrinterSizeBackView = null;
    rlPrinterUseView.setOnClickListener(null);
    rlPrinterUseView = null;
  }
}
