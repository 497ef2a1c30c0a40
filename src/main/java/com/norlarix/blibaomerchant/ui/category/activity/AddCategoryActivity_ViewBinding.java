/*
 * Wires AddCategoryActivity's annotated fields and click handler to views under a given root, and
 * releases them again. The constructor looks each view up by id and throws if a required view is
 * missing or of the wrong type. It attaches a debouncing click listener to four views that all
 * call onViewClicked, which switches on the view id. The clicked views are kept in fields so
 * unbind can detach their listeners. unbind then nulls the activity's fields and may run only
 * once.
 */
package com.norlarix.blibaomerchant.ui.category.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;

public class AddCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is how a second unbind call is detected.
   */
  private AddCategoryActivity target;

  private View lastLevelLayoutView;

  private View levelLayoutView;

  private View saveBtnView;

  private View iconLayoutView;

  public AddCategoryActivity_ViewBinding(AddCategoryActivity target) {
    // Uses the window's decor view as the root so the whole activity layout is searched, which
    // means the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddCategoryActivity_ViewBinding(final AddCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    // last_level_layout is both a bound field and a click target, so one lookup serves both and
    // the error message names both uses.
    view = Utils.findRequiredView(source, R.id.last_level_layout, "field 'rootLayout' and method 'onViewClicked'");
    target.rootLayout = Utils.castView(view, R.id.last_level_layout, "field 'rootLayout'", LinearLayout.class);
    lastLevelLayoutView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap on
    // save does not run the save branch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rootCateTv = Utils.findRequiredViewAsType(source, R.id.root_cate_tv, "field 'rootCateTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", FilterEditText.class);
    target.sortEt = Utils.findRequiredViewAsType(source, R.id.sort_et, "field 'sortEt'", FilterEditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", FilterEditText.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.tvSelectIv = Utils.findRequiredViewAsType(source, R.id.tv_select_iv, "field 'tvSelectIv'", TextView.class);
    // The remaining three views are click targets only, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.level_layout, "method 'onViewClicked'");
    levelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_layout, "method 'onViewClicked'");
    iconLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClicked'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddCategoryActivity target = this.target;
    // Precondition: unbind must not be called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelTv = null;
    target.rootLayout = null;
    target.rootCateTv = null;
    target.nameEt = null;
    target.sortEt = null;
    target.codeEt = null;
    target.ivFlag = null;
    target.tvSelectIv = null;

    // Listeners are removed so these views no longer reference the activity through the click
    // handlers.
    lastLevelLayoutView.setOnClickListener(null);
    lastLevelLayoutView = null;
    levelLayoutView.setOnClickListener(null);
    levelLayoutView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    iconLayoutView.setOnClickListener(null);
    iconLayoutView = null;
  }
}
