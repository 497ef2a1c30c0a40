/*
 * Binds each platform promotion to an item_name_value row, with its name in tv_name and a
 * formatted amount and share in tv_value.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.statistics.StatisticsBean;

import java.util.List;

/**
 * Platform promotions of the income report: name, then amount and share.
 */
public class OtherPromotionAdapter extends RecyclerArrayAdapter<StatisticsBean.PromotionComposesBean> {

    public OtherPromotionAdapter(Context context, List<StatisticsBean.PromotionComposesBean> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<StatisticsBean.PromotionComposesBean>(parent, R.layout.item_name_value) {
            @Override
            public void setData(StatisticsBean.PromotionComposesBean bean, int position) {
                // The super call stores the bean as mData before the views are filled.
                super.setData(bean, position);
                setText(R.id.tv_name, bean.getPromotionName());
                // %% prints a literal percent sign, so a price of 12.5 and a rate of 30 read as
                // 12.5元(30%).
                setText(R.id.tv_value, String.format("%s元(%s%%)", bean.getPromotionPrice(), bean.getPromotionRate()));
            }
        };
    }
}
