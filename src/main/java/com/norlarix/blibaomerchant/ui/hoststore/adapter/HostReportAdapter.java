/*
 * Shows a business report as a three-column grid. Positions 0–8 are head cells, position 9 is one
 * full-width title row, and every later position is one full-width row per BusAllDataBean. The
 * constructor installs its own GridLayoutManager, whose span lookup reuses getItemViewType. Head
 * cells read the shared headData set by onHeadChanged, and list rows read datas filled by
 * onRefresh. Tapping a data row comes back through onItemClick, which turns the adapter position
 * into a list index and hands the bean to onCallback.
 */
package com.norlarix.blibaomerchant.ui.hoststore.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.hoststore.bean.BusAllDataBean;
import com.norlarix.blibaomerchant.ui.hoststore.bean.BusinessesBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 数据报表的列表适配器
 */
public class HostReportAdapter extends RecyclerView.Adapter<BaseViewHolder>
        implements RecyclerArrayAdapter.OnItemClickListener {

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_HEAD_DATA = 2;
    private static final int TYPE_DATA = 3;

    /**
     * Number of head cells. In the three-column grid they fill three rows, and each data index is
     * offset by this value plus one for the title row.
     */
    private static final int LENGTH_HEAD = 9;

    private BusinessesBean headData;
    private List<BusAllDataBean> datas;

    public HostReportAdapter(RecyclerView recyclerView) {
        datas = new ArrayList<>();

        GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Head cells take one of three spans, so three fit per row; the title and data
                // rows take all three.
                return getItemViewType(position) == TYPE_HEAD_DATA ? 1 : 3;
            }
        });
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type that is neither head nor data (only the title) gets the title holder.
        return viewType == TYPE_HEAD_DATA ?
                new HeadViewHolder(parent, R.layout.item_host_report_head) :
                (viewType == TYPE_DATA ?
                        new DataViewHolder(parent, R.layout.item_host_report_data, this) :
                        new TitleViewHolder(parent, R.layout.item_host_report_data_title));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Data rows map position to index by subtracting 1 + LENGTH_HEAD, so position 10 reads
        // datas index 0. The title holder is never bound.
        if (holder instanceof HeadViewHolder)
            ((HeadViewHolder) holder).setData(headData, position);
        else if (holder instanceof DataViewHolder)
            ((DataViewHolder) holder).setData(datas.get(position - 1 - LENGTH_HEAD), position);
    }

    @Override
    public int getItemCount() {
        // Ten fixed rows (nine head cells plus the title) are counted even when datas is empty, so
        // the head and title show before any list arrives.
        return datas == null ? 10 : 10 + datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < LENGTH_HEAD ? TYPE_HEAD_DATA : (position == LENGTH_HEAD ? TYPE_TITLE : TYPE_DATA);
    }

    public List<BusAllDataBean> getListDatas() {
        return datas;
    }

    public void onHeadChanged(BusinessesBean bean) {
        headData = bean;
        // Only the nine head positions are rebound; the title and list rows keep their views.
        notifyItemRangeChanged(0, LENGTH_HEAD);
    }

    public void onRefresh(List<BusAllDataBean> list, boolean clear) {
        // clear=true replaces the list and clear=false appends to it. list itself must not be
        // null, because addAll is called on it.
        if (clear) datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        // Turns the holder's adapter position into a datas index, e.g. position 12 gives 12 - 1 -
        // 9 = 2.
        position = position - 1 - LENGTH_HEAD;
        // Only the upper bound is checked. Within this adapter the caller is DataViewHolder, whose
        // rows sit at position 10 or later, so the index is not negative.
        if (datas == null || position >= datas.size())
            return;
        onCallback(datas.get(position));
    }

    /**
     * Empty hook; a subclass overrides it to act on the tapped row's bean.
     */
    protected void onCallback(BusAllDataBean bean) {
    }

    private static class TitleViewHolder extends BaseViewHolder<String> {

        TextView tv;

        @SuppressWarnings("unchecked")
        TitleViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            tv = getView(R.id.tv_title);
            // The title text is set once at creation, which is why onBindViewHolder skips this
            // holder.
            tv.setText("数据列表");
        }
    }

    private static class HeadViewHolder extends BaseViewHolder<BusinessesBean> {

        TextView tvName;
        TextView tvValue;

        @SuppressWarnings("unchecked")
        HeadViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            tvName = getView(R.id.tv_name);
            tvValue = getView(R.id.tv_value);
        }

        @Override
        public void setData(BusinessesBean data, int position) {
            super.setData(data, position);
            // The label is looked up by grid position. An empty label marks a blank cell, whose
            // value is left empty instead of being read from data.
            String name = BusinessesBean.getTitleName(position);
            tvName.setText(name);
            tvValue.setText("".equals(name) ? "" : BusinessesBean.getValue(data, position));
        }
    }

    private static class DataViewHolder extends BaseViewHolder<BusAllDataBean> {

        TextView tvName;
        TextView tvValue;
        TextView tvTime;

        @SuppressWarnings("unchecked")
        DataViewHolder(ViewGroup parent, int resId, RecyclerArrayAdapter.OnItemClickListener listener) {
            super(parent, resId);
            tvName = getView(R.id.tv_name);
            tvValue = getView(R.id.tv_value);
            tvTime = getView(R.id.tv_time);

            // getLayoutPosition is read at click time, so the index reflects the current layout,
            // not the position at bind time.
            getItemView().setOnClickListener((view) -> {
                if (listener != null) listener.onItemClick(getLayoutPosition());
            });
        }

        @SuppressWarnings("unchecked")
        @Override
        public void setData(BusAllDataBean data, int position) {
            super.setData(data, position);
            tvName.setText(data.getShopperName());
            // A null or empty timeslot shows as empty text.
            tvTime.setText(TextUtils.isEmpty(data.getTimeslot()) ? "" : data.getTimeslot());
            // The total is shown with two decimals in the device locale, e.g. 1234.5 becomes
            // "营业总额: 1234.50元".
            tvValue.setText(String.format(Locale.getDefault(), "营业总额: %.2f元", data.getSumBusinesses()));
        }
    }

}
