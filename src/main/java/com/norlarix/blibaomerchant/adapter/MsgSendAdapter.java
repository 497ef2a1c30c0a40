/*
 * Shows one of two logs in a RecyclerView: messages sent, or message packages bought. The itemType
 * field is a mode switch shared by all methods. refresh sets mode 0 with the send list, and
 * refreshBuyList sets mode 1 with the buy list. getItemViewType returns that mode for every row,
 * onCreateViewHolder builds the matching holder, onBindViewHolder picks the list by holder class,
 * and getItemCount counts only the active list. Row taps go to the protected hooks, which a
 * subclass overrides.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.entity.MessageOrderBean;
import com.norlarix.blibaomerchant.entity.MessageRecordBean;

import java.util.List;

public class MsgSendAdapter extends RecyclerView.Adapter<BaseViewHolder>{


    private List<MessageRecordBean> list;
    private List<MessageOrderBean>  buyList;
    /**
     * 0 shows the send log list and 1 shows the buy log list. Every row has the same view type, so
     * the two kinds never mix.
     */
    private int                     itemType;

    public MsgSendAdapter(Context context, List<MessageRecordBean> list) {
        this.list = list;
        this.itemType = 0;
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new SendHolder(parent, R.layout.item_msg_send_log);
        } else {
            return new BuyHolder(parent, R.layout.item_msg_buy_log);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Dispatching on the holder class keeps each holder reading from the list it was built
        // for.
        if (holder instanceof SendHolder) {
            ((SendHolder)holder).setData(list.get(position), position);
        } else if (holder instanceof BuyHolder) {
            ((BuyHolder)holder).setData(buyList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // Only the list of the current mode is counted; a null list gives 0 rows.
        if (itemType == 0) {
            if (list != null) {
                return list.size();
            }
        } else {
            if (buyList != null) {
                return buyList.size();
            }
        }

        return 0;
    }

    /**
     * Replaces the send list and switches to mode 0, so the next layout builds SendHolders.
     */
    public void refresh(List<MessageRecordBean> list) {
        this.list = list;
        this.itemType = 0;
        notifyDataSetChanged();
    }

    /**
     * Replaces the buy list and switches to mode 1; the send list is kept but not shown until
     * refresh is called.
     */
    public void refreshBuyList(List<MessageOrderBean> list) {
        this.buyList = list;
        this.itemType = 1;
        notifyDataSetChanged();
    }

    /**
     * Empty hook for taps on a send row; a subclass overrides it to react.
     */
    protected void onClickLog(MessageRecordBean messageRecordBean) {

    }
    protected void onClickBuyLog(MessageOrderBean bean) {

    }

    class SendHolder extends BaseViewHolder<MessageRecordBean> {

        public SendHolder(ViewGroup parent, int res) {
            super(parent, res);
            // getLayoutPosition is read when the tap happens, so the bean comes from the list as
            // it is at that moment rather than when the holder was created.
            getItemView().setOnClickListener(v -> {
                onClickLog(list.get(getLayoutPosition()));
            });
        }

        @Override
        public void setData(MessageRecordBean bean, int type) {
            setText(R.id.tv_time, "发送时间:" + bean.getCreate_time());
            setText(R.id.tv_type, "短信类型:" + bean.getMsgName());
            setText(R.id.tv_shop,"发送店铺:" + bean.getShop_name());
            setText(R.id.tv_obj, "发送对象:" + bean.getMobile());
            setText(R.id.tv_from, "扣除来源:" + bean.getMsgSource());
            // Sent messages are shown as a deduction, e.g. a consume count of 3 becomes "-3条".
            setText(R.id.tv_count, "-" + bean.getConsume_count() + "条");
        }
    }


    class BuyHolder extends BaseViewHolder<MessageOrderBean> {

        public BuyHolder(ViewGroup parent, int res) {
            super(parent, res);
            // Reads buyList at tap time; this holder is only built in mode 1, when refreshBuyList
            // has set that list.
            getItemView().setOnClickListener(v -> {
                onClickBuyLog(buyList.get(getLayoutPosition()));
            });
        }

        @Override
        public void setData(MessageOrderBean bean, int type) {
            setText(R.id.tv_time, "支付时间:" + bean.getPay_time());
            setText(R.id.tv_num, "订单号:" + bean.getOrder_num());
            setText(R.id.tv_pay_type, "支付方式:" + bean.getPay_model_name());
            setText(R.id.tv_money,"支付金额:" + bean.getPay_amount() + "元");
            // Bought messages are shown as an addition, e.g. a count of 100 becomes "+100条".
            setText(R.id.tv_count, "+" + bean.getCount() + "条");
        }

    }
}
