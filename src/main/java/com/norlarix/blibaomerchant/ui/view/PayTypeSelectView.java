/*
 * A list of selectable items used in single-select or multi-select mode, with a checkbox and a
 * reset/confirm bar. bindView must be called with the items before any tap, button press or
 * getSelectCode, because it creates the adapter; refresh later swaps the items in place. In single
 * mode a tap reports the chosen item at once. In multi mode a tap only toggles a row, and the
 * selected names are reported on confirm or after reset. Reports use specFlag when it is set,
 * otherwise FLAG.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.MutiSelectedAdapter;

import java.util.List;

public class PayTypeSelectView extends LinearLayout {
    public static final String FLAG = "payType";
    private DropDownDialog.SelectorListener listener;
    @BindView(R.id.select_bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.chb)
    CheckBox chb;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    public MutiSelectedAdapter adapter;
    private String specFlag;
    private boolean isSingleSelect;
    private List<MutiSelectedAdapter.ISelect> shownList;

    public PayTypeSelectView(Context context, DropDownDialog.SelectorListener listener) {
        super(context);
        this.listener = listener;
        setConvertView();
    }

    public PayTypeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setConvertView();
    }

    public PayTypeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setConvertView();
    }

    private void setConvertView() {
        inflate(getContext(), R.layout.view_selector_body_layout_paytype, this);
        ButterKnife.bind(this);
        // isSingleSelect is still false while a constructor runs, so this leaves the bar visible;
        // setSingleSelect hides it later.
        if (isSingleSelect) bottomLayout.setVisibility(GONE);
    }

    public void setSpecFlag(String specFlag) {
        this.specFlag = specFlag;
    }

    public void setSingleSelect(boolean single) {
        isSingleSelect = single;
        // Only hides the bar; passing false afterwards does not show it again.
        if (isSingleSelect && bottomLayout != null) bottomLayout.setVisibility(GONE);
    }

    /**
     * Reset clears the checkbox and the adapter's selection, then reports the now-empty selection,
     * so listeners see the cleared state without a confirm tap. Both branches read adapter and so
     * need bindView first.
     */
    @OnClick({R.id.btn_reset, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                chb.setChecked(false);
                adapter.reset();

                if (listener != null)
                    listener.getSelectorData((specFlag == null ? FLAG : specFlag), adapter.getSelectNames());
                break;
            case R.id.btn_confirm:
                if (listener != null)
                    listener.getSelectorData((specFlag == null ? FLAG : specFlag), adapter.getSelectNames());
                break;
        }
    }


    public void bindView(final List<MutiSelectedAdapter.ISelect> list) {
        shownList = list;
        adapter = new MutiSelectedAdapter(getContext(), list);
        // In single mode the adapter's setSingleSelect returns the chosen item, which is reported
        // straight away.
        adapter.setOnItemClickListener(position -> {
            if (isSingleSelect){
                MutiSelectedAdapter.ISelect select = adapter.setSingleSelect(position);
                listener.getSelectorData((specFlag == null ? FLAG : specFlag), select);
            } else{
                // Toggles the item in the list currently shown, then redraws just that row.
                MutiSelectedAdapter.ISelect iSelect = shownList.get(position);
                if(iSelect.isSelected())
                    iSelect.setSelected(false);
                else
                    iSelect.setSelected(true);
                adapter.notifyItemChanged(position);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Keeps shownList in step with the adapter, because multi-select taps index into shownList by
     * adapter position.
     */
    public void refresh(List<MutiSelectedAdapter.ISelect> list) {
        shownList = list;
        adapter.setmObjects(list);
    }

    /**
     * Returns null, not an empty list, until bindView has created the adapter.
     */
    public List<Object> getSelectCode() {
        if (adapter == null) return null;
        return adapter.getSelectCodes();
    }

    public boolean isChecked() {
        return chb.isChecked();
    }

    public void setChbHide(){
        chb.setVisibility(GONE);
    }
}
