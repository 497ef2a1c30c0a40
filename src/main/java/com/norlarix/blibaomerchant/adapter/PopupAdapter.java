/*
 * Lists popup options as text rows. The caller marks one with setSelectedPosition, and getView
 * draws that row selected in blue while the others use text33.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;

import java.util.List;

/**
 * Text list of a popup; the row at the selected position is shown selected.
 */
public class PopupAdapter extends BaseAdapter {
    private List<String> list;
    private Context mContext;
    /** -1 means no row selected. */
    private int selectedPosition = -1;

    public PopupAdapter(List<String> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    /**
     * Takes effect when rows are next bound; -1 or any position outside the list leaves all rows
     * plain.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_popup_list, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_popup_item);
        tv.setText(list.get(position));
        // Both the selected state and the colour are set for every row, so a recycled view that
        // was blue goes back to text33 when it shows an unselected option.
        boolean selected = position == selectedPosition;
        tv.setSelected(selected);
        tv.setTextColor(mContext.getResources().getColor(selected ? R.color.blue : R.color.text33));
        return convertView;
    }
}
