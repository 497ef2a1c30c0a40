/*
 * Shows a multi-select shop list in a RecyclerView, with a select-all header row at adapter
 * position 0 and one row per shop after it, so each adapter position is the data index plus one.
 * Selection is recorded in two places: each bean's checked flag and the haveSelected list, which
 * addOrRemove keeps free of duplicates. Row clicks go through onSelectSingle or onSelectAll, which
 * update both records, refresh the affected rows and then call onNumChanged. The header's checkbox
 * is not stored anywhere; it is recomputed from the beans' flags every time the header binds.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.selectshop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.ui.mine.bean.SubStoreBean;

import java.util.ArrayList;
import java.util.List;

public class SelectShopAdapter extends RecyclerView.Adapter<BaseViewHolder<SubStoreBean>> {
    private List<SubStoreBean> list;
    /**
     * Outlives refresh, so a selection survives a list reload; getSelecedShops returns this same
     * list object, so callers see later changes to it.
     */
    private final List<SubStoreBean> haveSelected = new ArrayList<>();


    public SelectShopAdapter(List<SubStoreBean> list) {
        this.list = list;
    }

    /**
     * Only the data list is replaced; when rows bind, ShopHolder.setData re-checks any new bean
     * that haveSelected contains by equals.
     */
    public void refresh(List<SubStoreBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder<SubStoreBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new TitleHolder(parent, R.layout.item_shop_select_title);
        }
        return new ShopHolder(parent, R.layout.item_shop_select_shop);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<SubStoreBean> holder, int position) {
        // Shifts past the header, e.g. adapter position 3 binds list.get(2) with index 2.
        if (position > 0) {
            holder.setData(list.get(position - 1), position - 1);
        } else {
            // The header has no bean of its own and reads the whole list instead.
            holder.setData(null, 0);
        }
    }

    /**
     * Sets every bean to the same state and syncs haveSelected; onNumChanged still fires when list
     * is null.
     */
    private void onSelectAll(boolean ischeck) {
        if (list != null) {
            for (SubStoreBean subStoreBean : list) {
                subStoreBean.setChecked(ischeck);
                addOrRemove(ischeck, subStoreBean);
            }
            notifyDataSetChanged();
        }
        onNumChanged();
    }

    public void remove(SubStoreBean bean) {
        haveSelected.remove(bean);
        int i = list.indexOf(bean);
        if (i != -1)
            list.get(i).setChecked(false);
        // A full refresh is needed because both the unchecked row and the header may change.
        notifyDataSetChanged();
        onNumChanged();
    }

    /**
     * Keeps each bean at most once in haveSelected, whatever order the check and uncheck calls
     * arrive in.
     */
    private void addOrRemove(boolean ischeck, SubStoreBean subStoreBean) {
        if (ischeck) {
            if (!haveSelected.contains(subStoreBean))
                haveSelected.add(subStoreBean);
        } else {
            if (haveSelected.contains(subStoreBean))
                haveSelected.remove(subStoreBean);
        }
    }

    /**
     * Takes a data index, not an adapter position; only row 0 is refreshed because the clicked
     * row's checkbox was already toggled by its click handler.
     */
    private void onSelectSingle(boolean ischeck, int position) {
        if (list != null) {
            SubStoreBean subStoreBean = list.get(position);
            subStoreBean.setChecked(ischeck);
            addOrRemove(ischeck, subStoreBean);
        }
        notifyItemChanged(0);
        onNumChanged();
    }

    protected int getTotalSelected() {
        return haveSelected.size();
    }

    protected void onNumChanged() {

    }


    public List<SubStoreBean> getSelecedShops() {
        return haveSelected;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so a null or empty list still yields a count of 1.
        int size = list == null ? 0 : list.size();
        return size + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    private class ShopHolder extends BaseViewHolder<SubStoreBean> {
        private CheckBox chb;

        public ShopHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            chb = (CheckBox) itemView.findViewById(R.id.chb_all);
            itemView.findViewById(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chb.setChecked(!chb.isChecked());
                    // getLayoutPosition() minus one converts the adapter position to the data
                    // index.
                    onSelectSingle(chb.isChecked(), getLayoutPosition() - 1);
                }
            });
        }

        @Override
        public void setData(SubStoreBean data, int position) {
            super.setData(data, position);
            setText(R.id.chb_all, data.getStore_name());
            boolean ischeck = data.isChecked();
            // A bean that is already flagged stays checked; otherwise membership in haveSelected
            // re-checks it and writes the flag back to the bean.
            if (ischeck) {

            } else {
                if (haveSelected.contains(data)) {
                    data.setChecked(true);
                    ischeck = true;
                }
            }
            chb.setChecked(ischeck);
        }
    }


    private class TitleHolder extends BaseViewHolder<SubStoreBean> {
        private CheckBox chb;

        public TitleHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            chb = (CheckBox) itemView.findViewById(R.id.chb_all);
            itemView.findViewById(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chb.setChecked(!chb.isChecked());
                    onSelectAll(chb.isChecked());
                }
            });
        }

        @Override
        public void setData(SubStoreBean data, int position) {
            super.setData(data, position);
            // The header is checked only when the loop gets past every bean, e.g. 3 beans with the
            // second unchecked stop at i = 1, not 3; an empty list gives i = 0 = size, so the
            // header shows checked.
            boolean flag = false;
            if (list != null) {
                int i = 0;
                for (SubStoreBean bean : list) {
                    if (!bean.isChecked()) {
                        break;
                    }
                    i++;
                }
                if (i == list.size()) {
                    flag = true;
                }
            }
            chb.setChecked(flag);
        }
    }

}
