/*
 * A recycler adapter for goods search results. Each row shows the name, the price and type of the
 * first size, an image, and a status label when the goods is off the shelf. When what is 1, each
 * row shows a select marker instead of an arrow. The marker shows the selected icon on the row
 * whose id, as text, equals the id given to the constructor. Both what and id are fixed at
 * construction.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.GoodsSearch;
import com.norlarix.blibaomerchant.utils.OptionsUtils;

import java.util.List;

public class CommodityAdapter extends RecyclerArrayAdapter<GoodsSearch.GoodListBean> {

    /**
     * A value of 1 switches rows to selection mode; any other value shows the navigation arrow.
     */
    private int what;
    /**
     * Id of the preselected goods, compared as a string with each row's id.
     */
    private String id;

    public CommodityAdapter(Context context, List<GoodsSearch.GoodListBean> list, int what, String id) {
        super(context, list);
        this.what = what;
        this.id = id;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommodityHolder(parent, R.layout.goods_expandable_child_item_v2);
    }

    public class CommodityHolder extends BaseViewHolder<GoodsSearch.GoodListBean> {

        public CommodityHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(GoodsSearch.GoodListBean data, int position) {
            super.setData(data, position);
            holder.setText(R.id.goods_expandable_child_name, data.name);
            // Only the first entry of sizes is read; an empty sizes list makes get(0) throw
            // IndexOutOfBoundsException.
            holder.setText(R.id.goods_expandable_child_money, "¥" + data.sizes.get(0).getPrice());
            // The spec label is hidden when the first size has no type, so a recycled row doesn't
            // keep another goods' spec.
            if (!TextUtils.isEmpty(data.sizes.get(0).getType())) {
                holder.setText(R.id.goods_specification, data.sizes.get(0).getType());
                holder.setVisible(R.id.goods_specification, View.VISIBLE);
            } else {
                setVisible(R.id.goods_specification, View.GONE);
            }
            ImageView image = (ImageView) getView(R.id.goods_expandable_child_img);
            // The image path is appended to a fixed host prefix before loading.
            ImageLoader.getInstance().displayImage("http://img.shop-images.example/" + data.minImagePath, image, OptionsUtils.goodsOptions());
            // An isShelf of 0 shows "未上架" (not on shelf); any other value clears the label, so
            // recycled rows don't keep it.
            if (data.isShelf == 0) {
                holder.setText(R.id.dlishes_expandable_child_status, "未上架");
            } else {
                holder.setText(R.id.dlishes_expandable_child_status, "");
            }
            if (what == 1) {
                // With an empty or null id the icon is not set here; only the visibility below
                // changes.
                if (!TextUtils.isEmpty(id)) {
                    // Example: a data.id of 42 becomes "42" and matches an id of "42".
                    if (String.valueOf(data.id).equals(id)) {
                        holder.setImageDrawable(R.id.iv_select_status, getContext()
                                .getResources().getDrawable(R.mipmap.select_true_icon));
                    } else {
                        holder.setImageDrawable(R.id.iv_select_status, getContext()
                                .getResources().getDrawable(R.mipmap.select_false_icon));
                    }
                }

                holder.setVisible(R.id.iv_select_status, View.VISIBLE);
                holder.setVisible(R.id.iv_arrow, View.GONE);
            } else {
                holder.setVisible(R.id.iv_select_status, View.GONE);
                holder.setVisible(R.id.iv_arrow, View.VISIBLE);
            }

        }
    }
}
