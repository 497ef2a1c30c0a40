/*
 * Drives an animated expandable list in which each group is a dining area from arealist, and
 * tableList holds that area's tables at the same index. A group header shows the area name with
 * its table count and offers detail, edit and delete buttons. Each group has exactly one child
 * row, a GridView filled by AreaGridViewAdapter whose first cell is an add tile. Header, button
 * and grid taps are all forwarded to one PartialOnGroupClickListener, which decides what happens,
 * including expanding or collapsing groups. The two lists must stay the same length and in the
 * same order, since both are indexed by group position.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.AreaInfo;
import com.norlarix.blibaomerchant.ui.view.AnimatedExpandableListView;
import com.norlarix.blibaomerchant.utils.StringUtils;

import java.util.List;

public class AreaExpandableAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<AreaInfo> arealist;
    private List<List<AreaInfo>> tableList;
    /**
     * Optional; when it is null every tap is ignored.
     */
    PartialOnGroupClickListener partialOnGroupClickListener = null;
    /**
     * 分组添加按钮监听
     */
    public interface PartialOnGroupClickListener {
        /**
         * Header tap, with the expansion state the header was drawn with.
         */
        void setOnGroupClickListener(int groupPosition, boolean isExpanded);
        /**
         * Tap on the grid's add tile, with the area's name.
         */
        void setOnGroupAddClickListener(int groupPosition, String name);
        /**
         * Tap on a table tile; childPosition is already shifted past the add tile.
         */
        void setOnItemClick(AdapterView<?> parent, View view, int groupPosition, int childPosition, long id);
        void onDetail(AreaInfo info);
        void onEdit(AreaInfo info);
        void onDelete(AreaInfo info);
    }

    public AreaExpandableAdapter(Context context, List<AreaInfo> arealist, List<List<AreaInfo>> tableList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.arealist = arealist;
        this.tableList = tableList;
    }

    @Override
    public int getGroupCount() {
        return arealist.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return arealist.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are group positions, reported as stable through hasStableIds.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        final ViewHelps helps;
        // Views are cached in the tag holder so recycled headers skip findViewById.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_expandable_group_item, null);
            helps = new ViewHelps();
            helps.tv = (TextView) view.findViewById(R.id.channel_group_name);
            helps.btnDelete = (Button) view.findViewById(R.id.btn_delete);
            helps.btnEdit = (Button) view.findViewById(R.id.btn_edit);
            helps.btnDetail = (Button) view.findViewById(R.id.btn_detail);
            view.setTag(helps);
        } else {
            helps = (ViewHelps) view.getTag();
        }

        // With an empty arealist nothing is bound and the view is returned as it is.
        if (arealist != null && arealist.size() > 0) {
            final AreaInfo info = arealist.get(groupPosition);
            // E.g. area "Hall" with 3 tables gives the name "Hall(3)", and the start 4 and end 7
            // passed below cover exactly the "(3)" suffix.
            String format = "(" + tableList.get(groupPosition).size() + ")";
            String name = info.getName() + format;
            //          设置部分文字颜色
            StringUtils.setTextColor(helps.tv,
                    name.length() - format.length(),
                    name.length(),
                    0,
                    name, 0.75f);

            // Listeners are replaced on every bind, so a recycled header reports the AreaInfo it
            // currently shows.
            helps.btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (partialOnGroupClickListener != null) {
                        partialOnGroupClickListener.onDetail(info);
                    }
                }
            });

            helps.btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (partialOnGroupClickListener != null) {
                        partialOnGroupClickListener.onEdit(info);
                    }
                }
            });

            helps.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (partialOnGroupClickListener != null) {
                        partialOnGroupClickListener.onDelete(info);
                    }
                }
            });

            // Tapping the header body does not toggle the group here; expansion is left to the
            // listener.
            view.findViewById(R.id.food_expandable_group_itemlayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (partialOnGroupClickListener != null) {
                        partialOnGroupClickListener.setOnGroupClickListener(groupPosition, isExpanded);
                    }
                }
            });

            // 更换图标（左上右下）
            if (isExpanded) {
                // The up icon when expanded and the other icon when collapsed, placed left of the
                // name.
                helps.tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.area_manage_up, 0,0, 0);
            } else {
                helps.tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.area_manage_button, 0, 0, 0);
            }

        }
        return view;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Every group has a single child: the whole grid of its tables.
        return 1;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes the area's tables directly, without the add-tile offset that the grid uses.
        return tableList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final ChildVH holder;
        if (convertView == null) {
            holder = new ChildVH();
            convertView = mInflater.inflate(R.layout.item_expandable_child_v2, null);
            holder.gv = (GridView) convertView.findViewById(R.id.gv);
            convertView.setTag(holder);
        } else {
            holder = (ChildVH) convertView.getTag();
        }

        final GridView gv = holder.gv;
        // A fresh grid adapter is built on every child bind, so the grid reflects the current
        // tableList entry for this group.
        AreaGridViewAdapter adapter = new AreaGridViewAdapter(context, tableList.get(groupPosition));
        gv.setAdapter(adapter);
        gv.setOnItemClickListener((parent1, view, position, id) -> {
            if (partialOnGroupClickListener != null) {
                // Grid cell 0 is the add tile, and every other cell maps to table index position -
                // 1; e.g. cell 3 is the third table, at index 2.
                if (position == 0) {
                    partialOnGroupClickListener.setOnGroupAddClickListener(
                            groupPosition, arealist.get(groupPosition).getName());
                } else {
                    partialOnGroupClickListener.setOnItemClick(parent1, view,
                            groupPosition, position - 1, id);
                }
            }
        });
        return convertView;
    }

    public void setPartialOnGroupClickListener(PartialOnGroupClickListener partialOnGroupClickListener) {
        this.partialOnGroupClickListener = partialOnGroupClickListener;
    }

    final class ChildVH {
        GridView gv;
    }

    final class ViewHelps {
        TextView tv;
        Button btnDelete;
        Button btnEdit;
        Button btnDetail;
    }
}
