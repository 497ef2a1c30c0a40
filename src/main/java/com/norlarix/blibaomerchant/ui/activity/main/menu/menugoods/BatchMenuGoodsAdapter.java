/*
 * Shows goods as rows of a batch list, each with a checkbox, name, type tag, price with an
 * expandable per-size detail panel, an image and a marker shown when the good has a store id above
 * zero. Tapping a row's price flips the bean's fold flag and rebinds only that row, so setData
 * reads the flag to set the price view's selected state and the detail panel's visibility.
 * Selection lives on the beans themselves: getSelectList and getSelectIds scan the adapter's
 * backing list for beans whose check flag is set.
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
import com.norlarix.blibaomerchant.entity.GoodsMenuBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BatchMenuGoodsAdapter extends RecyclerArrayAdapter<GoodsMenuBean> {
    public BatchMenuGoodsAdapter(Context context, List<GoodsMenuBean> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BatchMenuGoodsHolder(parent, R.layout.item_batch_goods_manager_delete);
    }

    public class BatchMenuGoodsHolder extends BaseViewHolder<GoodsMenuBean> {
        public BatchMenuGoodsHolder(ViewGroup parent, int res) {
            super(parent, res);
            // The listener is attached once per holder and reads getLayoutPosition at click time,
            // so a recycled holder acts on the item it currently shows; notifyItemChanged then
            // rebinds the row so setData applies the new fold state.
            itemView.findViewById(R.id.price_tv).setOnClickListener(v -> {
                int p = getLayoutPosition();
                GoodsMenuBean info = getItem(p);
                info.setFold(!info.isFold());
                notifyItemChanged(p);
            });
        }

        @Override
        public void setData(GoodsMenuBean data, int position) {
            super.setData(data, position);
            holder.setChecked(R.id.select_cb, data.isCheck());
            holder.setText(R.id.name_tv,data.getName());
            TextView price = (TextView) holder.getView(R.id.price_tv);
            price.setSelected(data.isFold());

            // flag records whether a weighed or package tag was written. When it is set, the type
            // text from the sizes or the bean is not used. Weight is tested first, so a bean with
            // a nonzero is_weight shows that tag even if is_package is 1 or 2.
            boolean flag = false;
            if (data.getIs_weight() != 0) {
                holder.setText(R.id.type_tv,"称重");
                holder.setBackground(R.id.type_tv, getContext().getResources().getDrawable(R.drawable.good_state_tag));
                flag = true;
            } else if (data.getIs_package() == 1) {
                holder.setText(R.id.type_tv,"普通套餐");
                holder.setBackground(R.id.type_tv, getContext().getResources().getDrawable(R.drawable.good_state_tag));
                flag = true;
            } else if (data.getIs_package() == 2) {
                holder.setText(R.id.type_tv,"组合套餐");
                holder.setBackground(R.id.type_tv, getContext().getResources().getDrawable(R.drawable.good_state_tag));
                flag = true;
            }
            // With a size list, SizeField.parse fills the price and three detail views and
            // supplies the fallback type text. Without one, the bean's own price is shown with two
            // decimals (12.5 becomes "￥12.50") and the detail panel is hidden.
            if (data.getSize_list() != null && data.getSize_list().size() > 0) {
                GoodsMenuBean.SizeField field = new GoodsMenuBean.SizeField();
                field.parse(data.getSize_list(), price,
                        (TextView) holder.getView(R.id.tv_price_advice),
                        (TextView) holder.getView(R.id.tv_price_shop),
                        (TextView) holder.getView(R.id.tv_price_member));
                if (!flag) {
                    holder.setText(R.id.type_tv,field.types);
                    // The background is cleared because holders are recycled, and a row that
                    // earlier showed a tag would otherwise keep its drawable.
                    holder.setBackground(R.id.type_tv, null);
                }
                price.setSelected(data.isFold());
                holder.setVisible(R.id.ll_detail, data.isFold() ? View.VISIBLE : View.GONE);
            } else {
                if (!flag) {
                    holder.setText(R.id.type_tv,data.getTypes());
                    holder.setBackground(R.id.type_tv, null);
                }
                price.setText(String.format(Locale.getDefault(), "￥%.2f", data.getPrice()));
                holder.setVisible(R.id.ll_detail, View.GONE);
            }
            if (!TextUtils.isEmpty(data.getMin_image_path())) {
                holder.setImageUrl(R.id.goods_pic_img,"http://img.shop-cdn.example/" + data.getMin_image_path());
            } else {
                holder.setImageResource(R.id.goods_pic_img,R.mipmap.not_load_icon_other);
            }
            if (data.getStore_id() > 0) {
                holder.setVisible(R.id.tv_create_role,true);
            } else {
                holder.setVisible(R.id.tv_create_role,false);
            }
        }
    }
    /**
     * Returns the checked beans in list order, or an empty list when none are checked.
     */
    public List<GoodsMenuBean> getSelectList(){
        List<GoodsMenuBean> list=new ArrayList<>();
        for(GoodsMenuBean bean:mObjects){
            if (bean.isCheck()){
                list.add(bean);
            }
        }
        return list;
    }


    /**
     * Yields one id per checked bean in the same order as getSelectList, so duplicate ids stay in
     * the list.
     */
    public ArrayList<Integer> getSelectIds(){
        ArrayList<Integer> ids=new ArrayList<>();
        List<GoodsMenuBean> mlist= getSelectList();
        for (GoodsMenuBean bean:mlist){
            ids.add(bean.getId());
        }
        return ids;
    }

}
