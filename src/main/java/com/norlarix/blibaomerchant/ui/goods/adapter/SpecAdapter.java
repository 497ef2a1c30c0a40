/*
 * Lists specifications as checkable rows, each checkbox bound to the bean's isCheck flag.
 * getSelectList reads the selection back from those flags, and nothing in this adapter changes a
 * flag itself.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.SpecificationListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格管理  Adapter
 */
public class SpecAdapter extends RecyclerArrayAdapter<SpecificationListInfo.ListBean> {
    public SpecAdapter(Context context, List<SpecificationListInfo.ListBean> mObjects) {
        super(context, mObjects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int position) {
        return new SpecificationManagementHolder(parent, R.layout.item_spec_layout);
    }

    public class SpecificationManagementHolder extends BaseViewHolder<SpecificationListInfo.ListBean> {

        public SpecificationManagementHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void setData(SpecificationListInfo.ListBean data, int position) {
            super.setData(data, position);
            holder.setText(R.id.spec_name, data.getSpecification_name());
            // The checkbox is set on every bind, so a recycled row never shows a previous spec's
            // state.
            setChecked(R.id.check_box, data.isCheck());
        }
    }

    /**
     * Returns a new list of the checked specs in adapter order, empty when none is checked or the
     * list is empty. The list is new, but it holds the same bean objects the adapter shows.
     */
    public List<SpecificationListInfo.ListBean> getSelectList() {
        List<SpecificationListInfo.ListBean> selectSpec = new ArrayList<>();
        for (SpecificationListInfo.ListBean lb : mObjects) {
            if (lb.isCheck())
                selectSpec.add(lb);
        }
        return selectSpec;
    }
}
