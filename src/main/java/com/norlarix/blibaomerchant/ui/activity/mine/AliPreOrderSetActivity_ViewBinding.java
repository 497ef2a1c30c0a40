/*
 * Binds AliPreOrderSetActivity's views. Five fields are filled with typed views looked up by id.
 * Four clickable views (back, ll_set, ll_push and open_automatic_order_view) all send their clicks
 * to the activity's single click method, which must tell them apart by the view passed in. unbind
 * reverses this, nulling the fields and removing the listeners.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class AliPreOrderSetActivity_ViewBinding implements Unbinder {
  private AliPreOrderSetActivity target;

  private View viewLlSet;

  private View viewLineBack;

  private View viewLlPush;

  private View viewOpenAutomaticOrder;

  public AliPreOrderSetActivity_ViewBinding(AliPreOrderSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliPreOrderSetActivity_ViewBinding(final AliPreOrderSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the root or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.llAuto = Utils.findRequiredViewAsType(source, R.id.ll_auto, "field 'llAuto'", LinearLayout.class);
    target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_push_desc, "field 'tvDesc'", TextView.class);
    // The switch gets no listener here; the click for it is wired to the separate
    // open_automatic_order_view id further down.
    target.openAutoReceive = Utils.findRequiredViewAsType(source, R.id.open_automatic_order, "field 'openAutoReceive'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    viewLineBack = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before clicks are
    // re-enabled on the next main-thread pass, so a fast double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "method 'click'");
    viewLlSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_push, "method 'click'");
    viewLlPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_automatic_order_view, "method 'click'");
    viewOpenAutomaticOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    AliPreOrderSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind stop at the check above instead
    // of touching released views.
    this.target = null;

    target.tvTitle = null;
    target.llAuto = null;
    target.title_right_ll = null;
    target.tvDesc = null;
    target.openAutoReceive = null;

    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewLlSet.setOnClickListener(null);
    viewLlSet = null;
    viewLlPush.setOnClickListener(null);
    viewLlPush = null;
    viewOpenAutomaticOrder.setOnClickListener(null);
    viewOpenAutomaticOrder = null;
  }
}
