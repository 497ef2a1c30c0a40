/*
 * Assigns the activity's annotated fields from views found under a root view. It also sends clicks
 * on the title-right container and the back button to ExceptionActivity.click, through debouncing
 * listeners. The one-argument constructor uses the window's decor view as that root. unbind clears
 * the fields and listeners and may be called only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.exception;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class ExceptionActivity_ViewBinding implements Unbinder {
  private ExceptionActivity target;

  /**
   * Kept so unbind can detach the click listener from the title-right container.
   */
  private View viewTitleRight;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View viewLineBack;

  public ExceptionActivity_ViewBinding(ExceptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExceptionActivity_ViewBinding(final ExceptionActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'mTitleRight'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ImageView.class);
    // title_right_ll is both a bound field and a click target. It is looked up once, cast for the
    // field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.title_right_ll, "field 'titleRight' and method 'click'");
    target.titleRight = Utils.castView(view, R.id.title_right_ll, "field 'titleRight'", LinearLayout.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExceptionActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTitleRight = null;
    target.mRecyclerView = null;
    target.mLoadingView = null;
    target.refresh = null;
    target.titleRight = null;

    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
  }
}
