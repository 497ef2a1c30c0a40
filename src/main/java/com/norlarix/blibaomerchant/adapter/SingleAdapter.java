/*
 * Binds single-product coupon rows and works out the price each row shows. convert picks the
 * background, type label and discount text from the item type and marks any item whose status is
 * not EFFECTIVE as invalid. It then uses resultPrice to choose among four price layouts, shows a
 * validity range, and reflects how many of the item are in the shared bag held by
 * MyApplicationLike. The add and subtract taps do not change the bag here; they post a DataEvent
 * with Mark.ADD or Mark.SUB under "update_bag" for a subscriber to apply.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.app.MyApplicationLike;
import com.norlarix.blibaomerchant.entity.SingleGoods;
import com.norlarix.blibaomerchant.event.DataEvent;
import com.norlarix.blibaomerchant.event.Mark;
import com.norlarix.blibaomerchant.utils.DecimalUtils;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.OptionsUtils;
import com.norlarix.blibaomerchant.utils.TimeUtil;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Summary:单品
 */
public class SingleAdapter extends MyBaseAdapter<SingleGoods.DataBeanX.DataBean> {

    public SingleAdapter(Context cxt, List<SingleGoods.DataBeanX.DataBean> list, int layoutId) {
        super(cxt, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final SingleGoods.DataBeanX.DataBean dataBean) {

        // Each known type sets both visibilities itself because rows are recycled. GROUPON hides
        // the amount and the single-or-package marker.
        if ("CASH".equals(dataBean.getItemType())) {
            holder.setImageResource(R.id.single_goods_bg, R.mipmap.disk_fastpay_chit);
            holder.setText(R.id.single_goods_type, "代金券");
            holder.setText(R.id.single_goods_money, "¥" + dataBean.getDiscountInfo());
            holder.setVisible(R.id.single_goods_money, true);
            holder.setVisible(R.id.single_goods_singlefull, true);
        } else if ("DISCOUNT".equals(dataBean.getItemType())) {
            holder.setImageResource(R.id.single_goods_bg, R.mipmap.disk_discount_coupons);
            holder.setText(R.id.single_goods_type, "折扣券");
            // For DISCOUNT the amount is shown with a 折 suffix, e.g. discountInfo 8 displays as
            // "8折".
            holder.setText(R.id.single_goods_money, dataBean.getDiscountInfo() + "折");
            holder.setVisible(R.id.single_goods_money, true);
            holder.setVisible(R.id.single_goods_singlefull, true);
        } else if ("REDUCETO".equals(dataBean.getItemType())) {
            holder.setImageResource(R.id.single_goods_bg, R.mipmap.disk_minus_coupon);
            holder.setText(R.id.single_goods_type, "减至券");
            holder.setText(R.id.single_goods_money, "¥" + dataBean.getDiscountInfo());
            holder.setVisible(R.id.single_goods_money, true);
            holder.setVisible(R.id.single_goods_singlefull, true);
        } else if ("GROUPON".equals(dataBean.getItemType())) {
            holder.setImageResource(R.id.single_goods_bg, R.mipmap.bg_group_buying);
            holder.setText(R.id.single_goods_type, "团购券");
            holder.setVisible(R.id.single_goods_money, false);
            holder.setVisible(R.id.single_goods_singlefull, false);
        }
        // Any status other than exactly EFFECTIVE, including null, shows the invalid marker.
        if ("EFFECTIVE".equals(dataBean.getItemStatusEN())) {
            holder.setVisible(R.id.single_goods_invalid, false);
        } else {
            holder.setVisible(R.id.single_goods_invalid, true);
        }

        holder.setImageAsync(R.id.single_goods_img, "http://img.shop.example/" + dataBean.getImgPath(), OptionsUtils.singleOptions());

        // isPackageDiscount 0 picks the single-product marker; any other value picks the package
        // marker.
        if (dataBean.getIsPackageDiscount() == 0) {
            holder.setImageResource(R.id.single_goods_singlefull, R.mipmap.disk_single_product_v2);
        } else {
            holder.setImageResource(R.id.single_goods_singlefull, R.mipmap.single_goods_package_v2);
        }
        holder.setText(R.id.single_goods_name, dataBean.getName() + resultNumber(dataBean.getType()));
        // The original-price field is always struck through; the branches below decide whether it
        // is visible.
        holder.setTextFlag(R.id.single_goods_price, Paint.STRIKE_THRU_TEXT_FLAG);
        // When no current price is computed, REDUCETO shows a label next to the original price,
        // GROUPON shows discountInfo as the price above the struck original, and any other case
        // shows only the plain price with the struck field hidden.
        String price = resultPrice(dataBean);
        if (price != null) {
            holder.setTextColorRes(R.id.single_goods_discountprice, R.color.single_price);
            holder.setVisible(R.id.single_goods_price, true);
            holder.setText(R.id.single_goods_price, "¥" + dataBean.getPrice());
            holder.setText(R.id.single_goods_discountprice, "¥" + price);
        } else if ("REDUCETO".equals(dataBean.getItemType())) {
            holder.setVisible(R.id.single_goods_price, true);
            holder.setText(R.id.single_goods_discountprice, "原价:");
            holder.setTextColorRes(R.id.single_goods_discountprice, R.color.text33);
            holder.setText(R.id.single_goods_price, "¥" + dataBean.getPrice());
        } else if ("GROUPON".equals(dataBean.getItemType())) {
            holder.setText(R.id.single_goods_discountprice, "¥" + dataBean.getDiscountInfo());
            holder.setTextColorRes(R.id.single_goods_discountprice, R.color.single_price);
            holder.setText(R.id.single_goods_price, "¥" + dataBean.getPrice());
            holder.setVisible(R.id.single_goods_price, true);
        } else {
            holder.setTextColorRes(R.id.single_goods_discountprice, R.color.single_price);
            holder.setText(R.id.single_goods_discountprice, "¥" + dataBean.getPrice());
            holder.setVisible(R.id.single_goods_price, false);
        }
        // The range needs a non-empty start time and is never shown for group-buying coupons.
        if (TextUtils.isEmpty(dataBean.getStartTime())) {
            holder.setVisible(R.id.single_goods_timeview, false);
        } else {
            if ("GROUPON".equals(dataBean.getItemType())) {
                holder.setVisible(R.id.single_goods_timeview, false);
            } else {
                holder.setText(R.id.single_goods_time, TimeUtil.time2Date(dataBean.getStartTime()) + "-" + TimeUtil.time2Date(dataBean.getEndTime()));
                holder.setVisible(R.id.single_goods_timeview, true);
            }
        }
        int num = MyApplicationLike.bag.getCount(dataBean);
        // A count of zero or less hides the subtract button, the number and the selected marker
        // together.
        if (num > 0) {
            holder.setVisible(R.id.single_goods_sub, true);
            holder.setVisible(R.id.single_goods_num, true);
            holder.setVisible(R.id.single_goods_selected, true);
        } else {
            holder.setVisible(R.id.single_goods_sub, false);
            holder.setVisible(R.id.single_goods_num, false);
            holder.setVisible(R.id.single_goods_selected, false);
        }
        holder.setText(R.id.single_goods_num, String.valueOf(num));
        holder.setOnClickListener(R.id.single_goods_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DataEvent(Mark.ADD, dataBean), "update_bag");
            }
        });
        holder.setOnClickListener(R.id.single_goods_sub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DataEvent(Mark.SUB, dataBean), "update_bag");
            }
        });
    }

    /**
     * Subtracts the cash amount from the price and clamps the result at zero. For example, price
     * 20 with discount 5 gives "15.0", and price 20 with discount 25 gives -5, which becomes
     * "0.0".
     */
    private String getCashPrice(String price, String discountInfo) {
        double money1, money2;
        money1 = DecimalUtils.sub(price, discountInfo); //大于等于0时使用money1，小于0时使用money2
        money2 = 0.0;
        return String.valueOf(money1 >= 0.0 ? money1 : money2);
    }

    private String getDisCountPrice(String price, String discountInfo) {
        String disCountPrice = "";

        // discountInfo is on a base of 10, so it is divided by 10 before multiplying. For example,
        // discount 8 on price 20 gives 0.8 and then 16.0.
        double discountDivide = DecimalUtils.divide(discountInfo, "10");//折扣范围base10
        disCountPrice = String.valueOf(DecimalUtils.multiply(price, String.valueOf(discountDivide)));

        return disCountPrice;
    }

    /**
     * summary:结果编号
     */
    private String resultNumber(String type) {
        String result = "";
        if (!TextUtils.isEmpty(type)) {
            // e.g. type "2" gives "(2份)", which is appended to the name; an empty or null type
            // adds nothing.
            result = "(" + type + "份)";
        }
        return result;
    }

    /**
     * summary:返回现价
     */
    private String resultPrice(SingleGoods.DataBeanX.DataBean data) {
        String result = null;
        // Only CASH and DISCOUNT items with both price and discountInfo non-empty get a value.
        // Every other case returns null, so convert falls through to its type-specific layouts.
        if (!TextUtils.isEmpty(data.getPrice()) && !TextUtils.isEmpty(data.getDiscountInfo())) {
            try {
                if ("CASH".equals(data.getItemType())) {
                    result = getCashPrice(data.getPrice(), data.getDiscountInfo());
                } else if ("DISCOUNT".equals(data.getItemType())) {
                    result = FormatUtils.formatDoubleStr(getDisCountPrice(data.getPrice(), data.getDiscountInfo()));
                }
            } catch (NumberFormatException e) {
                // A NumberFormatException while computing also yields null, so the row uses the
                // layouts that need no computed price.
                return null;
            }
        }
        return result;
    }

}
