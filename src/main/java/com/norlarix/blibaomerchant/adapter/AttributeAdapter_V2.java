/*
 * Lists attribute groups, each row holding a nested RecyclerView of the group's child properties
 * through AttributeLevelAdapter. The row title shows the group name with its child count, and
 * tapping a child opens AddAttributeActivity for that child with its name, the group's store id,
 * its id and type "3". The add-value view and the row itself are registered with the holder as
 * their click listener.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute.addatribute.AddAttributeActivity;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class AttributeAdapter_V2 extends RecyclerArrayAdapter<ProperManagerHostInfo.ListBean> {
    /**
     * Replaced on every bind, so it only refers to the nested adapter of the most recently bound
     * row.
     */
    private AttributeLevelAdapter attributeLevelAdapter;
    private  boolean isShop =  SpUtil.getBoolean("parent_shop");

    public AttributeAdapter_V2(Context context, List<ProperManagerHostInfo.ListBean> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttributeHolder(parent, R.layout.item_attribute_title);
    }

    public class AttributeHolder extends BaseViewHolder<ProperManagerHostInfo.ListBean> {

        public AttributeHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

        }

        @Override
        public void setData(final ProperManagerHostInfo.ListBean data, int position) {
            super.setData(data, position);
            RecyclerView rv = getView(R.id.attribute_rv);
            // Built fresh on each bind; the click handler below indexes into this same list that
            // feeds the nested adapter.
            final List<ProperManagerHostInfo.ListBean.GoodsPropListBean> list = new ArrayList<>();
            // getGoods_prop_list() must not be null; an empty list hides the nested view but an
            // adapter is still attached.
            if (data.getGoods_prop_list().size() > 0){
                setVisible(R.id.attribute_rv,View.VISIBLE);
                list.addAll(data.getGoods_prop_list());
            }else {
                setVisible(R.id.attribute_rv,View.GONE);
            }

            // A new nested adapter and layout manager are created each time the row is bound.
            attributeLevelAdapter = new AttributeLevelAdapter(getContext(),list);
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.setAdapter(attributeLevelAdapter);

            // For example, a group named "Size" with 3 children shows "Size(3)".
            this.holder.setText(R.id.attribute_tv_title,data.getName()+ "(" + list.size() + ")");
            setOnClickListener(R.id.add_attribute_value,this);
            setOnClickListener(R.id.item_attribute_rl,this);

            //点击子属性打开属性页面
            attributeLevelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(getContext(), AddAttributeActivity.class);
                    intent.putExtra("name", list.get(position).getName());
                    intent.putExtra("store_id", data.getStore_id());
                    // The child id is passed as a string extra.
                    intent.putExtra("attributeId", String.valueOf(list.get(position).getId()));
                    intent.putExtra("type", "3");
                    getContext().startActivity(intent);
                }
            });
        }

    }


}
