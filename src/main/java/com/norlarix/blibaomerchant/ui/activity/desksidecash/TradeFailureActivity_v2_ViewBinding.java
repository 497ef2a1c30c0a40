/*
 * Looks up TradeFailureActivity_v2's title and countdown TextViews and wires the back row and the
 * confirm button to the activity's click method. unbind undoes all of this. Both controls share
 * one handler, so click must tell them apart by the View it receives.
 */
package com.norlarix.blibaomerchant.ui.activity.desksidecash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class TradeFailureActivity_v2_ViewBinding implements Unbinder {
  private TradeFailureActivity_v2 target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View viewLineBack;

  private View viewConfirm;

  public TradeFailureActivity_v2_ViewBinding(TradeFailureActivity_v2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if its id is missing from source. The quoted description names
   * the field or method in the error message.
   */
  public TradeFailureActivity_v2_ViewBinding(final TradeFailureActivity_v2 target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.time_count = Utils.findRequiredViewAsType(source, R.id.time_count, "field 'time_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    viewLineBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it, so
    // a rapid double tap usually reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'click'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields twice.
    TradeFailureActivity_v2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.time_count = null;

    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
