/*
 * Renders one staff member per card in a FancyCoverFlow carousel. Each card shows the name,
 * position, shift, sex, phone, job number, creation time and avatar. Views are inflated once per
 * recycled card and cached in a ViewHolder tag. Each bind then fills them from staffList.get(i).
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.StaffInfo;
import com.norlarix.blibaomerchant.ui.view.fancycoverflow.FancyCoverFlow;
import com.norlarix.blibaomerchant.ui.view.fancycoverflow.FancyCoverFlowAdapter;
import com.norlarix.blibaomerchant.utils.DipPxUtils;
import com.norlarix.blibaomerchant.utils.OptionsUtils;
import com.norlarix.blibaomerchant.utils.ScreenUtils;

import java.util.List;

public class StaffFancyCoverFlowSampleAdapter_v2 extends FancyCoverFlowAdapter {
	private LayoutInflater mInflater;
	private List<StaffInfo> staffList = null;

	public StaffFancyCoverFlowSampleAdapter_v2(Context context,
			List<StaffInfo> staffList) {
		this.staffList = staffList;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return staffList.size();
	}

	@Override
	public Object getItem(int i) {
		return staffList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup) {
		ViewHolder holder;
		View view;
		if (reuseableView == null) {
			holder = new ViewHolder();
			view = mInflater.inflate(R.layout.staff_gallery_item_v2, null);
			// Cards are 280dp wide when ScreenUtils reports a screen height above 1000, otherwise
			// 265dp, and always 170dp tall.
			view.setLayoutParams(new FancyCoverFlow.LayoutParams(DipPxUtils.dip2px(viewGroup.getContext(), ScreenUtils.getScreenHeight(viewGroup.getContext()) > 1000 ? 280f : 265f),
					DipPxUtils.dip2px(viewGroup.getContext(), 170f)));
			holder.img = (ImageView) view.findViewById(R.id.staff_gallery_item_img);
			holder.name = (TextView) view.findViewById(R.id.staff_gallery_item_realname);
			holder.staff_name = (TextView) view.findViewById(R.id.staff_gallery_item_staffname);
			holder.staff_name1 = (TextView) view.findViewById(R.id.staff_gallery_item_staffname0);
			holder.sex = (TextView) view.findViewById(R.id.staff_gallery_item_staffsex);
			holder.staff_sex = (ImageView) view.findViewById(R.id.staff_sex);
			holder.tel = (TextView) view.findViewById(R.id.staff_gallery_item_stafftel);
			holder.number = (TextView) view.findViewById(R.id.staff_gallery_item_staffjobnum);
			holder.time = (TextView) view.findViewById(R.id.staff_gallery_item_staffcreatetime);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) reuseableView.getTag();
			view = reuseableView;
		}
		if (staffList != null&&staffList.size()>0) {
			StaffInfo staffinfo = staffList.get(i);
			holder.name.setText(staffinfo.getName());	//员工姓名
			// A position of -1 shows "暂无职位"; any other value uses the position name with every
			// space removed.
			holder.staff_name.setText(staffinfo.getPosition()==-1?"暂无职位":staffinfo.getPositionName().toString().trim().replace(" ", ""));//员工职位
			holder.staff_name1.setText(staffinfo.getRoster());//班次
			// Only 0 maps to female; every other value is shown as male.
			holder.sex.setText(staffinfo.getSex() == 0 ? "女" : "男");//员工性别
			holder.tel.setText(staffinfo.getPhone());//员工电话
			holder.number.setText(staffinfo.getJobNum());//员工工号
			if(!TextUtils.isEmpty(staffinfo.getCreatTime())){
				// Keeps the first 11 characters of the creation time, so a non-empty value must be
				// at least 11 characters long.
				holder.time.setText(staffinfo.getCreatTime().substring(0, 11));//员工创建时间
			}else {
				holder.time.setText("未知");//员工创建时间
			}
			//员工头像
			if (staffinfo.getSex() == 1) {
				ImageLoader.getInstance().displayImage("http://img.example/"+staffinfo.getImgUrl(), holder.img,OptionsUtils.getMemberBoyRoundOptions());
				holder.staff_sex.setImageResource(R.mipmap.staff_man);
			} else {
				ImageLoader.getInstance().displayImage("http://img.example/"+staffinfo.getImgUrl(), holder.img, OptionsUtils.getMemberGirlRoundOptions());
				holder.staff_sex.setImageResource(R.mipmap.staff_sex);
			}
		}
		return view;
	}

	final class ViewHolder {
		ImageView img,staff_sex;
		TextView name,staff_name,staff_name1,sex,tel,number,time;
	}
}
