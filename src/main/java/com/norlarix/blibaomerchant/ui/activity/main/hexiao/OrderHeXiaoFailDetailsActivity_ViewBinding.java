/*
 * Butter Knife view binding for OrderHeXiaoFailDetailsActivity. The constructor writes the three
 * text views into the activity's fields and routes clicks on the back view to the activity's click
 * method through a debouncing listener. unbind reverses all of this once, and a second call
 * throws.
 */
package com.norlarix.blibaomerchant.ui.activity.main.hexiao;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class OrderHeXiaoFailDetailsActivity_ViewBinding implements Unbinder {
  private OrderHeXiaoFailDetailsActivity target;

  private View lineBackView;

  /**
   * Using the decor view as the root lets the required lookups search the entire activity layout.
   */
  public OrderHeXiaoFailDetailsActivity_ViewBinding(OrderHeXiaoFailDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderHeXiaoFailDetailsActivity_ViewBinding(final OrderHeXiaoFailDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws at binding time if the layout lacks the id or holds a view of
    // another type.
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_real_price = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tv_real_price'", TextView.class);
    target.tv_now_price = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tv_now_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderHeXiaoFailDetailsActivity target = this.target;
    // target is nulled before the fields are cleared, so calling unbind again raises
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goods_name = null;
    target.tv_real_price = null;
    target.tv_now_price = null;

    // The listener is removed so the back view no longer holds a reference to the activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
