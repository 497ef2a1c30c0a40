/*
 * Builds the invoice section of an order detail list: it inflates its row and shows "已开票" when the
 * invoice list passed in has entries, otherwise "未开票".
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;

import java.util.List;

public class BillItem implements RecyclerArrayAdapter.ItemView {
    Context context;
    List<?> datas;
    public BillItem(Context context,List<?> datas) {
        this.context=context;
        this.datas=datas;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_order_bill_msg, null);
        TextView tv_desc = view.findViewById(R.id.tv_desc);
        // Only the size of the list is checked and its elements are never read, so a null list and
        // an empty one both show 未开票.
        if (datas==null || datas.size()==0) {
            tv_desc.setText("未开票");
        } else {
            tv_desc.setText("已开票");
        }
        return view;
    }

    @Override
    public void onBindView(View headerView) {

    }
}
