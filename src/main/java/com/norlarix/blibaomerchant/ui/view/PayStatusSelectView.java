/*
 * A single-choice list of four payment statuses shown as a dropdown body. Building the view
 * inflates the layout, hides its button bar and fills a StatusAdapter. Tapping a row marks it
 * selected and at once reports the selected label to the listener under FLAG. getStatus turns the
 * selected index into the status code sent with a request.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.StatusAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;

import java.util.Arrays;

public class PayStatusSelectView extends LinearLayout{
    public static final String FLAG = "status";
    public StatusAdapter adapter;
    @BindView(R.id.select_bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    private DropDownDialog.SelectorListener listener;


    public PayStatusSelectView(Context context, DropDownDialog.SelectorListener listener){
        super(context);
        this.listener = listener;
        setConvertView();
    }

    public PayStatusSelectView(Context context, AttributeSet attrs){
        super(context, attrs);
        setConvertView();
    }

    public PayStatusSelectView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        setConvertView();
    }
    private void setConvertView() {
        inflate(getContext(), R.layout.view_selector_body_layout, this);
        ButterKnife.bind(this);
        // Hidden because a tap reports at once, so there is no reset or confirm step.
        bottomLayout.setVisibility(GONE);

        String[] status = new String[]{"全部","未付款","已付款","已退款"};
        adapter = new StatusAdapter(getContext(), Arrays.asList(status));
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                adapter.setSelectIndex(position);
                listener.getSelectorData(FLAG, adapter.getSelectLab());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Maps the selected index to a code: 0 gives null, 1 gives "0", 2 gives "1", and 3 gives "4".
     * Any other index matches no case and also returns null. For example, picking the fourth row
     * gives "4".
     */
    public String getStatus(){
        String status = null;
        switch (adapter.getSelectIndex()) {
            case 0:
                status = null;
                break;
            case 1:
                status = "0";
                break;
            case 2:
                status = "1";
                break;
            case 3:
                status = "4";
                break;
        }
        return status;
    }

}
