/*
 * Binds goods rows for a pick-and-count screen: name, size price, size type or a weighed label, a
 * thumbnail and a quantity counter. The count and the minus button appear only once an item's
 * choose number is above zero. The plus and minus images pass this holder as their click listener.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsChooseBean;

import java.util.List;

public class ChooseGoodsAdapter extends RecyclerArrayAdapter<GoodsChooseBean.ListBean> {

    public ChooseGoodsAdapter(Context context, List<GoodsChooseBean.ListBean> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsChooseHolder(parent, R.layout.item_choose_goods_manager);
    }

    public class GoodsChooseHolder extends BaseViewHolder<GoodsChooseBean.ListBean> {

        /**
         * Holds the count view of the row bound most recently and is reassigned on every bind.
         */
        private TextView chooseTv;

        public GoodsChooseHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(GoodsChooseBean.ListBean data, int pos) {
            super.setData(data, pos);
            holder.setText(R.id.name_tv, data.getName());
            holder.setText(R.id.price_tv, "¥" + data.getSize_price());
            // Goods with any nonzero weight flag show the fixed weighed label in place of their
            // size type.
            if (data.getIs_weight() == 0) {
                holder.setText(R.id.type_tv, data.getSize_type());
            } else {
                holder.setText(R.id.type_tv, "称重");
            }
            if (!TextUtils.isEmpty(data.getMin_image_path())) {
                holder.setImageUrl(R.id.goods_pic_img, "http://img.goods-cdn.example/" + data.getMin_image_path());
            } else {
                holder.setImageResource(R.id.goods_pic_img, R.mipmap.not_load_icon_other);
            }
            chooseTv = (TextView) holder.getView(R.id.choose_et);
            // At zero, the minus button is hidden along with the count, so it is offered only
            // while there is something to take away.
            if (data.getChooseNum() > 0) {
                // Concatenating with an empty string passes text to setText rather than a number.
                chooseTv.setText(data.getChooseNum() + "");
                chooseTv.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.choose_sub_img, View.VISIBLE);
            } else {
                chooseTv.setVisibility(View.GONE);
                holder.setVisible(R.id.choose_sub_img, View.GONE);
            }
            holder.setOnClickListener(R.id.choose_add_img, this);
            holder.setOnClickListener(R.id.choose_sub_img, this);
        }
    }
}
