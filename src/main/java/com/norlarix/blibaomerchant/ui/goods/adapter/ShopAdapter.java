/*
 * Shows sub-shops as checkable rows whose checkbox reflects each bean's isCheck flag. The
 * selection lives on the beans: getSelect collects the checked shops, getSelectIds maps them to
 * store ids, isAllSelect compares counts, and selectAll and unSelectAll overwrite every flag and
 * then refresh all rows.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 子店铺选择 Adapter
 */
public class ShopAdapter extends RecyclerArrayAdapter<SubShopperListInfo> {
    public ShopAdapter(Context context, List<SubShopperListInfo> mObjects) {
        super(context, mObjects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int position) {
        return new CheckShopHolder(parent, R.layout.item_select_shop);
    }

    public class CheckShopHolder extends BaseViewHolder<SubShopperListInfo> {
        public CheckShopHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void setData(SubShopperListInfo data, int position) {
            super.setData(data, position);
            holder.setText(R.id.item_shop_name, data.getStore_name());
            // The checkbox is set on every bind, so a recycled row never shows another shop's
            // state.
            setChecked(R.id.check_box, data.isCheck());
        }
    }

    public List<SubShopperListInfo> getSelect() {
        List<SubShopperListInfo> selectList = new ArrayList<>();
        for (SubShopperListInfo cb : mObjects) {
            if (cb.isCheck())
                selectList.add(cb);
        }
        return selectList;
    }

    /**
     * Yields one store id per checked shop, in the order the shops sit in the adapter list.
     */
    public List<Integer> getSelectIds() {
        List<Integer> selectList = new ArrayList<>();
        List<SubShopperListInfo> select = getSelect();
        for (SubShopperListInfo cb : select) {
            selectList.add(cb.getStore_id());
        }
        return selectList;
    }

    /**
     * Equal counts mean every shop is checked; an empty list also returns true.
     */
    public boolean isAllSelect() {
        return getSelect().size() == mObjects.size();
    }

    public void selectAll() {
        updateCheck(true);
    }

    public void unSelectAll() {
        updateCheck(false);
    }

    /**
     * The flags change only on the beans, so notifyDataSetChanged is what makes the visible
     * checkboxes show the new state.
     */
    private void updateCheck(boolean check) {
        for (SubShopperListInfo cb : mObjects)
            cb.setCheck(check);
        notifyDataSetChanged();
    }
}
