/*
 * Lists specifications with a checkbox per row in one of two modes chosen by IState.isBatch. In
 * normal mode the base adapter counts and binds mObjects. In batch mode the count and binding come
 * from normalList, which refreshBatch fills with items whose is_system_record is not 1, so
 * refreshBatch must run after the data changes and before batch rows are bound. Checked state is
 * stored on the items: each checkbox writes to its item by its index in mObjects, selectAll and
 * unSelectAll change only normalList items, and getSelectList collects checked items from all of
 * mObjects.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.SpecificationListInfo;

import java.util.ArrayList;
import java.util.List;

public class SpecificationManagementAdapter extends RecyclerArrayAdapter<SpecificationListInfo.ListBean> {
    private OnCheckListener onCheckListener;
    /**
     * One list object reused by getSelectList; it is cleared and refilled on each call.
     */
    private List<SpecificationListInfo.ListBean> selectList = new ArrayList<>();
    /**
     * Holds references to the same item objects as mObjects, so a check set through either list is
     * seen by both.
     */
    private final List<SpecificationListInfo.ListBean> normalList = new ArrayList<>();
    private IState iState;

    public SpecificationManagementAdapter(Context context, List<SpecificationListInfo.ListBean> list, IState iState) {
        super(context, list);
        this.iState = iState;
    }

    public interface IState {
        boolean isBatch();
    }

    /**
     * Rebuilds the batch list from scratch; with a null mObjects it ends up empty.
     */
    public void refreshBatch() {
        normalList.clear();
        if (mObjects != null) {
            for (SpecificationListInfo.ListBean item : mObjects) {
                if (item.getIs_system_record() != 1) {
                    normalList.add(item);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Batch count is normalList plus headers and footers, e.g. 5 non-system specs and 1 header
        // give 6.
        if (iState != null && iState.isBatch()) {
            count = normalList.size();
            count += headers.size();
            count += footers.size();
            return count;
        }
        return super.getItemCount();
    }

    public void selectAll() {
        updateCheck(true);
    }

    public void unSelectAll() {
        updateCheck(false);
    }

    /**
     * Only normalList items are changed, so system records keep their check state; all rows then
     * redraw.
     */
    private void updateCheck(boolean check) {
        for (SpecificationListInfo.ListBean item : normalList) {
            item.setCheck(check);
        }
        notifyDataSetChanged();
    }

    /** The non-system specs that batch mode lists; batch positions index this list. */
    public List<SpecificationListInfo.ListBean> getNormalList() {
        return normalList;
    }

    /**
     * A caller keeping an earlier returned list sees it change on the next call, since the same
     * object is refilled.
     */
    public List<SpecificationListInfo.ListBean> getSelectList() {
        selectList.clear();
        for (SpecificationListInfo.ListBean item : mObjects) {
            if (item.isCheck()) {
                selectList.add(item);
            }
        }
        return selectList;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup view, int viewType) {
        return new SpecificationManagementHolder(view, R.layout.item_specification);
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        // In batch mode the position is used as an index into normalList as it stands.
        if (iState != null && iState.isBatch()) {
            ((SpecificationManagementHolder) holder).setData(normalList.get(position), position);
        } else {
            super.OnBindViewHolder(holder, position);
        }
    }

    public class SpecificationManagementHolder extends BaseViewHolder<SpecificationListInfo.ListBean> implements CompoundButton.OnCheckedChangeListener {
        private int mPosition;

        public SpecificationManagementHolder(ViewGroup view, int res) {
            super(view, res);
            CheckBox checkBox = (CheckBox) getView(R.id.item_specification_cb);
            checkBox.setOnCheckedChangeListener(this);
        }

        @Override
        public void setData(SpecificationListInfo.ListBean data, int position) {
            super.setData(data, position);
            // Saving the index in mObjects rather than the row position lets a batch row reach the
            // right item, e.g. batch row 2 may be mObjects item 4.
            mPosition = mObjects.indexOf(data);

            // The default label shows only for system records (is_system_record 1), and the
            // store-created label only when store_id is above 0.
            holder.setVisible(R.id.def_tv, data.getIs_system_record() == 1);
            holder.setText(R.id.specification_name, data.getSpecification_name());
            holder.setVisible(R.id.tv_store_create, data.getStore_id() > 0);

            // isShow decides whether the detail block or the arrow is visible; exactly one of them
            // shows.
            if (data.isShow()) {
                holder.setVisible(R.id.item_specification_ll, View.VISIBLE);
                holder.setVisible(R.id.iv_arrow, View.GONE);
            } else {
                holder.setVisible(R.id.item_specification_ll, View.GONE);
                holder.setVisible(R.id.iv_arrow, View.VISIBLE);
            }

            setChecked(R.id.item_specification_cb, data.isCheck());
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The new state goes to the item at the saved mObjects index, then the listener is
            // told; onCheckListener must be set before any checkbox changes.
            mObjects.get(mPosition).setCheck(isChecked);
            onCheckListener.onItemCheckChanged(isChecked);
        }
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public interface OnCheckListener {
        void onItemCheckChanged(boolean isChecked);
    }
}
