/*
 * Binds the dialog's title, list and close icon to its fields, and routes close-icon taps through
 * a debouncing listener to the dialog's onClick. Unbind reverses this once and throws on a repeat
 * call.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.income;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class OtherPromotionDialog_ViewBinding implements Unbinder {
  private OtherPromotionDialog target;

  private View mIvCloseView;

  public OtherPromotionDialog_ViewBinding(OtherPromotionDialog target) {
    // Searches the dialog window's decor view, so its content must already be set. The dialog's
    // own ButterKnife.bind(this, view) reaches the two-argument constructor with the inflated
    // layout instead.
    this(target, target.getWindow().getDecorView());
  }

  public OtherPromotionDialog_ViewBinding(final OtherPromotionDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    View view;
    // Fetched once as a View so the same object fills the typed field, receives the listener, and
    // is kept in mIvCloseView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    mIvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is cleared before the fields, so a second call throws rather than nulling them
    // again.
    OtherPromotionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecycleView = null;
    target.mIvClose = null;

    // Removing the listener ends the close icon's reference to the dialog through the captured
    // target.
    mIvCloseView.setOnClickListener(null);
    mIvCloseView = null;
  }
}
