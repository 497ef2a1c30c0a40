/*
 * Renders the goods inside one meal group as rows, one holder per goods entry: OnCreateViewHolder
 * inflates item_meal_group_detail, and setData fills three text views from the bean without
 * keeping any state between rows.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.MealGroupDetailBean;

import java.util.List;

/**
 * 套餐组详情
 */
public class MealGroupDetailAdapter extends RecyclerArrayAdapter<MealGroupDetailBean.SuitGroupListBean.RelSuitGroupGoodsListBean> {
    public MealGroupDetailAdapter(Context context, List<MealGroupDetailBean.SuitGroupListBean.RelSuitGroupGoodsListBean> mObjects) {
        super(context, mObjects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int position) {
        return new MealGroupDetailHolder(parent, R.layout.item_meal_group_detail);
    }

    public class MealGroupDetailHolder extends BaseViewHolder<MealGroupDetailBean.SuitGroupListBean.RelSuitGroupGoodsListBean> {

        public MealGroupDetailHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void setData(MealGroupDetailBean.SuitGroupListBean.RelSuitGroupGoodsListBean data, int position) {
            super.setData(data, position);
            holder.setText(R.id.tv_goods_name, data.getGoods_name());//  名称

            // A null or blank spec adds nothing, and any other spec is wrapped in parentheses. Any
            // is_requre other than 0 counts as required, so spec "大" with is_requre 0 shows
            // "(大)(非必选)".
            String size_type = TextUtils.isEmpty(data.getSize_type()) ? "" : "(" + data.getSize_type() + ")"; // 规格
            String is_requre = data.getIs_requre() == 0 ? "(非必选)" : "(必选)";
            holder.setText(R.id.tv_goods_choose, size_type + is_requre);

            // The price part appears only for optional goods with a positive plus price. Plus
            // price p, goods_num n and a nonzero is_check give "+p元  n份起卖   可复选". A required entry
            // drops the price part, and the trailing spaces separate the pieces inside one text
            // view.
            String plus_price = (data.getIs_requre() == 0 && data.getPlus_price() > 0) ? "+" + data.getPlus_price() + "元  " : ""; //+1元
            String goodNum = data.getGoods_num() + "份起卖   "; //1份起卖
            String checbox = data.getIs_check() != 0 ? "可复选" : "";
            holder.setText(R.id.tv_goods_detail, plus_price + goodNum + checbox);

        }
    }
}
