/*
 * Lists properties as item_property_host_details rows showing name, type name, type value, bound
 * shop count and a checkbox set from each item. Items with source type "2" show the checkbox area
 * and hide the arrow; any other source type shows the arrow instead. getSelectList gathers the
 * currently checked items.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;

import java.util.ArrayList;
import java.util.List;

public class AttributeHostAdapter extends RecyclerArrayAdapter<ProperManagerHostInfo.ListBean.GoodsPropListBean> {
    private List<ProperManagerHostInfo.ListBean.GoodsPropListBean> selectList = new ArrayList<>();

    public AttributeHostAdapter(Context context, List<ProperManagerHostInfo.ListBean.GoodsPropListBean> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttributeHostHolder(parent, R.layout.item_property_host_details);
    }

    /**
     * Scans all adapter data and returns a new list of the checked items in adapter order, empty
     * if none are checked; the holder only reads the check flag, it never sets it.
     */
    public List<ProperManagerHostInfo.ListBean.GoodsPropListBean> getSelectList() {
        List<ProperManagerHostInfo.ListBean.GoodsPropListBean> result = new ArrayList<>();
        for (ProperManagerHostInfo.ListBean.GoodsPropListBean prop : getAllData()) {
            if (prop.isCheck()) {
                result.add(prop);
            }
        }
        return result;
    }

    public class AttributeHostHolder extends BaseViewHolder<ProperManagerHostInfo.ListBean.GoodsPropListBean> {

        public AttributeHostHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

        }

        @Override
        public void setData(ProperManagerHostInfo.ListBean.GoodsPropListBean data, int position) {
            super.setData(data, position);
            this.holder.setText(R.id.item_property_details_name, data.getName());
            this.holder.setText(R.id.item_property_price_name, data.getType_name());
            this.holder.setText(R.id.item_property_details_price, data.getType_value() + "");
            // For example, a bind shop count of 4 shows "4家店铺".
            this.holder.setText(R.id.item_shop_number, data.getBind_shop_num() + "家店铺");
            setChecked(R.id.item_branch_purchase_cb, data.isCheck());

            //判断是否可点击
            if (data.getSourceType().equals("2")){
                setVisible(R.id.item_checkbox_ll, View.VISIBLE);
                setVisible(R.id.iv_arrow, View.GONE);
            }else {
                setVisible(R.id.item_checkbox_ll, View.GONE);
                setVisible(R.id.iv_arrow, View.VISIBLE);
            }

        }
    }

}
