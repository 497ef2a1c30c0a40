/*
 * Lays out the order list in two levels. Row 0 is a header naming the metric, and each later row
 * is one date group, whose entries are listed by a nested OrderReportItemAdapter. When the group
 * list is null or empty, a single empty-text row follows the header. selectType (1 for money,
 * anything else for order count) controls the header text and is passed to every nested adapter.
 * changedSelected therefore rebinds all rows, so each nested adapter is rebuilt with the new type.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.orderstatistic;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.entity.OrderReportBean;

import java.util.List;

/**
 * 订单统计列表对应的Adapter
 */
public class OrderReportAdapter extends RecyclerView.Adapter<BaseViewHolder<List<OrderReportBean.OrderStatisticsDatasBean>>> {

    private Context context;
    private List<List<OrderReportBean.OrderStatisticsDatasBean>> list;
    private int selectType;

    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int FLAG_EMPTY = 1;
    private final int FLAG_HEAD = 0;
    private final int FLAG_DATA = 2;

    public OrderReportAdapter(Context context, List<List<OrderReportBean.OrderStatisticsDatasBean>> list, int selectType) {
        this.context = context;
        this.list = list;
        this.selectType = selectType;
    }

    @Override
    public BaseViewHolder<List<OrderReportBean.OrderStatisticsDatasBean>> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FLAG_HEAD) {
            return new BaseViewHolder<List<OrderReportBean.OrderStatisticsDatasBean>>(parent, R.layout.item_report_order_head) {
                @Override
                public void setData(List<OrderReportBean.OrderStatisticsDatasBean> beans, int position) {
                    // The header label follows selectType at bind time, so it changes after
                    // changedSelected.
                    setText(R.id.tv_money_num, selectType == 1 ? "金额" : "单量");
                }
            };
        } else if (viewType == FLAG_EMPTY) {
            return new BaseViewHolder<List<OrderReportBean.OrderStatisticsDatasBean>>(parent, R.layout.item_report_empty_text) {
                @Override
                public void setData(List<OrderReportBean.OrderStatisticsDatasBean> orderStatisticsDatasBeans, int position) {

                }
            };
        }
        // Used for FLAG_DATA. A new layout manager and item adapter are attached on each bind, so
        // a recycled row never keeps the entries of another group.
        return new BaseViewHolder<List<OrderReportBean.OrderStatisticsDatasBean>>(parent, R.layout.item_report_order_data_container) {
            @Override
            public void setData(List<OrderReportBean.OrderStatisticsDatasBean> beans, int position) {
                // The group's date is taken from its first entry. An empty group shows "--" and
                // has the inner adapter of the recycled view cleared.
                if (beans.size() > 0) {
                    setText(R.id.tv_date, beans.get(0).getOrderDate());
                    RecyclerView recyclerView1 = (RecyclerView) getView(R.id.recycler_view);
                    recyclerView1.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView1.setAdapter(new OrderReportItemAdapter(context, beans, selectType));
                } else {
                    setText(R.id.tv_date, "--");
                    ((RecyclerView) getView(R.id.recycler_view)).setAdapter(null);
                }
            }
        };
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<List<OrderReportBean.OrderStatisticsDatasBean>> holder, int i) {
        // The header and the empty row ignore their data, so both get null. Data rows are shifted
        // past the header, e.g. i=3 binds list.get(2).
        if (i == 0 || list == null || list.size() <= 0) {
            holder.setData(null, 0);
            return;
        }
        holder.setData(list.get(i - 1), i - 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return FLAG_HEAD;
        else {
            // Only position 1 becomes the empty row, and only when there are no groups.
            // getItemCount then reports exactly 2 rows.
            if (position == 1 && (list == null || list.size() == 0))
                return FLAG_EMPTY;
            else
                return FLAG_DATA;
        }
    }

    @Override
    public int getItemCount() {
        // Counts one header row plus one row per group, e.g. 3 groups give 4 rows. No groups give
        // 2 rows: the header and the empty row.
        return list == null || list.size() == 0 ? 2 : list.size() + 1;
    }

    /**
     * Replaces the list reference. The activity instead mutates the shared list and rebinds
     * through changedSelected.
     */
    public void refresh(List<List<OrderReportBean.OrderStatisticsDatasBean>> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void changedSelected(int selectedType) {
        this.selectType = selectedType;
        notifyDataSetChanged();
    }
}
