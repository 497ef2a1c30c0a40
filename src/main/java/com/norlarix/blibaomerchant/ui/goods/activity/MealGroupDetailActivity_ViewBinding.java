/*
 * Looks up MealGroupDetailActivity's recycler view and three text views by id and assigns them to
 * its fields; unbind sets them back to null. A missing id or a wrong view type throws during the
 * lookup.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class MealGroupDetailActivity_ViewBinding implements Unbinder {
  private MealGroupDetailActivity target;

  public MealGroupDetailActivity_ViewBinding(MealGroupDetailActivity target) {
    // When no source view is given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MealGroupDetailActivity_ViewBinding(MealGroupDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.tvGroupChoose = Utils.findRequiredViewAsType(source, R.id.tv_group_choose, "field 'tvGroupChoose'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupNumber = Utils.findRequiredViewAsType(source, R.id.tv_group_number, "field 'tvGroupNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MealGroupDetailActivity target = this.target;
    // Calling unbind twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvGroupChoose = null;
    target.tvGroupName = null;
    target.tvGroupNumber = null;
  }
}
