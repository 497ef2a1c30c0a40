/*
 * Wires MarketingWayActivity's title_tv to its view and sends taps on the back row and on the
 * three marketing_way entries to the activity's click method, which tells them apart by view id.
 * Each clickable view is kept in its own field so that unbind can remove the listener, and unbind
 * also clears title_tv and the target. The one-argument constructor searches the activity's decor
 * view, and every lookup fails if its id is missing from the layout.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class MarketingWayActivity_ViewBinding implements Unbinder {
  private MarketingWayActivity target;

  private View viewLineBack;

  private View viewMarketingWay0;

  private View viewMarketingWay1;

  private View viewMarketingWay2;

  public MarketingWayActivity_ViewBinding(MarketingWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketingWayActivity_ViewBinding(final MarketingWayActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The three option rows all share the single click method, so the handler must switch on the
    // view id.
    view = Utils.findRequiredView(source, R.id.marketing_way0, "method 'click'");
    viewMarketingWay0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.marketing_way1, "method 'click'");
    viewMarketingWay1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.marketing_way2, "method 'click'");
    viewMarketingWay2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    MarketingWayActivity target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;

    // Detaching the listeners drops the views' references to the activity.
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewMarketingWay0.setOnClickListener(null);
    viewMarketingWay0 = null;
    viewMarketingWay1.setOnClickListener(null);
    viewMarketingWay1 = null;
    viewMarketingWay2.setOnClickListener(null);
    viewMarketingWay2 = null;
  }
}
