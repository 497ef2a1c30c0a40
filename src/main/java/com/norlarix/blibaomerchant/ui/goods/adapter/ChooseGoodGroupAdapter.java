/*
 * Shows goods that can be chosen for a group as rows with a checkbox, name, size price, size type
 * and thumbnail, each drawn from the bean's fields on bind. It only reads the checked flag;
 * nothing here changes it.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsChooseBean;

import java.util.List;

public class ChooseGoodGroupAdapter extends RecyclerArrayAdapter<GoodsChooseBean.ListBean> {
    public ChooseGoodGroupAdapter(Context context, List<GoodsChooseBean.ListBean> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodGroupChooseHolder(parent,R.layout.item_group_goods_layout);
    }

    public class GoodGroupChooseHolder extends BaseViewHolder<GoodsChooseBean.ListBean>{

        public GoodGroupChooseHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(GoodsChooseBean.ListBean item, int pos) {
            super.setData(item, pos);
            holder.setChecked(R.id.select_cb,item.isChecked());

            holder.setText(R.id.name_tv,item.getName());

            // The price is the raw size_price after a yen sign, e.g. 12.5 shows as "¥12.5".
            holder.setText(R.id.price_tv,"¥"+item
                    .getSize_price());

            holder.setText(R.id.type_tv,item.getSize_type());

            // A non-empty min_image_path is appended to a fixed image host prefix; a null or empty
            // path shows the local loading placeholder instead.
            if(!TextUtils.isEmpty(item.getMin_image_path())){
                holder.setImageUrl(R.id.goods_pic_img,"http://img.shop.example/"+item
                        .getMin_image_path());
            }else {
                holder.setImageResource(R.id.goods_pic_img,R.mipmap.goods_loading);
            }
        }
    }
}
