/*
 * Binds goods rows for a selectable menu list: a check box, name, thumbnail, a type tag and a
 * price line. A row's tag comes from the weighed or package flags first, and only when neither
 * applies does the holder fall back to size types or the item's own type text. Prices come from
 * the size list when it has entries, shown as one amount or a min–max range, and otherwise from
 * the item's plain price.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;

import java.util.List;
import java.util.Locale;

public class ChooseGoodMenuAdapter extends RecyclerArrayAdapter<GoodsBeanNew.PageStoreGoodsBean.ListBean> {
    public ChooseGoodMenuAdapter(Context context, List<GoodsBeanNew.PageStoreGoodsBean.ListBean> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodMenuChooseHolder(parent, R.layout.item_group_goods_layout);
    }

    public class GoodMenuChooseHolder extends BaseViewHolder<GoodsBeanNew.PageStoreGoodsBean.ListBean> {

        public GoodMenuChooseHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(GoodsBeanNew.PageStoreGoodsBean.ListBean data, int pos) {
            super.setData(data, pos);
            holder.setChecked(R.id.select_cb, data.isCheck());
            holder.setText(R.id.name_tv, data.getName());
            // An empty or null thumbnail path shows the bundled loading image instead of
            // requesting a URL built from the image prefix.
            if (!TextUtils.isEmpty(data.getMin_image_path())) {
                holder.setImageUrl(R.id.goods_pic_img, "http://img.goods-cdn.example/" + data.getMin_image_path());
            } else {
                holder.setImageResource(R.id.goods_pic_img, R.mipmap.goods_loading);
            }
            // Records whether a weighed or package tag was set, so the size-type text further down
            // does not overwrite it.
            boolean hasSetState = false;
            //是否是称重商品
            if (data.getIs_weight() != 0) {
                holder.setText(R.id.type_tv, "称重");
                holder.setBackground(R.id.type_tv, getContext().getResources().getDrawable(R.drawable.good_state_tag));
                hasSetState = true;
            } else if (data.getIs_package() == 1) {
                //普通套餐
                holder.setText(R.id.type_tv, "普通套餐");
                holder.setBackground(R.id.type_tv, getContext().getResources().getDrawable(R.drawable.good_state_tag));
                hasSetState = true;
            } else if (data.getIs_package() == 2) {
                holder.setText(R.id.type_tv, "组合套餐");
                holder.setBackground(R.id.type_tv, getContext().getResources().getDrawable(R.drawable.good_state_tag));
                hasSetState = true;
            }
            if (data.getSize_list() != null && data.getSize_list().size() > 0) {
                String typeStr = "";
                double minPrice = 0, maxPrice = 0;
                for (GoodsBeanNew.PageStoreGoodsBean.ListBean.SizeListBean sizeBean : data.getSize_list()) {
                    typeStr += sizeBean.getType() + "/";
                    double price = sizeBean.getPrice();
                    // The first price always replaces the starting 0, and later prices replace it
                    // only when they are not larger. Sizes priced 12, 8 and 15 give a min of 8 and
                    // a max of 15.
                    if (minPrice < price && minPrice != 0) {

                    } else {
                        minPrice = price;
                    }
                    if (maxPrice > price) {

                    } else {
                        maxPrice = price;
                    }
                }
                if (!hasSetState) {
                    // Each type was followed by a slash, so the last character is dropped: types L
                    // and M build "L/M/" and show "L/M". The background is cleared because a
                    // rebound row may still carry a tag background from the item it showed before.
                    holder.setText(R.id.type_tv, !TextUtils.isEmpty(typeStr) ? typeStr.substring(0, typeStr.length() - 1) : "");
                    holder.setBackground(R.id.type_tv, null);
                }
                // Two or more sizes show a range such as ¥8.00 - ¥15.00, while one size shows only
                // its price. The default locale decides the decimal separator.
                if (data.getSize_list().size() > 1) {
                    holder.setText(R.id.price_tv, String.format(Locale.getDefault(), "¥%.2f - ¥%.2f", minPrice, maxPrice));
                } else {
                    holder.setText(R.id.price_tv, String.format(Locale.getDefault(), "¥%.2f", minPrice));
                }
            } else {
                if (!hasSetState) {
                    holder.setText(R.id.type_tv, data.getTypes());
                    holder.setBackground(R.id.type_tv, null);
                }
                // Without sizes, the item's price is appended as it is, with no formatting.
                holder.setText(R.id.price_tv, "¥" + data.getPrice());
            }
        }
    }
}
