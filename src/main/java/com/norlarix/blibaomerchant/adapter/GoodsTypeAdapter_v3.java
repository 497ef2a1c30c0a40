/*
 * Lists goods types with single selection. The row whose position equals selection gets the
 * divider background and a checked box; every other row is white and unchecked. Tapping a row
 * stores its position in selection and calls notifyDataSetChanged so visible rows redraw with the
 * new highlight. It then notifies the registered GoodOnClickListener, if there is one.
 * setSelection changes the value without notifying, so the caller must refresh the list itself.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.GoodsTypeInfo;

import java.util.List;

public class GoodsTypeAdapter_v3 extends BaseAdapter {
	private GoodOnClickListener goodOnClickListener=null;
	private Context context;
	private List<GoodsTypeInfo> goodsType;
	/**
	 * The highlighted position defaults to 0, so the first row starts selected. It is public, so
	 * outside code can write it directly as well as through setSelection.
	 */
	public int selection;
	
	public GoodsTypeAdapter_v3(Context context,
			List<GoodsTypeInfo> goodsType) {
		super();
		this.context = context;
		this.goodsType = goodsType;
	}

	@Override
	public int getCount() {
		return goodsType.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsType.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.staff_epalist_interior_item_v3, null);
		}
		holder.tvName = (TextView) convertView
				.findViewById(R.id.staff_epalistinterior_item_tv);
		holder.tvNum = (TextView) convertView
				.findViewById(R.id.channel_group_num);
		holder.ivselect = (CheckBox) convertView.findViewById(R.id.iv_select);
		holder.linearLayout=(LinearLayout) convertView.findViewById(R.id.linearLayout);
		if (goodsType != null && goodsType.size() > 0) {
			GoodsTypeInfo info = goodsType.get(position);
			holder.tvName.setText(info.getName());
			// A row is highlighted when its position equals selection; for example, a selection of
			// 2 highlights only row 2. Both branches set the background and the checkbox, so a
			// recycled view drops an old highlight.
			if (position!=-1 && position==selection) {
				holder.linearLayout.setBackgroundResource(R.color.divider);
				holder.ivselect.setChecked(true);
			}else{
				holder.linearLayout.setBackgroundResource(R.color.white);
				holder.ivselect.setChecked(false);
			}
			//绑定监听
			holder.linearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is stored before notifyDataSetChanged so the redraw highlights
					// the tapped row. The callback runs afterwards and receives the same captured
					// position.
					selection=position;
					notifyDataSetChanged();
					if (goodOnClickListener!=null) {
					goodOnClickListener.setOnClickListener(position);
					}
				}
			});
		}
		return convertView;
	}
	
	
	static final class ViewHolder {
		TextView tvName;
		TextView tvNum;
		CheckBox ivselect;
		LinearLayout linearLayout;
	}
	
	public void setOnGoodOnClickListener(GoodOnClickListener selecteListener){
		this.goodOnClickListener=selecteListener;
	}
	/**
	 * Callback for row taps; its single method receives the tapped position.
	 */
	public static interface GoodOnClickListener{
		public void setOnClickListener(int position);
	}
	/**
	 * Only stores the value; call notifyDataSetChanged afterwards for the new highlight to appear.
	 */
	public void setSelection(int selection){
		this.selection=selection;
	}

}
