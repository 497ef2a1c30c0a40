/*
 * Grid page adapter that reuses GridViewAdapter's paging fields, counting and listener plumbing
 * but inflates the item_report_category layout instead. getView maps the page-local position to an
 * index in the shared data list, shows that string, and lets the ImageSetListener fill both the
 * icon and the item's LinearLayout.
 */
package com.norlarix.blibaomerchant.ui.view.maingrid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;

import java.util.List;

public class BossReportCategoryAdapter extends GridViewAdapter {
    public BossReportCategoryAdapter(Context context, List<String> mData, int curIndex, int pageSize, GridItemContract.ImageSetListener listener) {
        super(context, mData, curIndex, pageSize, listener);
    }

    /**
     * Same flow as the parent's getView; only the inflated layout differs, so the layout must
     * contain the same three view ids or the holder fields end up null.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_report_category, parent, false);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.homepage_main_griditme_tv);
            holder.iv = (ImageView) convertView.findViewById(R.id.homepage_main_griditme_img);
            holder.ll = (LinearLayout) convertView.findViewById(R.id.linearLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int index = 0;
        // Page-local position plus the offset of the page; with pageSize 8 on page 2 (curIndex 2),
        // position 3 maps to data index 19.
        index = position + (curIndex * pageSize);
        holder.tv.setText(mData.get(index));
        if (listener != null) {
            listener.setImage(holder.iv, index);
        }

        if (listener != null) {
            listener.setImage(holder.ll, index);
        }
        return convertView;
    }
}
