/*
 * Supplies DefaultAdapter with a holder and a layout for borrow records, so each row inflates the
 * same layout and ScanCodeBorrowRecordHoder does all the binding.
 */
package com.norlarix.blibaomerchant.adapter;

import android.view.View;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.holder.ScanCodeBorrowRecordHoder;
import com.norlarix.blibaomerchant.base.BaseHolder;
import com.norlarix.blibaomerchant.base.DefaultAdapter;
import com.norlarix.blibaomerchant.entity.BorrowRecordInfo;

import java.util.List;

public class ScanCodeBorrowRecordAdapter extends DefaultAdapter<BorrowRecordInfo.OrderBean> {

    public ScanCodeBorrowRecordAdapter(List<BorrowRecordInfo.OrderBean> datas) {
        super(datas);
    }

    @Override
    public BaseHolder<BorrowRecordInfo.OrderBean> getHolder(View v, int viewType) {
        return new ScanCodeBorrowRecordHoder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored, so every row shares this one layout.
        return R.layout.scancode_borrow_record_item;
    }
}
