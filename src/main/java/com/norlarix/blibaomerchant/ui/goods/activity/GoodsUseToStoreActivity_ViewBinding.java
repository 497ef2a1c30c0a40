/*
 * Binds the ten view fields of GoodsUseToStoreActivity from its layout by id and clears them again
 * in unbind. No listeners are attached here; the activity sets its own in initView. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class GoodsUseToStoreActivity_ViewBinding implements Unbinder {
  private GoodsUseToStoreActivity target;

  /**
   * Searches under the window's decor view, so the activity's content view must already be set.
   */
  public GoodsUseToStoreActivity_ViewBinding(GoodsUseToStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsUseToStoreActivity_ViewBinding(GoodsUseToStoreActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not of the given
    // class, so layout mismatches fail at bind time.
    target.rvAttrToStore = Utils.findRequiredViewAsType(source, R.id.rv_attr_to_store, "field 'rvAttrToStore'", RecyclerView.class);
    target.rvStores = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'rvStores'", RecyclerView.class);
    target.searchAttrEd = Utils.findRequiredViewAsType(source, R.id.search_attr_ed, "field 'searchAttrEd'", EditText.class);
    target.clearCone = Utils.findRequiredViewAsType(source, R.id.iv_clear_con, "field 'clearCone'", ImageView.class);
    target.llStep02 = Utils.findRequiredViewAsType(source, R.id.ll_step_02, "field 'llStep02'", LinearLayout.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmBtn'", Button.class);
    // viewLine02 is typed as a plain View, so no cast is needed.
    target.viewLine02 = Utils.findRequiredView(source, R.id.view_line_02, "field 'viewLine02'");
    target.tvStep02 = Utils.findRequiredViewAsType(source, R.id.tv_step_02, "field 'tvStep02'", TextView.class);
    target.tvUseToStore = Utils.findRequiredViewAsType(source, R.id.tv_use_to_store, "field 'tvUseToStore'", TextView.class);
    target.checkBoxAll = Utils.findRequiredViewAsType(source, R.id.check_box_all, "field 'checkBoxAll'", CheckBox.class);
  }

  @Override
  public void unbind() {
    GoodsUseToStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind hits the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbind.
    target.rvAttrToStore = null;
    target.rvStores = null;
    target.searchAttrEd = null;
    target.clearCone = null;
    target.llStep02 = null;
    target.confirmBtn = null;
    target.viewLine02 = null;
    target.tvStep02 = null;
    target.tvUseToStore = null;
    target.checkBoxAll = null;
  }
}
