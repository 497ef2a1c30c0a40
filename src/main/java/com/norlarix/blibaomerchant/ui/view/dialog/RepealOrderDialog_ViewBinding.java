/*
 * ButterKnife binding for RepealOrderDialog. It fills orderReturnTv and cancelTv from views that
 * must exist under the source view, and routes clicks on cancel_tv to target.onClick through a
 * debouncing listener. unbind clears both fields and the listener, and throws if called a second
 * time.
 */
package com.norlarix.blibaomerchant.ui.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class RepealOrderDialog_ViewBinding implements Unbinder {
  private RepealOrderDialog target;

  private View viewCancelTv;

  public RepealOrderDialog_ViewBinding(final RepealOrderDialog target, View source) {
    this.target = target;

    View view;
    target.orderReturnTv = Utils.findRequiredViewAsType(source, R.id.order_return_tv, "field 'orderReturnTv'", TextView.class);
    // cancel_tv serves as both a field and a click target, so it is looked up once, then cast to
    // TextView and given the listener.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    viewCancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RepealOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderReturnTv = null;
    target.cancelTv = null;

    // The stored view is needed here because target.cancelTv has already been set to null.
    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
  }
}
