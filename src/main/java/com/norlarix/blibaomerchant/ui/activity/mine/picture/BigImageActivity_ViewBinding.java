/*
 * Binds BigImageActivity's image view and sends taps on the background view to the activity's
 * click(View) method. unbind clears the image field and the listener, and may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.picture;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class BigImageActivity_ViewBinding implements Unbinder {
  private BigImageActivity target;

  /**
   * Held only so unbind can detach its listener, since the activity keeps no field for it.
   */
  private View backgroundView;

  public BigImageActivity_ViewBinding(BigImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BigImageActivity_ViewBinding(final BigImageActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.background, "method 'click'");
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    BigImageActivity target = this.target;
    // Repeating unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}
