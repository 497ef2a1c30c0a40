/*
 * Fills one list row per goods entry through the MyBaseAdapter convert hook. The row shows the
 * name, a Chinese label mapped from the status code, the sales count, the inventory and one line
 * with the original and discounted prices.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.GoodsItemInfo;
import com.norlarix.blibaomerchant.utils.FormatUtils;

import java.util.List;

public class AboutGoodsAdapter extends MyBaseAdapter<GoodsItemInfo.DatasBean> {

    public AboutGoodsAdapter(Context context, List<GoodsItemInfo.DatasBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, GoodsItemInfo.DatasBean goodsInfo) {
        holder.setText(R.id.tv_goods_name, goodsInfo.getSubject());
        // Status codes are matched exactly against five values. Any other code sets no status
        // text.
        if (goodsInfo.getItem_status().equals("EFFECTIVE")) {
            holder.setText(R.id.tv_goods_status, "已上架");
        } else if (goodsInfo.getItem_status().equals("PAUSE")) {
            holder.setText(R.id.tv_goods_status, "已下架");
        } else if (goodsInfo.getItem_status().equals("FREEZE")) {
            holder.setText(R.id.tv_goods_status, "冻结");
        } else if (goodsInfo.getItem_status().equals("INIT")) {
            holder.setText(R.id.tv_goods_status, "未生效");
        } else if (goodsInfo.getItem_status().equals("INVALID")) {
            holder.setText(R.id.tv_goods_status, "失效");
        }
        // TextUtils.isEmpty treats both null and "" as empty, so a missing count shows as 0
        // instead of a blank.
        if (TextUtils.isEmpty(goodsInfo.getCounts())) {
            holder.setText(R.id.tv_sales_amount, "0");
        } else {
            holder.setText(R.id.tv_sales_amount, goodsInfo.getCounts());
        }
        holder.setText(R.id.tv_inventory, goodsInfo.getInventory());

        // Both prices go through FormatUtils.formatDoubleStr before the 元 suffix is added, giving
        // 原价<formatted>元, 优惠价<formatted>元.
        holder.setText(R.id.tv_about_money, "原价" + FormatUtils.formatDoubleStr(goodsInfo.getOriginal_price()) + "元, 优惠价" +
                        FormatUtils.formatDoubleStr(goodsInfo.getPrice()) + "元");
    }
}
