/*
 * Fills a GridView with one add tile at position 0 followed by one tile per AreaInfo, so each item
 * index is shifted by one against the list. A table tile shows the name and the type name on two
 * lines, with the last two characters passed to StringUtils.setTextColor, plus a guest count when
 * it is nonzero. Both kinds of tile reuse convertViews through tag holders, and a recycled view
 * whose holder belongs to the other kind is dropped and rebuilt.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.AreaInfo;
import com.norlarix.blibaomerchant.utils.StringUtils;

import java.util.List;

public class AreaGridViewAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Replaced wholesale by refresh; volatile makes the new reference visible across threads.
     */
    private volatile List<AreaInfo> itemGridList;
    private boolean isShowDelete;
    DeleteClickListener deleteClickListener = null;

    public interface DeleteClickListener {
        void delete(int position);
    }

    public AreaGridViewAdapter(Context mContext, List<AreaInfo> list) {
        this.mContext = mContext;
        itemGridList = list;
    }

    /**
     * Swaps in the new list, redraws, and always returns true.
     */
    public boolean refresh(List<AreaInfo> list) {
        itemGridList = list;
        this.notifyDataSetChanged();
        return true;
    }

    /**
     * Rows needed in a 4-column grid counting the add tile: 5 tables give 6 cells, and 6 / 4 = 1
     * plus 1 for the remainder makes 2 rows.
     */
    private int getRows(int childCount) {
        childCount += 1;
        return childCount / 4 + (childCount % 4 == 0 ? 0 : 1);
    }

    /**
     * Stores the flag and redraws; subclasses read it through getShowDelete.
     */
    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
        notifyDataSetChanged();
    }

    protected boolean getShowDelete() {
        return isShowDelete;
    }

    @Override
    public int getCount() {
        // One extra cell for the add tile, so an empty list still yields one cell.
        return itemGridList.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // Position 0 is the add tile and has no AreaInfo.
        return i == 0 ? null : itemGridList.get(i - 1);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final AreaGridViewAdapter.ViewHolder holder;
        if (position == 0) {
            return getAddView(position, convertView, parent);
        }
        if (convertView == null) {
            holder = new AreaGridViewAdapter.ViewHolder();
            convertView = View.inflate(mContext, R.layout.gridview_child_item_dining_table, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name_type);
            holder.num = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            // Only one view type is declared to the grid, so a recycled add tile can arrive here;
            // it is discarded and a table tile is inflated by recursing with null.
            if (convertView.getTag() instanceof AreaGridViewAdapter.AddViewHolder) {
                return getView(position, null, parent);
            } else {
                holder = (AreaGridViewAdapter.ViewHolder) convertView.getTag();
            }
        }
        if (itemGridList != null && itemGridList.size() > 0) {
            // The list entry sits one behind the grid position; e.g. position 1 shows the first
            // table.
            AreaInfo item = itemGridList.get(position - 1);
            String nameStr = item.getName() + "\n" + item.getTyleName();
            // The end indexes mark the last two characters of the combined string, which come from
            // the type name when it has at least two characters.
            StringUtils.setTextColor(holder.name, nameStr.length() - 2, nameStr.length(), 0,
                    nameStr, 0.6875f);
            // A count of 0 hides the label instead of showing 0位.
            if (item.getPersonNum() != 0) {
                holder.num.setVisibility(View.VISIBLE);
                holder.num.setText(item.getPersonNum() + "位");
            } else {
                holder.num.setVisibility(View.GONE);
            }
        }
        return convertView;
    }


    /**
     * 添加Child
     */
    private View getAddView(int position, View convertView, ViewGroup parent) {
        final AreaGridViewAdapter.AddViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.gridview_child_item_dining_table_add, null);
            holder = new AreaGridViewAdapter.AddViewHolder();
            holder.root = convertView.findViewById(R.id.rl);
            convertView.setTag(holder);
        } else {
            // Mirror of the check in getView: a recycled table tile is not reused as the add tile.
            if (convertView.getTag() instanceof AreaGridViewAdapter.ViewHolder) {
                return getAddView(position, null, parent);
            } else {
                holder = (AreaGridViewAdapter.AddViewHolder) convertView.getTag();
            }
        }
        return convertView;
    }

    public void setDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    static class ViewHolder {
        TextView name;
        TextView num;
    }

    static class AddViewHolder {
        View root;
    }
}
