/*
 * Binds one ordered goods row for an order screen. The row's look depends on the adapter-wide
 * type, the order's state and the item's own flags. convert first decides whether the withdraw
 * controls apply, which happens only for types 33 and 34 under one shared order condition. It then
 * fills the optional attribute block, image, name, price, quantity and line total, and finally
 * attaches a click handler that posts the item id on the EventBus. The type, order and isKoubei
 * values are fixed at construction and shared by every row.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.Item;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.utils.DecimalUtils;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.OptionsUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class OrderGoodsAdapter extends MyBaseAdapter<Item> {

    /**
     * Row mode compared against 33 and 34 in convert; it also picks which EventBus tag a click
     * posts.
     */
    private int type;
    private Order order;
    /**
     * When true, the attribute block is hidden even if the item has a property description.
     */
    private boolean isKoubei;

    public OrderGoodsAdapter(Context mContext, List<Item> mList, int layoutId, int type, Order order, boolean isKoubei) {
        super(mContext, mList, layoutId);
        this.type = type;
        this.order = order;
        this.isKoubei = isKoubei;
    }

    @Override
    public void convert(ViewHolder h, final Item t) {
        // Both flags need the same order condition and differ only by type. For example, type 33
        // with outer support id 2 and pay status 0 sets refuseYd, while pay status 1 clears both
        // flags and leaves the withdraw views untouched.
        boolean refuseYd = type == 33 && order.getOuterSupportId() != 4 && order.getPayStatus() == 0;
        boolean refuseLd = type == 34 && order.getOuterSupportId() != 4 && order.getPayStatus() == 0;
        if (refuseYd) {
            // Items not refunded hide the rl block. With order status 3 only added items keep the
            // withdraw icon and add tag; in any other status the icon shows without the tag.
            if (t.getIsRefund() != 1) {
                h.setVisible(R.id.rl, false);
                h.setImageResource(R.id.iv_withdraw, R.mipmap.withdraw_greens);
                if (order.getOrderStatus() == 3) {
                    if (t.getIsAdd() == 1) {
                        h.setVisible(R.id.tv_add_dish, true);
                        h.setVisible(R.id.iv_withdraw, true);
                    } else {
                        h.setVisible(R.id.tv_add_dish, false);
                        h.setVisible(R.id.iv_withdraw, false);
                    }
                } else {
                    h.setVisible(R.id.tv_add_dish, false);
                    h.setVisible(R.id.iv_withdraw, true);
                }
            } else {
                h.setVisible(R.id.iv_withdraw, false);
                h.setVisible(R.id.tv_add_dish, false);
                h.setVisible(R.id.rl, true);
            }

        } else if (refuseLd) {
            h.setImageResource(R.id.iv_withdraw, R.mipmap.withdraw_greens);
            if (t.getIsRefund() == 1) {
                h.setVisible(R.id.iv_withdraw, false);
                h.setVisible(R.id.rl, true);
                // Refunded rows get a faint black tint with alpha 0x0a on the row layout; the else
                // branch sets full transparency so a reused row does not keep the tint.
                h.setBackgroundColor(R.id.linearLayout, Color.argb(0x0a, 0x00, 0x00, 0x00));
            } else {
                h.setVisible(R.id.iv_withdraw, true);
                h.setVisible(R.id.rl, false);
                h.setBackgroundColor(R.id.linearLayout, Color.argb(0x00, 0x00, 0x00, 0x00));
            }
        }
        if (!TextUtils.isEmpty(t.getPropdesc()) && !isKoubei) {
            h.setVisible(R.id.rl_good_attribute, true);
            h.setText(R.id.tv_good_attribute, t.getPropdesc());

            // getPropValue must parse as a double, since parseDouble throws on null or non-numeric
            // text. A value of 0 or less clears the price text here.
            if (Double.parseDouble(t.getPropValue()) > 0) {
                h.setText(R.id.tv_good_attribute_price, "¥ " + FormatUtils.formatDoubleStr(t.getPropValue()));
            } else {
                h.setText(R.id.tv_good_attribute_price, "");
            }
        } else {
            h.setVisible(R.id.rl_good_attribute, false);
        }
        h.setImageAsync(R.id.item_order_img, "http://img.merchant-cdn.example/" + t.getGoodsImg(), OptionsUtils.goodsOptions());
        h.setText(R.id.item_order_img_goodsname, t.getGoodsName());
        // Unit price text, always with 份 as the unit.
        h.setText(R.id.item_order_img_goodsmoney, "¥ " + t.getOriginalPrice() + "/份");
        h.setText(R.id.item_order_img_goodsnum, t.getBuyConut() + "");
        h.setText(R.id.item_order_img_goodsformat, t.getType());
        // Line total is quantity times original price, computed by DecimalUtils.multiply rather
        // than in double arithmetic here.
        h.setText(R.id.item_order_img_buyPrice, "¥ " + DecimalUtils.multiply(t.getBuyConut(), t.getOriginalPrice()));

        // Any type other than 33 posts under withdraw34, so rows outside both refuse cases still
        // post that tag when ll_iv is tapped.
        h.setOnClickListener(R.id.ll_iv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 33) {
                    EventBus.getDefault().post(t.getId(), "withdraw33");
                } else {
                    EventBus.getDefault().post(t.getId(), "withdraw34");
                }
            }
        });
    }
}
