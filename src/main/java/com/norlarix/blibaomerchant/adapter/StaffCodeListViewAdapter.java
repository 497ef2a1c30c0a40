/*
 * Single-choice list of strings in which the chosen row shows the pressed icon and a
 * divider-coloured background, and every other row the normal icon on white. Clicking a row stores
 * its position in selection, redraws all rows and posts that position as an event tagged
 * "listviewposition". setSelection changes the index without redrawing, and -1 means no row is
 * chosen.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;

import com.norlarix.blibaomerchant.R;

import java.util.List;

import org.simple.eventbus.EventBus;

public class StaffCodeListViewAdapter extends MyBaseAdapter<String> {

    //now select index
    private int selection = -1;

    public StaffCodeListViewAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, final String s) {
        holder.setText(R.id.listview_my_item_tv, s);
        //item click listener
        holder.setOnClickListener(R.id.listview_my_item_view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, from the holder this listener was
                // created with.
                selection = holder.getPosition();
                notifyDataSetChanged();
                // Subscribers on the "listviewposition" tag receive the boxed index of the clicked
                // row.
                EventBus.getDefault().post(selection, "listviewposition");
            }
        });

        //if selected
        if (selection == holder.getPosition()) {
            // Both the icon and the row background are set in each branch, so a row always shows
            // one state or the other.
            holder.setBackgroundRes(R.id.listview_my_item_img, R.mipmap.staff_press);
            holder.setBackgroundRes(R.id.listview_my_item_view, R.color.divider);
        } else {
            holder.setBackgroundRes(R.id.listview_my_item_img, R.mipmap.staff_normal);
            holder.setBackgroundRes(R.id.listview_my_item_view, R.color.white);
        }
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        // Rows are not redrawn here; the caller must refresh for the new highlight to show.
        this.selection = selection;
    }


}
