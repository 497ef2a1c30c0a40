/*
 * Draws property types as tappable chips and styles each one by its isSelected flag. The selected
 * chip gets the themed background and the theme text colour, and the others get the plain
 * background and dark text. Each holder registers itself as the chip's click listener, so taps go
 * to the holder's handling in BaseViewHolder.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.FindPropTypeInfo;

import java.util.List;

public class AttrTypeAdapter extends RecyclerArrayAdapter<FindPropTypeInfo> {
    /**
     * The context is kept so that setData can load the two chip drawables.
     */
    public Context mContext;

    public AttrTypeAdapter(Context context, List<FindPropTypeInfo> objects) {
        super(context, objects);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int res) {
        return new AttrTypeHolder(parent,R.layout.item_attr_type);
    }

    public class AttrTypeHolder extends BaseViewHolder<FindPropTypeInfo> {

        public AttrTypeHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(FindPropTypeInfo item, int pos) {
            super.setData(item, pos);
            // Background and text colour are both set on every bind, so a reused row never keeps
            // the other state's style.
            if(item.isSelected()){
                holder.setBackground(R.id.tv_attr_type,mContext.getDrawable(R
                        .drawable.bg_button_17));
                holder.setTextColorRes(R.id.tv_attr_type,R.color.theme_color);
            }else {
                holder.setBackground(R.id.tv_attr_type,mContext.getDrawable(R
                        .drawable.bg_button_17_normal));
                holder.setTextColorRes(R.id.tv_attr_type,R.color.text33);
            }
            holder.setText(R.id.tv_attr_type,item.getName());
            // This binding only reads isSelected; it never changes it.
            holder.setOnClickListener(R.id.tv_attr_type,this);
        }


    }
}
