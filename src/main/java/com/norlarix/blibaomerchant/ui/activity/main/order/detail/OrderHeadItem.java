/*
 * Supplies the header row of an order view: the order's original price and a status label. The
 * label comes from the order's pay status and order status, and for one status it may be delegated
 * to an optional WmHelper. setDetail can be called before or after onCreateView. It always stores
 * the order and helper, and it only writes to the views once they exist, so the later onCreateView
 * applies the stored data.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.utils.StringUtils;

import java.util.Locale;

public class OrderHeadItem implements RecyclerArrayAdapter.ItemView {

    private Context context;
    /**
     * Both stay null until onCreateView inflates the layout, which is why setDetail checks
     * payStatus before writing.
     */
    private TextView payStatus, tvMoney;
    private Order bean;
    /**
     * Not set by the constructor, so it stays null until setDetail is called with a helper.
     */
    private WmHelper wmHelper;
    private boolean isKoubei;
    private int type;

    public OrderHeadItem(Context context, Order bean, boolean isKoubei, int type) {
        this.context = context;
        this.bean = bean;
        this.isKoubei = isKoubei;
        this.type = type;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // Inflated with a null parent, so no layout parameters from the parent are applied to the
        // root.
        View rootView = View.inflate(context, R.layout.item_order_header_receive, null);
        tvMoney = (TextView) rootView.findViewById(R.id.tv_money);
        payStatus = (TextView) rootView.findViewById(R.id.tv_desc);
        // Reapplies the stored order with whatever helper an earlier setDetail left, which may
        // still be null.
        if (bean != null)
            setDetail(bean, wmHelper);
        return rootView;
    }

    /**
     * Left empty: all text is written in onCreateView and setDetail, not on bind.
     */
    @Override
    public void onBindView(View headerView) {
    }


    /**
     * Returns null if called before onCreateView.
     */
    public TextView getStatusView() {
        return payStatus;
    }

    public void changedKoubeiState() {
    }


    public void setDetail(Order bean, WmHelper wmHelper) {
        this.bean = bean;
        this.wmHelper = wmHelper;
        if (payStatus != null && this.bean != null) {

            // Uses the default locale, so the decimal separator follows the device. For example,
            // 12.5 becomes a six-character string, and the range 5 to 6 selects only its last
            // character.
            String price = String.format(Locale.getDefault(), "%.2f元", bean.getOriginalPrice());
            // shrink the trailing currency sign
            StringUtils.setTextColor(tvMoney, price.length() - 1, price.length(), 0, price, 0.7096774F);
            // An unpaid order shows the unpaid label, which is replaced by the refused label when
            // the order status is 2.
            if (bean.getPayStatus() == 0) {
                payStatus.setText("未付款");
                if (bean.getOrderStatus() == 2) {
                    payStatus.setText("已拒单");
                }
            } else {
                if (bean.getOrderStatus() == 0) {
                    payStatus.setText("待接单");
                } else if (bean.getOrderStatus() == 1) {
                    // The status-1 label is written here only when a helper exists and
                    // handlerPayStatus returns false. With a null helper, no text is set and the
                    // label keeps its previous value.
                    if (wmHelper != null && !wmHelper.handlerPayStatus(payStatus, bean)) {
                        payStatus.setText(bean.getIsHexiao() == 0 ? "未核销" : "已核销");
                    }
                } else if (bean.getOrderStatus() == 2) {
                    payStatus.setText("已拒单");
                } else if (bean.getOrderStatus() == 5) {
                    payStatus.setText("退款中");
                } else if (bean.getOrderStatus() == 6) {
                    payStatus.setText("已退款");
                } else if (bean.getOrderStatus() == 7) {
                    payStatus.setText("拒绝退款");
                } else if (bean.getOrderStatus() == 11) {
                    // Status 11 lets the order itself write the label.
                    bean.relFinishState(payStatus);
                } else if (bean.getOrderStatus() == 12) {
                    payStatus.setText("交易取消");
                }
            }
            // Status codes not listed above leave the label unchanged. Type 35 also changes the
            // label's text color and background, and other types keep the layout's styling.
            if (type == 35) {
                payStatus.setTextColor(payStatus.getResources().getColor(R.color.black));
                payStatus.setBackground(payStatus.getResources().getDrawable(R.drawable.bg_gray_corner_14));
            }
        }
    }
}
