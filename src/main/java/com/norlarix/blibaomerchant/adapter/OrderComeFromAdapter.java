/*
 * Ranks order sources in a list, either by total money (type 1) or by order count (any other
 * type). The list is sorted in descending order in the constructor and again in setType, so a
 * row's position is also its rank. The top three ranks get their own badge backgrounds. Each
 * progress bar takes the chosen proportion, cut down to an int, with a floor of 1. setType sorts
 * again but does not ask the list to redraw.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.OrderComeFromStatistics;
import com.norlarix.blibaomerchant.utils.FormatUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderComeFromAdapter extends MyBaseAdapter<OrderComeFromStatistics.DataBean.DatasBean> {

    private int type = 1;

    public OrderComeFromAdapter(Context context, List<OrderComeFromStatistics.DataBean.DatasBean> list, int resId) {
        super(context, list, resId);
        sort();
    }

    @Override
    public void convert(ViewHolder h, OrderComeFromStatistics.DataBean.DatasBean item) {
        // The rank shown is position plus one, which is only correct because the list is sorted in
        // descending order.
        h.setText(R.id.tv_number, (h.getPosition() + 1) + "");
        // Positions 0, 1 and 2 each get their own badge shape, and all lower ranks share the plain
        // circle.
        if (h.getPosition() == 0) {
            h.setBackgroundRes(R.id.tv_number, R.drawable.circle_shape_one);
        } else if (h.getPosition() == 1) {
            h.setBackgroundRes(R.id.tv_number, R.drawable.circle_shape_two);
        } else if (h.getPosition() == 2) {
            h.setBackgroundRes(R.id.tv_number, R.drawable.circle_shape_three);
        } else {
            h.setBackgroundRes(R.id.tv_number, R.drawable.circle_shape);
        }
        h.setText(R.id.cashName, item.getOutSupportName());
        // 判断类型
        if (type == 1) {
            // The proportion is parsed from a string and truncated. "37.8" gives 37, while "0.4"
            // or "1" gives 1, so a bar is never empty. A null or non-numeric value makes
            // parseDouble throw.
            h.setProgress(R.id.pb, (Double.parseDouble(item.getMoneyProportion()) > 1d) ? (int)Double.parseDouble(item.getMoneyProportion()) : 1);
            h.setText(R.id.cashValue, FormatUtils.formatDouble2(item.getTotal_money()));
        } else {
            h.setProgress(R.id.pb, (Double.parseDouble(item.getCountProportion()) > 1d) ? (int)Double.parseDouble(item.getCountProportion()) : 1);
            h.setText(R.id.cashValue, item.getOrder_count() + "");
        }
    }

    /**
     * Changes the ranking key and sorts the list again in place.
     */
    public void setType(int type) {
        this.type = type;
        sort();
    }

    /**
     * Sorts the inherited list in place under the adapter's own lock, so two sort calls on one
     * adapter can't overlap.
     */
    public void sort() {
        synchronized (this) {
            if (type == 1) {
                Collections.sort(list, new Comparator<OrderComeFromStatistics.DataBean.DatasBean>() {
                    @Override
                    public int compare(OrderComeFromStatistics.DataBean.DatasBean o1, OrderComeFromStatistics.DataBean.DatasBean o2) {
                        // Descending order by money: money 50 and 80 are placed 80 first. Equal
                        // values return 0, and Collections.sort is stable, so ties keep their
                        // previous order.
                        return (o2.getTotal_money() == o1.getTotal_money()) ? 0 : (o2.getTotal_money() > o1.getTotal_money() ? 1 : -1);
                    }
                });
            } else {
                Collections.sort(list, new Comparator<OrderComeFromStatistics.DataBean.DatasBean>() {
                    @Override
                    public int compare(OrderComeFromStatistics.DataBean.DatasBean o1, OrderComeFromStatistics.DataBean.DatasBean o2) {
                        // Descending order by order count: counts 3 and 9 are placed 9 first, and
                        // ties keep their previous order.
                        return (o2.getOrder_count() == o1.getOrder_count()) ? 0 : (o2.getOrder_count() > o1.getOrder_count() ? 1 : -1);
                    }
                });
            }
        }
    }

}
