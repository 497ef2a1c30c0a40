/*
 * A single-choice list of plain strings. Each row shows a name and a radio-style icon. The public
 * selection index decides which row draws the pressed icon. Tapping a row stores its index,
 * redraws the whole list so only that row stays pressed, and then tells the optional listener.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;

import java.util.ArrayList;

public class MarketingChooseAdapter extends BaseAdapter {

    private Context          context;
    private ArrayList<String> data;
    private AreaChooseOnClickListener areaChooseOnClickListener;
    /**
     * Index of the highlighted row. It starts at 0, so the first row shows as selected until
     * setSelection or a tap changes it.
     */
    public int               selection;

    public MarketingChooseAdapter(Context context, ArrayList<String> mResultList2) {
        this.context = context;
        this.data = mResultList2;
    }

    public interface AreaChooseOnClickListener {
        public void setOnClickListener(int position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new holder is built on every call and is never stored as a tag, so each bind repeats
        // the findViewById lookups.
        ViewHolder holder = new ViewHolder();

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.staff_epalist_interior_item,null);
        }

        holder.tvName = (TextView) convertView.findViewById(R.id.staff_epalistinterior_item_tv);
        holder.tvNum = (TextView) convertView.findViewById(R.id.channel_group_num);
        holder.ivselect = (ImageView) convertView.findViewById(R.id.iv_select);
        holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout);

        // With a null or empty list, the row is returned without text, icon or click handler.
        if (data != null && data.size() > 0) {
            holder.tvName.setText(data.get(position).toString());

            if(position == selection){
                holder.ivselect.setImageResource(R.mipmap.staff_press);
            }else{
                holder.ivselect.setImageResource(R.mipmap.staff_normal);
            }

            // The listener is replaced on every bind, so each row's click always reports the
            // position it was last bound to.
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Storing the index before notifyDataSetChanged lets the redraw clear the old
                    // row's pressed icon. The listener is then called with the same index.
                    selection = position;
                    notifyDataSetChanged();

                    if (areaChooseOnClickListener != null) {
                        areaChooseOnClickListener.setOnClickListener(position);
                    }
                }
            });

        }
        return convertView;
    }

    static final class ViewHolder {
        TextView  tvName,tvNum;
        ImageView ivselect;
        LinearLayout linearLayout;
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnClickListener(AreaChooseOnClickListener areaChooseOnClickListener){
        this.areaChooseOnClickListener = areaChooseOnClickListener;
    }

    /**
     * This only stores the index. Call notifyDataSetChanged, or wait for the next redraw, before
     * the icons reflect it.
     */
    public void setSelection(int position) {
        selection = position;
    }

}
