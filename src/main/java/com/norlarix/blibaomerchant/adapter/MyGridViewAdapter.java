/*
 * Shows a list of AreaInfo entries as grid tiles. Each tile shows a name and can also show a seat
 * count. Every tile also has a delete icon that is shown or hidden for all tiles at once. refresh
 * swaps in a new list and setShowDelete toggles the icon, and both call notifyDataSetChanged so
 * getView rebinds every visible tile. A tap on the icon passes the tile's position to the
 * DeleteClickListener, which onClick calls directly. When position 1 is bound, its container view
 * is posted on EventBus under the tag "area_manage".
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.AreaInfo;

import java.util.List;

import org.simple.eventbus.EventBus;

public class MyGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<AreaInfo> itemGridList;
    private boolean showPersonNum;
    /**
     * Shared by all tiles: when true, every bound tile shows its delete icon, otherwise every tile
     * hides it.
     */
    private boolean isShowDelete;

    /**
     * showPersonNum is fixed for the adapter's life, and the list reference is stored as given.
     */
    public MyGridViewAdapter(Context context, List<AreaInfo> itemList, boolean showPersonNum ) {
        this.showPersonNum = showPersonNum;
        this.mContext = context;
        this.itemGridList = itemList;
    }

    /**
     * Replaces the stored list reference and redraws the grid, so later rebinds read only the new
     * list.
     */
    public void refresh(List<AreaInfo> itemList) {
        this.itemGridList = itemList;
        notifyDataSetChanged();
    }

    public void setShowDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        notifyDataSetChanged();
    }
    protected boolean getShowDelete() {
        return isShowDelete;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and caches the child views only for a fresh view. A recycled view reuses the
        // holder kept in its tag, which skips repeated findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.gridview_child_item_v3, null);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.food_expandable_child_name);
            viewHolder.item = (LinearLayout) convertView.findViewById(R.id.ll_grid_item);
            viewHolder.num = (TextView) convertView.findViewById(R.id.food_expandable_child_numperson);
            viewHolder.dele = (ImageView) convertView.findViewById(R.id.delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.dele.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);
        // A new listener is attached on every bind, so a recycled view reports the position it
        // shows now, not the one it was created for.
        viewHolder.dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteClickListener.delete(position);
            }
        });
        if (itemGridList != null && itemGridList.size() > 0) {
            AreaInfo gridData = itemGridList.get(position);
            viewHolder.name.setText(gridData.getName());
            // The count shows only when the flag is on and the count is non-zero: a count of 4
            // shows "4人桌", and a count of 0 hides the line. The GONE branch clears any count a
            // recycled tile still shows from an earlier item.
            if (gridData.getPersonNum() != 0 && showPersonNum) {
                viewHolder.num.setVisibility(View.VISIBLE);
                viewHolder.num.setText(gridData.getPersonNum() + "人桌");
            } else {
                viewHolder.num.setVisibility(View.GONE);
            }
        }
        // Fires each time position 1 is rebound, for example after every refresh or setShowDelete,
        // not just once.
        if (itemGridList.size() > 0 && position == 1) {
            EventBus.getDefault().post(viewHolder.item, "area_manage");
        }
        return convertView;
    }

    DeleteClickListener deleteClickListener = null;

    public void setDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public interface DeleteClickListener {
        void delete(int position);
    }

    static class ViewHolder {
        TextView name;
        TextView num;
        ImageView dele;
        LinearLayout item;
    }

}
