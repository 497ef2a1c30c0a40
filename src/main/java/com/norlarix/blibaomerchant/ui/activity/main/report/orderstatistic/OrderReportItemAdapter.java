/*
 * Lists the entries of one date group. Each row shows the entry's source name and either its money
 * (two decimals) with the money rate, or its order count with the count rate, depending on
 * selectType. OrderReportAdapter creates a new instance on each bind of a group row, passing in
 * the group and the current type.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.orderstatistic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.entity.OrderReportBean;

import java.util.List;
import java.util.Locale;

public class OrderReportItemAdapter extends RecyclerView.Adapter<BaseViewHolder<OrderReportBean.OrderStatisticsDatasBean>> {

    private Context context;
    private List<OrderReportBean.OrderStatisticsDatasBean> list;
    private int selectType;

    public OrderReportItemAdapter(Context context, List<OrderReportBean.OrderStatisticsDatasBean> list, int selectType) {
        this.context = context;
        this.list = list;
        this.selectType = selectType;
    }

    @Override
    public BaseViewHolder<OrderReportBean.OrderStatisticsDatasBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder reads selectType when it binds, so a changedSelected call takes effect on the
        // rebind it triggers.
        return new BaseViewHolder<OrderReportBean.OrderStatisticsDatasBean>(parent, R.layout.item_report_order_data) {
            @Override
            public void setData(OrderReportBean.OrderStatisticsDatasBean bean, int i) {
                setText(R.id.tv_from,bean.getOutSupportName());
                if (selectType==1){
                    // Money is printed with two decimals in the default locale, e.g. 12.5 becomes
                    // "12.50". The count branch prints a plain integer.
                    setText(R.id.tv_money,String.format(Locale.getDefault(),"%.2f",bean.getTotalMoney()));
                    setText(R.id.tv_percentage,bean.getTotalMoneyRate());
                }else {
                    setText(R.id.tv_money,String.format(Locale.getDefault(),"%d",bean.getOrderCount()));
                    setText(R.id.tv_percentage,bean.getOrderCountRate());
                }
            }
        };
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<OrderReportBean.OrderStatisticsDatasBean> holder, int position) {
        // Positions map one-to-one onto the entries, with no header row here.
        holder.setData(list.get(position),position);
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of failing.
        return list==null?0:list.size();
    }

    /**
     * Swapping the list rebinds all rows. OrderReportAdapter does not call this; it builds a new
     * adapter each time.
     */
    public void refresh(List<OrderReportBean.OrderStatisticsDatasBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void changedSelected(int selectType) {
        this.selectType = selectType;
        notifyDataSetChanged();
    }
}
