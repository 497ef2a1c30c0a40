/*
 * Lists meal groups, each with a checkbox, a name and a summary of whether the group is required
 * and its selection range. setData mirrors the bean's checked flag onto the checkbox and routes
 * clicks on the row and the arrow through the holder's click handling.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.MealGroupBean;

import java.util.List;

/**
 * 套餐组详情 Adapter
 */
public class MealGroupItemAdapter extends RecyclerArrayAdapter<MealGroupBean.SuitGroupListBean> {

    public MealGroupItemAdapter(Context context, List<MealGroupBean.SuitGroupListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int position) {
        return new ItemDataViewHolder(parent, R.layout.item_meal_group_layput);
    }

    public class ItemDataViewHolder extends BaseViewHolder<MealGroupBean.SuitGroupListBean> {

        public ItemDataViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void setData(MealGroupBean.SuitGroupListBean data, int position) {
            super.setData(data, position);
            // Here state 0 means required, and any other value reads 非必选.
            String state = data.getState() == 0 ? "必选" : "非必选";

            // Both branches set the checkbox because holders are recycled, so a row must not keep
            // the previous group's check.
            if (data.isChecked()) {
                holder.setChecked(R.id.select_cb, true);
            } else {
                holder.setChecked(R.id.select_cb, false);
            }
            setOnClickListener(R.id.rl_item_view,this);
            setOnClickListener(R.id.iv_right_arrow,this);

            holder.setText(R.id.tv_goods_meal_name, data.getName()); // 组名
            // For example, state 0 with start 1 and end 3 renders "(必选1-3)".
            holder.setText(R.id.tv_goods_meal_introduce, "(" + state + data.getStart_number() + "-" + data.getEnd_number() + ")"); // 几个选项

        }
    }
}
