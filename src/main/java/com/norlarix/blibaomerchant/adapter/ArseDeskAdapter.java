/*
 * Lists AreaInfo entries as checkboxes labelled with their names, each drawn checked according to
 * the entry's own isChecked flag, so several can be ticked at once. A tap reports the checkbox's
 * new state and the row position to the registered CheckBoxClickListener. The adapter does not
 * write that state back to the AreaInfo, so what is shown after a redraw comes from the model.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.AreaInfo;

import java.util.List;

public class ArseDeskAdapter extends BaseAdapter {
    private Context context;
    private List<AreaInfo> goodsType;
    /**
     * Optional; without it, taps only toggle the checkbox on screen.
     */
    CheckBoxClickListener clickListener = null;

    public interface CheckBoxClickListener {
        void onCheckBoxClickListener(boolean checked, int position);
    }

    public int selection;
    public ArseDeskAdapter(Context context,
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
        // A new holder is filled on every call and never cached in the view's tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_checkbox, null);
        }
        holder.ivselect = (CheckBox) convertView.findViewById(R.id.iv_select);
        holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout);

        // Setting the state on each bind stops a recycled row from keeping the previous row's
        // tick.
        holder.ivselect.setChecked(goodsType.get(position).isChecked());

        if (goodsType != null && goodsType.size() > 0) {
            holder.ivselect.setText(goodsType.get(position).getName());
            // The listener is replaced on each bind so the reported position matches the current
            // row.
            holder.ivselect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read after the click, so this is the state the checkbox has just switched
                    // to.
                    boolean checked = ((CheckBox) v).isChecked();
                    if (clickListener != null) {
                        clickListener.onCheckBoxClickListener(checked, position);
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Receives click callbacks only; the setChecked calls made while binding are not reported.
     */
    public void setCheckBoxCheckedChangeListener(CheckBoxClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static final class ViewHolder {
        CheckBox ivselect;
        LinearLayout linearLayout;
    }

}
