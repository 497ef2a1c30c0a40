/*
 * Shows a list of strings with single selection. A tap stores the row's position, redraws every
 * row so only that one shows the pressed icon and divider background, and posts the position on
 * the default EventBus under the tag "listview_object". setSelection lets a caller preset the
 * highlight without posting anything.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;

import com.norlarix.blibaomerchant.R;

import java.util.List;

import org.simple.eventbus.EventBus;

public class ScanCodeListViewAdapter extends MyBaseAdapter<String> {

	/**
	 * -1 means no row is selected, since no position equals it.
	 */
	private int selection = -1;

	public ScanCodeListViewAdapter(Context cxt, List<String> list, int layoutId) {

		super(cxt, list, layoutId);
	}

	@Override
	public void convert(final ViewHolder holder, final String mBank) {

		holder.setText(R.id.listview_my_item_tv, mBank);

		holder.setOnClickListener(R.id.listview_my_item_view, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selection = holder.getPosition();
				notifyDataSetChanged();

				/**传递选中的位置*/
				EventBus.getDefault().post(selection,"listview_object");
			}
		});
		if (selection == holder.getPosition()) {
			holder.setBackgroundRes(R.id.listview_my_item_img,R.mipmap.staff_press);
			holder.setBackgroundRes(R.id.listview_my_item_view,R.color.divider);
		} else {
			holder.setBackgroundRes(R.id.listview_my_item_img,R.mipmap.staff_normal);
			holder.setBackgroundRes(R.id.listview_my_item_view,R.color.white);
		}
	}

	public int getSelection() {
		return selection;
	}

	/**
	 * Only stores the value; the highlight moves when rows are next bound, for example after
	 * notifyDataSetChanged.
	 */
	public void setSelection(int selection) {
		this.selection = selection;
	}
}
