/*
 * Binds each goods item of a borrow record detail into a list row. The row shows the goods name,
 * deposit, borrow period, category, rent unit price and rent note.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.BorrowRecordDetailInfoV3;

import java.util.List;

public class AboutGoodsBorrowInfoAdapter extends MyBaseAdapter<BorrowRecordDetailInfoV3.ItemInfoBean> {
    public AboutGoodsBorrowInfoAdapter(Context context, List<BorrowRecordDetailInfoV3.ItemInfoBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, BorrowRecordDetailInfoV3.ItemInfoBean itemInfoBean) {
        holder.setText(R.id.scancode_borrow_record_nametv, itemInfoBean.getGoodsName());
        // Only the deposit gets a 元 suffix here. The other fields are shown as their getters
        // return them.
        holder.setText(R.id.scancode_borrow_record_moneytv0, itemInfoBean.getDepositAmount() + "元");
        holder.setText(R.id.scancode_borrow_record_daytv, itemInfoBean.getBorrowPeriod());
        holder.setText(R.id.scancode_borrow_record_typetv, itemInfoBean.getCategoryName());
        holder.setText(R.id.scancode_borrow_record_moneytv1, itemInfoBean.getRentUnitPrice());
        holder.setText(R.id.scancode_borrow_record_moneyremarktv, itemInfoBean.getRentInfo());

    }
}
