/*
 * Lists the items inside a goods entry, one row per size entry, showing the item name with its
 * size in brackets and the quantity. The rows are display only.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsSizeListBean;

import java.util.List;

public class CGoodsDetailItemAdapter extends RecyclerArrayAdapter<GoodsSizeListBean.SizeListBean> {
    public CGoodsDetailItemAdapter(Context context, List<GoodsSizeListBean.SizeListBean> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(parent,R.layout.item_goods_layout);
    }

    public class GoodsHolder extends BaseViewHolder<GoodsSizeListBean.SizeListBean>{

        public GoodsHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(GoodsSizeListBean.SizeListBean item, int pos) {
            super.setData(item, pos);
            // Labels are built by plain concatenation, e.g. name Latte, size_type Large and num 2
            // give "Latte(Large)" and "x2"; a null field prints as "null".
            holder.setText(R.id.tv_goods_name,item.getName()+"("+item.getSize_type()+")");
            holder.setText(R.id.tv_goods_value,"x"+item.getNum());
        }
    }
}
