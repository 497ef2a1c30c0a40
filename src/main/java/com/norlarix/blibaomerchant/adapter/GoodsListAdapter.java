/*
 * Binds verification results to list rows and shows the item name with its current price in every
 * case.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.HeXiaoTickicResultInfo;

import java.util.List;

public class GoodsListAdapter extends MyBaseAdapter<HeXiaoTickicResultInfo>{
	public GoodsListAdapter(Context context, List<HeXiaoTickicResultInfo> datas, int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	public void convert(MyBaseAdapter.ViewHolder holder, HeXiaoTickicResultInfo item)
	{
		// Only a code equal to "10000" leaves the status and icon as the layout defines them. Any
		// other code, including null, sets the failure status text and swaps the icon to
		// quan_icon_other.
		if ("10000".equals(item.getCode()))
		{
			holder.setText(R.id.tv_ticket_msg, item.getItemName()+"(售价"+item.getCurrentPrice()+"元)");
		} else
		{
			holder.setText(R.id.tv_ticket_msg, item.getItemName()+"(售价"+item.getCurrentPrice()+"元)");
            holder.setText(R.id.tv_status, "核销失败");
			holder.setBackgroundRes(R.id.icon, R.mipmap.quan_icon_other);
		}


	}
}
