/*
 * A grid adapter that lets the user pick photos from a list of image records, marking each pick
 * with a checked overlay. Selection is kept in two places. One is the choose flag on each record,
 * which getView reads to restore a recycled cell. The other is chooseList_two, a list of image ids
 * seeded from the caller's list and changed on each tap. Every tap posts the current id count to
 * the default EventBus under the tag "size", and getChooseList_two rebuilds the id list from the
 * flags.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.ChoosePhotoInfo;
import com.norlarix.blibaomerchant.utils.OptionsUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 照片选择适配器
 */
public class ChoosePhotoAdapter extends BaseAdapter {

	private Context context;
	private List<ChoosePhotoInfo.DatasBean> list;
	/**
	 * Holds its own copy of the ids passed in, so adds and removes here leave the caller's list
	 * alone; the tap limit is checked against its size.
	 */
	private List<String> chooseList_two = new ArrayList<String>();
	private int size;
	/**
	 * A value of 1 caps the selection at six photos; any other value caps it at three.
	 */
	private int chooseType;

	public ChoosePhotoAdapter(Context context, List<ChoosePhotoInfo.DatasBean> list,
			int chooseType, List<String> chooseList) {
		this.context = context;
		this.list = list;
		this.chooseType = chooseType;
		chooseList_two.addAll(chooseList);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Views are inflated and looked up only when there is no cell to recycle; a recycled cell
		// brings its holder back through the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.choose_photo_gv, null);
			viewHolder.ImageView_photo = (ImageView) convertView
					.findViewById(R.id.ImageView_photo);
			viewHolder.cb_no_limit = (CheckBox) convertView
					.findViewById(R.id.cb_no_limit);
			viewHolder.LinearLayout_ChoosePhoto = (LinearLayout) convertView
					.findViewById(R.id.LinearLayout_ChoosePhoto);

			ImageLoader.getInstance().displayImage(
					list.get(position).getImage_url_local(),
					viewHolder.ImageView_photo, OptionsUtils.getQrCode());

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The record's flag, not the cell's previous look, decides the checkbox and overlay, so a
		// recycled cell never shows another position's check.
		if (list.get(position).isChoose()) {
			viewHolder.LinearLayout_ChoosePhoto.setVisibility(View.VISIBLE);
			viewHolder.cb_no_limit.setChecked(true);
			list.get(position).setChoose(true);
		} else {
			list.get(position).setChoose(false);
			viewHolder.cb_no_limit.setChecked(false);
			viewHolder.LinearLayout_ChoosePhoto.setVisibility(View.GONE);
		}
		// This runs on every bind, so the cell shows this position's image whether or not it was
		// recycled.
		ImageLoader.getInstance().displayImage(list.get(position).getImage_url(),
				viewHolder.ImageView_photo, OptionsUtils.getQrCode());
		final ViewHolder viewHolder_i = viewHolder;
		// A checked cell unchecks and drops its id. An unchecked cell is added only while the id
		// count is under the limit. Example: with chooseType 1 and six ids held, a seventh tap
		// shows the six-photo toast and changes nothing.
		viewHolder.ImageView_photo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (viewHolder_i.cb_no_limit.isChecked()) {
					viewHolder_i.cb_no_limit.setChecked(false);
					viewHolder_i.LinearLayout_ChoosePhoto.setVisibility(View.GONE);
					list.get(position).setChoose(false);
					// remove(Object) drops the first id string equal to this record's id.
					chooseList_two.remove(list.get(position).getImage_id());
				}
				else {
					if(chooseType==1){
						if (chooseList_two.size() < 6) {
							viewHolder_i.LinearLayout_ChoosePhoto
									.setVisibility(View.VISIBLE);
							viewHolder_i.cb_no_limit.setChecked(true);
							list.get(position).setChoose(true);
							chooseList_two.add(list.get(position).getImage_id());
						} else {
							ToastUtil.showShort("最多只能选取六张照片哦~");
						}
					}else{
						if (chooseList_two.size() < 3) {
							viewHolder_i.LinearLayout_ChoosePhoto
									.setVisibility(View.VISIBLE);
							viewHolder_i.cb_no_limit.setChecked(true);
							list.get(position).setChoose(true);
							chooseList_two.add(list.get(position).getImage_id());
						} else {
							ToastUtil.showShort("最多只能选取三张照片哦~");
						}
					}
				}
				
				// This is posted after every tap, including one refused at the limit, so listeners
				// always receive the current count.
				EventBus.getDefault().post(chooseList_two.size(), "size");
			}
		});

		return convertView;
	}
	static class ViewHolder {
		ImageView ImageView_photo;
		CheckBox cb_no_limit;
		LinearLayout LinearLayout_ChoosePhoto;
	}

	public List<String> getChooseList_two() {

		// The list is cleared and refilled from the flags, so it holds only ids of flagged records
		// in list order. Ids seeded in the constructor that match no flagged record are dropped.
		chooseList_two.clear();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).isChoose()) {
				chooseList_two.add(list.get(i).getImage_id());
			}
		}
		return chooseList_two;
	}
}
