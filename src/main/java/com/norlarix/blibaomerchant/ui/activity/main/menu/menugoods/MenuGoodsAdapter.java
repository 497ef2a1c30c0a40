/*
 * Binds GoodsMenuBean rows of a menu group: name, a tag for weighed or package goods, price and
 * image. Goods with a size list show their price fields through GoodsMenuBean.SizeField. Tapping
 * the price folds such a row open or shut: it flips the bean's fold flag and rebinds the row. The
 * group set through setGroup decides whether a row shows its more button, and taps on that button
 * go to the overridable onMoreClick hook.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.entity.GoodsMenuBean;

import java.util.List;
import java.util.Locale;

public class MenuGoodsAdapter extends RecyclerArrayAdapter<GoodsMenuBean> {
    /**
     * Must be set before the first bind, because setData reads it for every row.
     */
    private GoodsGroupList group;

    public MenuGoodsAdapter(Context context, List<GoodsMenuBean> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsMenuHolder(parent, R.layout.item_goods_menu);
    }

    public void setGroup(GoodsGroupList group) {
        this.group = group;
    }


    /**
     * Does nothing by default. MenuGoodsActivity overrides it to remember the bean and open its
     * edit/remove sheet.
     */
    protected void onMoreClick(GoodsMenuBean bean) {

    }

    public class GoodsMenuHolder extends BaseViewHolder<GoodsMenuBean> {
        public GoodsMenuHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // 更多操作, 编辑和移除
            itemView.findViewById(R.id.img_more).setOnClickListener(v -> {
                // getLayoutPosition is read at click time, so the bean matches the row's current
                // place and not the position the holder was created at.
                GoodsMenuBean bean = getItem(getLayoutPosition());
                onMoreClick(bean);
            });

            // 展开或折叠多规格商品
            itemView.findViewById(R.id.price_tv).setOnClickListener(v -> {
                int pos = getLayoutPosition();
                GoodsMenuBean bean = getItem(pos);
                // The fold state lives on the bean, so it survives view recycling.
                // notifyItemChanged rebinds the row, and setData shows or hides ll_detail from the
                // flag. For a row without sizes the flag still flips, but ll_detail stays gone.
                bean.setFold(!bean.isFold());
                notifyItemChanged(pos);
            });
        }

        @Override
        public void setData(GoodsMenuBean data, int position) {
            super.setData(data, position);
            holder.setText(R.id.name_tv, data.getName());
            TextView vPrice = holder.getView(R.id.price_tv);

            // Tag precedence: weighed beats package type 1, which beats type 2. When none of them
            // applies, typeSet stays false and a fallback tag is set below. For example, is_weight
            // 1 with is_package 2 shows the weighed tag.
            boolean typeSet = false;
            //显示标签（称重/套餐/组合套餐）
            if (data.getIs_weight() != 0) {
                holder.setText(R.id.type_tv, "称重");
                holder.setBackground(R.id.type_tv, getContext().getResources().getDrawable(R.drawable.good_state_tag));
                typeSet = true;
            } else if (data.getIs_package() == 1) {
                holder.setText(R.id.type_tv, "普通套餐");
                holder.setBackground(R.id.type_tv, getContext().getResources().getDrawable(R.drawable.good_state_tag));
                typeSet = true;
            } else if (data.getIs_package() == 2) {
                holder.setText(R.id.type_tv, "组合套餐");
                holder.setBackground(R.id.type_tv, getContext().getResources().getDrawable(R.drawable.good_state_tag));
                typeSet = true;
            }

            // 多规格/普通商品价格显示
            List<GoodsMenuBean.SizeListBean> sizeList = data.getSize_list();
            // A non-empty size list takes the multi-size path. A null or empty list uses the
            // single price with two decimals, so 12.5 shows as ￥12.50.
            if (sizeList != null && data.getSize_list().size() > 0) {
                GoodsMenuBean.SizeField sizeField = new GoodsMenuBean.SizeField();
                sizeField.parse(
                        data.getSize_list(), vPrice,
                        holder.getView(R.id.tv_price_advice),
                        holder.getView(R.id.tv_price_shop),
                        holder.getView(R.id.tv_price_member)
                );
                if (!typeSet) {//多规格显示
                    holder.setText(R.id.type_tv, TextUtils.isEmpty(sizeField.types) ? "" : sizeField.types);
                    // The background is cleared so a recycled view doesn't keep the tag drawable
                    // of an earlier row.
                    holder.setBackground(R.id.type_tv, null);
                }

                vPrice.setSelected(data.isFold());
                holder.setVisible(R.id.ll_detail, data.isFold() ? View.VISIBLE : View.GONE);
                vPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.select_arrow_up_down_gray, 0);
            } else {
                if (!typeSet) {//普通显示
                    holder.setText(R.id.type_tv, data.getTypes());
                    holder.setBackground(R.id.type_tv, null);
                }
                vPrice.setText(String.format(Locale.getDefault(), "￥%.2f", data.getPrice()));
                holder.setVisible(R.id.ll_detail, View.GONE);
                vPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }

            // 是否门店添加
            if (group.isGroopAdd() && !data.isStoreAdd()) {
                holder.setVisible(R.id.tv_create_role, false);
                holder.setVisible(R.id.img_more, false);
            } else {
                holder.setVisible(R.id.tv_create_role, true);
                holder.setVisible(R.id.img_more, true);
            }

            // 加载商品图片
            if (!TextUtils.isEmpty(data.getMin_image_path())) {
                holder.setImageUrl(R.id.goods_pic_img, "http://img.shop.example/" + data.getMin_image_path());
            } else {
                holder.setImageResource(R.id.goods_pic_img, R.mipmap.borrow_no_path_icon);
            }
        }
    }
}
