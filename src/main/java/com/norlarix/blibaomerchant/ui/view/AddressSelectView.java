/*
 * Shows a three-column cascading selector. bindView fills column 1. Tapping an item in column 1
 * loads its children into column 2, and tapping in column 2 loads that item's children into column
 * 3. A non-empty child list gets the shared placeholder at its front, and column 3 plus the more
 * button are hidden until column 2 yields children. The confirm and more buttons collect the
 * selections of all three columns and report them to the listener under specFlag, or under
 * specFlag with "_more" added.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.MutiSelectedAdapter;
import com.norlarix.blibaomerchant.adapter.SingleSelectedAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectView extends LinearLayout {

    /**
     * Shared placeholder labelled 全部 that is put at the head of child lists. The checks compare it
     * by reference, so it enters a given list at most once.
     */
    public static final MutiSelectedAdapter.AbstractSelect empty = new MutiSelectedAdapter.AbstractSelect("全部", "");
    @BindView(R.id.recycle_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.recycle_view2)
    RecyclerView recyclerView2;
    @BindView(R.id.recycle_view3)
    RecyclerView recyclerView3;
    @BindView(R.id.btn_more)
    Button btnMore;

    public SingleSelectedAdapter adapter1, adapter2, adapter3;
    public static final String FLAG = "time";

    /**
     * Only the listener constructor sets this field; views built from XML keep it null, and their
     * button taps report nothing.
     */
    private DropDownDialog.SelectorListener listener;
    private String specFlag;
    private Activity act;
    /**
     * Affects only the more button. While it is false, controlMore leaves that button's visibility
     * unchanged.
     */
    private boolean canShow;

    public AddressSelectView(Context context, DropDownDialog.SelectorListener listener) {
        super(context);
        this.listener = listener;
        setConvertView();
    }

    public AddressSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setConvertView();
    }

    public AddressSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setConvertView();
    }

    /**
     * Inflating into this view must happen before ButterKnife.bind so that the bound recycler
     * views exist. The adapters are created after binding so that they receive non-null recycler
     * views.
     */
    private void setConvertView() {
        inflate(getContext(), R.layout.view_selector_body_layout_address, this);
        ButterKnife.bind(this);

        adapter1 = new SingleSelectedAdapter(getContext(), null, recyclerView1) {
            @Override
            protected void onItemClick(int pos) {
                List<MutiSelectedAdapter.ISelect> children = (List<MutiSelectedAdapter.ISelect>) mObjects.get(pos).getChildren();
                // This changes the item's own children list. For example, [A, B] becomes [empty,
                // A, B], and a later tap finds empty at index 0 and does not add it again. An
                // empty, non-null list gets no placeholder but still selects index 0.
                if (children != null && children.size() > 0 && children.get(0) != empty)
                    children.add(0, empty);
                adapter2.setSelect(children == null ? -1 : 0);
                adapter2.refresh(children);

                // Clearing column 3 and hiding it stops a grandchild list from the previous column
                // 2 choice from staying on screen.
                adapter3.setSelect(-1);
                adapter3.refresh(null);
                controlMore(-1);
            }
        };
        adapter2 = new SingleSelectedAdapter(getContext(), null, recyclerView2) {
            @Override
            protected void onItemClick(int pos) {
                List<MutiSelectedAdapter.ISelect> children = (List<MutiSelectedAdapter.ISelect>) mObjects.get(pos).getChildren();
                if (children != null && children.size() > 0 && children.get(0) != empty)
                    children.add(0, empty);
                // controlMore receives the value returned by setSelect, and it hides column 3 only
                // when that value is -1.
                final int index = adapter3.setSelect(children == null ? -1 : 0);
                adapter3.refresh(children);

                controlMore(index);
            }
        };
        // Column 3 is the leaf column, so its adapter has no click override that cascades further.
        adapter3 = new SingleSelectedAdapter(getContext(), null, recyclerView3);
    }

    private void controlMore(int index) {
        // INVISIBLE is used rather than GONE, so the hidden column keeps its layout space.
        final int visible = index == -1 ? INVISIBLE : VISIBLE;
        recyclerView3.setVisibility(visible);
        if (!canShow) return;
        btnMore.setVisibility(visible);
    }

    public void setSpecFlag(String specFlag) {
        this.specFlag = specFlag;
    }

    public void canShowMore(boolean canShow) {
        this.canShow = canShow;
    }

    public void setActivity(Activity act) {
        this.act = act;
    }

    @OnClick({R.id.btn_confirm, R.id.btn_more})
    public void onClick(View v) {
        // Collects up to three selections in column order and leaves out columns whose getSelected
        // is null.
        final ArrayList<MutiSelectedAdapter.ISelect> arrayList = new ArrayList<>(3);
        addObj(arrayList, adapter1.getSelected());
        addObj(arrayList, adapter2.getSelected());
        addObj(arrayList, adapter3.getSelected());
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (listener != null) {
                    listener.getSelectorData(specFlag, arrayList);
                }
                break;
            case R.id.btn_more:
                if (listener != null) {
                    // For example, specFlag "area" is reported as "area_more", and a null specFlag
                    // becomes "null_more" through string concatenation.
                    listener.getSelectorData(specFlag + "_more", arrayList);
                }
                break;
        }
    }

    private void addObj(ArrayList<MutiSelectedAdapter.ISelect> arrayList, MutiSelectedAdapter.ISelect select) {
        if (select != null) arrayList.add(select);
    }

    public void bindView(List<? extends MutiSelectedAdapter.ISelect> datas) {
        // The selection is set before refresh, and column 1 gets no placeholder, unlike the child
        // columns.
        adapter1.setSelect(0);
        adapter1.refresh(datas);
    }
}
