/*
 * Lists the item entries of a borrow record on top of DefaultAdapter, which inflates
 * item_borrow_record for every row and binds it through BorrowRecordItemInfoHolder.
 */
package com.norlarix.blibaomerchant.adapter;

import android.view.View;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.holder.BorrowRecordItemInfoHolder;
import com.norlarix.blibaomerchant.base.BaseHolder;
import com.norlarix.blibaomerchant.base.DefaultAdapter;
import com.norlarix.blibaomerchant.entity.BorrowRecordInfo;

import java.util.List;

public class BorrowRecordItemInfoAdapter extends DefaultAdapter<BorrowRecordInfo.OrderBean.ItemInfoBean> {

	public BorrowRecordItemInfoAdapter(List<BorrowRecordInfo.OrderBean.ItemInfoBean> datas) {
		super(datas);
	}

	@Override
	public BaseHolder<BorrowRecordInfo.OrderBean.ItemInfoBean> getHolder(View v, int viewType) {
		return new BorrowRecordItemInfoHolder(v);
	}

	@Override
	public int getLayoutId(int viewType) {
		return R.layout.item_borrow_record;
	}


}
