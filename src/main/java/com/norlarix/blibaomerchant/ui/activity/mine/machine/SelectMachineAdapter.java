/*
 * Lists cash-register machines by name and id and ticks the selected row. The selection lives in
 * selectIndex, which stays -1 until the user taps a row or the saved machineId is found while
 * binding; after that, rows are ticked by position alone. getSelectMachine resolves that index
 * against the current rows.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.machine;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.MachineBean;

import java.util.List;

public class SelectMachineAdapter extends RecyclerArrayAdapter<MachineBean.ListBean> {

    private int selectIndex = -1;

    private long machineId;

    public SelectMachineAdapter(Context context, List<MachineBean.ListBean> mObjects,long machineId) {
        super(context, mObjects);
        this.machineId = machineId;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // Redraws every row so that the previously ticked row loses its tick.
        notifyDataSetChanged();
    }

    public MachineBean.ListBean getSelectMachine() {
        // Returns null until an index is set; a set index must still lie within the current rows.
        if (selectIndex > -1) {
            return mObjects.get(selectIndex);
        } else {
            return null;
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        return new MachineHolder(parent, R.layout.item_cashier_setting_v2);
    }

    public class MachineHolder extends BaseViewHolder<MachineBean.ListBean> {

        public MachineHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        @Override
        public void setData(MachineBean.ListBean machineBean, int position) {
            super.setData(machineBean, position);
            holder.setText(R.id.machine_name, machineBean.getName());
            holder.setText(R.id.machineid, String.valueOf(machineBean.getId()));
            // Example: saved id 42, rows with ids 7, 42 and 9, and no tap yet: binding position 1
            // takes the else branch, ticks it and sets selectIndex to 1, so later binds compare
            // positions. With a saved id of 0, nothing is ticked until a tap.
            if (machineId == 0 || selectIndex != -1) {
                if (selectIndex == position) {
                    holder.setVisible(R.id.iv_select, android.view.View.VISIBLE);
                } else {
                    holder.setVisible(R.id.iv_select, android.view.View.GONE);
                }
            } else {
                // 首次展示时按已保存的收银机id定位选中项
                if (machineBean.getId() == machineId) {
                    holder.setVisible(R.id.iv_select, android.view.View.VISIBLE);
                    selectIndex = position;
                } else {
                    holder.setVisible(R.id.iv_select, android.view.View.GONE);
                }
            }
        }
    }
}
