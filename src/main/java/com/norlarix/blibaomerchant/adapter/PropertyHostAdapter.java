/*
 * Shows the host property groups as a side list in which one row is highlighted, using the same
 * item_property layout as the goods property list. selectItem holds the highlighted position.
 * PropertyHostHolder gives the matching row a visible item_frame, a white background and
 * list_item_text coloured text, and gives every other row a hidden frame, a listView_back
 * background and black text. setSelectItem only stores the index, and a list refresh is needed to
 * redraw.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;

import java.util.List;

public class PropertyHostAdapter extends RecyclerArrayAdapter<ProperManagerHostInfo.ListBean> {
    /**
     * Defaults to 0, so the first host row starts highlighted. Being public, it can be assigned
     * without the setter.
     */
    public int selectItem=0;

    public PropertyHostAdapter(Context context, List<ProperManagerHostInfo.ListBean> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PropertyHostHolder(parent, R.layout.item_property);
    }

    public class PropertyHostHolder extends BaseViewHolder<ProperManagerHostInfo.ListBean> {

        public PropertyHostHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(ProperManagerHostInfo.ListBean bean, int pos) {
            super.setData(bean, pos);

            // Every attribute is set in both branches, so recycled holders drop the styling of
            // whatever row they showed before.
            if (pos==selectItem){
                holder.setVisible(R.id.item_frame, View.VISIBLE);
                holder.setBackgroundColor(R.id.item_property_name,getContext().getResources().getColor(R.color.white));
                /*选中状态字体颜色*/
                holder.setTextColor(R.id.item_property_name,getContext().getResources().getColor(R.color.list_item_text));
            }else {
                holder.setVisible(R.id.item_frame, View.GONE);
                holder.setBackgroundColor(R.id.item_property_name,getContext().getResources().getColor(R.color.listView_back));
                /*未选中状态时字体颜色*/
                holder.setTextColor(R.id.item_property_name,getContext().getResources().getColor(R.color.black));
            }

            holder.setText(R.id.item_property_name, bean.getName());


        }


    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
