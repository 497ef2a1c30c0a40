/*
 * A recycler adapter for store goods, some of which carry a checkbox. Each row shows the name,
 * price, number of bound shops, an optional spec and an image, and the checkbox mirrors the
 * record's check flag. Rows whose source type is "2" show the checkbox; others show an arrow.
 * getSelectList walks all data and keeps the records whose flag is set, and getSelectIds maps
 * those to their ids in data order. This adapter reads the flag but never sets it.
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
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.utils.OptionsUtils;

import java.util.ArrayList;
import java.util.List;

public class CommodityHostAdapter extends RecyclerArrayAdapter<GoodsBeanNew.PageStoreGoodsBean.ListBean> {

    public CommodityHostAdapter(Context context, List<GoodsBeanNew.PageStoreGoodsBean.ListBean> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommodityHostHolder(parent, R.layout.item_host_goods);
    }

    public class CommodityHostHolder extends BaseViewHolder<GoodsBeanNew.PageStoreGoodsBean.ListBean> {

        public CommodityHostHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(GoodsBeanNew.PageStoreGoodsBean.ListBean data, int position) {
            super.setData(data, position);
            holder.setText(R.id.goods_expandable_child_name, data.getName());
            holder.setText(R.id.goods_expandable_child_money, "¥" + data.getPrice());
            // The shop count is followed by "家店铺", so 3 becomes "3家店铺".
            holder.setText(R.id.item_shop_name, data.getBind_shop_num() + "家店铺");
            // The spec is shown only when types is non-empty and hidden otherwise, so a recycled
            // row doesn't keep an old spec.
            if (!TextUtils.isEmpty(data.getTypes())) {
                holder.setText(R.id.goods_specification, data.getTypes());
                setVisible(R.id.goods_specification, View.VISIBLE);
            } else {
                setVisible(R.id.goods_specification, View.GONE);
            }
            ImageView image = (ImageView) getView(R.id.goods_expandable_child_img);
            ImageLoader.getInstance().displayImage("http://img.shop-images.example/" + data.getMin_image_path(), image, OptionsUtils.goodsOptions());
            // The checked state is read from the record on each bind, so recycled rows show the
            // right state.
            setChecked(R.id.item_branch_purchase_cb, data.isCheck());
            // equals is called on the source type itself, so it must not be null; only the exact
            // string "2" shows the checkbox.
            if (data.getSourceType().equals("2")) {
                holder.setVisible(R.id.iv_arrow, View.GONE);
                holder.setVisible(R.id.item_checkbox_ll, View.VISIBLE);
            } else {
                holder.setVisible(R.id.iv_arrow, View.VISIBLE);
                holder.setVisible(R.id.item_checkbox_ll, View.GONE);
            }
        }
    }

    /**
     * Builds a new list on each call; an empty selection gives an empty list.
     */
    public List<Integer> getSelectIds() {
        List<Integer> ids = new ArrayList<>();
        List<GoodsBeanNew.PageStoreGoodsBean.ListBean> list = getSelectList();
        for (GoodsBeanNew.PageStoreGoodsBean.ListBean listBean : list) {
            ids.add(listBean.getId());
        }
        return ids;
    }


    /**
     * Walks every record from getAllData and keeps those whose check flag is true, preserving
     * their order.
     */
    public List<GoodsBeanNew.PageStoreGoodsBean.ListBean> getSelectList() {
        List<GoodsBeanNew.PageStoreGoodsBean.ListBean> list = new ArrayList<>();
        List<GoodsBeanNew.PageStoreGoodsBean.ListBean> listBeans = getAllData();
        for (GoodsBeanNew.PageStoreGoodsBean.ListBean listBean : listBeans) {
            if (listBean.isCheck()) {
                list.add(listBean);
            }
        }
        return list;
    }

}
