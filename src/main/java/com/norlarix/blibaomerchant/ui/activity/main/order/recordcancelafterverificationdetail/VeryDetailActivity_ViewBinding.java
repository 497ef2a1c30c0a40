/*
 * Attaches the verification detail screen's views and click handlers to a VeryDetailActivity, and
 * detaches them again. The constructor looks up seven views by id and stores each one straight
 * into a field of the activity. It then routes clicks on line_back and bt_order_print to the
 * activity's OnClick and keeps those two views so that unbind can remove their listeners. unbind
 * clears every field and listener, and it may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.recordcancelafterverificationdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class VeryDetailActivity_ViewBinding implements Unbinder {
  private VeryDetailActivity target;

  private View lineBackView;

  private View btOrderPrintView;

  public VeryDetailActivity_ViewBinding(VeryDetailActivity target) {
    // The window's decor view is used as the lookup root, so the activity's layout must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public VeryDetailActivity_ViewBinding(final VeryDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.tvVeryShop = Utils.findRequiredViewAsType(source, R.id.tv_very_shop, "field 'tvVeryShop'", TextView.class);
    target.tvVeryTime = Utils.findRequiredViewAsType(source, R.id.tv_very_time, "field 'tvVeryTime'", TextView.class);
    target.tvVeryCode = Utils.findRequiredViewAsType(source, R.id.tv_very_code, "field 'tvVeryCode'", TextView.class);
    target.tvVeryName = Utils.findRequiredViewAsType(source, R.id.tv_very_name, "field 'tvVeryName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'OnClick'");
    // Kept only so that unbind can remove the listener later.
    lineBackView = view;
    // The debouncing listener suppresses rapid repeat taps, so one burst of taps reaches OnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_print, "method 'OnClick'");
    btOrderPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VeryDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVeryShop = null;
    target.tvVeryTime = null;
    target.tvVeryCode = null;
    target.tvVeryName = null;
    target.tvName = null;
    target.tvStatus = null;
    target.llName = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    btOrderPrintView.setOnClickListener(null);
    btOrderPrintView = null;
  }
}
