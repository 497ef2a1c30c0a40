/*
 * Area list with single selection. A tap stores the position, redraws all rows to move the
 * highlight, writes the position into the tapped AreaInfo through setSize, and posts that object
 * on the default EventBus under "listview_object". setSelection presets the highlight without
 * posting.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.AreaInfo;

import java.util.List;

import org.simple.eventbus.EventBus;

public class ScanCodeTbaleAdapter extends MyBaseAdapter<AreaInfo> {

	private int selection = -1;
	
	public ScanCodeTbaleAdapter(Context cxt, List<AreaInfo> list, int layoutId) {

		super(cxt, list, layoutId);
	}

	@Override
	public void convert(final ViewHolder holder,final AreaInfo mBank) {

		holder.setText(R.id.listview_my_item_tv, mBank.getName());
		holder.setOnClickListener(R.id.listview_my_item_view, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selection = holder.getPosition();
				notifyDataSetChanged();

				// The position is set before posting so a subscriber can read the chosen row from
				// the object itself.
				mBank.setSize(selection);
				/**传递整个对象,便于赋值*/
				EventBus.getDefault().post(mBank,"listview_object");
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

	public void setSelection(int selection) {
		this.selection = selection;
	}
}
