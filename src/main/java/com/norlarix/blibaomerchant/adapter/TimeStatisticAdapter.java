/*
 * Shows statistics for each hour slot as rows with a progress bar, in one of three modes chosen by
 * orderByType: each slot's share of total takings, each slot's share of total orders, or the
 * average spend per guest. The totals and the mode are plain fields read while a row binds. They
 * must therefore be set before rows are bound, or the rows must be bound again afterwards.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.statistics.SlotStatistic;
import com.norlarix.blibaomerchant.utils.FormatUtils;

public class TimeStatisticAdapter extends RecyclerArrayAdapter<SlotStatistic> {
    /**
     * Denominators for the share bars. The one-argument constructor leaves them at 0, which makes
     * every bar full.
     */
    protected double totalMoney;
    protected int totalCount;
    /**
     * 0 selects money, 1 selects order count, and any other value selects the per-guest view. The
     * default is 0.
     */
    protected int orderByType;

    public TimeStatisticAdapter(Context context) {
        super(context);
    }

    public TimeStatisticAdapter(Context context, double totalMoney, int totalCount) {
        super(context);
        this.totalMoney = totalMoney;
        this.totalCount = totalCount;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<SlotStatistic>(parent, R.layout.item_time_statistics) {
            @Override
            public void setData(SlotStatistic data, int position) {
                super.setData(data, position);
                ProgressBar pb = (ProgressBar) holder.getView(R.id.pb);

                if (orderByType == 0) {//金额

                    holder.getView(R.id.rl_time).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_per).setVisibility(View.GONE);
                    // The share is a truncated percentage: 25 of a 200 total gives 2500 / 200 =
                    // 12.5, shown as 12. A zero total shows a full bar instead of dividing by
                    // zero.
                    int per = totalMoney == 0 ? 100 : (int) (data.getTotalMoney() * 100 / totalMoney);
                    pb.setProgress(per);
                    holder.setText(R.id.cashValue, FormatUtils.formatDouble2(data.getTotalMoney()) + "元");
                } else if (orderByType == 1) {//单数
                    holder.getView(R.id.rl_time).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_per).setVisibility(View.GONE);
                    // The order count arrives as a string and is parsed before the same share
                    // calculation. For example, "30" of 120 orders gives 25.
                    int per = totalCount == 0 ? 100 : (int) (Double.parseDouble(data.getOrderCount()) * 100 / totalCount);
                    pb.setProgress(per);
                    holder.setText(R.id.cashValue, data.getOrderCount() + "单");
                } else {//人均
                    holder.getView(R.id.rl_time).setVisibility(View.GONE);
                    holder.getView(R.id.ll_per).setVisibility(View.VISIBLE);
                    // Per-guest rows alternate white and grey backgrounds to form stripes.
                    if (position % 2 == 0) {
                        holder.getView(R.id.ll_per).setBackgroundResource(R.color.white);
                    } else {
                        holder.getView(R.id.ll_per).setBackgroundResource(R.color.grey50);
                    }
                    pb.setProgress(100);
                    holder.setText(R.id.tv_money, FormatUtils.formatDouble2(data.getGuestPrice()) + "元");
                }

                holder.setText(R.id.tv_time, data.getSlot() + "点");
                holder.setText(R.id.cashName, data.getSlot() + "点");

            }
        };
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setOrderByType(int orderByType) {
        this.orderByType = orderByType;
    }
}
