/*
 * Lists promotion entries as item_property_details rows showing name, type name, type value and
 * the checkbox state from each entry. Entries whose source type is "1" show a "more" view and hide
 * the checkbox area; any other source type shows the checkbox area and hides the "more" view.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.PromotionDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class AttributeAdapter extends RecyclerArrayAdapter<PromotionDetailEntity.PromotionListBean> {
    private List<PromotionDetailEntity.PromotionListBean> selectList = new ArrayList<>();


    public AttributeAdapter(Context context, List<PromotionDetailEntity.PromotionListBean> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttributeHolder(parent, R.layout.item_property_details);
    }

    public class AttributeHolder extends BaseViewHolder<PromotionDetailEntity.PromotionListBean> {
        private int mPosition;

        public AttributeHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

        }

        @Override
        public void setData(PromotionDetailEntity.PromotionListBean data, int position) {
            super.setData(data, position);
            mPosition = position;
            this.holder.setText(R.id.item_property_details_name, data.getName());
            this.holder.setText(R.id.item_property_price_name, data.getType_name());
            this.holder.setText(R.id.item_property_details_price, data.getType_value() + "");
            // The checkbox is set from the bean on every bind, so a recycled row does not keep the
            // previous entry's state.
            setChecked(R.id.item_branch_purchase_cb, data.isCheck());
            // getSourceType() must not be null here, or the equals call throws
            // NullPointerException.
            if (data.getSourceType().equals("1")){
                setVisible(R.id.item_more, View.VISIBLE);
                setVisible(R.id.item_checkbox_ll, View.GONE);
            }else {
                setVisible(R.id.item_more, View.GONE);
                setVisible(R.id.item_checkbox_ll, View.VISIBLE);
            }

        }

    }

}
