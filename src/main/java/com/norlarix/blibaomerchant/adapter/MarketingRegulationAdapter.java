/*
 * A single-choice list of MarketingRegulation rules. Each row shows a name, an image, a dozen
 * value, a discount value and a hint, plus a selection icon. The public selection index decides
 * which row shows the pressed icon. Tapping the discount area of a row makes it the selection,
 * redraws the list, and passes the index to the optional listener. Selection works the same way as
 * in MarketingChooseAdapter, but rows are built from a different layout and bean.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.event.MarketingRegulation;

import java.util.ArrayList;

public class MarketingRegulationAdapter extends BaseAdapter {

    private Context                   context;
    private ArrayList<MarketingRegulation> data;
    private AreaChooseOnClickListener areaChooseOnClickListener;
    /**
     * Index of the highlighted rule. It defaults to 0, so the first rule appears chosen before any
     * tap or setSelection call.
     */
    public int               selection;

    public MarketingRegulationAdapter(Context context, ArrayList<MarketingRegulation> mResultList2) {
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
        // The holder is not cached in the view's tag, so all nine lookups below run again on every
        // bind, including for recycled views.
        ViewHolder holder = new ViewHolder();

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.marketingregulation_item,null);
        }

        holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
        holder.tvNum = (TextView) convertView.findViewById(R.id.tv_dozen);
        holder.tvDiscount = (TextView) convertView.findViewById(R.id.tv_discount);
        holder.tvHint = (TextView) convertView.findViewById(R.id.tv_hint);
        holder.ivdiscount = (ImageView) convertView.findViewById(R.id.iv_discount);
        holder.ivselect = (ImageView) convertView.findViewById(R.id.iv_select);
        holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.ll_discount);
        holder.payDiscount = (EditText) convertView.findViewById(R.id.pay_discount);
        holder.etDiscount = (EditText) convertView.findViewById(R.id.et_discount);

        // Without data, the recycled or new view is returned as it is, with no click handler
        // attached.
        if (data != null && data.size() > 0) {
            holder.tvName.setText(data.get(position).getName());
            // getIv is passed straight to setImageResource, so it must hold a drawable or mipmap
            // resource id.
            holder.ivdiscount.setImageResource(data.get(position).getIv());
            holder.tvNum.setText(data.get(position).getDozen());
            holder.tvDiscount.setText(data.get(position).getDiscount());
            holder.tvHint.setText(data.get(position).getHint());

            if(position == selection){
                holder.ivselect.setImageResource(R.mipmap.staff_press);
            }else{
                holder.ivselect.setImageResource(R.mipmap.staff_normal);
            }

            // Only the ll_discount area reacts to taps. Each bind replaces its listener, so a tap
            // reports the row's current position.
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting selection before notifyDataSetChanged makes the redraw move the
                    // pressed icon to this row and reset all the others.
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
        TextView tvName,tvNum;
        public TextView tvDiscount,tvHint;
        ImageView ivselect;
        public ImageView ivdiscount;
        LinearLayout linearLayout;
        public EditText payDiscount,etDiscount;
    }

    /**
     * Holds a single listener; passing null turns off the callback, because the click handler
     * checks for null.
     */
    public void setOnClickListener(AreaChooseOnClickListener areaChooseOnClickListener){
        this.areaChooseOnClickListener = areaChooseOnClickListener;
    }

    /**
     * Stores the index only, without notifying. The highlight updates on the next redraw.
     */
    public void setSelection(int position) {
        selection = position;
    }

}
