/*
 * Shows cooking options as checkable rows and collects the checked ones.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.GoodsCookingInfo;

import java.util.ArrayList;
import java.util.List;

public class CookingAdapter extends RecyclerArrayAdapter<GoodsCookingInfo.ListBean> {

    public CookingAdapter(Context context, List<GoodsCookingInfo.ListBean> objects) {
        super(context, objects);
    }

    /**
     * Builds a new list of the checked items in their list order. With no backing list it returns
     * an empty list rather than null, so callers can iterate without a check.
     */
    public List<GoodsCookingInfo.ListBean> getSelectList() {
        List<GoodsCookingInfo.ListBean> list = new ArrayList<>();
        if (mObjects == null) {
            return list;
        }
        for (GoodsCookingInfo.ListBean bean : mObjects) {
            if (bean.isCheck()) {
                list.add(bean);
            }
        }
        return list;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecificationManagementHolder(parent, R.layout.item_spec_layout);
    }

    /**
     * Holder for one option, showing its name and check state.
     */
    public class SpecificationManagementHolder extends BaseViewHolder<GoodsCookingInfo.ListBean> {
        public SpecificationManagementHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(GoodsCookingInfo.ListBean data, int pos) {
            super.setData(data, pos);
            holder.setText(R.id.spec_name, data.getName());
            // The check box mirrors the item's flag on each bind, so a reused row never keeps the
            // state of the item it showed before.
            setChecked(R.id.check_box, data.isCheck());

        }
    }
}
