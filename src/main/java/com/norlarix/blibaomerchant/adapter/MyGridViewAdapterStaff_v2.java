/*
 * Shows StaffInfo entries in a grid, each as a round avatar with a name under it. Each bind loads
 * the avatar through Universal Image Loader, using a fixed base URL joined with the entry's image
 * path. The sex field chooses both the round image options and the name color: value 1 selects one
 * set, and any other value selects the other.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.StaffInfo;
import com.norlarix.blibaomerchant.ui.view.image.RoundImageView;
import com.norlarix.blibaomerchant.utils.OptionsUtils;

import java.util.List;

public class MyGridViewAdapterStaff_v2 extends BaseAdapter {
    private Context mContext;
    private List<StaffInfo> itemGridList;


    public MyGridViewAdapterStaff_v2(Context context, List<StaffInfo> itemList) {
        this.mContext = context;
        this.itemGridList = itemList;
    }


    @Override
    public int getCount() {
        return itemGridList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemGridList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {


        ViewHolder viewHolder;


        // Only a fresh view is inflated and given a holder. A recycled view brings back its holder
        // through the tag.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.gridview_staffchild_item_v2, null);
            viewHolder.iv_Icon = (RoundImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.tv_Name = (TextView) convertView.findViewById(R.id.tv_name);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (itemGridList != null && itemGridList.size() > 0) {
            itemGridList.toString().trim();
            StaffInfo gridData = itemGridList.get(position);
            // Trims the name and removes every space, so " A B " becomes "AB". getName must return
            // a non-null value here.
            viewHolder.tv_Name.setText(gridData.getName().toString().trim().replace(" ",""));
            // Both branches set the image and the color, so a recycled cell never keeps the
            // previous staff member's color or options.
            if (gridData.getSex() == 1) {//男
                ImageLoader.getInstance().displayImage("http://img.merchant-images.example/" + gridData.getImgUrl(),
                        viewHolder.iv_Icon, OptionsUtils.getMemberBoyRoundOptions());
                viewHolder.tv_Name.setTextColor(mContext.getResources().getColor(R.color.staff_names));
            } else { //女
                ImageLoader.getInstance().displayImage("http://img.merchant-images.example/" + gridData.getImgUrl(),
                        viewHolder.iv_Icon, OptionsUtils.getMemberGirlRoundOptions());
                viewHolder.tv_Name.setTextColor(mContext.getResources().getColor(R.color.staff_name_giry));
            }

        }

        return convertView;
    }


    /**
     * Caches the avatar and name views of one grid cell.
     */
    final class ViewHolder {

        RoundImageView iv_Icon;
        TextView tv_Name;
    }
}
