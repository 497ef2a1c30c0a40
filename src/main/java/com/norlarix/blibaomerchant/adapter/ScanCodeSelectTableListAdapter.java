/*
 * Feeds an expandable list of areas as groups and their tables as children. Group i in arealist
 * pairs with the list at index i in tableList, so both lists must stay aligned by index. Group
 * rows show the area name and an arrow that follows the expanded state. Child rows show the table
 * name, the seat count and a selected or normal icon, depending on whether the table's id equals
 * tableid. Both row kinds cache their views in a ViewHelps tag, so recycled rows skip
 * findViewById.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.AreaInfo;

import java.util.List;

/**
 * Summary:选择桌台
 */
public class ScanCodeSelectTableListAdapter extends BaseExpandableListAdapter {

	private LayoutInflater mInflater;
	private List<AreaInfo> arealist;
	private List<List<AreaInfo>> tableList;

	/**
	 * Id of the highlighted table; -1 highlights none unless a table has that id. Setting it does
	 * not redraw, so the list must be notified afterwards.
	 */
	private int tableid = -1;

	public void setTableid(int tableid) {
		this.tableid = tableid;
	}

	public ScanCodeSelectTableListAdapter(Context context, List<AreaInfo> arealist,
			List<List<AreaInfo>> tableList) {

		mInflater = LayoutInflater.from(context);
		this.arealist = arealist;
		this.tableList = tableList;
	}

	@Override
	public int getGroupCount() {
		return arealist.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return arealist.get(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		final ViewHelps helps;
		if (convertView == null) {
			// Inflated with no parent, so the root layout params from the XML are not applied.
			convertView = mInflater.inflate(R.layout.scancode_moneyset_table_group, null);
			helps = new ViewHelps();
			helps.tv = (TextView) convertView
					.findViewById(R.id.channel_group_name);
			helps.img = (ImageView) convertView
					.findViewById(R.id.channel_imageview_orientation);
			convertView.setTag(helps);
		} else {
			helps = (ViewHelps) convertView.getTag();
		}

		if (arealist != null && arealist.size() > 0) {
			AreaInfo a = arealist.get(groupPosition);

			helps.tv.setText(a.getName());
		}

		// The icon is chosen from isExpanded on every bind, because a recycled group view may
		// still show the other state.
		helps.img.setImageResource(isExpanded ? R.mipmap.area_manage_button: R.mipmap.area_manage_up);

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		
		// A null entry in tableList counts as a group with no tables instead of throwing.
		return tableList.get(groupPosition) != null ? tableList.get(groupPosition).size() : 0;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return tableList.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		final ViewHelps mHelp;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.scancode_moneyset_table_item, null);
			mHelp = new ViewHelps();
			mHelp.tv = (TextView) convertView
					.findViewById(R.id.food_expandable_child_name);

			mHelp.tv1 = (TextView) convertView
					.findViewById(R.id.food_expandable_child_numperson);

			mHelp.img = (ImageView) convertView
					.findViewById(R.id.listview_my_item_img);

			mHelp.bg_view = convertView.findViewById(R.id.scancode_moneyset_table_view);

			convertView.setTag(mHelp);
		} else {
			mHelp = (ViewHelps) convertView.getTag();
		}

		if (tableList != null && tableList.size() > 0) {
			// The guard only checks that tableList is non-empty; the entry at groupPosition must
			// itself be non-null and hold childPosition.
			AreaInfo childShop = tableList.get(groupPosition).get(childPosition);
			mHelp.tv.setText(childShop.getName());

			// The seat count is shown with a table suffix, e.g. personNum 4 gives "4人桌".
			mHelp.tv1.setText(childShop.getPersonNum() + "人桌");

			if (childShop.getId()  == tableid) {
				mHelp.img.setImageResource(R.mipmap.staff_press);

			} else {
				mHelp.img.setImageResource(R.mipmap.staff_normal);
			}
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	final class ViewHelps {
		TextView tv,tv1;
		ImageView img;
		View bg_view;
	}
}
