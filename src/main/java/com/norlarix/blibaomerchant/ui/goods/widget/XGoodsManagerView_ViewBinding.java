/*
 * Binds an XGoodsManagerView to the same four view ids that GoodsManagerView_ViewBinding uses.
 * Each view is looked up under the source view, and the lookup throws, naming the field, if the
 * view is missing or has the wrong type. The one-argument constructor treats the target as the
 * source. unbind nulls the four fields and rejects a second call, because target is cleared on the
 * first.
 */
package com.norlarix.blibaomerchant.ui.goods.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.EmptyHintView;

public class XGoodsManagerView_ViewBinding implements Unbinder {
  private XGoodsManagerView target;

  public XGoodsManagerView_ViewBinding(XGoodsManagerView target) {
    this(target, target);
  }

  public XGoodsManagerView_ViewBinding(XGoodsManagerView target, View source) {
    this.target = target;

    target.resRecycler = Utils.findRequiredViewAsType(source, R.id.res_cls_recycler, "field 'resRecycler'", RecyclerView.class);
    target.subClsTab = Utils.findRequiredViewAsType(source, R.id.sub_cls_tab, "field 'subClsTab'", GoodsTabView.class);
    target.goodsRecycler = Utils.findRequiredViewAsType(source, R.id.goods_recycler, "field 'goodsRecycler'", RecyclerView.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyHintView'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    XGoodsManagerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resRecycler = null;
    target.subClsTab = null;
    target.goodsRecycler = null;
    target.emptyHintView = null;
  }
}
