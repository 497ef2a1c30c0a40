/*
 * Shows per-goods sales as a ranked list: each row gets its 1-based position as its rank, the
 * goods name, a progress bar and a value, all picked by the sort mode in type. The constructor and
 * setType both call sort, which reorders the shared list in place from highest to lowest, so list
 * order is the rank order. Type 1 sorts and displays by sales amount; any other value uses sales
 * count. Neither setType nor sort notifies the view, so new order shows only when the rows are
 * bound again.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.statistics.SalesStatistics;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 单品统计适配器
 */

public class SingleGoodsStatisticAdapter extends MyBaseAdapter<SalesStatistics.DatasBean> {
    // 1表示销售额从高到低排序  2表示销售量从高到低
    private int type = 1;

    /**
     * Sorting here puts the list in rank order before any row binds.
     */
    public SingleGoodsStatisticAdapter(Context context, List<SalesStatistics.DatasBean> list, int layoutId) {
        super(context, list, layoutId);
        sort();
    }

    @Override
    public void convert(ViewHolder holder, SalesStatistics.DatasBean goodsChartBean) {
        //给item赋值 序号
        holder.setText(R.id.tv_number, "" + (holder.getPosition() + 1));
        // Positions 0, 1 and 2 (ranks 1 to 3) get their own circle shapes; every later rank gets
        // the plain circle.
        if (holder.getPosition() == 0) {
            holder.setBackgroundRes(R.id.tv_number, R.drawable.circle_shape_one);
        } else if (holder.getPosition() == 1) {
            holder.setBackgroundRes(R.id.tv_number, R.drawable.circle_shape_two);
        } else if (holder.getPosition() == 2) {
            holder.setBackgroundRes(R.id.tv_number, R.drawable.circle_shape_three);
        } else {
            holder.setBackgroundRes(R.id.tv_number, R.drawable.circle_shape);
        }
        //名称
        holder.setText(R.id.cashName,goodsChartBean.getGoodsName());
        //进度条和值
        if (type==1){
            // The bar gets at least 1, and larger proportions are truncated by the int cast, e.g.
            // 0.4 shows as 1 and 37.8 as 37.
            holder.setProgress(R.id.pb, goodsChartBean.getAmountProportion()>1?(int)goodsChartBean.getAmountProportion():1);
            holder.setText(R.id.cashValue, String.format("%.2f",goodsChartBean.getBuyPrice()));  //销售额
        }else {
            holder.setProgress(R.id.pb,goodsChartBean.getQuantityProportion()>1?(int)goodsChartBean.getQuantityProportion():1);
            // The count is shown with two decimals like the amount, so a count of 12 displays as
            // 12.00.
            holder.setText(R.id.cashValue, String.format("%.2f",Double.valueOf(goodsChartBean.getBuyCount())));
        }
    }

    /**
     * 更改排序方式  1销售额   2销售量
     * @param i
     */
    public void setType(int i){
        // The new mode takes effect in the list order at once, but rows already on screen keep
        // their old text and bars until rebound.
        type = i;
        sort();
    }

    /**
     * 根据需求对list按从大到小排序
     *
     * 如果type刚好为1就把list内元素按照销售额由高到低排序
     *
     * 如果type刚好为2就把list按照销售量由高到低排序
     */

    public void sort() {
        // Locking on the adapter keeps two sort calls that also lock on it from reordering the
        // list at the same time.
        synchronized (this) {
            if (type == 1) {
                Collections.sort(list, new Comparator<SalesStatistics.DatasBean>() {
                    @Override
                    public int compare(SalesStatistics.DatasBean p1, SalesStatistics.DatasBean p2) {
                        // Equal values return 0, and Collections.sort is stable, so goods with the
                        // same amount keep their existing relative order.
                        if (p2.getBuyPrice() == p1.getBuyPrice()) {
                            return 0;
                        }
                        // Returning 1 when p2 is larger puts the larger value first, giving
                        // descending order, e.g. amounts 5, 20, 8 become 20, 8, 5.
                        return p2.getBuyPrice() > p1.getBuyPrice() ? 1 : -1;
                    }
                });
            } else {
                Collections.sort(list, new Comparator<SalesStatistics.DatasBean>() {
                    @Override
                    public int compare(SalesStatistics.DatasBean p1, SalesStatistics.DatasBean p2) {
                        // Same descending rule as the amount comparator, applied to the sales
                        // count.
                        if (p2.getBuyCount() == p1.getBuyCount()) {
                            return 0;
                        }
                        return p2.getBuyCount() > p1.getBuyCount() ? 1 : -1;
                    }
                });
            }
        }
    }
}
