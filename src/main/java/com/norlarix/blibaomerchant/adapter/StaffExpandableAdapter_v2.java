/*
 * Shows staff grouped by position in an expandable list, where each group is one position and its
 * single child is a grid of that position's staff. Groups are indexed in parallel in two lists:
 * positionlist supplies the header name and staffList supplies the members and the count shown
 * beside it. Tapping a staff tile opens StaffAddOrDeleteActivity_V2 in edit mode with the full
 * position list, the group index and the chosen staff record.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.StaffInfo;
import com.norlarix.blibaomerchant.entity.StaffPositionInfo;
import com.norlarix.blibaomerchant.ui.activity.main.staff.StaffAddOrDeleteActivity_V2;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 员工管理二级界面适配器
 *
 */
public class StaffExpandableAdapter_v2 extends BaseExpandableListAdapter{

	/**
	 * Group i's header comes from positionlist.get(i) and its members from staffList.get(i), so
	 * staffList needs an entry for every position.
	 */
	private List<StaffPositionInfo> positionlist = null;//职位列表
	private List<List<StaffInfo>> staffList = null;//员工列表

	private LayoutInflater mInflater;
	/**
	 * The grid, its adapter, shopperId and intent are overwritten on every child bind, so they
	 * only ever hold the most recent group's objects.
	 */
	private GridView gridView;//child 的GridView
	private MyGridViewAdapterStaff_v2 gridViewAdapter;
	private Context context;
	private int shopperId;
	private Intent intent;

	public StaffExpandableAdapter_v2(Context context, List<StaffPositionInfo> positionlist,List<List<StaffInfo>> staffList) {
		mInflater = LayoutInflater.from(context);
		this.positionlist = positionlist;
		this.staffList=staffList;
		this.context=context;
	}
	/**
	 * 获取组员个数
	 */
	@Override
	public int getGroupCount() {
		return positionlist.size();
	}

	/**
	 * 获取组员对象
	 */
	@Override
	public Object getGroup(int groupPosition) {
		return positionlist.get(groupPosition);
	}

	/**
	 * 获取组员id
	 */
	@Override
	public long getGroupId(int groupPosition) {
		// Ids are just the position, so they only stay stable while the list order does not
		// change, even though hasStableIds reports true.
		return groupPosition;
	}

	/**
	 * 获取组员的视图
	 *
	 * @param groupPosition
	 *            组员的index
	 * @param isExpanded
	 *            是否展示，true为展示
	 * @param convertView
	 *            view视图
	 * @param parent
	 * @return
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHelps view;
		if (convertView == null) {
			// A fresh header is inflated only when there is no recycled view; its three views are
			// cached in a ViewHelps tag so recycled headers skip findViewById.
			convertView = mInflater.inflate(R.layout.staff_channel_expandablelistview_v2, null);
			view = new ViewHelps();
			view.tv = (TextView) convertView.findViewById(R.id.channel_group_name);
			view.tvnum = (TextView) convertView.findViewById(R.id.channel_group_num);
			view.img = (ImageView) convertView
					.findViewById(R.id.channel_imageview_orientation);
			convertView.setTag(view);
		} else {
			view = (ViewHelps) convertView.getTag();
		}

		if (positionlist != null && positionlist.size() > 0) {
			// 设置组类容
			view.tv.setText(positionlist.get(groupPosition).getName().toString().trim().replace(" ", ""));
			view.img
					.setImageResource(isExpanded ? R.mipmap.area_manage_button
							: R.mipmap.area_manage_up);
			// Shows the group's staff count in brackets, for example "(3)" for a position with
			// three staff.
			view.tvnum.setText("("+staffList.get(groupPosition).size()+")");
		}

		return convertView;
	}

	/**
	 * 获取某一组员所包含的子节点
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return staffList.get(groupPosition).get(childPosition);
	}

	/**
	 * 获取某一组员所包含的子节点id
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * 获取某一组员所包含的子节点数
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		// Each group always has exactly one child, the grid, so childPosition passed to getChild
		// and getChildView is always 0.
		return 1;
	}

	/**
	 * 获取某一组员所包含的子节点视图
	 */
	@Override
	public View getChildView(final int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView =mInflater.inflate(R.layout.food_expandable_child_item_v2, null);
		}
		// The cast needs the root of food_expandable_child_item_v2 to be a GridView.
		gridView = (GridView) convertView;
		// A new grid adapter is built on every bind, so a recycled grid always shows the current
		// group's staff.
		gridViewAdapter = new MyGridViewAdapterStaff_v2(context, staffList.get(groupPosition));
		gridView.setAdapter(gridViewAdapter);
		// The listener below reads this field when the tap happens, so it uses the last value read
		// by any bind.
		shopperId = SpUtil.getInt("shopperId");
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				intent = new Intent(context,StaffAddOrDeleteActivity_V2.class);
				intent.putExtra("addordelete", false);
				intent.putExtra("shopperId",shopperId);
				Bundle bundle = new Bundle();
				intent.putExtra("group",groupPosition);
				// The cast only succeeds if the list given to the constructor is an ArrayList
				// whose elements are Parcelable.
				bundle.putParcelableArrayList("positions", (ArrayList<? extends Parcelable>) positionlist);
				// position is the tile index inside this group's grid, so the staff record comes
				// from that group's own list.
				bundle.putSerializable("staff",(Serializable) staffList.get(groupPosition).get(position));
				intent.putExtras(bundle);
				context.startActivity(intent);

			}
		});
		return convertView;
	}

	/**
	 * ID是否稳定
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * 子元素是否支持点击效果 true，子元素支持；false，子元素不支持
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Holds the header's name, count and arrow views so a recycled header is not searched again.
	 */
	final class ViewHelps {
		TextView tv;
		TextView tvnum;
		ImageView img;
	}

}
