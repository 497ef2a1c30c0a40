/*
 * Shows machines as checkable rows and reads the selection back from the check flag stored on each
 * bean. setData only mirrors isCheck onto the checkbox. getSelect, getSelectIds and isAllSelect
 * scan the adapter's list. selectAll and unSelectAll rewrite every flag, keep a list passed in by
 * the caller in step, then refresh all rows.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.MachineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 机器选择 Adapter
 */
public class MechainAdapter extends RecyclerArrayAdapter<MachineBean.ListBean> {
    public MechainAdapter(Context context, List<MachineBean.ListBean> mObjects) {
        super(context, mObjects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int position) {
        return new CheckShopHolder(parent, R.layout.item_select_machine);
    }

    public class CheckShopHolder extends BaseViewHolder<MachineBean.ListBean> {
        public CheckShopHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void setData(MachineBean.ListBean data, int position) {
            super.setData(data, position);
            holder.setText(R.id.tv_machine_name, "机器名称:" + data.getName());
            holder.setText(R.id.tv_machine_id, "机器ID:" + data.getId());
            setChecked(R.id.check_box, data.isCheck());
        }
    }

    /**
     * Returns a new list of the checked machines in adapter order; a null backing list gives an
     * empty result.
     */
    public List<MachineBean.ListBean> getSelect() {
        List<MachineBean.ListBean> selectList = new ArrayList<>();
        if (mObjects != null) {
            for (MachineBean.ListBean cb : mObjects) {
                if (cb.isCheck())
                    selectList.add(cb);
            }
        }
        return selectList;
    }

    public List<Integer> getSelectIds() {
        List<Integer> selectList = new ArrayList<>();
        List<MachineBean.ListBean> select = getSelect();
        for (MachineBean.ListBean cb : select) {
            selectList.add(cb.getId());
        }
        return selectList;
    }

    /**
     * Compares the checked count with the total, so an empty list also returns true (0 == 0).
     */
    public boolean isAllSelect() {
        return getSelect().size() == mObjects.size();
    }

    public void selectAll(List<MachineBean.ListBean> selectList) {
        updateCheck(true, selectList);
    }

    public void unSelectAll(List<MachineBean.ListBean> selectList) {
        updateCheck(false, selectList);
    }

    /**
     * Sets the flag on every machine and edits checkList in place. Checking adds only entries not
     * already present, so with three machines and one already in checkList the list ends with
     * three. Unchecking removes each machine. The refresh at the end makes the visible checkboxes
     * match the new flags.
     */
    private void updateCheck(boolean check, List<MachineBean.ListBean> checkList) {
        for (MachineBean.ListBean cb : mObjects) {
            cb.setCheck(check);
            if (check) {
                if (!checkList.contains(cb))
                    checkList.add(cb);
            } else
                checkList.remove(cb);
        }
        notifyDataSetChanged();
    }
}
