/*
 * Lists machines in a RecyclerView and tracks selection through each bean's check flag in
 * mObjects, so selection survives view recycling. The from value chosen at construction decides
 * the row type. A value of 0 gives checkbox rows for adding a menu, and any other value gives
 * read-only rows with a validity marker. getSelect, getSelectIds and isAllSelect read the flags,
 * while selectAll and unSelectAll rewrite them and redraw.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.add;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.MachineBean;

import java.util.ArrayList;
import java.util.List;

public class MenuMachineAdapter extends RecyclerArrayAdapter<MachineBean.ListBean> {

    // 区分是添加分组还是分组详情
    private int mFrom;

    public MenuMachineAdapter(Context context, List<MachineBean.ListBean> data, int from) {
        super(context, data);

        mFrom = from;
    }

    /**
     * Builds a new list of checked beans in adapter order on each call, and an empty adapter
     * yields an empty list.
     */
    public List<MachineBean.ListBean> getSelect() {
        List<MachineBean.ListBean> listBeans = new ArrayList<>();
        for (MachineBean.ListBean machineBean : mObjects) {
            if (machineBean.isCheck()) {
                listBeans.add(machineBean);
            }
        }

        return listBeans;
    }

    public List<Integer> getSelectIds() {
        List<Integer> ids = new ArrayList<>();

        for (MachineBean.ListBean bean : getSelect()) {
            ids.add(Integer.valueOf(bean.getId()));
        }

        return ids;
    }

    public boolean isAllSelect() {
        // Compares counts only, so with no machines 0 equals 0 and this returns true.
        return getSelect().size() == mObjects.size();
    }

    public void selectAll() {
        updateCheck(true);
    }

    public void unSelectAll() {
        updateCheck(false);
    }

    private void updateCheck(boolean isSelect) {
        for (MachineBean.ListBean machineBean : mObjects) {
            machineBean.setCheck(isSelect);
        }

        // A full refresh is needed because every row's checkbox may change.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (mFrom == 0) {
            return new AddMenuMachineHolder(parent, R.layout.item_menu_machine);
        } else {
            return new MenuDetailMachineHolder(parent, R.layout.item_menu_machine_online);
        }
    }

    class MenuDetailMachineHolder extends BaseViewHolder<MachineBean.ListBean> {

        public MenuDetailMachineHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(MachineBean.ListBean item, int position) {
            super.setData(item, position);

            setText(R.id.tv_machine_name, item.getName());
            View viewById = getView(R.id.view_select);
            // The marker shows only when getIs_valild() is exactly 1. Setting both visibilities
            // keeps a recycled row from inheriting another item's marker.
            if (item.getIs_valild() == 1) {
                viewById.setVisibility(View.VISIBLE);
            } else {
                viewById.setVisibility(View.GONE);
            }
        }
    }

    class AddMenuMachineHolder extends BaseViewHolder<MachineBean.ListBean> {

        public AddMenuMachineHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(MachineBean.ListBean item, int position) {
            super.setData(item, position);

            // The checkbox is set from the model first, so a recycled row shows this item's state
            // and not the previous one's.
            setChecked(R.id.cb_machine_name, item.isCheck());
            CheckBox cbMachineName = ((CheckBox) getView(R.id.cb_machine_name));
            cbMachineName.setText(item.getName());
            cbMachineName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips only the model; the checkbox has already toggled its own display on
                    // click, so no notify call is needed.
                    item.setCheck(!item.isCheck());
                }
            });
        }
    }
}
