/*
 * Binds CashSetActivity's title and two choice labels to views found by id, and sends taps on the
 * back row and the two passage-way rows to the activity's one click(View) method, passing the
 * tapped view. The one-argument constructor searches the activity window's decor view, so the
 * activity's layout must already be set when it runs. The two-argument constructor accepts any
 * root view. unbind reverses the work: it clears the activity's view fields, detaches the three
 * listeners and leaves this object unusable.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.cashset;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class CashSetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the bindings as already
   * cleared.
   */
  private CashSetActivity target;

  /**
   * The clickable views are kept here rather than on the activity, so unbind can still reach them
   * to remove their listeners.
   */
  private View lineBackView;

  private View rlAliPassageWayView;

  private View rlWinPassageWayView;

  public CashSetActivity_ViewBinding(CashSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashSetActivity_ViewBinding(final CashSetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so a layout change breaks binding at once instead of later.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tv_ali_choose = Utils.findRequiredViewAsType(source, R.id.tv_ali_choose, "field 'tv_ali_choose'", TextView.class);
    target.tv_win_choose = Utils.findRequiredViewAsType(source, R.id.tv_win_choose, "field 'tv_win_choose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    // A debouncing listener drops rapid repeat taps before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali_passage_way, "method 'click'");
    rlAliPassageWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_win_passage_way, "method 'click'");
    rlWinPassageWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    CashSetActivity target = this.target;
    // A second unbind call fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.tv_ali_choose = null;
    target.tv_win_choose = null;

    lineBackView.setOnClickListener(null);
    lineBackView = null;
    rlAliPassageWayView.setOnClickListener(null);
    rlAliPassageWayView = null;
    rlWinPassageWayView.setOnClickListener(null);
    rlWinPassageWayView = null;
  }
}
