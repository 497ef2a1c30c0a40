/*
 * Supplies a list or grid widget with one text cell per string in the given list, each cell tinted
 * by one of five background shapes that repeat in order. The list is kept by reference rather than
 * copied, so changes to it appear once the widget next asks for views.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;

import java.util.List;

public class StoreInfoAdapter extends BaseAdapter {
    private Context context;
    private List<String> showItem;

    public StoreInfoAdapter(Context context, List<String> showItem) {
        this.context = context;
        this.showItem = showItem;
    }

    @Override
    public int getCount() {
        return showItem.size();
    }

    @Override
    public Object getItem(int position) {
        return showItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.store_info_item_grid, null);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(showItem.get(position));
        // Colours cycle every five cells: position 7 gives 7 % 5 = 2, the green shape, and
        // position 10 wraps back to blue.
        int type = position % 5;
        switch (type) {
            case 0:
                tv.setBackgroundResource(R.drawable.shape_blue);
                break;
            case 1:
                tv.setBackgroundResource(R.drawable.shape_orange);
                break;
            case 2:
                tv.setBackgroundResource(R.drawable.shape_green);
                break;
            case 3:
                tv.setBackgroundResource(R.drawable.shape_pink);
                break;
            case 4:
                tv.setBackgroundResource(R.drawable.shape_tangerine);
                break;
        }
        return view;
    }
}
