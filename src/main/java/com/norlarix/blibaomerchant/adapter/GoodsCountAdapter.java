/*
 * Fills a ListView with sales report entries, showing each entry's name together with either its
 * count or its amount and the matching percentage. Which pair is shown is fixed by byCount at
 * construction. Row views are reused through a ViewHolder kept in the view's tag.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.SellReportInfo;

import java.util.List;

public class GoodsCountAdapter extends BaseAdapter {
    private List<SellReportInfo.ResultBean.ListBean> gcList;
    private Context context;
    /**
     * True shows the count and count share; false shows the amount and amount share.
     */
    private boolean byCount;

    public GoodsCountAdapter(Context context, List<SellReportInfo.ResultBean.ListBean> data, boolean byCount) {
        this.context = context;
        this.gcList = data;
        this.byCount = byCount;
    }

    @Override
    public int getCount() {
        return gcList.size();
    }

    @Override
    public Object getItem(int i) {
        return gcList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_goods_count, null);
            viewHolder.gcName = (TextView) view.findViewById(R.id.gc_name);
            viewHolder.gcNum = (TextView) view.findViewById(R.id.gc_num);
            viewHolder.gcPrice = (TextView) view.findViewById(R.id.gc_price);
            viewHolder.gcProportion = (TextView) view.findViewById(R.id.gc_proportion);

            // The tag is what lets the else branch reuse the views found here instead of looking
            // them up again.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        SellReportInfo.ResultBean.ListBean data = gcList.get(i);

        viewHolder.gcName.setText(data.getName());

        viewHolder.gcNum.setText(data.getCounts());
        viewHolder.gcPrice.setText(data.getMoneys());

        // The share string gets " %" appended, so "12.5" shows as "12.5 %".
        viewHolder.gcProportion.setText(byCount ? data.getCountsPro() + " %" : data.getMoneyPro() + " %");


        // Both values are written on every call, and only the one that byCount selects is visible.
        viewHolder.gcNum.setVisibility(byCount ? View.VISIBLE : View.GONE);
        viewHolder.gcPrice.setVisibility(byCount ? View.GONE : View.VISIBLE);
        // Rows alternate background colors by position; the color is set on every call because a
        // reused view still carries the color of its last row.
        if (i % 2 == 0) {
            view.setBackgroundResource(R.color.white);
        } else {
            view.setBackgroundResource(R.color.bg_goods_lv);
        }
        return view;
    }

    static class ViewHolder {
        TextView gcName, gcNum, gcPrice, gcProportion;
    }
}
