/*
 * Backs a RecyclerView form for entering several dining areas at once: one editable row per
 * AreaDetail in the list, followed by a trailing button row that appends a new blank entry. Text
 * typed into a row is written straight into the bound AreaDetail through text watchers, so
 * getDatas returns the entries as they were typed. The list starts with one blank entry, and a
 * row's delete button is hidden while only one entry remains.
 */
package com.norlarix.blibaomerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.entity.AreaDetail;

import java.util.LinkedList;
import java.util.List;

public class AreaBatchAddAdapter extends RecyclerView.Adapter<BaseViewHolder<AreaDetail>> {
    private final List<AreaDetail> list;
    /**
     * View type of the trailing add row; editable rows use 0.
     */
    private final int FLAG_ADD = 1;

    public AreaBatchAddAdapter() {
        list = new LinkedList<>();
        list.add(new AreaDetail());
    }

    /**
     * Appends a blank entry, which lands just above the add row; the full redraw after the insert
     * notice recomputes every row's number label and delete-button visibility.
     */
    public void add() {
        int size = list.size();
        list.add(new AreaDetail());
        notifyItemInserted(list.size());
        notifyDataSetChanged();
    }

    /**
     * 新增餐区
     */
    public void addNew() {
        list.add(new AreaDetail());
        notifyDataSetChanged();
    }

    /**
     * Finds the entry by equality in the list and removes that position.
     */
    public void onDelete(AreaDetail areaDetail) {
        remove(list.indexOf(areaDetail));
    }

    /**
     * The full redraw after the removal renumbers the later rows, e.g. deleting row 0 of three
     * makes the old 餐区2 show as 餐区1.
     */
    private void remove(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    private void delete (int position) {
        remove(position);
    }

    protected void onAddDetail(AreaDetail item) {
    }

    protected void onDeleteDetail(AreaDetail item) {
    }

    @Override
    public int getItemViewType(int position) {
        // The extra slot counted by getItemCount is the add button; e.g. with 2 entries, positions
        // 0 and 1 are entries and position 2 is the add row.
        if (position == list.size()) {
            return FLAG_ADD;
        }
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FLAG_ADD) {
            return new AddHolder(parent, R.layout.item_dining_batch_add);
        }
        return new AreaHolder(parent, R.layout.item_dining_batch_content);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AreaDetail> holder, int position) {
        // The add row has no entry behind it, so binding is skipped at position == list.size().
        if (position < list.size()) {
            holder.setData(list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the entries, for the add row.
        return list.size() + 1;
    }

    private class AddHolder extends BaseViewHolder {
        AddHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            getView(R.id.btn_add).setOnClickListener(view -> add());
        }
    }

    private class AreaHolder extends BaseViewHolder<AreaDetail> {
        private AreaDetail item;
        AreaHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            getView(R.id.btn_delete).setOnClickListener(view -> {
                // The position is read at click time rather than captured at bind, because
                // removals shift rows; NO_POSITION means the holder is no longer attached to a
                // position.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    delete(position);
                }
            });
            setText(R.id.tv_name, "餐区名称");
            EditText et_name = getView(R.id.et_name);
            EditText et_code = getView(R.id.et_code);
            et_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // item is null only before the first setData, and edits made then are dropped.
                    if (item != null)item.setName(s.toString());
                }
            });
            et_code.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (item != null)item.setSort_code(s.toString());
                }
            });
        }

        @Override
        public void setData(AreaDetail item, int position) {
            // item must be set before the setText calls below, because those fire the watchers,
            // which would otherwise copy this entry's text into the previously bound entry.
            this.item = item;
            // Hides delete when a single entry remains.
            setVisible(R.id.btn_delete, list.size() != 1);
            setText(R.id.tv_area_num, "餐区" + (position + 1));
            setText(R.id.et_name, item.getName());
            setText(R.id.et_code, item.getSort_code());
        }
    }

    /**
     * Returns the live backing list, not a copy; changes made through it are not announced to the
     * RecyclerView.
     */
    public List<AreaDetail> getDatas() {
        return list;
    }
}
