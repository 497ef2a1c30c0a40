/*
 * Binds GoodsPriceActivity's two price EditTexts and forwards line_back and title_right_ll clicks
 * to its click method through debouncing listeners. unbind clears the fields and listeners and may
 * run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class GoodsPriceActivity_ViewBinding implements Unbinder {
  private GoodsPriceActivity target;

  private View lineBackView;

  private View titleRightLlView;

  public GoodsPriceActivity_ViewBinding(GoodsPriceActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsPriceActivity_ViewBinding(final GoodsPriceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view is not an EditText.
    target.et_goods_original_price = Utils.findRequiredViewAsType(source, R.id.et_goods_original_price, "field 'et_goods_original_price'", EditText.class);
    target.et_goods_discounts_price = Utils.findRequiredViewAsType(source, R.id.et_goods_discounts_price, "field 'et_goods_discounts_price'", EditText.class);
    View view;
    // The two click targets are not activity fields, so the saved Views are what unbind uses to
    // detach the listeners.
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
  }

  @Override
  public void unbind() {
    GoodsPriceActivity target = this.target;
    // A repeated unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_goods_original_price = null;
    target.et_goods_discounts_price = null;

    lineBackView.setOnClickListener(null);
    lineBackView = null;
    titleRightLlView.setOnClickListener(null);
    titleRightLlView = null;
  }
}
