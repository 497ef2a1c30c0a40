/*
 * Shows a single-choice list of AreaInfo names, each row with a checkbox that is checked only for
 * the selected index. Tapping a row stores its position in selection, redraws so only that row is
 * checked, then reports the position to the registered callback. selection starts at 0, so the
 * first row appears checked until setSelection or a tap changes it.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.AreaInfo;

import java.util.List;

public class AreaChooseAdapter extends BaseAdapter {
    private Context context;
    private List<AreaInfo> goodsType;
    private AreaChooseOnClickListener areaChooseOnClickListener;

    public interface AreaChooseOnClickListener{
        void setOnClickListener(int postion);
    }

    /**
     * Index of the checked row; it is public and also set through setSelection, which does not
     * redraw by itself.
     */
    public int selection;
    public AreaChooseAdapter(Context context,
                         List<AreaInfo> goodsType) {
        this.context = context;
        this.goodsType = goodsType;
    }

    @Override
    public int getCount() {
        return goodsType.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsType.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder is rebuilt and its views looked up on every call; it is never stored as a
        // tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            // Inflated without a parent, so the layout parameters of the row's XML root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.staff_epalist_interior_item_v3, null);
        }
        holder.tvName = (TextView) convertView
                .findViewById(R.id.staff_epalistinterior_item_tv);
        holder.tvNum = (TextView) convertView
                .findViewById(R.id.channel_group_num);
        holder.ivselect = (CheckBox) convertView.findViewById(R.id.iv_select);
        holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout);
        if (goodsType != null && goodsType.size() > 0) {
            holder.tvName.setText(goodsType.get(position).getName());
            // Exactly one row is checked while selection is within 0..count-1; a value outside
            // that range leaves every row unchecked.
            if(position == selection){
                holder.ivselect.setChecked(true);
            }else{
                holder.ivselect.setChecked(false);
            }
            // The listener is reattached on every bind so a recycled row reports its current
            // position.
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selection = position;
                    // The redraw comes first so the old check is cleared before the callback runs.
                    notifyDataSetChanged();
                    if (areaChooseOnClickListener != null) {
                        areaChooseOnClickListener.setOnClickListener(position);
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * A null listener is allowed; taps then only change the selection.
     */
    public void setOnClickListener(AreaChooseOnClickListener areaChooseOnClickListener) {
        this.areaChooseOnClickListener = areaChooseOnClickListener;
    }

    static final class ViewHolder {
        TextView tvName;
        TextView tvNum;
        CheckBox ivselect;
        LinearLayout linearLayout;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }
}
