/*
 * Builds a one-column list of filter labels inside the shared selector layout and sends the tapped
 * label to a DropDownDialog.SelectorListener, together with a flag that tells which filter it came
 * from. The adapter keeps the selected index, and the label sent is read back from the adapter
 * after each tap.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.StatusAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;

import java.util.Arrays;

/**
 * Single-choice list of the verification filter: coupon types for the verification log
 * (flag "FLAG_LOG"), verified / not verified otherwise (flag "koubei"). A tap reports the label.
 */
public class KoubeiTypeSelectView extends LinearLayout {
    public static final String FLAG_LOG = "FLAG_LOG";
    public static final String FLAG = "koubei";
    private final StatusAdapter adapter;

    public KoubeiTypeSelectView(Context context, final DropDownDialog.SelectorListener listener, boolean isHexiaoLog) {
        super(context);
        inflate(context, R.layout.view_selector_body_layout, this);
        // The layout's bottom bar is hidden, so a tap on a label is the only way to choose.
        findViewById(R.id.select_bottom_layout).setVisibility(GONE);
        final String flag = isHexiaoLog ? FLAG_LOG : FLAG;
        String[] labels = isHexiaoLog
                ? new String[]{"全部", "代金券", "折扣券", "兑换券"}
                : new String[]{"全部", "已核销", "未核销"};
        adapter = new StatusAdapter(context, Arrays.asList(labels));
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                adapter.setSelectIndex(position);
                // The listener is called without a null check, so the constructor needs a non-null
                // one.
                listener.getSelectorData(flag, adapter.getSelectLab());
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }
}
