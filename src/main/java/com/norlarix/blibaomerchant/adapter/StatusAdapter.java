/*
 * Renders a list of string labels with one selected entry marked by a check icon and the selected
 * state. The selected index is kept in the adapter and changing it through setSelectIndex redraws
 * every row.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;

import java.util.List;

public class StatusAdapter extends RecyclerArrayAdapter<String> {


    public StatusAdapter(Context context, List<String> list) {
        super(context, list);
    }


    /**
     * Defaults to 0, so the first label is selected until setSelectIndex is called.
     */
    int selectIndex;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public String getSelectLab() {
        // Needs selectIndex within the list, so it cannot be used while the list is empty.
        return mObjects.get(selectIndex);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatusHolder(parent, R.layout.item_selector_layout);
    }

    public class StatusHolder extends BaseViewHolder<String> {


        public StatusHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }


        @Override
        public void setData(String item, int position) {
            super.setData(item, position);
            setText(R.id.item_select_name, item);
            // The else branch resets a recycled row, so only the row at selectIndex shows the
            // check.
            if (selectIndex == position) {
                getView(R.id.item_select_name).setSelected(true);
                setVisible(R.id.iv_check, View.VISIBLE);
            } else {
                getView(R.id.item_select_name).setSelected(false);
                setVisible(R.id.iv_check, View.GONE);
            }
        }
    }
}
