/*
 * Presents sub-shops as checkable rows using the item_select_shop_2 layout, with each checkbox
 * bound to the bean's isCheck flag. Selection is read back by scanning those flags: checked shops,
 * their store ids, or whether all are checked. Bulk select and unselect set every flag and refresh
 * the rows.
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
public class ShopAdapter2 extends RecyclerArrayAdapter<SubShopperListInfo> {
    public ShopAdapter2(Context context, List<SubShopperListInfo> mObjects) {
        super(context, mObjects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int position) {
        return new CheckShopHolder(parent, R.layout.item_select_shop_2);
    }

    public class CheckShopHolder extends BaseViewHolder<SubShopperListInfo> {
        public CheckShopHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void setData(SubShopperListInfo data, int position) {
            super.setData(data, position);
            holder.setText(R.id.item_shop_name, data.getStore_name());
            // Setting the checkbox on every bind keeps recycled holders from carrying over the
            // previous shop's check.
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
     * Store ids come out in adapter order, one per checked shop; none checked gives an empty list.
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
     * True when the checked count equals the list size, including the case of an empty list.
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
     * Without the notifyDataSetChanged call, rows already on screen would keep showing their old
     * checkbox state, since only the beans are updated.
     */
    private void updateCheck(boolean check) {
        for (SubShopperListInfo cb : mObjects)
            cb.setCheck(check);
        notifyDataSetChanged();
    }
}
