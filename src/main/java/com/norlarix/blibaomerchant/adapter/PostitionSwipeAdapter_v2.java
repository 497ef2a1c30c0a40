/*
 * Binds each staff position's name into a swipe row and turns taps on the row's edit and delete
 * icons into EventBus posts carrying that row's position, tagged "listviewedeitor" or
 * "listviewdelete". The last tapped position stays in selection for callers to read or reset.
 * setIsupdate sets whether position_listdelete_view is visible and takes effect on the next
 * rebind.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.StaffPositionInfo;

import java.util.List;

import org.simple.eventbus.EventBus;

public class PostitionSwipeAdapter_v2 extends MyBaseAdapter<StaffPositionInfo> {

    private boolean isupdate = false;
    /**
     * Starts at -2, which is not a row position, until an edit or delete tap stores a real one.
     */
    private int selection = -2;

    public PostitionSwipeAdapter_v2(Context context, List<StaffPositionInfo> list, int resId) {
        super(context, list, resId);
    }

    @Override
    public void convert(final ViewHolder holder, final StaffPositionInfo classList) {
        holder.setText(R.id.position_listdelete_itemtv, classList.getName());
        holder.setVisible(R.id.position_listdelete_view, isupdate);

        holder.setOnClickListener(R.id.iv_editor, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the holder when the tap happens, not when the row was
                // bound.
                selection = holder.getPosition();
                EventBus.getDefault().post(selection, "listviewedeitor");
                notifyDataSetChanged();
            }
        });

        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selection = holder.getPosition();
                EventBus.getDefault().post(selection, "listviewdelete");
                notifyDataSetChanged();
            }
        });

    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public void setIsupdate(boolean isupdate) {
        this.isupdate = isupdate;
    }

}
