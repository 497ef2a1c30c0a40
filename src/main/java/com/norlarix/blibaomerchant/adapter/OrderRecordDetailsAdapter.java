/*
 * Binds one goods line of an order detail screen: name, size, count, unit price, image, line total
 * and an optional attribute block with its price.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.OrderDetailInfo.DataBean.ItemListBean;
import com.norlarix.blibaomerchant.utils.DecimalUtils;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.OptionsUtils;

import java.util.List;

public class OrderRecordDetailsAdapter extends MyBaseAdapter<ItemListBean> {

    public OrderRecordDetailsAdapter(Context context, List<ItemListBean> list, int item_layout_id) {
        super(context, list, item_layout_id);
    }

    @Override
    public void convert(ViewHolder h, ItemListBean t) {
        h.setText(R.id.item_order_img_goodsname,
                t.getGoods_name());
        h.setText(R.id.item_order_img_goodsformat,
                t.getSize_type());
        h.setText(R.id.item_order_img_goodsnum,
                t.getBuy_count());
        // The unit is 份 when is_weight is 0, otherwise the size type; for example, buy price 12
        // with is_weight 1 and size type kg shows ¥ 12/kg.
        h.setText(R.id.item_order_img_goodsmoney, "¥ " + t.getBuy_price() + "/"
                + (t.getIs_weight() == 0 ? "份" : t.getSize_type()));
        h.setImageAsync(R.id.item_order_img, "http://img.merchant-cdn.example/"
                + t.getGoods_img(), OptionsUtils.singleOptions());
        // Line total is buy count times buy price via DecimalUtils.multiply, with the price passed
        // as a string.
        h.setText(R.id.item_order_img_buyPrice,
                "¥ "
                        + DecimalUtils.multiply(t.getBuy_count(),
                        String.valueOf(t.getBuy_price())));
        // An empty or null prop description hides the whole attribute block.
        if(!TextUtils.isEmpty(t.getProp_desc())){
            h.setVisible(R.id.rl_good_attribute,true);
            h.setText(R.id.tv_good_attribute,t.getProp_desc());
            // total_prop_price must parse as a double. The price text is set only when it is
            // positive, and cleared otherwise.
            if (Double.parseDouble(t.getTotal_prop_price())>0){
                h.setText(R.id.tv_good_attribute_price, "¥ " + FormatUtils.formatDoubleStr(t.getTotal_prop_price()));
            } else {
                h.setText(R.id.tv_good_attribute_price, "");
            }
        }else {
            h.setVisible(R.id.rl_good_attribute,false);
        }
    }
}
