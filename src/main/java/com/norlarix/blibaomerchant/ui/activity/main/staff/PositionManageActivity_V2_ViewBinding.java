/*
 * Binds PositionManageActivity_V2's view fields and click handling through ButterKnife's Unbinder
 * contract. The constructor looks up each required view by id under a root view and assigns it to
 * the activity's fields. Clicks on the title right text, the add icon and the back line all go to
 * the activity's single click(View) method. Views that carry a listener are also kept in this
 * object's own fields so unbind() can detach the listeners later. Construction must come after the
 * activity's content view is set, and unbind() may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staff;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

public class PositionManageActivity_V2_ViewBinding implements Unbinder {
  private PositionManageActivity_V2 target;

  private View titleRightTvView;

  private View ivAddView;

  /**
   * The back line has no matching activity field, so this is the only reference to it, kept so
   * unbind() can remove its listener.
   */
  private View lineBackView;

  public PositionManageActivity_V2_ViewBinding(PositionManageActivity_V2 target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated into
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  public PositionManageActivity_V2_ViewBinding(final PositionManageActivity_V2 target, View source) {
    this.target = target;

    View view;
    target.titletv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titletv'", TextView.class);
    // One view serves as both a field and a click source, so it is looked up once and then cast.
    // The description string is what appears in the exception if the id is absent or the type does
    // not match.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'click'");
    target.title_right_tv = Utils.castView(view, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    titleRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'click'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingdialog, "field 'loadingDialog'", LoadingDialog.class);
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
    PositionManageActivity_V2 target = this.target;
    // Clearing target first makes a second unbind() fail here instead of running the cleanup
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletv = null;
    target.title_right_tv = null;
    target.refresh = null;
    target.iv_add = null;
    target.listView = null;
    target.loadingDialog = null;

    titleRightTvView.setOnClickListener(null);
    titleRightTvView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
