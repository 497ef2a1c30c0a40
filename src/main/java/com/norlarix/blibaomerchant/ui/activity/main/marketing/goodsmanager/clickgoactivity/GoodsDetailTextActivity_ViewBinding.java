/*
 * Binds GoodsDetailTextActivity's EditText and TextView fields and forwards clicks on line_back
 * and title_right_ll to its click method through debouncing listeners. unbind clears both the
 * fields and the listeners, and may be called only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class GoodsDetailTextActivity_ViewBinding implements Unbinder {
  private GoodsDetailTextActivity target;

  private View lineBackView;

  private View titleRightLlView;

  public GoodsDetailTextActivity_ViewBinding(GoodsDetailTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailTextActivity_ViewBinding(final GoodsDetailTextActivity target, View source) {
    this.target = target;

    // Field names differ from ids: text is bound to R.id.et_purchase and textView to
    // R.id.purchase_length.
    target.text = Utils.findRequiredViewAsType(source, R.id.et_purchase, "field 'text'", EditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.purchase_length, "field 'textView'", TextView.class);
    View view;
    // Neither click target has an activity field, so lineBackView and titleRightLlView are kept
    // only for unbind.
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
    GoodsDetailTextActivity target = this.target;
    // The second call throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.textView = null;

    lineBackView.setOnClickListener(null);
    lineBackView = null;
    titleRightLlView.setOnClickListener(null);
    titleRightLlView = null;
  }
}
