/*
 * Ranks store income records in descending order of one metric and displays them. The metric is
 * selected by model, as listed in setModel's doc. setModel and setDatas both re-sort and then
 * refresh the whole list, and the sort reorders the caller's list in place. onBindViewHolder shows
 * four figures for model 0, but for the other models hides two columns and shows a count and an
 * average.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.statistics.RankBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class IncomeStatisticsAdapter extends RecyclerView.Adapter<IncomeStatisticsAdapter.IncomeStatisticsViewHolder> {
    private Context mContext;
    private List<RankBean> mDatas;
    /**
     * Starts at 0, so a new adapter sorts and displays by the first metric.
     */
    private int model;

    public IncomeStatisticsAdapter(Context context, List<RankBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        model = 0;
    }

    /**
     * @param model 0营业额 1笔单价 2客单价
     */
    public void setModel(int model) {
        this.model = model;
        // The sort runs before the refresh so the rows are redrawn in the new order.
        resort();
        notifyDataSetChanged();
    }

    public void setDatas(List<RankBean> datas) {
        this.mDatas = datas;
        resort();
        notifyDataSetChanged();
    }

    private void resort() {
        // A null or empty list is left as is; getItemCount then reports 0.
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }
        Collections.sort(mDatas, new Comparator<RankBean>() {
            @Override
            public int compare(RankBean o1, RankBean o2) {
                // A model other than 0, 1 or 2 makes every pair compare equal, and because
                // Collections.sort is stable the list keeps its current order.
                if (model == 0) {
                    return compareYye(o1, o2);
                } else if (model == 1) {
                    return compareBdj(o1, o2);
                } else if (model == 2) {
                    return compareKdj(o1, o2);
                }
                return 0;
            }
        });
    }

    /**
     * Orders larger values first. For example, with sums 10 and 20, o1=10 < o2=20 returns 1, so
     * the 20 store comes first; equal sums return 0 and keep their order.
     */
    private int compareYye(RankBean o1, RankBean o2) {
        if (o1.getSumBusinesses() < o2.getSumBusinesses()) {
            return 1;
        } else if (o1.getSumBusinesses() > o2.getSumBusinesses()) {
            return -1;
        }
        return 0;
    }

    private int compareBdj(RankBean o1, RankBean o2) {
        if (o1.getOrderPriceAvg() < o2.getOrderPriceAvg()) {
            return 1;
        } else if (o1.getOrderPriceAvg() > o2.getOrderPriceAvg()) {
            return -1;
        }
        return 0;
    }

    private int compareKdj(RankBean o1, RankBean o2) {
        if (o1.getPersonPriceAvg() < o2.getPersonPriceAvg()) {
            return 1;
        } else if (o1.getPersonPriceAvg() > o2.getPersonPriceAvg()) {
            return -1;
        }
        return 0;
    }

    @Override
    public IncomeStatisticsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new IncomeStatisticsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_income_statistics, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(IncomeStatisticsViewHolder incomeStatisticsViewHolder, int i) {
        RankBean rankBean = mDatas.get(i);
        incomeStatisticsViewHolder.mTvStoreName.setText(rankBean.getStoreName());

        // Visibility is set in every branch because holders are recycled across model switches;
        // model 0 must re-show the columns that the other models hide.
        if (model == 0) {
            incomeStatisticsViewHolder.mTvOriginalPrice.setVisibility(View.VISIBLE);
            incomeStatisticsViewHolder.mTvTotalPrice.setVisibility(View.VISIBLE);
            // Amounts use two decimals in the device locale, so some locales print a decimal
            // comma.
            incomeStatisticsViewHolder.mTvOriginalPrice.setText(String.format(Locale.getDefault(), "%.2f", rankBean.getSumBusinesses()));
            incomeStatisticsViewHolder.mTvTotalPrice.setText(String.format(Locale.getDefault(), "%.2f", rankBean.getSumTotalPrice()));
            incomeStatisticsViewHolder.mTvPromotionPrice.setText(String.format(Locale.getDefault(), "%.2f", rankBean.getSumPromotion()));
            incomeStatisticsViewHolder.mTvRefusePrice.setText(String.format(Locale.getDefault(), "%.2f", rankBean.getSumBackRefundPrice()));
        } else if (model == 1) {
            incomeStatisticsViewHolder.mTvOriginalPrice.setVisibility(View.GONE);
            incomeStatisticsViewHolder.mTvTotalPrice.setVisibility(View.GONE);
            // %d requires getOrderCount to return an integral type; a floating value would make
            // String.format throw.
            incomeStatisticsViewHolder.mTvPromotionPrice.setText(String.format(Locale.getDefault(), "%d", rankBean.getOrderCount()));
            incomeStatisticsViewHolder.mTvRefusePrice.setText(String.format(Locale.getDefault(), "%.2f", rankBean.getOrderPriceAvg()));
        } else {
            incomeStatisticsViewHolder.mTvOriginalPrice.setVisibility(View.GONE);
            incomeStatisticsViewHolder.mTvTotalPrice.setVisibility(View.GONE);
            incomeStatisticsViewHolder.mTvPromotionPrice.setText(String.format(Locale.getDefault(), "%d", rankBean.getPersonCount()));
            incomeStatisticsViewHolder.mTvRefusePrice.setText(String.format(Locale.getDefault(), "%.2f", rankBean.getPersonPriceAvg()));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, through the
     * generated view binding.
     */
    class IncomeStatisticsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_store_name)
        TextView mTvStoreName;
        @BindView(R.id.tv_original_price)
        TextView mTvOriginalPrice;
        @BindView(R.id.tv_total_price)
        TextView mTvTotalPrice;
        @BindView(R.id.tv_promotion_price)
        TextView mTvPromotionPrice;
        @BindView(R.id.tv_refuse_price)
        TextView mTvRefusePrice;

        public IncomeStatisticsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
