/*
 * Binds rows for the goods management list: name, a yuan-prefixed price, a type tag, an image, a
 * creator marker, and a shelf or stock badge. The more-actions icon is wired to the holder's click
 * handling. The type tag is decided by the weighed flag first, then by the package kind, then by
 * either the types string or the joined spec size types. Each branch sets both the text and the
 * background or visibility, so a reused holder carries nothing over from its previous item.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.List;

public class GoodsAdapter extends RecyclerArrayAdapter<GoodsBeanNew.PageStoreGoodsBean.ListBean> {

    public GoodsAdapter(Context context, List<GoodsBeanNew.PageStoreGoodsBean.ListBean> objects) {
        super(context, objects);
    }

    @Override
    public com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(parent, R.layout.item_goods_manager);
    }

    public class GoodsHolder extends com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder<GoodsBeanNew.PageStoreGoodsBean.ListBean> {

        public GoodsHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(GoodsBeanNew.PageStoreGoodsBean.ListBean data, int position) {
            super.setData(data, position);
            holder.setText(R.id.name_tv, data.getName());
            // The price comes from getGoodsPrice and is shown after a yuan sign, with no
            // formatting here.
            holder.setText(R.id.price_tv, "¥" + data.getGoodsPrice());
            if (0 ==(data.getIs_weight())) {//不是称重商品
                if(0  == data.getIs_package()){//单品或者多规格
                    // A non-empty types string is used as it is. Only an empty one falls back to a
                    // label built from the specs.
                    if (TextUtils.isEmpty(data.getTypes())) {
                        // A non-null but empty size_list clears type_tv. A null one clears it
                        // too.
                        if (data.getSize_list() != null ) {
                            String specNames = "";
                            for (GoodsBeanNew.PageStoreGoodsBean.ListBean.SizeListBean size : data.getSize_list()) {
                                specNames +=size.getSize_type() + ",";
                            }
                            // Size types are joined by commas and the trailing comma is cut, so
                            // sizes Small and Large give Small,Large.
                            holder.setText(R.id.type_tv, TextUtils.isEmpty(specNames) ? "" : specNames.substring(0, specNames.length() - 1));
                            holder.setBackground(R.id.type_tv,null);
                        } else {
                            holder.setText(R.id.type_tv, "");
                            holder.setBackground(R.id.type_tv,null);
                        }

                    }else{
                        holder.setText(R.id.type_tv, data.getTypes());
                        holder.setBackground(R.id.type_tv,null);
                    }
                }else if(1 == data.getIs_package() ){//普通套餐
                    // Package items show a fixed label on the tag background. Single and
                    // multi-spec items clear the background with null instead.
                    holder.setText(R.id.type_tv, "普通套餐");
                    holder.setBackground(R.id.type_tv, getContext().getResources().getDrawable(R.drawable.good_state_tag));
                }else if(2 == data.getIs_package()){//组合套餐
                    holder.setText(R.id.type_tv, "组合套餐");
                    holder.setBackground(R.id.type_tv, getContext().getResources().getDrawable(R.drawable.good_state_tag));
                }
            } else {
                // The weighed check comes first, so a weighed item shows the weighed label
                // whatever its package value.
                holder.setText(R.id.type_tv, "称重");
                holder.setBackground(R.id.type_tv, getContext().getResources().getDrawable(R.drawable.good_state_tag));
            }
            //处理是否集团创建商品
            if(data.getStore_id()>0){
                // The creator marker shows only for a positive store_id; 0 or below hides it.
                holder.setVisible(R.id.tv_create_role,true);
            }else {
                holder.setVisible(R.id.tv_create_role,false);
            }
            if (!TextUtils.isEmpty(data.getMin_image_path())) {
                holder.setImageUrl(R.id.goods_pic_img, "http://img.shop.example/" + data.getMin_image_path());
            }else {
                holder.setImageResource(R.id.goods_pic_img, R.mipmap.borrow_no_path_icon);
            }
            //先判断商品是否为自身门店商品，上架或下架
            if (0 == data.getIs_shelves() && !SpUtil.getBoolean("parent_shop")) {//下架状态
                // The off-shelf label appears only when is_shelves is 0 and the stored parent_shop
                // flag is false. For a parent shop, an off-shelf item falls into the state-badge
                // branch like an item on the shelf.
                holder.setVisible(R.id.tv_goods_up_or_down, View.VISIBLE);
                holder.setText(R.id.tv_goods_up_or_down, "下架");
                holder.setVisible(R.id.tv_goods_state, View.GONE);
            } else {
                holder.setVisible(R.id.tv_goods_up_or_down, View.GONE);

                //上架或总店下架
                if (1 == data.getIs_empty()) {//售空
                    // Sold out (is_empty 1) is checked before locked (is_sellout 2), so an item
                    // that is both shows only the sold-out badge.
                    holder.setVisible(R.id.tv_goods_state, View.VISIBLE);
                    holder.setText(R.id.tv_goods_state, "估");
                } else if (2 == data.getIs_sellout()) {//被锁
                    holder.setVisible(R.id.tv_goods_state, View.VISIBLE);
                    holder.setText(R.id.tv_goods_state, "锁");
                } else {
                    holder.setVisible(R.id.tv_goods_state, View.GONE);
                }
            }


            // Clicks on the more icon go to this holder as the listener, and the listener is
            // registered again on every bind.
            holder.setOnClickListener(R.id.img_more, this);

        }

    }
}
