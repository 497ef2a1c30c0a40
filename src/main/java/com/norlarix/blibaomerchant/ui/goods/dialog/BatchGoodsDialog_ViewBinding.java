/*
 * Fills BatchGoodsDialog's eleven view fields from the inflated view and clears them on unbind.
 * The lookups cover both groups, parentLayout with its four TextViews and childLayout with its
 * five, whatever the "parent_shop" flag, so every id has to be present in the layout. unbind may
 * run only once, and it nulls each field so the fragment no longer holds the views.
 */
package com.norlarix.blibaomerchant.ui.goods.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class BatchGoodsDialog_ViewBinding implements Unbinder {
  private BatchGoodsDialog target;

  public BatchGoodsDialog_ViewBinding(BatchGoodsDialog target, View source) {
    this.target = target;

    // parentLayout and the four TextViews after it form the group that is shown when the flag is
    // true.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.fenTv = Utils.findRequiredViewAsType(source, R.id.fen_shop_tv, "field 'fenTv'", TextView.class);
    target.unFenTv = Utils.findRequiredViewAsType(source, R.id.un_fen_shop_tv, "field 'unFenTv'", TextView.class);
    target.updateTv = Utils.findRequiredViewAsType(source, R.id.update_tv, "field 'updateTv'", TextView.class);
    target.useTv = Utils.findRequiredViewAsType(source, R.id.use_tv, "field 'useTv'", TextView.class);
    // childLayout and the TextViews after it form the group that is shown when the flag is false;
    // upShopTv belongs to this group as well.
    target.childLayout = Utils.findRequiredViewAsType(source, R.id.child_layout, "field 'childLayout'", LinearLayout.class);
    target.lockTv = Utils.findRequiredViewAsType(source, R.id.lock_goods_tv, "field 'lockTv'", TextView.class);
    target.cancelLockTv = Utils.findRequiredViewAsType(source, R.id.cancel_lock_goods_tv, "field 'cancelLockTv'", TextView.class);
    target.guqTv = Utils.findRequiredViewAsType(source, R.id.guq_tv, "field 'guqTv'", TextView.class);
    target.cancelGuqTv = Utils.findRequiredViewAsType(source, R.id.cancel_guq_tv, "field 'cancelGuqTv'", TextView.class);
    // Each lookup throws if its id is missing or has the wrong view type, so a layout change can
    // break this constructor.
    target.upShopTv = Utils.findRequiredViewAsType(source, R.id.up_shop_tv, "field 'upShopTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BatchGoodsDialog target = this.target;
    // A second unbind fails here rather than running again silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets the same eleven fields the constructor assigned; a field added to one list must be
    // added to the other.
    target.parentLayout = null;
    target.fenTv = null;
    target.unFenTv = null;
    target.updateTv = null;
    target.useTv = null;
    target.childLayout = null;
    target.lockTv = null;
    target.cancelLockTv = null;
    target.guqTv = null;
    target.cancelGuqTv = null;
    target.upShopTv = null;
  }
}
