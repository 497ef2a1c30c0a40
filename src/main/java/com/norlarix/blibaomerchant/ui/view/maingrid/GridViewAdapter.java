/*
 * Adapter for one page of a paged grid: it holds the complete string list but exposes only the
 * slice belonging to page curIndex, pageSize items long. getCount, getItem, getItemId and getView
 * all add curIndex * pageSize to the position, and getView hands each cell's image and container
 * to an optional ImageSetListener.
 */
package com.norlarix.blibaomerchant.ui.view.maingrid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    /**
     * pageSize and curIndex are fixed at construction; the page slice is derived from them on
     * every call.
     */
    protected int pageSize;
    protected int curIndex;
    protected LayoutInflater inflater;
    protected List<String> mData;
    protected GridItemContract.ImageSetListener listener;

    public GridViewAdapter(Context context, List<String> mData, int curIndex, int pageSize, GridItemContract.ImageSetListener listener) {
        inflater = LayoutInflater.from(context);
        this.mData = mData;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
        this.listener = listener;
    }

    public void setListener(GridItemContract.ImageSetListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Last page returns only the remainder; with 19 items and pageSize 8, page 2 gives 19 - 16
        // = 3 and page 0 gives 8. An empty list on page 0 gives 0.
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
        // The id is the absolute data index, so ids stay unique across pages.
        return position + (curIndex * pageSize);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The holder is cached in the view's tag so recycled rows skip the findViewById lookups.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.homepage_main_griditem, parent, false);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.homepage_main_griditme_tv);
            holder.iv = (ImageView) convertView.findViewById(R.id.homepage_main_griditme_img);
            holder.ll = (LinearLayout) convertView.findViewById(R.id.linearLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int index = 0;
        index = position + (curIndex * pageSize);
        holder.tv.setText(mData.get(index));
        // The listener is optional and can be swapped later through setListener; with none set,
        // only the text is shown.
        if (listener != null) {
            listener.setImage(holder.iv, index);
        }

        if (listener != null) {
            listener.setImage(holder.ll, index);
        }
        return convertView;
    }

    protected class ViewHolder {
        TextView tv;
        ImageView iv;
        LinearLayout ll;
    }
}
