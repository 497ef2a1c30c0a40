/*
 * Single-choice list of ISelect items that installs itself on the given RecyclerView with a
 * vertical LinearLayoutManager. The chosen row is tracked only by the index posSelected: clicking
 * a row redraws the previously chosen and the newly chosen positions, setData highlights the name
 * view whose position equals posSelected, and getSelected returns the item at that index. Rows
 * whose item has children get a trailing arrow. onItemClick is an empty hook called after each
 * click for subclasses to override.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;

import java.util.List;

public class SingleSelectedAdapter extends RecyclerArrayAdapter<MutiSelectedAdapter.ISelect> {

    /**
     * -1 means nothing is chosen; any index from 0 to size - 1 names a row in mObjects.
     */
    private int posSelected = -1;

    public SingleSelectedAdapter(Context context, List<MutiSelectedAdapter.ISelect> typeList, RecyclerView recyclerView) {
        super(context, typeList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(this);
    }

    /**
     * Only the index changes; no row is redrawn, and the new value is returned.
     */
    public int setSelect(int newSelected) {
        return this.posSelected = newSelected;
    }

    /**
     * posSelected is not cleared here, so it may point past the end of a shorter new list;
     * getSelected then returns null.
     */
    public void refresh(List<? extends MutiSelectedAdapter.ISelect> itemList) {
        setmObjects((List) itemList);
    }

    public MutiSelectedAdapter.ISelect getSelected() {
        // Returns null for -1 or any index outside the list, e.g. posSelected 4 with three items.
        if (mObjects != null && posSelected > -1 && posSelected < mObjects.size())
            return mObjects.get(posSelected);
        return null;
    }

    /**
     * Clears each item's flag and posSelected.
     */
    public void reset() {
        // Both the items' own selected flags and the index are cleared, then all rows redraw.
        for (MutiSelectedAdapter.ISelect select : mObjects)
            select.setSelected(false);
        posSelected = -1;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder<MutiSelectedAdapter.ISelect>
    OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DocuTypeHolder(parent, R.layout.item_selector_layout_blue);
    }

    protected void onItemClick(int position) {

    }

    public class DocuTypeHolder extends BaseViewHolder<MutiSelectedAdapter.ISelect> {
        DocuTypeHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            getItemView().findViewById(R.id.item_select_department).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it matches the row's current place in
                    // the layout.
                    int position = getLayoutPosition();
                    // The old row is redrawn first so it drops its highlight; -1 means no row had
                    // one.
                    if (posSelected > -1) {
                        notifyItemChanged(posSelected);
                    }
                    posSelected = position;
                    notifyItemChanged(posSelected);
                    onItemClick(position);
                }
            });
        }

        @Override
        public void setData(MutiSelectedAdapter.ISelect data, int position) {
            super.setData(data, position);
            TextView tvType = (TextView) getView(R.id.item_select_name);
            tvType.setText(data.getName());
            // The highlight comes from posSelected alone, not from the item's own selected flag.
            tvType.setSelected(posSelected == position);
            List<?> children = data.getChildren();
            //用是否有子级来判断是否有箭头
            if (children == null || children.size() == 0) {
                // Zero ids remove every compound drawable, so a row with no children or an empty
                // list shows no arrow.
                tvType.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                tvType.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.my_grey_arrows, 0);
            }
        }
    }
}
