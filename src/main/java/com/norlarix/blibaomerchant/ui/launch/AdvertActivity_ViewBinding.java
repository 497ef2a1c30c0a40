/*
 * Connects AdvertActivity to its layout by filling its text and image fields. Taps on the views
 * with ids ll and rl go to the same click method, which receives the tapped view to tell them
 * apart. unbind undoes all of this once.
 */
package com.norlarix.blibaomerchant.ui.launch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class AdvertActivity_ViewBinding implements Unbinder {
  private AdvertActivity target;

  private View llView;
  private View rlView;

  public AdvertActivity_ViewBinding(AdvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvertActivity_ViewBinding(final AdvertActivity target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // Debounced, so a quick second tap on either view before the first is handled gets dropped
    // rather than running click twice.
    view = Utils.findRequiredView(source, R.id.ll, "method 'click'");
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl, "method 'click'");
    rlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageView = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    llView.setOnClickListener(null);
    llView = null;
    rlView.setOnClickListener(null);
    rlView = null;
  }
}
