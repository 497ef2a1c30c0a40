/*
 * Lists goods types in a ListView and writes each GoodsTypeInfo name into a row. A row is inflated
 * from staff_epalist_interior_item_v2 only when no recycled view is passed in. The holder collects
 * four views on each call, but only the name is filled.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.GoodsTypeInfo;

import java.util.List;

public class GoodsTypeAdapter_v2 extends BaseAdapter {
	private Context context;
	private List<GoodsTypeInfo> goodsType;

	public GoodsTypeAdapter_v2(Context context,
			List<GoodsTypeInfo> goodsType) {
		super();
		this.context = context;
		this.goodsType = goodsType;
	}

	@Override
	public int getCount() {
		// The list given to the constructor must be non-null, because size is called on it here.
		return goodsType.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsType.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever items shift in the list.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is built and its views looked up on every call, whether or not
		// convertView was recycled.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			// With a null parent, the layout parameters on the row's root in the XML are not
			// applied by a parent.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.staff_epalist_interior_item_v2, null);
		}
		holder.tvName = (TextView) convertView
				.findViewById(R.id.staff_epalistinterior_item_tv);
		holder.tvNum = (TextView) convertView
				.findViewById(R.id.channel_group_num);
		holder.ivselect = (ImageView) convertView.findViewById(R.id.iv_select);
		holder.item_goods_type=(LinearLayout) convertView.findViewById(R.id.item_goods_type);
		// Guards the name lookup. With an empty list, getCount returns 0, so rows are not
		// requested.
		if (goodsType != null && goodsType.size() > 0) {
			GoodsTypeInfo info = goodsType.get(position);
			holder.tvName.setText(info.getName());
		}
		return convertView;
	}
	
	
	static class ViewHolder {
		TextView tvName;
		TextView tvNum;
		ImageView ivselect;
		LinearLayout item_goods_type;
	}

}
