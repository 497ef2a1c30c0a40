/*
 * Lists one report bean in a single column. It shows five fixed name/value rows, then a
 * radio-group row at position 5, then rows whose count and content depend on the chosen mode.
 * model starts at 0. The radio row's listener sets it to 0 when rb_virtual is checked and to 1
 * otherwise, then redraws everything, which changes both getItemCount and what the rows below the
 * selector show.
 */
package com.norlarix.blibaomerchant.ui.hoststore.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.ui.hoststore.bean.BusAllDataBean;

public class HostReprotDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int ITEM_COMMON = 0;
    private static final int ITEM_SELECT = 1;

    /**
     * Count of fixed rows; the selector row sits right after them, at this index.
     */
    public static final int LEN_UNCHANGED = 5;

    private BusAllDataBean bean;
    private int model;

    public HostReprotDetailAdapter(RecyclerView recyclerView, BusAllDataBean data) {
        bean = data;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        model = 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == ITEM_COMMON ?
                new CommonViewHolder(parent, R.layout.item_host_report_detail) :
                new SelectViewHolder(parent, R.layout.item_host_report_detail_option) {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // rb_virtual maps to mode 0, and any other checked id maps to mode 1.
                        changeModel(checkedId == R.id.rb_virtual ? 0 : 1);
                    }
                };
    }

    private void changeModel(int model) {
        this.model = model;
        // A full refresh is needed because the item count itself changes with the mode.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The selector holder is never rebound; its checked state lives in the RadioGroup view.
        if (holder instanceof CommonViewHolder)
            ((CommonViewHolder) holder).setData(bean, position, model);
    }

    @Override
    public int getItemCount() {
        // Five fixed rows, plus one selector row, plus the extra rows. Mode 0 always gives 5 extra
        // rows; mode 1 gives bean.getPayModelCount(). E.g. with 3 pay models, mode 1 gives 5 + 1 +
        // 3 = 9 rows.
        return LEN_UNCHANGED + 1 + (model == 0 ? 5 : bean.getPayModelCount());
    }

    @Override
    public int getItemViewType(int position) {
        return position == LEN_UNCHANGED ? ITEM_SELECT : ITEM_COMMON;
    }

    private static class CommonViewHolder extends BaseViewHolder<BusAllDataBean> {

        TextView tvName;
        TextView tvValue;

        @SuppressWarnings("unchecked")
        CommonViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            tvName = getView(R.id.tv_name);
            tvValue = getView(R.id.tv_value);
        }

        public void setData(BusAllDataBean data, int position, int model) {
            // Fixed rows use static titles and getReportValue. Rows past the selector pass the
            // absolute position and the mode, so the bean maps position 6 onward itself.
            if (position < LEN_UNCHANGED) {
                tvName.setText(BusAllDataBean.getTitle(position));
                tvValue.setText(data.getReportValue(position));
            } else {
                tvName.setText(data.getTitle(position, model));
                tvValue.setText(data.getReportExtValue(position, model));
            }
        }
    }

    /**
     * Abstract so that each instance supplies onCheckedChanged; the adapter's anonymous subclass
     * forwards it to changeModel.
     */
    private static abstract class SelectViewHolder extends BaseViewHolder implements RadioGroup.OnCheckedChangeListener {

        @SuppressWarnings("unchecked")
        SelectViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            ((RadioGroup) getView(R.id.rg)).setOnCheckedChangeListener(this);
        }

    }
}
