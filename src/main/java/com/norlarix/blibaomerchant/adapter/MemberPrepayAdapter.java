/*
 * Lists member prepaid records grouped by pay model, with their count and real money, on the
 * RecyclerArrayAdapter base. A single anonymous holder type binds each ResultListBean and stripes
 * the rows in alternate colours.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.statistics.CashierStatistics;
import com.norlarix.blibaomerchant.utils.FormatUtils;

public class MemberPrepayAdapter extends RecyclerArrayAdapter<CashierStatistics.MemberPrepayRecordListBean.ResultListBean> {

    public MemberPrepayAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<CashierStatistics.MemberPrepayRecordListBean.ResultListBean>(parent,R.layout.item_member_prepay) {

            @Override
            public void setData(CashierStatistics.MemberPrepayRecordListBean.ResultListBean data, int position) {
                // Even positions are white and odd positions grey50, e.g. rows 0, 2 and 4 are
                // white.
                if (position % 2 == 0) {
                    holder.getItemView().setBackgroundResource(R.color.white);
                } else {
                    holder.getItemView().setBackgroundResource(R.color.grey50);
                }
                // Each setText returns the holder, so the three fields are set in one chain; the
                // total count is turned into a string by concatenating it with "".
                holder.setText(R.id.tv_pay_model_desc,data.getPayModelDescription())
                        .setText(R.id.tv_count, data.getTotalCount() + "")
                        .setText(R.id.tv_money,FormatUtils.formatDouble2(data.getRealMoney()));
            }
        };
    }
}
