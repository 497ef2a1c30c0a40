/*
 * Connects the six view fields of ExceptionOrderHolder to views in its row layout and releases
 * them again, following ButterKnife's Unbinder contract. The constructor looks up each id under
 * source, checks its class and assigns it to the holder; unbind nulls the same six fields and can
 * run only once per binding.
 */
package com.norlarix.blibaomerchant.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class ExceptionOrderHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding sets; cleared to null on unbind so the binding no longer
     * refers to it.
     */
    private ExceptionOrderHolder target;

    public ExceptionOrderHolder_ViewBinding(ExceptionOrderHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing under source or the view is
        // not of the expected class, so binding fails early instead of leaving a null field.
        target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
        target.mPayModel = Utils.findRequiredViewAsType(source, R.id.pay_model_tv, "field 'mPayModel'", TextView.class);
        target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_orderNum, "field 'mOrderNum'", TextView.class);
        target.mExceptionReason = Utils.findRequiredViewAsType(source, R.id.tv_exception_reason, "field 'mExceptionReason'", TextView.class);
        target.mOrderCashier = Utils.findRequiredViewAsType(source, R.id.order_cashier, "field 'mOrderCashier'", TextView.class);
        target.mOrderAbnormal = Utils.findRequiredViewAsType(source, R.id.order_abnormal, "field 'mOrderAbnormal'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ExceptionOrderHolder target = this.target;
        // Calling unbind twice throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field assigned in the constructor keeps the holder from referring to the
        // views after unbind.
        target.mOrderTime = null;
        target.mPayModel = null;
        target.mOrderNum = null;
        target.mExceptionReason = null;
        target.mOrderCashier = null;
        target.mOrderAbnormal = null;
    }
}
