/*
 * Lists week entries in a RecyclerView, each row showing its text and a check icon while the entry
 * is checked. Rows render straight from WeekBean state, so code that changes check flags must
 * refresh the adapter itself. getChecked turns the checked entries into a comma-separated string
 * of their 1-based list positions.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.add;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;

import java.util.List;

public class MenuWeekAdapter extends RecyclerArrayAdapter<MenuWeekAdapter.WeekBean> {

	public MenuWeekAdapter(Context context, List<WeekBean> objects) {
		super(context, objects);
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return new MenuWeekViewHolder(viewGroup, R.layout.item_menu_week);
	}

	class MenuWeekViewHolder extends BaseViewHolder<WeekBean> {

		public MenuWeekViewHolder(ViewGroup parent, int res) {
			super(parent, res);
		}

		@Override
		public void setData(WeekBean week, int position) {
			super.setData(week, position);
			TextView tvWeek = (TextView) getView(R.id.tv_week);
			tvWeek.setText(week.getWeek());
			// The selected state lets the row's text pick its checked styling from the same flag
			// that shows the check icon.
			tvWeek.setSelected(week.isCheck());
			setVisible(R.id.iv_check, week.isCheck());
		}
	}

	static class WeekBean {
		private String week;
		private boolean check;

		public WeekBean(String week) {
			this.week = week;
		}

		public String getWeek() {
			return week;
		}

		public void setWeek(String week) {
			this.week = week;
		}

		public boolean isCheck() {
			return check;
		}

		public void setCheck(boolean check) {
			this.check = check;
		}
	}

	/**
	 * Only the flags change here; visible rows keep their old look until the caller notifies the
	 * adapter.
	 */
	public void selectAll() {
		for (WeekBean week : mObjects) {
			week.setCheck(true);
		}
	}

	/**
	 * Positions are counted in list order from 1. For example, with entries 0, 2 and 4 checked the
	 * loop builds "1,3,5," and the result is "1,3,5"; with nothing checked it returns an empty
	 * string.
	 */
	public String getChecked() {
		String resultStr = "";
		String weekStr = "";
		for (int i = 0; i < mObjects.size(); i++) {
			if (mObjects.get(i).isCheck()) {
				weekStr += (i + 1) + ",";
			}
		}
		if (!TextUtils.isEmpty(weekStr)) {
			// Cuts the trailing comma that the loop adds after every number.
			resultStr = weekStr.substring(0, weekStr.length() - 1);
		}
		return resultStr;
	}
}
