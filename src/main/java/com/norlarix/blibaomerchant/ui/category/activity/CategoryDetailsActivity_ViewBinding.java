/*
 * Connects CategoryDetailsActivity's view fields to the views in its layout and sends edit_btn
 * clicks to onViewClicked. The constructor looks up each required view by id and assigns it to the
 * field; unbind clears those fields and the click listener. It can unbind once; a second call
 * throws.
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
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class CategoryDetailsActivity_ViewBinding implements Unbinder {
  private CategoryDetailsActivity target;

  private View editBtnView;

  public CategoryDetailsActivity_ViewBinding(CategoryDetailsActivity target) {
    // Uses the window's decor view as the root for finding every view.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryDetailsActivity_ViewBinding(final CategoryDetailsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.rootCateTv = Utils.findRequiredViewAsType(source, R.id.root_cate_tv, "field 'rootCateTv'", TextView.class);
    target.lastLevelLayout = Utils.findRequiredViewAsType(source, R.id.last_level_layout, "field 'lastLevelLayout'", LinearLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.sortTv = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'sortTv'", TextView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.rlFlag = Utils.findRequiredView(source, R.id.icon_layout, "field 'rlFlag'");
    View view;
    // The edit button is kept in a field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.edit_btn, "method 'onViewClicked'");
    editBtnView = view;
    // The debouncing listener drops rapid repeat taps, so one tap opens one edit screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here and nothing is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.levelTv = null;
    target.rootCateTv = null;
    target.lastLevelLayout = null;
    target.nameTv = null;
    target.sortTv = null;
    target.codeTv = null;
    target.ivFlag = null;
    target.rlFlag = null;

    // Removing the listener releases the activity reference that the click callback holds.
    editBtnView.setOnClickListener(null);
    editBtnView = null;
  }
}
