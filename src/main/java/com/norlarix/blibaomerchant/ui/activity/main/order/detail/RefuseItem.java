package com.norlarix.blibaomerchant.ui.activity.main.order.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.Order;

import java.util.Locale;

/**
 * 退款/拒单信息 row of OrderDetail2Activity: who asked, when, how much and the state, for a
 * refused order (status 2) or a refund request (screen type 36).
 */
public class RefuseItem implements RecyclerArrayAdapter.ItemView {
    private final Context context;
    private final boolean isKoubei;
    private Order order;
    private int type;
    private View view;

    public RefuseItem(Context context, Order order, boolean isKoubei) {
        this.context = context;
        this.order = order;
        this.isKoubei = isKoubei;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        if (view == null) {
            view = View.inflate(context, R.layout.item_order_refuse, null);
        }
        show();
        return view;
    }

    @Override
    public void onBindView(View headerView) {
        show();
    }

    public void refresh(Order order, int type) {
        this.order = order;
        this.type = type;
        show();
    }

    private void setText(int id, String text) {
        ((TextView) view.findViewById(id)).setText(TextUtils.isEmpty(text) ? "无" : text);
    }

    private String state() {
        switch (order.getOrderStatus()) {
            case 2:
                return "已拒单";
            case 5:
                return "退款中";
            case 6:
                return "已退款";
            case 7:
                return "拒绝退款";
            default:
                return type == 36 ? "申请中" : "";
        }
    }

    private void show() {
        if (view == null || order == null) {
            return;
        }
        setText(R.id.tv_send_people_value, !TextUtils.isEmpty(order.getBuyerNick()) ? order.getBuyerNick() : order.getBuyerMobile());
        setText(R.id.tv_apply_time_value, order.getCreateTime());
        setText(R.id.tv_refuse_price_value, String.format(Locale.getDefault(), "%.2f元", order.getOriginalPrice()));
        setText(R.id.tv_refuse_season_value, order.getNote());
        setText(R.id.tv_review_people_value, isKoubei ? "口碑" : order.getShopName());
        setText(R.id.tv_refuse_time_value, order.getPayTime());
        setText(R.id.tv_refuse_account_value, order.getBuyerMobile());
        setText(R.id.tv_refuse_state_value, state());
        view.findViewById(R.id.tv_refuse_flag).setVisibility(View.GONE);
    }
}
