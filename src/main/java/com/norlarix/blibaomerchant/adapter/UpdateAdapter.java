/*
 * Turns an array of change-note lines into list rows, one TextView per line, reusing recycled
 * rows.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;

/**
 * Lists the lines of a new version's change notes, one row each.
 */
public class UpdateAdapter extends BaseAdapter {
    private Context mContext;
    private String[] contents;

    public UpdateAdapter(Context context, String[] contents) {
        this.mContext = context;
        this.contents = contents;
    }

    @Override
    public int getCount() {
        // A null array gives an empty list rather than an error, so getItem and getView are not
        // reached with a null array.
        return contents == null ? 0 : contents.length;
    }

    @Override
    public Object getItem(int position) {
        return contents[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its layout, so only its text is replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_update_content, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_update_content)).setText(contents[position]);
        return convertView;
    }
}
