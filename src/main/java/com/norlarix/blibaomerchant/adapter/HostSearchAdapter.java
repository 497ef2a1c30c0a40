/*
 * Shows goods search results, one card per item, with name, a "¥"-prefixed price, the type text
 * and a thumbnail loaded by Universal Image Loader. Each bind also restores the item's checked
 * state, shows the arrow and hides the checkbox row.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.utils.OptionsUtils;

import java.util.List;

public class HostSearchAdapter extends RecyclerArrayAdapter<GoodsBeanNew.PageStoreGoodsBean.ListBean> {

    public HostSearchAdapter(Context context, List<GoodsBeanNew.PageStoreGoodsBean.ListBean> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HostSearchHolder(parent,R.layout.item_host_goods);
    }

    public class HostSearchHolder extends BaseViewHolder<GoodsBeanNew.PageStoreGoodsBean.ListBean>{

        public HostSearchHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(GoodsBeanNew.PageStoreGoodsBean.ListBean data, int position) {
            super.setData(data, position);

            holder.setText(R.id.goods_expandable_child_name, data.getName());
            // The price is concatenated as-is after the currency sign, with no number formatting.
            holder.setText(R.id.goods_expandable_child_money, "¥" + data.getPrice());
            holder.setText(R.id.goods_specification,data.getTypes());

            ImageView goodImgHead = getView(R.id.goods_expandable_child_img);
            // The image loads asynchronously into the recycled view, using the shared goods
            // display options.
            ImageLoader.getInstance().displayImage(data.getMin_image_path(),goodImgHead, OptionsUtils.goodsOptions());
            //判断二级列表状态
            setChecked(R.id.item_branch_purchase_cb,data.isCheck());

            // These two visibilities are set on every bind, so every card shows the arrow and
            // hides the checkbox row.
            holder.setVisible(R.id.iv_arrow,View.VISIBLE);
            holder.setVisible(R.id.item_checkbox_ll,View.GONE);
        }

    }
}
