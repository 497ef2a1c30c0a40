/*
 * Connects CategoryEditActivity to its layout. The constructor looks up each required view by id
 * and assigns it to the activity's package-visible fields. It also attaches debounced click
 * listeners that forward the save button and the icon row to onViewClicked. unbind reverses this
 * by clearing every field and listener, and it may run only once per binding.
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

public class CategoryEditActivity_ViewBinding implements Unbinder {
  private CategoryEditActivity target;

  private View saveBtnView;

  private View iconLayoutView;

  /**
   * Uses the window's decor view as the root, so setContentView must have run before binding or
   * the lookups fail.
   */
  public CategoryEditActivity_ViewBinding(CategoryEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategoryEditActivity_ViewBinding(final CategoryEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.rootCateTv = Utils.findRequiredViewAsType(source, R.id.root_cate_tv, "field 'rootCateTv'", TextView.class);
    target.lastLevelLayout = Utils.findRequiredViewAsType(source, R.id.last_level_layout, "field 'lastLevelLayout'", LinearLayout.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", TextView.class);
    target.sortEt = Utils.findRequiredViewAsType(source, R.id.sort_et, "field 'sortEt'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_select_iv, "field 'tvFlag'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    // The view is kept in a field only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClicked'");
    saveBtnView = view;
    // DebouncingOnClickListener ignores a second click that comes before the first has finished,
    // so a quick double tap on save runs onViewClicked once.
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
  }

  @Override
  public void unbind() {
    CategoryEditActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelTv = null;
    target.rootCateTv = null;
    target.lastLevelLayout = null;
    target.nameEt = null;
    target.sortEt = null;
    target.codeEt = null;
    target.tvFlag = null;
    target.ivFlag = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    iconLayoutView.setOnClickListener(null);
    iconLayoutView = null;
  }
}
