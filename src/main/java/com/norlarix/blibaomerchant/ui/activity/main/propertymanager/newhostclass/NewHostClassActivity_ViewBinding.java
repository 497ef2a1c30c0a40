/*
 * Binds NewHostClassActivity's views and click handlers by id and releases them again. The
 * constructor looks up each required view in the given root, throwing if one is missing or of the
 * wrong type, and assigns it to the activity's field. It routes clicks on the add button, the
 * title-bar right text and the back view to the activity's click method. unbind clears those
 * fields and listeners and may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.newhostclass;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class NewHostClassActivity_ViewBinding implements Unbinder {
  private NewHostClassActivity target;

  private View btnAddClassView;

  private View titleRightTvView;

  private View lineBackView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public NewHostClassActivity_ViewBinding(NewHostClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewHostClassActivity_ViewBinding(final NewHostClassActivity target, View source) {
    this.target = target;

    View view;
    target.rvAddClass = Utils.findRequiredViewAsType(source, R.id.add_class_rv, "field 'rvAddClass'", RecyclerView.class);
    target.rl_null_data = Utils.findRequiredViewAsType(source, R.id.rl_null_data, "field 'rl_null_data'", RelativeLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.llTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'llTitleRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_class, "field 'btn_add_class' and method 'click'");
    target.btn_add_class = Utils.castView(view, R.id.btn_add_class, "field 'btn_add_class'", Button.class);
    btnAddClassView = view;
    // DebouncingOnClickListener drops clicks that arrive while another bound click is still being
    // handled, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'click'");
    target.title_right_tv = Utils.castView(view, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    titleRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The back view has no field in the activity; only its listener is kept, so unbind can clear
    // it.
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
    NewHostClassActivity target = this.target;
    // A second call fails because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddClass = null;
    target.rl_null_data = null;
    target.loadingView = null;
    target.tvTitle = null;
    target.llTitleRight = null;
    target.btn_add_class = null;
    target.refresh = null;
    target.title_right_tv = null;

    btnAddClassView.setOnClickListener(null);
    btnAddClassView = null;
    titleRightTvView.setOnClickListener(null);
    titleRightTvView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
