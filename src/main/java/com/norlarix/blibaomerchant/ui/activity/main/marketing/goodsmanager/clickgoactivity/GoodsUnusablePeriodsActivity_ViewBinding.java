/*
 * Wires GoodsUnusablePeriodsActivity to its layout. The constructor looks up four LinearLayout
 * containers, two CheckBoxes and six TextViews by resource id and stores them in the activity's
 * fields. It attaches a debouncing click listener to fifteen views, and every one of them forwards
 * to the activity's single click(View) method with the tapped view. The binding keeps its own
 * reference to each clickable view so unbind() can detach those listeners and null the activity's
 * fields. unbind() may run only once per binding.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class GoodsUnusablePeriodsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value marks the binding as already cleared.
   */
  private GoodsUnusablePeriodsActivity target;

  /**
   * These fifteen fields keep every view that got a listener, including those with no field on the
   * activity, because unbind() needs them to remove the listeners.
   */
  private View cbNoLimitView;
  private View cbScheduledDateView;
  private View tvStartTime1View;
  private View tvEndTime1View;
  private View tvStartTime2View;
  private View tvEndTime2View;
  private View tvStartTime3View;
  private View tvEndTime3View;
  private View lineBackView;
  private View titleRightLlView;
  private View llAddTimeView;
  private View llRemoveView2View;
  private View llRemoveView3View;
  private View llNoLimitView;
  private View llScheduledDateView;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set; otherwise the first required lookup throws.
   */
  public GoodsUnusablePeriodsActivity_ViewBinding(GoodsUnusablePeriodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom, and the first missing id or wrong view type throws
   * IllegalStateException, using the description string to name the field or method. Assignments
   * and listeners made before that point are left in place.
   */
  public GoodsUnusablePeriodsActivity_ViewBinding(final GoodsUnusablePeriodsActivity target, View source) {
    this.target = target;

    View view;
    // The four containers are bound as fields only and get no listener.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.llItemTime1 = Utils.findRequiredViewAsType(source, R.id.ll_item_time1, "field 'llItemTime1'", LinearLayout.class);
    target.llItemTime2 = Utils.findRequiredViewAsType(source, R.id.ll_item_time2, "field 'llItemTime2'", LinearLayout.class);
    target.llItemTime3 = Utils.findRequiredViewAsType(source, R.id.ll_item_time3, "field 'llItemTime3'", LinearLayout.class);
    // The view is fetched untyped first so one reference serves both the typed cast into the field
    // and the listener registration. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.cb_no_limit, "field 'cbNoLimit' and method 'click'");
    target.cbNoLimit = Utils.castView(view, R.id.cb_no_limit, "field 'cbNoLimit'", CheckBox.class);
    cbNoLimitView = view;
    // The ButterKnife debouncing listener ignores a tap that arrives before the earlier tap's
    // deferred re-enable has run, so a quick double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Same field-plus-listener pattern as the no-limit box, for the scheduled-date box.
    view = Utils.findRequiredView(source, R.id.cb_scheduled_date, "field 'cbScheduledDate' and method 'click'");
    target.cbScheduledDate = Utils.castView(view, R.id.cb_scheduled_date, "field 'cbScheduledDate'", CheckBox.class);
    cbScheduledDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The six time labels come in start/end pairs for rows 1 to 3, matching llItemTime1 to
    // llItemTime3, and all of them route to the same click handler.
    view = Utils.findRequiredView(source, R.id.tv_start_time1, "field 'tvStartTime1' and method 'click'");
    target.tvStartTime1 = Utils.castView(view, R.id.tv_start_time1, "field 'tvStartTime1'", TextView.class);
    tvStartTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time1, "field 'tvEndTime1' and method 'click'");
    target.tvEndTime1 = Utils.castView(view, R.id.tv_end_time1, "field 'tvEndTime1'", TextView.class);
    tvEndTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time2, "field 'tvStartTime2' and method 'click'");
    target.tvStartTime2 = Utils.castView(view, R.id.tv_start_time2, "field 'tvStartTime2'", TextView.class);
    tvStartTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time2, "field 'tvEndTime2' and method 'click'");
    target.tvEndTime2 = Utils.castView(view, R.id.tv_end_time2, "field 'tvEndTime2'", TextView.class);
    tvEndTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time3, "field 'tvStartTime3' and method 'click'");
    target.tvStartTime3 = Utils.castView(view, R.id.tv_start_time3, "field 'tvStartTime3'", TextView.class);
    tvStartTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time3, "field 'tvEndTime3' and method 'click'");
    target.tvEndTime3 = Utils.castView(view, R.id.tv_end_time3, "field 'tvEndTime3'", TextView.class);
    tvEndTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // From here on, views are bound only for their clicks; the activity has no field for them, so
    // the local reference is the only handle unbind() can use.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_ll, "method 'click'");
    titleRightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Only rows 2 and 3 get a remove control here; row 1 has none.
    view = Utils.findRequiredView(source, R.id.ll_add_time, "method 'click'");
    llAddTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remove_view2, "method 'click'");
    llRemoveView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remove_view3, "method 'click'");
    llRemoveView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The no-limit and scheduled-date rows are bound separately from their checkboxes, so a tap on
    // either the row or the box reaches click, each with a different view.
    view = Utils.findRequiredView(source, R.id.ll_no_limit, "method 'click'");
    llNoLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scheduled_date, "method 'click'");
    llScheduledDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Reads target and nulls it before doing anything else, so a second call throws instead of
   * clearing again.
   */
  @Override
  public void unbind() {
    GoodsUnusablePeriodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding the view tree after it is unbound.
    target.llParent = null;
    target.llItemTime1 = null;
    target.llItemTime2 = null;
    target.llItemTime3 = null;
    target.cbNoLimit = null;
    target.cbScheduledDate = null;
    target.tvStartTime1 = null;
    target.tvEndTime1 = null;
    target.tvStartTime2 = null;
    target.tvEndTime2 = null;
    target.tvStartTime3 = null;
    target.tvEndTime3 = null;

    // Each anonymous listener captures target, so removing it keeps a view that lives longer from
    // keeping the activity reachable.
    cbNoLimitView.setOnClickListener(null);
    cbNoLimitView = null;
    cbScheduledDateView.setOnClickListener(null);
    cbScheduledDateView = null;
    tvStartTime1View.setOnClickListener(null);
    tvStartTime1View = null;
    tvEndTime1View.setOnClickListener(null);
    tvEndTime1View = null;
    tvStartTime2View.setOnClickListener(null);
    tvStartTime2View = null;
    tvEndTime2View.setOnClickListener(null);
    tvEndTime2View = null;
    tvStartTime3View.setOnClickListener(null);
    tvStartTime3View = null;
    tvEndTime3View.setOnClickListener(null);
    tvEndTime3View = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    titleRightLlView.setOnClickListener(null);
    titleRightLlView = null;
    llAddTimeView.setOnClickListener(null);
    llAddTimeView = null;
    llRemoveView2View.setOnClickListener(null);
    llRemoveView2View = null;
    llRemoveView3View.setOnClickListener(null);
    llRemoveView3View = null;
    llNoLimitView.setOnClickListener(null);
    llNoLimitView = null;
    llScheduledDateView.setOnClickListener(null);
    llScheduledDateView = null;
  }
}
