/*
 * Binds each borrow record row from the first item of its order plus the order's own creation
 * time, user nickname and borrow time. The item image is loaded asynchronously from a fixed
 * image-host prefix joined to the category path. A tap on the row's save view goes to the optional
 * listener set through setScanCodeBorrowNoRecordClickListener, with a fixed true flag and the
 * holder's position.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.BorrowRecordInfo;
import com.norlarix.blibaomerchant.utils.OptionsUtils;

import java.util.List;

/***
 * Summary：扫码借物记录
 */

public class ScanCodeBorrowNoRecordAdapter extends MyBaseAdapter<BorrowRecordInfo.OrderBean> {

	private ScanCodeBorrowNoRecordClickListener clickListener = null;

	public ScanCodeBorrowNoRecordAdapter(Context cxt, List<BorrowRecordInfo.OrderBean> list,
			int layoutId) {

		super(cxt, list, layoutId);

	}

	@Override 
	public void convert(final ViewHolder holder,
			final BorrowRecordInfo.OrderBean mBank) {

		// Only the first entry is read, so getItemInfo must return a list with at least one
		// element or get(0) throws.
		List<BorrowRecordInfo.OrderBean.ItemInfoBean> order = mBank.getItemInfo();

		holder.setImageAsync(R.id.scancode_borrow_record_img, "http://img.shop.example/" + order.get(0).getCategoryPath(), OptionsUtils.userOptions());

		holder.setText(R.id.scancode_borrow_record_typetv,order.get(0).getCategoryName());

		holder.setText(R.id.scancode_borrow_record_nametv, order.get(0).getGoodsName());

		holder.setText(R.id.scancode_borrow_record_datetv, mBank.getCreateTime());

		holder.setText(R.id.scancode_borrow_record_usertv, mBank.getUserNick());

		holder.setText(R.id.scancode_borrow_recordtime_tv, mBank.getBorrowTime());


			holder.setOnClickListener(R.id.save, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With no listener set, taps are ignored. The field is read at click time, so
					// a listener set after binding still gets clicks.
					if (clickListener != null) {
						clickListener.setOnPositionClickListener(true, holder
								.getPosition());
					}
				}
			});
		}

	public void setScanCodeBorrowNoRecordClickListener(ScanCodeBorrowNoRecordClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public interface ScanCodeBorrowNoRecordClickListener {
		void setOnPositionClickListener(boolean isChecked, int position);
	}



}
