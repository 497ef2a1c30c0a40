/*
 * Fills one row of an exception-order list from an EDEPOrder: order time, payment mode, order
 * number, error message and original price, and makes the abnormal area clickable. The view fields
 * are assigned by ExceptionOrderHolder_ViewBinding, and setData copies the order into them each
 * time the row is bound.
 */
package com.norlarix.blibaomerchant.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseHolder;
import com.norlarix.blibaomerchant.entity.EDEPOrder;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.PayModelUtils;

public class ExceptionOrderHolder extends BaseHolder<EDEPOrder> {
    @BindView(R.id.order_time)
    TextView    mOrderTime;
    @BindView(R.id.pay_model_tv)
    TextView    mPayModel;
    @BindView(R.id.order_orderNum)
    TextView    mOrderNum;
    @BindView(R.id.tv_exception_reason)
    TextView    mExceptionReason;
    @BindView(R.id.order_cashier)
    TextView    mOrderCashier;
    @BindView(R.id.order_abnormal)
    LinearLayout mOrderAbnormal;

    public ExceptionOrderHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void setData(EDEPOrder data, int position) {
        // The getTime value of the order date is formatted by DateUtil.unix2String with the
        // year-to-seconds pattern.
        mOrderTime.setText(DateUtil.unix2String(data.getOrderDate().getTime(),"yyyy-MM-dd HH:mm:ss"));
        // getPayModel receives the pay type as text and returns the label shown.
        mPayModel.setText(PayModelUtils.getPayModel(String.valueOf(data.getPayType())));
        mOrderNum.setText(data.getOrderNum());
        mExceptionReason.setText(data.getErrorMsg());
        // Price follows the currency sign and a space, so 12.5 is shown as ¥ 12.5.
        mOrderCashier.setText("¥ "+data.getOriginalPrice());
        // The holder itself is the listener, so the click runs the onClick this class inherits.
        mOrderAbnormal.setOnClickListener(this);
    }
}
