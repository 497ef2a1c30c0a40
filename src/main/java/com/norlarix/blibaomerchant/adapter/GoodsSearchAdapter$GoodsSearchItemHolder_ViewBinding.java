/*
 * Connects the seven view fields of a GoodsSearchItemHolder to views in its row layout and clears
 * them all on unbind.
 */
package com.norlarix.blibaomerchant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class GoodsSearchAdapter$GoodsSearchItemHolder_ViewBinding implements Unbinder {
  private GoodsSearchAdapter.GoodsSearchItemHolder target;

  public GoodsSearchAdapter$GoodsSearchItemHolder_ViewBinding(
      GoodsSearchAdapter.GoodsSearchItemHolder target, View source) {
    this.target = target;

    // view_divide is bound as a plain View with no type check, while the fields after it are
    // checked against their widget class. A missing id makes any of these lookups throw, so the
    // layout must contain all seven.
    target.view = Utils.findRequiredView(source, R.id.view_divide, "field 'view'");
    target.goodsChildName = Utils.findRequiredViewAsType(source, R.id.goods_expandable_child_name, "field 'goodsChildName'", TextView.class);
    target.goodsChildMoney = Utils.findRequiredViewAsType(source, R.id.goods_expandable_child_money, "field 'goodsChildMoney'", TextView.class);
    // The status field is read from the dlishes_expandable_child_status id, so the layout must
    // keep that exact id.
    target.goodsChildStatus = Utils.findRequiredViewAsType(source, R.id.dlishes_expandable_child_status, "field 'goodsChildStatus'", TextView.class);
    target.goodsChildImg = Utils.findRequiredViewAsType(source, R.id.goods_expandable_child_img, "field 'goodsChildImg'", ImageView.class);
    target.llGoodsItem = Utils.findRequiredViewAsType(source, R.id.ll_goods_item, "field 'llGoodsItem'", LinearLayout.class);
    target.goodsSpecification = Utils.findRequiredViewAsType(source, R.id.goods_specification, "field 'goodsSpecification'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsSearchAdapter.GoodsSearchItemHolder target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder keeps no references to views after unbind.
    target.view = null;
    target.goodsChildName = null;
    target.goodsChildMoney = null;
    target.goodsChildStatus = null;
    target.goodsChildImg = null;
    target.llGoodsItem = null;
    target.goodsSpecification = null;
  }
}
