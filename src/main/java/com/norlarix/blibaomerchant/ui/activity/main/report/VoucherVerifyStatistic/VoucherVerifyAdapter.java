package com.norlarix.blibaomerchant.ui.activity.main.report.VoucherVerifyStatistic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.entity.VoucherVerifyStatisticsBean;

import java.util.List;

/**
 * RecyclerView adapter for the per-voucher verification list that falls back to a single
 * placeholder row when there is no data. getItemCount, getItemViewType and onBindViewHolder all
 * check for a null or empty list the same way, so the placeholder row gets the empty layout and a
 * null bean. Data rows show the voucher type name, the voucher name and the verify count.
 */
public class VoucherVerifyAdapter extends RecyclerView.Adapter<BaseViewHolder<VoucherVerifyStatisticsBean.ListBean>> {

    private final int FLAG_EMPTY = 0;
    private final int FLAG_DATA = 1;
    private Context mContext;
    private List<VoucherVerifyStatisticsBean.ListBean> mList;

    public VoucherVerifyAdapter(Context context, List<VoucherVerifyStatisticsBean.ListBean> data) {
        mContext = context;
        // Stores the caller's list reference itself, so changes the caller makes to that list show
        // up here.
        mList = data;
    }

    public void refreshData(List<VoucherVerifyStatisticsBean.ListBean> data) {
        // Replaces the list reference and redraws every row; a null or empty list brings back the
        // placeholder row.
        mList = data;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder<VoucherVerifyStatisticsBean.ListBean> onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (FLAG_DATA == viewType) {
            return new BaseViewHolder<VoucherVerifyStatisticsBean.ListBean>(parent, R.layout.item_voucher_verify) {
                @Override
                public void setData(VoucherVerifyStatisticsBean.ListBean bean, int pos) {
                    // Guards against the null bean that onBindViewHolder passes when the list is
                    // empty.
                    if (bean != null) {
                        setText(R.id.tv_type, bean.getVoucher_type_name());
                        setText(R.id.tv_name, bean.getVoucher_name());
                        setText(R.id.tv_count, bean.getVerify_count());
                    }
                }
            };
        } else {
            return new BaseViewHolder<VoucherVerifyStatisticsBean.ListBean>(parent, R.layout.item_report_empty_text) {
                @Override
                public void setData(VoucherVerifyStatisticsBean.ListBean bean, int pos) {
                }
            };
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<VoucherVerifyStatisticsBean.ListBean> holder, int position) {
        if (mList != null && mList.size() > 0) {
            holder.setData(mList.get(position), position);
        } else {
            // Empty case: position 0 is the placeholder row, which ignores its data.
            holder.setData(null, 0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mList == null || mList.size() == 0) {
            return FLAG_EMPTY;
        }
        return FLAG_DATA;
    }

    @Override
    public int getItemCount() {
        if (mList == null || mList.size() == 0) {
            // One row is reported even with no data, so the placeholder layout is always
            // displayed.
            return 1;
        } else {
            return mList.size();
        }
    }
}
