/*
 * Binds StatisticsSelectorActivity to its layout. The constructor finds the title bar and three
 * text views by resource id and stores them in the activity. It then routes taps on the start,
 * end, shop and select views to the activity's single click method. unbind reverses every step and
 * may run only once, and the bound fields are null afterwards.
 */
package com.norlarix.blibaomerchant.ui.hoststore.statistics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class StatisticsSelectorActivity_ViewBinding implements Unbinder {
  private StatisticsSelectorActivity target;

  /**
   * Kept only so unbind can detach the click listeners it set, because the activity holds no
   * reference to these four views.
   */
  private View startLayoutView;
  private View endLayoutView;
  private View shopLayoutView;
  private View selectTvView;

  /**
   * Searches from the window's decor view, so the activity must already have set its content view
   * or the required lookups fail.
   */
  public StatisticsSelectorActivity_ViewBinding(StatisticsSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsSelectorActivity_ViewBinding(final StatisticsSelectorActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleLayout'", TitleBarLayout.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTv'", TextView.class);
    target.shopTv = Utils.findRequiredViewAsType(source, R.id.shop_tv, "field 'shopTv'", TextView.class);
    // Each required lookup throws if the id is absent from the source tree. The debouncing
    // listener drops a repeat tap that arrives before the previous one has been handled, and
    // passes the tapped view so the shared click method knows which one fired.
    view = Utils.findRequiredView(source, R.id.start_layout, "method 'click'");
    startLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_layout, "method 'click'");
    endLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_layout, "method 'click'");
    shopLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_tv, "method 'click'");
    selectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsSelectorActivity target = this.target;
    // A second call throws here because target is nulled just below, so target doubles as the
    // already-cleared flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.startTv = null;
    target.endTv = null;
    target.shopTv = null;

    startLayoutView.setOnClickListener(null);
    startLayoutView = null;
    endLayoutView.setOnClickListener(null);
    endLayoutView = null;
    shopLayoutView.setOnClickListener(null);
    shopLayoutView = null;
    selectTvView.setOnClickListener(null);
    selectTvView = null;
  }
}
