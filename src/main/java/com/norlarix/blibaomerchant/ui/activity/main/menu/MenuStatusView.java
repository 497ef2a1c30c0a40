/*
 * A single-choice list body for the drop-down dialog. Each string in the given array becomes a
 * row, and a tap marks that row and at once reports its index to the listener under the key
 * "status". The shared layout's bottom bar is hidden because no confirm step follows a tap.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.StatusAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.view.DropDownDialog;

import java.util.Arrays;

public class MenuStatusView extends LinearLayout {
    public static final String FLAG = "status";
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.select_bottom_layout)
    LinearLayout bottomLayout;
    private DropDownDialog.SelectorListener mListener;
    public StatusAdapter adapter;
    private String[] mData;


    public MenuStatusView(Context context, String[] data, DropDownDialog.SelectorListener listener){
        super(context);
        // mData must be set before setConvertView, which builds the adapter from it; a null array
        // fails in Arrays.asList.
        this.mData=data;
        this.mListener=listener;
        setConvertView();
    }

    private void setConvertView() {
        View.inflate(getContext(), R.layout.view_selector_body_layout, this);
        ButterKnife.bind(this);
        bottomLayout.setVisibility(GONE);

        adapter=new StatusAdapter(getContext(),Arrays.asList(mData));
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                adapter.setSelectIndex(position);
                // The position, not the string, is reported, so index 0 means the first array
                // entry.
                mListener.getSelectorData(FLAG, position);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

    }
}
