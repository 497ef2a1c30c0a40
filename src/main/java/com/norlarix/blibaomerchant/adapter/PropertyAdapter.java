/*
 * Shows goods property classes as a side list in which one row is highlighted. selectItem holds
 * the highlighted position. PropertyHolder compares each bound row against it: the matching row
 * shows item_frame with a white background and list_item_text coloured text, and every other row
 * hides the frame and uses a listView_back background with black text. setSelectItem only stores
 * the value, so the caller must refresh the list to move the highlight.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.GoodsPropClass;

import java.util.List;

public class PropertyAdapter extends RecyclerArrayAdapter<GoodsPropClass.PromotionClassListBean> {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made. It is public and
     * can also be written directly.
     */
    public int selectItem=0;

    public PropertyAdapter(Context context, List<GoodsPropClass.PromotionClassListBean> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PropertyHolder(parent, R.layout.item_property);
    }

    public class PropertyHolder extends BaseViewHolder<GoodsPropClass.PromotionClassListBean> {

        public PropertyHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(GoodsPropClass.PromotionClassListBean bean,int pos) {
            super.setData(bean, pos);

            // Both branches set the frame, background and text colour, so a reused holder never
            // keeps the previous row's highlight.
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
