/*
 * Connects MenuPeriodActivity's annotated fields to views in the given source and sends taps on
 * the cancel and confirm texts to its onClick, where the view id picks the branch. The
 * one-argument constructor searches the activity window's decor view. unbind clears every field
 * and both listeners, and it may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.add;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class MenuPeriodActivity_ViewBinding implements Unbinder {
  private MenuPeriodActivity target;

  private View viewTvCancel;

  private View viewTvConfirm;

  public MenuPeriodActivity_ViewBinding(MenuPeriodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenuPeriodActivity_ViewBinding(final MenuPeriodActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the field name in the message if the id is absent or the view
    // has another type, so a layout without tv_cancel fails at bind time rather than on the first
    // tap.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewTvCancel = view;
    // Debounced listener: a burst of quick taps yields one onClick call, which stops a double tap
    // from running the confirm branch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mLlStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'mLlStartTime'", LinearLayout.class);
    target.mLlEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'mLlEndTime'", LinearLayout.class);
    target.mRvWeek = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'mRvWeek'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MenuPeriodActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of nulling
    // everything a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mRlTitle = null;
    target.mLlStartTime = null;
    target.mLlEndTime = null;
    target.mRvWeek = null;

    // Both click listeners capture target, so they are removed to drop the views' reference to the
    // activity.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
