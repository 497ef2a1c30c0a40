/*
 * Shows the goods of a suit group as a list, one row per SuitGroupGoodsBean, with each row drawn
 * by GoodsHolder into item_goods_layout. For each row the holder builds two strings. The name line
 * adds the size type in parentheses, plus a required marker when is_requre is nonzero. The detail
 * line joins a price part, a minimum-count part and a multi-select marker.
 */
package com.norlarix.blibaomerchant.ui.goods.widget.properties;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GroupChooseBeaan;

import java.util.List;

public class GoodsItemAdapter extends RecyclerArrayAdapter<GroupChooseBeaan.SuitGroupGoodsBean> {

    public GoodsItemAdapter(Context context, List<GroupChooseBeaan.SuitGroupGoodsBean> mObjects) {
        super(context, mObjects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int type) {
        return new GoodsHolder(parent, R.layout.item_goods_layout);
    }

    public class GoodsHolder extends BaseViewHolder<GroupChooseBeaan.SuitGroupGoodsBean> {
        public GoodsHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void setData(GroupChooseBeaan.SuitGroupGoodsBean data, int position) {
            super.setData(data, position);
            String hot_state = "";
            String skuInfo="";
            // The minimum-count part is always shown and ends in a space, so it sits cleanly
            // between the price part and the marker.
            String safeInfo = data.getGoods_num()+"份起卖 ";

            int state = data.getState();
            // State 1 shows the item's own price. Any other state shows the surcharge from
            // getPlus_price, and only when it is nonzero, so a zero surcharge leaves the price
            // part empty.
            if (state ==1){
                String price = data.getPrice()+"";
                if (!TextUtils.isEmpty( price) ){
                    skuInfo = "现价"+data.getPrice()+"元 ";
                }

            }else {
                double price =  data.getPlus_price();
                if (price!=0){
                    skuInfo = "加价"+data.getPlus_price()+"元 ";
                }
            }

            if (data.getIs_check()==1){
                hot_state = " 可复选";
            }

            String payStatus = "";
            if(data.getIs_requre()!=0){
                payStatus="(必选)";
            }

            holder.setText(R.id.tv_goods_name, data.getGoods_name()+"("+data.getSize_type()+")"+payStatus);
            // The parts are joined with their own spaces. For example, state 2, plus price 3.0,
            // goods_num 2 and is_check 1 give 加价3.0元 2份起卖  可复选.
            holder.setText(R.id.tv_goods_value,  skuInfo + safeInfo   + hot_state);
        }
    }
}
