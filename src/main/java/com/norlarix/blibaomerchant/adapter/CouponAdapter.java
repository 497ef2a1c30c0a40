/*
 * Binds coupon cards. The background, text colour and large value text are chosen by the type code
 * from getWithinId. The value text is a SpannableString whose number part is drawn at 22dp. The
 * logo, name, validity line and two overlay images are set for every card after the branch, and
 * both overlays are driven by FormatUtils checks on the end time.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.Coupon;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.OptionsUtils;

import java.util.List;

public class CouponAdapter extends MyBaseAdapter<Coupon> {

    public CouponAdapter(Context context, List<Coupon> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Coupon item) {
        // Stays null when the type code matches none of the four branches, and that null is then
        // set as the value text.
        SpannableString spannableString =null;
        int couponType = item.getWithinId();

        // Code 11100 shows Y followed by "元" and a threshold line "满X可用" (usable from X), all in
        // one red-orange colour.
        if (11100 == couponType) {
            holder.setBackgroundRes(R.id.coupon_state, R.mipmap.coupon_manjian_1);
            holder.setImageResource(R.id.coupon_item_shopimg, R.mipmap.coupon_logo);
            int color = Color.rgb(237, 63, 23);
            holder.setTextColor(R.id.coupon_item_property1, color);
            holder.setTextColor(R.id.coupon_item_property2, color);
            holder.setTextColor(R.id.coupon_item_property3, color);
            // Example: a Y of 20 gives "20元"; len is 2, so only "20" is enlarged.
            spannableString = new SpannableString(item.getY() + "元");
            int len = String.valueOf(item.getY()).length();
            // The true flag makes 22 a dip size. SPAN_EXCLUSIVE_EXCLUSIVE stops the span from
            // growing when text is inserted at its edges.
            spannableString.setSpan(new AbsoluteSizeSpan(22, true),
                    0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.coupon_item_property3, "满" + item.getX() + "可用");
        } else if (11101 == couponType) {
            holder.setBackgroundRes(R.id.coupon_state, R.mipmap.coupon_discount_1);
            holder.setImageResource(R.id.coupon_item_shopimg, R.mipmap.coupon_logo);
            holder.setTextColor(R.id.coupon_item_property1, Color.rgb(255, 130, 0));
            holder.setTextColor(R.id.coupon_item_property2, Color.rgb(255, 130, 0));
            holder.setTextColor(R.id.coupon_item_property3, Color.rgb(255, 130, 0));
            spannableString = new SpannableString(item.getY() + "折");
            int len = String.valueOf(item.getY()).length();
            spannableString.setSpan(new AbsoluteSizeSpan(22, true),
                    0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.coupon_item_property3, "满" + item.getX() + "可用");
        }else if (11102 == couponType){//代金券
            // This branch shows X rather than Y as the amount and reuses X in the threshold text.
            // Example: an X of 50 gives "50元" and "满50可用".
            holder.setBackgroundRes(R.id.coupon_state, R.mipmap.coupon_voucher_1);
            holder.setImageResource(R.id.coupon_item_shopimg, R.mipmap.coupon_logo);
            holder.setTextColor(R.id.coupon_item_property1, Color.rgb(50, 135, 167));
            holder.setTextColor(R.id.coupon_item_property2, Color.rgb(50, 135, 167));
            holder.setTextColor(R.id.coupon_item_property3, Color.rgb(50, 135, 167));
            spannableString = new SpannableString(item.getX() + "元");
            int len = String.valueOf(item.getX()).length();
            spannableString.setSpan(new AbsoluteSizeSpan(22, true),
                    0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.coupon_item_property3, "满" + item.getX() + "可用");
        }else if (11103 == couponType){//折扣券
            holder.setBackgroundRes(R.id.coupon_state, R.mipmap.coupon_discount_1);
            holder.setImageResource(R.id.coupon_item_shopimg, R.mipmap.coupon_logo);
            holder.setTextColor(R.id.coupon_item_property1, Color.rgb(237, 63, 23));
            holder.setTextColor(R.id.coupon_item_property2, Color.rgb(237, 63, 23));
            holder.setTextColor(R.id.coupon_item_property3, Color.rgb(237, 63, 23));
            // This type shows a quantity with "份" and shows no threshold text.
            holder.setText(R.id.coupon_item_property3, "");
            spannableString = new SpannableString(item.getY() + "份");
            int len = String.valueOf(item.getY()).length();
            spannableString.setSpan(new AbsoluteSizeSpan(22, true),
                    0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Every branch first sets coupon_logo on this view; the coupon's own logo path, appended
        // to a fixed host, is then requested asynchronously for the same view.
        holder.setImageAsync(R.id.coupon_item_shopimg, "http://img.shop-images.example/"+ item.getLog(), OptionsUtils.couponOptions());

        holder.setText(R.id.coupon_item_property1, spannableString);
        holder.setText(R.id.coupon_item_property2, item.getCouponName());
        // The validity line reads "有效期:" followed by the start time, "至" and the end time, both
        // formatted by FormatUtils.timeFormat.
        holder.setText(R.id.coupon_item_validity, "有效期:" + FormatUtils.timeFormat(item.getStartTime()) + "至" + FormatUtils.timeFormat(item.getEndTime()));
        // Each overlay is set in both branches, so a recycled card never keeps the previous
        // coupon's overlay state.
        if(FormatUtils.isTheFailure(item.getEndTime())){
            holder.setVisible(R.id.img_state, true);
        }else{
            holder.setVisible(R.id.img_state, false);
        }
        // This second overlay has its own check on the same end time, independent of the first.
        if(FormatUtils.isOutOfDate(item.getEndTime())){
            holder.setVisible(R.id.img_state2, true);
        }else{
            holder.setVisible(R.id.img_state2, false);
        }

    }

}
