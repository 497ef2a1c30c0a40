/*
 * Binds the five view fields of a SaveGoodHolder to views looked up by id in its item view, and
 * clears them again on unbind.
 */
package com.norlarix.blibaomerchant.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class GoodSaveRecycleAdapter$SaveGoodHolder_ViewBinding implements Unbinder {
  private GoodSaveRecycleAdapter.SaveGoodHolder target;

  /**
   * Each lookup throws if the id is missing from the source view or the view is not of the named
   * type, so a layout without any of these five ids fails here at bind time.
   */
  public GoodSaveRecycleAdapter$SaveGoodHolder_ViewBinding(GoodSaveRecycleAdapter.SaveGoodHolder target,
      View source) {
    this.target = target;

    target.etGoodName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodName'", EditText.class);
    target.etGoodPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_price, "field 'etGoodPrice'", EditText.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodSaveRecycleAdapter.SaveGoodHolder target = this.target;
    // Unbind works only once; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGoodName = null;
    target.etGoodPrice = null;
    target.tvMark = null;
    target.tvYuan = null;
    target.rlDelete = null;
  }
}
