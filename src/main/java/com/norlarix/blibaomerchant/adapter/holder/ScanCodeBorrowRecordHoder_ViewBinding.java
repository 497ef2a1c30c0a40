/*
 * Connects the ten view fields of ScanCodeBorrowRecordHoder to their views in the row layout, and
 * later releases them. The constructor must receive the inflated row as source. Each lookup by id
 * goes through Utils.findRequiredViewAsType, which throws an exception naming the field if the id
 * is absent or the view has a different type. After unbind the holder's view fields are null, so
 * setData must not run on that holder again.
 */
package com.norlarix.blibaomerchant.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class ScanCodeBorrowRecordHoder_ViewBinding implements Unbinder {
  private ScanCodeBorrowRecordHoder target;

  public ScanCodeBorrowRecordHoder_ViewBinding(ScanCodeBorrowRecordHoder target, View source) {
    this.target = target;

    target.date_tv = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_datetv, "field 'date_tv'", TextView.class);
    target.user_tv = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_usertv, "field 'user_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_recordtime_tv, "field 'time_tv'", TextView.class);
    target.tv_pack_up = Utils.findRequiredViewAsType(source, R.id.tv_pack_up, "field 'tv_pack_up'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycler, "field 'recyclerView'", RecyclerView.class);
    target.ll_goods_detail = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail, "field 'll_goods_detail'", LinearLayout.class);
    target.iv_pack_up = Utils.findRequiredViewAsType(source, R.id.iv_pack_up, "field 'iv_pack_up'", ImageView.class);
    target.scancode_borrow_record_timetv = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_timetv, "field 'scancode_borrow_record_timetv'", TextView.class);
    // The string argument is used only to name the field in the error message if the lookup fails.
    target.scancode_borrow_record_payAmountType = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_payAmountType, "field 'scancode_borrow_record_payAmountType'", RelativeLayout.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
  }

  @Override
  public void unbind() {
    ScanCodeBorrowRecordHoder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here instead of setting the
    // fields to null a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_tv = null;
    target.user_tv = null;
    target.time_tv = null;
    target.tv_pack_up = null;
    target.recyclerView = null;
    target.ll_goods_detail = null;
    target.iv_pack_up = null;
    target.scancode_borrow_record_timetv = null;
    target.scancode_borrow_record_payAmountType = null;
    target.save = null;
  }
}
