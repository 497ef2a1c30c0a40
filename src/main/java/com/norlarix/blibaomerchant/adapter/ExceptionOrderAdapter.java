/*
 * Adapts a list of EDEPOrder entries to DefaultAdapter, giving every view type the
 * item_exception_order layout and an ExceptionOrderHolder to bind each row; the base class does
 * the rest.
 */
package com.norlarix.blibaomerchant.adapter;

import android.view.View;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.holder.ExceptionOrderHolder;
import com.norlarix.blibaomerchant.base.DefaultAdapter;
import com.norlarix.blibaomerchant.entity.EDEPOrder;

import java.util.List;

public class ExceptionOrderAdapter extends DefaultAdapter<EDEPOrder> {
    public ExceptionOrderAdapter(List<EDEPOrder> data) {
        super(data);
    }

    @Override
    public ExceptionOrderHolder getHolder(View view, int viewType) {
        return new ExceptionOrderHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_exception_order;
    }
}
