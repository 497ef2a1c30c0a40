/*
 * Connects each view field of SaveGoodHolder to its view in the row layout, and later releases
 * them. The constructor looks up every id under the given source view and fails if a view is
 * missing or of the wrong type. unbind sets the fields to null and may run only once per binding.
 */
package com.norlarix.blibaomerchant.adapter.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class SaveGoodHolder_ViewBinding implements Unbinder {
  private SaveGoodHolder target;

  public SaveGoodHolder_ViewBinding(SaveGoodHolder target, View source) {
    this.target = target;

    target.etGoodName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodName'", EditText.class);
    target.etGoodPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_price, "field 'etGoodPrice'", EditText.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SaveGoodHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGoodName = null;
    target.etGoodPrice = null;
    target.tvMark = null;
    target.tvYuan = null;
    target.rlDelete = null;
  }
}
