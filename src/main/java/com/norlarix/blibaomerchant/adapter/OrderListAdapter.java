/*
 * Shows a report list of orders in one of three row layouts. The layout is chosen by the mFrom
 * mode, which applies to every row at once rather than per item. The constructor takes the total
 * and list from a wrapper; refresh either replaces the list or redraws one matching order. The
 * holders read the shared list by layout position when clicked. Row clicks and the refresh button
 * go to onItemClick and onItemClickRefresh, which are empty here so a subclass can override them.
 */
package com.norlarix.blibaomerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.entity.VoucherReportBean;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.OrderResponceBean;
import com.norlarix.blibaomerchant.utils.StringUtils;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<BaseViewHolder<OrderResponceBean>> {
    private int total;
    private List<OrderResponceBean> list;
    /**
     * Mode set through setFrom: 3 and 4 switch the row layout, 1 enables the refresh button, and 3
     * also changes the time label in the default layout.
     */
    private int mFrom;


    /**
     * A null wrapper leaves list null, which getItemCount reports as zero rows.
     */
    public OrderListAdapter(ListWrapBean<OrderResponceBean> obj) {
        if (obj != null) {
            total = obj.getTotal();
            list = obj.getList();
        }
    }


    @Override
    public BaseViewHolder<OrderResponceBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types 0, 1 and 2 come from getItemViewType; any other value also gets the log
        // layout.
        if (viewType == 0) {
            return new ItemHolder(parent, R.layout.item_order_list);
        } else if (viewType == 1) {
            return new HexiaoHolder(parent, R.layout.item_order_list_hexiao);
        } else {
            return new HexiaoLogHolder(parent, R.layout.item_order_list_hexiaolog);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<OrderResponceBean> holder, int position) {
        holder.setData(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, decided only by mFrom.
        if (mFrom == 3) {
            return 1;
        } else if (mFrom == 4) {
            return 2;
        } else {
            return 0;
        }
    }

    public void refresh(List<OrderResponceBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void refresh(OrderResponceBean order) {
        if (list != null) {
            // indexOf matches by equals, so the passed order must equal an element of the current
            // list; if none matches, nothing is redrawn.
            int index = list.indexOf(order);
            if (index != -1) {
                notifyItemChanged(index);
            }
        }

    }

    public void setFrom(int mFrom) {
        this.mFrom = mFrom;
    }

    private class ItemHolder extends BaseViewHolder<OrderResponceBean> {

        public ItemHolder(ViewGroup parent, int res) {
            super(parent, res);

            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the order passed on follows the
                    // row's current place in list.
                    onItemClick(list.get(getLayoutPosition()));
                }
            });
        }

        @Override
        public void setData(OrderResponceBean data, int position) {
            String time = "下单时间:";
            if (mFrom == 3) {
                time = "核销时间:";
            }
            setText(R.id.tv_time, time + data.getOrder_date());
            setText(R.id.tv_num, "订单号:" + data.getOrder_num());
            setText(R.id.tv_type, "支付方式:" + data.getPay_model_name());

            String tableText = "";
            if (!TextUtils.isEmpty(data.getTable_num())) {
                tableText = "桌台号:" + data.getTable_num() + "、 ";
            }
            String soruce = "";
            if (!TextUtils.isEmpty(data.getSupport_name())) {
                soruce = "来源:" + data.getSupport_name() + "、";

            }
            String pnum = "";
            if (data.getPeople_number() > 0) {
                pnum = "用餐人数:" + data.getPeople_number() + "人";
            }
            TextView tvDesc = (TextView) getView(R.id.desc);
            TextView tvState = (TextView) getView(R.id.tv_state);
            tvState.setText(data.getPay_status_str());
            // The state is selected whenever pay status is not 1.
            tvState.setSelected(1 != data.getPay_status());
            if (mFrom == 1) {
                LinearLayout btn = (LinearLayout) getView(R.id.ll_refresh_order);
                // The button is shown only when the order id is empty and the status text is not
                // 已付款; a shown button also forces the state selected. The listener is set again on
                // every bind in mode 1.
                boolean show = TextUtils.isEmpty(data.getOrder_id()) && !"已付款".equals(data.getPay_status_str());
                btn.setVisibility(show ? View.VISIBLE : View.GONE);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickRefresh(list.get(getLayoutPosition()));
                    }
                });
                if (show) {
                    tvState.setSelected(true);
                }
            }
            String all = tableText + soruce + pnum;
            // The range passed starts after the table text. With table number 5, tableText is
            // 桌台号:5、 plus a space, 7 characters, so the range covers the source and diner count
            // text, which is given the text99 colour.
            StringUtils.setTextColor(tvDesc, tableText.length(), all.length(), tvDesc.getResources().getColor(R.color.text99), all, 1);

            TextView tvMoney = (TextView) getView(R.id.tv_money);
            // Total prices is used when present, otherwise receipt amount. startIndex marks where
            // the refund note will start, for example 5 for 12.5元.
            String money = (data.getTotal_prices() == null ? data.getReceipt_amount() : data.getTotal_prices()) + "元";
            int startIndex = money.length();
            String bufen = "1";
            // refund_mode 1 appends the partial-refund note, except when pay status is 4.
            boolean showPartRefund = bufen.equals(data.refund_mode) && 4 != data.getPay_status();
            if (showPartRefund) {
                money = money + "\n(部分退款)";
                // Only the note after startIndex gets the textff5424 colour and the 10/13 scale.
                StringUtils.setTextColor(tvMoney, startIndex, money.length(), mContext.getResources().getColor(R.color.textff5424), money, 10f / 13);
            } else {
                tvMoney.setText(money);
            }

        }
    }

    private class HexiaoHolder extends BaseViewHolder<OrderResponceBean> {


        public HexiaoHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(OrderResponceBean data, int position) {
            setText(R.id.tv_time, "核销时间:" + data.getOrder_date());
            setText(R.id.tv_num, "订单号:" + data.getOrder_num());
            // Unlike the other two holders, this one sets no click listener.
            setText(R.id.tv_type, "核销商品:" + data.goods_name);


        }
    }

    private class HexiaoLogHolder extends BaseViewHolder<OrderResponceBean> {


        public HexiaoLogHolder(ViewGroup parent, int res) {
            super(parent, res);
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(list.get(getLayoutPosition()));
                }
            });
        }

        @Override
        public void setData(OrderResponceBean data, int position) {
            // Rows without voucher data clear their texts and return early.
            VoucherReportBean vbean = data.getVoucherReportBean();
            if (vbean == null) {
                setText(R.id.tv_time, "");
                setText(R.id.tv_num, "");
                setText(R.id.tv_type, "");
                return;
            }
            setText(R.id.tv_time, "核销时间:" + vbean.getVerified_time());
            setText(R.id.tv_num, "核销券码:" + vbean.getReceived_record_uuid());
            setText(R.id.tv_type, "核销券:" + vbean.getVoucher_name());

        }
    }


    /**
     * Empty hook for subclasses; it receives the row's order on click.
     */
    protected void onItemClick(OrderResponceBean order) {

    }
    protected void onItemClickRefresh(OrderResponceBean orderResponceBean) {
    }
}
