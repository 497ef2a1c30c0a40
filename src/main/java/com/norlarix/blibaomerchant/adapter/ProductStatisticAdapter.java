/*
 * Renders per-product sales statistics as striped rows. An anonymous holder fills the goods name,
 * sold count and receipt amount into item_product_statistics.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.statistics.ProductStatistic;

public class ProductStatisticAdapter extends RecyclerArrayAdapter<ProductStatistic> {

    public ProductStatisticAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ProductStatistic>(parent, R.layout.item_product_statistics) {
            @Override
            public void setData(ProductStatistic bean, int pos) {
                // Even positions get white and odd positions get grey50, so rows alternate: 0
                // white, 1 grey, 2 white.
                if (pos % 2 == 0) {
                    holder.getView(R.id.ll_bg).setBackgroundResource(R.color.white);
                } else {
                    holder.getView(R.id.ll_bg).setBackgroundResource(R.color.grey50);
                }
                holder.setText(R.id.tv_name, bean.getGoodsName());
                holder.setText(R.id.tv_num, "" + bean.getCounts());
                // Formats with two decimals in the default locale, so 8.5 becomes "8.50".
                holder.setText(R.id.tv_money, String.format("%.2f", bean.getReceiptAmount()));
            }
        };
    }


}
