/*
 * Adapter for queue-number machine entries on the DefaultAdapter base. getHolder returns null and
 * getLayoutId returns 0 for every position.
 */
package com.norlarix.blibaomerchant.adapter;

import android.view.View;

import com.norlarix.blibaomerchant.base.BaseHolder;
import com.norlarix.blibaomerchant.base.DefaultAdapter;
import com.norlarix.blibaomerchant.entity.QueueNumberMachineInfo;

import java.util.List;

/**
 * 排队叫号机适配器
 */
public class QueueNumberMachineAdapter extends DefaultAdapter<QueueNumberMachineInfo> {

    public QueueNumberMachineAdapter(List<QueueNumberMachineInfo> list) {
        super(list);
    }

    @Override
    public BaseHolder<QueueNumberMachineInfo> getHolder(View convertView, int position) {
        return null;
    }

    @Override
    public int getLayoutId(int position) {
        return 0;
    }
}
