/*
 * Page adapter like GridViewAdapter, but its cells use a RoundImageView and a fixed 60 dp icon
 * size that it enforces on every bind. The very first item of the whole list is drawn 1.2 times
 * larger. Images and containers are filled through an optional ImageSetListenerOther.
 */
package com.norlarix.blibaomerchant.ui.view.maingrid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.image.RoundImageView;
import com.norlarix.blibaomerchant.utils.DipPxUtils;

import java.util.List;

public class GridViewAdapterOther extends BaseAdapter {
    private List<String> mData;
    private int pageSize;
    private int curIndex;
    private LayoutInflater inflater;
    private GridItemContract.ImageSetListenerOther listener;
    /**
     * Base icon size in pixels, computed once from 60 dp in the constructor.
     */
    private int normalWidth = 0;
    private int normalHeight = 0;

    public GridViewAdapterOther(Context context, List<String> mData, int curIndex, int pageSize, GridItemContract.ImageSetListenerOther listener) {
        inflater = LayoutInflater.from(context);
        normalHeight = DipPxUtils.dip2px(context, 60);
        normalWidth = DipPxUtils.dip2px(context, 60);
        this.mData = mData;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
        this.listener = listener;
    }
    public void setListener(GridItemContract.ImageSetListenerOther listener) {
        this.listener = listener;
    }
    @Override
    public int getCount() {
        // With 19 items and pageSize 8, page 2 holds 19 - 16 = 3 cells; earlier pages hold a full
        // 8.
        if(mData.size() <= (curIndex + 1) * pageSize){
            return mData.size() - curIndex * pageSize;
        }else{
            return pageSize;
        }
    }

    @Override
    public String getItem(int position) {
        return mData.get(position + (curIndex * pageSize));
    }

    @Override
    public long getItemId(int position) {
        return position + (curIndex * pageSize);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The holder, kept in the view tag, avoids repeated findViewById calls on recycled cells.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.homepage_main_griditem_other, parent, false);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.homepage_main_griditme_tv);
            holder.iv = (RoundImageView) convertView.findViewById(R.id.homepage_main_griditme_img);
            holder.ll = (LinearLayout) convertView.findViewById(R.id.linearLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int index = 0;
        index = position + (curIndex * pageSize);
        // Layout params are edited in place and reapplied below; setLayoutParams is what makes the
        // size change take effect.
        ViewGroup.LayoutParams lp = holder.iv.getLayoutParams();

        // the first item overall is shown 1.2 times larger
        if (index == 0) {
            // Only page 0, position 0 reaches index 0; with normalWidth 120 px the first item
            // becomes 144 px.
            lp.width = (int)(1.2 * normalWidth);
            lp.height = (int)(1.2 * normalHeight);
        }
        else {
            // A recycled view may still carry the enlarged size, so every other cell is reset to
            // the normal size explicitly.
            lp.width = normalWidth;
            lp.height = normalHeight;
        }
        holder.iv.setLayoutParams(lp);
        holder.tv.setText(mData.get(index));
        // The listener receives the absolute index, so it can pick images from the full list.
        if (listener != null) {
            listener.setImage(holder.iv, index);
        }

        if (listener != null) {
            listener.setImage(holder.ll, index);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView tv;
        RoundImageView iv;
        LinearLayout ll;
    }
}
