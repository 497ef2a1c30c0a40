/*
 * Backs a ListView of area check boxes. Each row shows an AreaInfo name and its checked state, and
 * taps pass the new state and position to a CheckBoxClickListener. getView sets each box from
 * AreaInfo.isChecked on every call, and the click handler does not write it back. A tap therefore
 * lasts across redraws only if the listener's side updates the AreaInfo.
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

/**
 * @description 描述:多选按钮Adapter
 */
public class AreaAddAdapter extends BaseAdapter {

    private List<AreaInfo> goodsType;
    private Context context;
    public int selection;

    /**
     * Stays null until it is registered, and clicks make no callback while it is null.
     */
    CheckBoxClickListener clickListener = null;

    public AreaAddAdapter(Context context, List<AreaInfo> goodsType) {
        super();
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
        // A fresh holder is made on every call, and its views are looked up again from the row,
        // whether the row was inflated now or reused.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            // Inflating with no parent means the layout_ attributes of the row's root are not
            // applied from the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_checkbox,
                    null);
        }

        holder.ivselect = convertView.findViewById(R.id.iv_select);
        holder.linearLayout = convertView.findViewById(R.id.linearLayout);
        holder.ivselect.setChecked(goodsType.get(position).isChecked());


        if (goodsType != null && goodsType.size() > 0) {
            holder.ivselect.setText(goodsType.get(position).getName());
            holder.ivselect.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // By the time onClick runs, the CheckBox has already toggled, so isChecked
                    // holds the new state.
                    boolean isChecked = ((CheckBox) view).isChecked();
                    if (clickListener != null){
                        clickListener.onCheckBoxClickListener(isChecked, position);
                    }
                }
            });
        }
        return convertView;
    }

    static final class ViewHolder {
        CheckBox ivselect;
        LinearLayout linearLayout;
    }

    /** 点击监听回调 */
    public interface CheckBoxClickListener {
        /** 监听点击事件 */
        void onCheckBoxClickListener(boolean isChecked, int position);

    }

    /** 注册监听回调 */
    public void setCheckBoxCheckedChangeListener(CheckBoxClickListener listener) {
        // Replaces any earlier listener. Passing null turns the callbacks off.
        clickListener = listener;
    }

}
