/*
 * Binds MerchantsIntroduceActivity's FilterEditText and a TextView counter field to their views.
 * It also sends debounced taps on the back line and the right title area to the activity's
 * click(View). unbind() nulls both fields and detaches both listeners, and calling it twice
 * throws.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;

public class MerchantsIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the bindings are gone.
   */
  private MerchantsIntroduceActivity target;

  private View lineBackView;
  private View titleRightLlView;

  public MerchantsIntroduceActivity_ViewBinding(MerchantsIntroduceActivity target) {
    // Looks views up under the window's decor view, so this needs the layout already installed.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantsIntroduceActivity_ViewBinding(final MerchantsIntroduceActivity target, View source) {
    this.target = target;

    View view;
    // The view id store_et differs from the field name editText, and the lookup fails with
    // IllegalStateException if that view is not a FilterEditText.
    target.editText = Utils.findRequiredViewAsType(source, R.id.store_et, "field 'editText'", FilterEditText.class);
    target.currentLength = Utils.findRequiredViewAsType(source, R.id.currentLength, "field 'currentLength'", TextView.class);
    // No activity field receives these clickable views, so the binding's own fields are the only
    // references unbind() can use.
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
    // Takes and clears target up front; a repeated call finds null and throws.
    MerchantsIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.currentLength = null;

    // Listeners are detached because each one holds the activity through the captured target.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    titleRightLlView.setOnClickListener(null);
    titleRightLlView = null;
  }
}
