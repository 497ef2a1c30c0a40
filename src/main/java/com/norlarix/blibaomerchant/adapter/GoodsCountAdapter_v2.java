/*
 * Shows sales report entries as a ranked list, where each row carries a rank badge, the entry's
 * name, a progress bar and a value. The rank is simply the list index plus one, so the list must
 * arrive already in the order to be ranked. byCount, fixed at construction, selects whether the
 * bar and value use the count or the money figures. Row views are reused through a ViewHolder kept
 * in the view's tag.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.SellReportInfo;

import java.util.List;

public class GoodsCountAdapter_v2 extends BaseAdapter {
    private List<SellReportInfo.ResultBean.ListBean> gcList;
    private Context context;
    private boolean byCount;
    private int sortType;

    public GoodsCountAdapter_v2(Context context, List<SellReportInfo.ResultBean.ListBean> data, int sortType, boolean byCount) {
        this.context = context;
        this.gcList = data;
        this.sortType = sortType;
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
            view = LayoutInflater.from(context).inflate(R.layout.item_goods_count_v2, null);
            viewHolder.position = (TextView) view.findViewById(R.id.position);
            viewHolder.item_name = (TextView) view.findViewById(R.id.item_name);
            viewHolder.pb = (ProgressBar) view.findViewById(R.id.pb);
            viewHolder.tv_money = (TextView) view.findViewById(R.id.tv_money);

            // Stored so that the else branch can take the looked-up views from a reused view.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final SellReportInfo.ResultBean.ListBean data = gcList.get(i);
        // The first three rows get yellow, blue and red badges, and every later row gets gray.
        if (i == 0) {
            viewHolder.position.setBackgroundResource(R.drawable.design_yellow_point);
        } else if (i == 1) {
            viewHolder.position.setBackgroundResource(R.drawable.design_blue_point);
        } else if (i == 2) {
            viewHolder.position.setBackgroundResource(R.drawable.design_red_point);
        } else {
            viewHolder.position.setBackgroundResource(R.drawable.design_gray_point);
        }
        // Turns the zero-based index into rank text, so index 0 shows "1".
        viewHolder.position.setText((i + 1) + "");
        viewHolder.item_name.setText(data.getName());
        if (byCount) {
            // The share string is parsed as a double and cut to an int for the bar, so "45.8" sets
            // progress 45.
            viewHolder.pb.setProgress((int) Double.parseDouble(data.getCountsPro()));
            viewHolder.tv_money.setText(data.getCounts());
        } else {
            // The money branch does the same with the money share and amount, so "30.2" sets
            // progress 30.
            viewHolder.pb.setProgress((int) Double.parseDouble(data.getMoneyPro()));
            viewHolder.tv_money.setText(data.getMoneys());

        }
        return view;
    }

    static class ViewHolder {
        TextView position;
        TextView item_name;
        ProgressBar pb;
        TextView tv_money;
    }
}
