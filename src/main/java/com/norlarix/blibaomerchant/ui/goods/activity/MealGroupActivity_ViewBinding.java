/*
 * Connects MealGroupActivity's three view fields to the views with matching ids, and clears them
 * on unbind. findRequiredViewAsType throws if an id is missing from the layout or the view has the
 * wrong type.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class MealGroupActivity_ViewBinding implements Unbinder {
  private MealGroupActivity target;

  public MealGroupActivity_ViewBinding(MealGroupActivity target) {
    // When no source view is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MealGroupActivity_ViewBinding(MealGroupActivity target, View source) {
    this.target = target;

    target.rlMealGroup = Utils.findRequiredViewAsType(source, R.id.rl_meal_group, "field 'rlMealGroup'", RecyclerView.class);
    target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    target.ll_noMealGroup = Utils.findRequiredViewAsType(source, R.id.ll_no_meal_group, "field 'll_noMealGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MealGroupActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMealGroup = null;
    target.ll_save = null;
    target.ll_noMealGroup = null;
  }
}
