/*
 * Shows names with a checkbox each and keeps checked state per position as a map of per-row
 * overrides on top of one default for all rows. setIsSelected resets the default and drops the
 * overrides. A tap records an override and reports it to the listener.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Checkable list of names. A tap on a row's box reports (checked, position) to the listener;
 * setIsSelected checks or clears every row.
 */
public class PositionMagageAdapter extends BaseAdapter {

    public interface CheckBoxClickListener {
        void onCheckBoxClickListener(boolean isCheck, int position);
    }

    private List<String> list;
    private Context mContext;
    /**
     * Maps a position to its checked state for rows tapped since the last setIsSelected; positions
     * absent here use allSelected.
     */
    private final Map<Integer, Boolean> checked = new HashMap<>();
    private boolean allSelected;
    private CheckBoxClickListener listener;

    public PositionMagageAdapter(List<String> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    public void setCheckBoxCheckedChangeListener(CheckBoxClickListener listener) {
        this.listener = listener;
    }

    public void setIsSelected(boolean selected) {
        allSelected = selected;
        checked.clear();
    }

    /**
     * After setIsSelected(true) and a tap that unchecks row 3, row 3 reads false and every other
     * row reads true.
     */
    private boolean isChecked(int position) {
        Boolean b = checked.get(position);
        return b == null ? allSelected : b;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_position_manage, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_position_name)).setText(list.get(position));
        final CheckBox cb = (CheckBox) convertView.findViewById(R.id.cb_position);
        cb.setChecked(isChecked(position));
        // This is a click listener rather than a checked-change listener, so the setChecked call
        // above reports nothing during binding. The box has already toggled when onClick runs, so
        // cb.isChecked() is the new state. The listener is replaced on each bind so that it
        // captures the current position.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checked.put(position, cb.isChecked());
                if (listener != null) {
                    listener.onCheckBoxClickListener(cb.isChecked(), position);
                }
            }
        });
        return convertView;
    }
}
