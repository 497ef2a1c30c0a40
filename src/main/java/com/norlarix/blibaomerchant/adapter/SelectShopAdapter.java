/*
 * Lists shops or staff accounts for choosing one. Each row's icon and label depend on the saved
 * "role" value, and the selected marker shows when the row's position equals selection. A tap only
 * stores the position and redraws; callers read the choice through getSelection, which stays -1
 * until the first tap.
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
import com.norlarix.blibaomerchant.entity.AlipayLogin;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.List;

/***
 * Summary:适配器
 */

public class SelectShopAdapter extends BaseAdapter {

	private List<AlipayLogin.DataBean.ListBean> selectShop;
	private int selection = -1;
	private Context context;

	public SelectShopAdapter(Context context,List<AlipayLogin.DataBean.ListBean> selectShop) {
		this.context = context;
		this.selectShop = selectShop;
	}
	@Override
	public int getCount() {
		return selectShop.size();
	}

	@Override
	public Object getItem(int position) {
		return selectShop.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Rows cache their views in a ViewHolder tag, so only newly inflated views call
		// findViewById.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.select_shop_item, null);
			holder = new ViewHolder();
			
			holder.linearLayout=(LinearLayout) convertView.findViewById(R.id.linearLayout);
			
			holder.machineName = (TextView) convertView.findViewById(R.id.item_tv);

			holder.ivselect = (ImageView) convertView.findViewById(R.id.iv_select);

			holder.iv=(ImageView) convertView.findViewById(R.id.iv);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Role 1 shows the job number with a staff icon; any other value shows the nick with a
		// shop icon.
		if (SpUtil.getInt("role") == 1) {
			holder.iv.setImageResource(R.mipmap.staff_icon);

			holder.machineName.setText("工号："+selectShop.get(position).getJobNum());
		} else {
			holder.iv.setImageResource(R.mipmap.shop_icon);

			holder.machineName.setText(selectShop.get(position).getNick());
		}

		// Both branches set the icon and the background, so a recycled row does not keep the
		// highlight of the row it showed before.
		if (selection == position) {
			holder.ivselect.setImageResource(R.mipmap.staff_press);
			holder.linearLayout.setBackgroundResource(R.color.divider);
		} else {
			holder.ivselect.setImageResource(R.mipmap.staff_normal);
			holder.linearLayout.setBackgroundResource(R.color.white);
		}

		// A new listener is attached on each bind so that it captures this row's position and
		// replaces the one left by the view's previous use.
		holder.linearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selection = position;

				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	public int getSelection() {
		return selection;
	}

	final class ViewHolder {
		TextView machineName;
		ImageView ivselect,iv;
		LinearLayout linearLayout;
	}
}
