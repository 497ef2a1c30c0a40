/*
 * Lists staff positions as single-choice rows, highlighting and checking the row at the public
 * selection index. Tapping a row moves the selection, redraws the list and then notifies the
 * registered GoodOnClickListener with that row's index.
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
import com.norlarix.blibaomerchant.entity.StaffPositionInfo;

import java.util.List;

/**
 * 员工职位列表
 *
 */
public class StaffTypeAdapter_V2 extends BaseAdapter {
	private Context context;
	private List<StaffPositionInfo> goodsType;
	// 声明接口
	private GoodOnClickListener goodOnClickListener = null;
	/**
	 * Starts at 0, so the first row appears selected until setSelection or a tap changes it.
	 */
	public int selection;

	public StaffTypeAdapter_V2(Context context, List<StaffPositionInfo> goodsType) {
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
		// A new holder is built and every view is looked up again on each call, recycled or not,
		// so no tag is used.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.staff_epalist_interior_item_v3, null);
		}
		holder.tvName = (TextView) convertView.findViewById(R.id.staff_epalistinterior_item_tv);
		holder.tvNum= (TextView) convertView.findViewById(R.id.channel_group_num);
		holder.ivselect = (CheckBox) convertView.findViewById(R.id.iv_select);
		holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout);
		if (goodsType != null && goodsType.size() > 0) {
			holder.tvName.setText(goodsType.get(position).getName());
            //判读选中的值
            if(position == selection){
                holder.linearLayout.setBackgroundResource(R.color.divider);
                holder.ivselect.setChecked(true);
            }else {
                holder.linearLayout.setBackgroundResource(R.color.white);
                holder.ivselect.setChecked(false);
            }

			holder.linearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
                    // The selection is stored and the list redrawn before the callback runs, so
                    // the listener already sees the new highlight.
                    StaffTypeAdapter_V2.this.selection = position;
					notifyDataSetChanged();
					// 点击事件发生后，调用listener中传过来的数据，其数据主要取决于接口的定义
					if (goodOnClickListener != null) {
						goodOnClickListener.setOnClickListener(position);
					}
				}
			});

		}
		return convertView;
	}

	final static class ViewHolder {
		TextView tvName,tvNum;
		CheckBox ivselect;
		LinearLayout linearLayout;
	}

	/** 设置自定义的监听器 */
	public void setOnGoodOnClickListener(GoodOnClickListener listener) {
		this.goodOnClickListener = listener;
	}

	/** 自定义接口，用于回调点击事件 */
	public interface GoodOnClickListener {
		public void setOnClickListener(int position);
	}
    /**设置选中的值*/
    public void setSelection(int selection){
        this.selection = selection;
    }
}
