/*
 * Binds the option rows of a goods group: the option name, plus one summary line that combines a
 * price text, the minimum sale count and a multi-select note.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsSizeListBean;

import java.util.List;

public class GoodsGroupItemAdapter extends RecyclerArrayAdapter<GoodsSizeListBean.SizeListBean> {
    public GoodsGroupItemAdapter(Context context, List<GoodsSizeListBean.SizeListBean> objects) {
        super(context, objects);
    }

    @Override
    public com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(parent, R.layout.item_goods_layout);
    }

    public class GoodsHolder extends com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder<GoodsSizeListBean.SizeListBean> {
        public GoodsHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }



        @Override
        public void setData(GoodsSizeListBean.SizeListBean data, int position) {
            super.setData(data, position);
            /**
             * 选项名称
             */
            String name = data.getName();
            /**
             * 选项份数
             */
            int num = data.getNum();

            // The count text ends in two spaces, which keep it apart from the multi-select note
            // that may follow.
            String numStr = num + "份起卖"+"  ";
            holder.setText(R.id.tv_goods_name, name);
            String priceStr="";
            String isCheckStr="";
            // State 0 shows the add-on price and any other state shows the current price. A zero
            // amount leaves the price text empty, so the line starts with the count.
            if (data.getState() == 0) {
                priceStr= data.getPlus_price().doubleValue() != 0 ? "加价"+data.getPlus_price()+"元" + " " : "";
            }else{
                priceStr= data.getPrice() != 0 ? "现价"+data.getPrice()+"元" + " ":"";
            }
            if(data.getIs_check()==1) {
                isCheckStr = " "+"可复选";
            }
            // The parts are joined in a fixed order: price text, then count text, then the
            // multi-select note, which appears only when is_check is 1.
            holder.setText(R.id.tv_goods_value, priceStr + numStr+isCheckStr);
        }
    }
}
