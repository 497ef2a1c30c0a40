/*
 * Draws the order status header: the amount received, the status text coloured by pay status, and
 * an optional partial refund line. onCreateView fills the views from the order passed in.
 * setDetail and showPartRefrue later update them from the fetched detail, and each first checks
 * that the views exist, since they are assigned only on inflation.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.utils.StringUtils;

import java.text.MessageFormat;
import java.util.List;

public class OrderHeadItem implements RecyclerArrayAdapter.ItemView {

    Context context;
    OrderResponceBean bean;
    TextView tvMoney,tvPart,tvDesc;
    public OrderHeadItem(Context context, OrderResponceBean bean) {
        this.context=context;
        this.bean=bean;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_order_header, null);
        tvMoney = view.findViewById(R.id.tv_money);
        tvPart = view.findViewById(R.id.tv_part);
        tvDesc = view.findViewById(R.id.tv_desc);
        if (bean.getTotal_prices()!=null) {
            setMoney("实收￥"+bean.getTotal_prices());
        }
        tvDesc.setText(bean.getPay_status_str());
        int colorRes=R.color.black;
        // Status 4 gets one accent colour and status 0 another; every other status is black.
        if (bean.getPay_status()== 4) {
            colorRes= R.color.cff5b2e;
        } else if (bean.getPay_status()==0) {
            colorRes=R.color.text4749a0;
        }
        tvDesc.setTextColor(context.getResources().getColor(colorRes));
        return view;
    }

    @Override
    public void onBindView(View headerView) {

    }

    public void setDetail(OrderDetailBean detail) {
        OrderDetailBean.OrderInfoBean info = detail.getOrder_info();
        if (info.getTotal_prices()!=null) {
            if (tvMoney!=null) {
                setMoney("实收￥" + info.getTotal_prices());
            }
        }

        if (detail.getOrder_info()!=null && tvDesc!=null) {
            // Only statuses 4 and 2 change the text; any other status keeps what onCreateView set.
            if (detail.getOrder_info().getPay_status()== 4) {
                tvDesc.setText("已退款");
            } else if (detail.getOrder_info().getPay_status()==2) {
                tvDesc.setText("已撤单");
            }
        }



    }

    private void setMoney(String str) {
        // StringUtils receives the range 0 to 3, which covers the three-character "实收￥" prefix,
        // and a factor of 0.7096774.
        StringUtils.setTextColor(tvMoney,0,3,0,str,0.7096774F);
    }

     //显示部分退款
    public void showPartRefrue(OrderDetailBean bean) {
        if (tvPart!=null) {
            // The line is hidden first, so it stays hidden unless the latest record qualifies.
            tvPart.setVisibility(View.GONE);
            List<OrderDetailBean.FindElectronicRefundRecordRespTO> refunds = bean.getRefund_records();
            if (refunds!=null && refunds.size()>0) {
                // Only the last refund record decides; for example, if it has refund_mode "1" and
                // fee 5, the line reads 部分退款：5元.
                OrderDetailBean.FindElectronicRefundRecordRespTO last = refunds.get(refunds.size() - 1);
                if ("1".equals(last.getRefund_mode())) {//1为部分退款
                    tvPart.setVisibility(View.VISIBLE);
                    tvPart.setText(MessageFormat.format("部分退款：{0}元", last.getRefund_fee()));
                }
            }
        }

    }
}
