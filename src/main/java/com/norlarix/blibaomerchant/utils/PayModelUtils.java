/*
 * Turns numeric pay-mode codes into Chinese display labels, and for the int overload and setImg
 * also puts a matching mipmap icon on an ImageView. The String overload of getPayModel parses the
 * code and returns only a label. The int overload sets the icon and returns the label it chose.
 * setImg works the other way round and picks an icon from a label's text. No state is kept between
 * calls; every method is static and each call stands alone.
 */
package com.norlarix.blibaomerchant.utils;

import android.widget.ImageView;

import com.norlarix.blibaomerchant.R;

public class PayModelUtils {

    /**
     * 根据payModel 获取支付方式
     * @param payModel
     */
    public static String getPayModel(String payModel) {
        String modelName;
        // parseInt accepts only an optional sign followed by decimal digits. A null, a value with
        // spaces or a decimal such as "1.0" throws NumberFormatException out of this method and
        // never reaches the default label.
        int payTypeInt = Integer.parseInt(payModel);
        // Every branch ends in break, so the order of cases does not matter. For example, "21"
        // parses to 21 and returns the label for code 21, while "50" has no case here and takes
        // the default.
        switch (payTypeInt) {
            // -1 gets its own unknown label here, whereas the int overload below handles -1 the
            // same way as any unlisted code.
            case -1:
                modelName = "未知";
                break;
            case 0:
                modelName = "自助现金";
                break;
            case 1:
                modelName = "支付宝";
                break;
            case 9:
                modelName = "人工现金";
                break;
            case 11:
                modelName = "百度钱包";
                break;
            case 31:
                modelName = "手Q钱包";
                break;
            case 301:
                modelName = "电子支付";
                break;
            case 20:
                modelName = "会员卡";
                break;
            case 21:
                modelName = "微信支付";
                break;
            case 101:
                modelName = "农业银行";
                break;
            case 102:
                modelName = "招商银行";
                break;
            case 5201:
                modelName = "蚂蚁支付宝";
                break;
            case 5202:
                modelName = "蚂蚁微信";
                break;
            case 8001:
                modelName = "聚合支付宝";
                break;
            case 8002:
                modelName = "聚合微信";
                break;
            case 1000:
                modelName = "银行卡";
                break;
            case 1001:
                modelName = "大众闪惠";
                break;
            case 1002:
                modelName = "美团超代";
                break;
            case 1003:
                modelName = "实体卡";
                break;
            case 1004:
                modelName = "大众立减";
                break;
            case 1005:
                modelName = "百度外卖";
                break;
            case 1006:
                modelName = "百度团购";
                break;
            // Any code without a case, such as 50, 1007 or 9999, returns the same label as code
            // 301. The returned text therefore cannot distinguish an unlisted code from 301.
            default:
                modelName = "电子支付";
                break;
        }
        // The label is the only output; unlike the overload below, no view is touched.
        return modelName;
    }

    /**
     * 根据支付方式 设置 icon
     * @param payModel
     */
    public static String getPayModel(int payModel, ImageView imageView) {
        // Each branch sets the icon before it assigns the label, so the ImageView is always
        // updated before returning. A null imageView throws NullPointerException on the first
        // setImageResource, whatever the code is.
        String modelName;
        // This table has codes the String overload lacks (50 and 1007 through 1016) and leaves out
        // 101 and 102. For 1002 and 1004 it returns different labels from the String overload, so
        // the same code can show different text depending on which overload is called.
        switch (payModel) {
            case 0:
                imageView.setImageResource(R.mipmap.self_help_cash);
                modelName = "自助现金";
                break;
            case 1:
                imageView.setImageResource(R.mipmap.alipay_icon);
                modelName = "支付宝";
                break;
            case 9:
                imageView.setImageResource(R.mipmap.artificial_cash);
                modelName = "人工现金";
                break;
            // Codes 8001, 8002, 5201 and 5202 all use this one icon, and only the returned label
            // tells them apart.
            case 8001:
                imageView.setImageResource(R.mipmap.aggregate_pay_detail_report);
                modelName = "聚合支付宝";
                break;
            case 50:
                imageView.setImageResource(R.mipmap.mixed_payment);
                modelName = "混合支付";
                break;
            case 21:
                imageView.setImageResource(R.mipmap.wechat_pay);
                modelName = "微信支付";
                break;
            case 20:
                imageView.setImageResource(R.mipmap.member_icon);
                modelName = "会员卡";
                break;
            case 8002:
                imageView.setImageResource(R.mipmap.aggregate_pay_detail_report);
                modelName = "聚合微信";
                break;
            case 11:
                imageView.setImageResource(R.mipmap.baidu_pay);
                modelName = "百度钱包";
                break;
            case 31:
                imageView.setImageResource(R.mipmap.qq_pay);
                modelName = "手Q钱包";
                break;
            case 301:
                imageView.setImageResource(R.mipmap.electronic_payment);
                modelName = "电子支付";
                break;
            case 5201:
                imageView.setImageResource(R.mipmap.aggregate_pay_detail_report);
                modelName = "蚂蚁支付宝";
                break;
            case 5202:
                imageView.setImageResource(R.mipmap.aggregate_pay_detail_report);
                modelName = "蚂蚁微信";
                break;
            case 1000:
                imageView.setImageResource(R.mipmap.bank_card);
                modelName = "银行卡";
                break;
            case 1003://实体卡
                imageView.setImageResource(R.mipmap.entity_card);
                modelName = "实体卡";
                break;
            case 1008://代金券
                imageView.setImageResource(R.mipmap.voucher);
                modelName = "代金劵";
                break;
            case 1007://美团
                imageView.setImageResource(R.mipmap.meituan);
                modelName = "美团团购";
                break;
            case 1002://大众
                imageView.setImageResource(R.mipmap.volkswagen_group_buying);
                modelName = "大众团购";
                break;
            case 1005://百度外卖平台
                imageView.setImageResource(R.mipmap.baidu_takeaway);
                modelName = "百度外卖";
                break;
            case 1009://抵用券
                imageView.setImageResource(R.mipmap.to_use_coupons);
                modelName = "抵用劵";
                break;
            case 1006://百度糯米平台
                imageView.setImageResource(R.mipmap.baidu_nuomi);
                modelName = "百度糯米";
                break;
            case 1011://员工卡
                imageView.setImageResource(R.mipmap.employee_card);
                modelName = "员工卡";
                break;
            case 1010://免单
                imageView.setImageResource(R.mipmap.free_of_charge);
                modelName = "免单";
                break;
            case 1012://再惠
                imageView.setImageResource(R.mipmap.discounts_again);
                modelName = "再惠";
                break;
            case 1014://校园卡
                imageView.setImageResource(R.mipmap.campus_card);
                modelName = "校园卡";
                break;
            case 1015://优惠券
                imageView.setImageResource(R.mipmap.discount_coupon);
                modelName = "优惠劵";
                break;
            case 1016://兑换券
                imageView.setImageResource(R.mipmap.convertible_securities);
                modelName = "兑换劵";
                break;
            case 1001:
                imageView.setImageResource(R.mipmap.volkswagen_discounts);
                modelName = "大众闪惠";
                break;
            case 1013://我团
                imageView.setImageResource(R.mipmap.group_purchase);
                modelName = "我团";
                break;
            case 1004:
                imageView.setImageResource(R.mipmap.volkswagen_voucher);
                modelName = "大众代金劵";
                break;
            // -1 falls through to default, so an explicit -1 and any unlisted code, such as 101,
            // both get the other icon and the same label.
            case -1://其他
            default:
                imageView.setImageResource(R.mipmap.other_icon);
                modelName = "其他支付";
                break;
        }
        // The icon has already been applied by this point; callers that only need the icon can
        // ignore the returned label.
        return modelName;
    }

    /**
     * 根据 name 设置 icon
     * @param name
     * @param imageView
     */
    public static void setImg(String name, ImageView imageView) {
        // Labels are matched on their exact text. A null name throws NullPointerException because
        // a String switch calls hashCode on it, and any text that matches no case gets the other
        // icon.
        switch (name) {
            case "自助现金":
                imageView.setImageResource(R.mipmap.self_help_cash);
                break;
            // Grouped cases fall through to share one icon: these two labels, the two at the next
            // grouped case and the two after the mixed-payment case.
            case "支付宝":
            case "扫呗支付宝":
                imageView.setImageResource(R.mipmap.alipay_icon);
                break;
            case "人工现金":
                imageView.setImageResource(R.mipmap.artificial_cash);
                break;
            case "蚂蚁微信":
            case "蚂蚁支付宝":
                imageView.setImageResource(R.mipmap.aggregate_pay_detail_report);
                break;
            case "混合支付":
                imageView.setImageResource(R.mipmap.mixed_payment);
                break;
            case "微信支付":
            case "扫呗微信":
                imageView.setImageResource(R.mipmap.wechat_pay);
                break;
            case "会员卡":
                imageView.setImageResource(R.mipmap.member_icon);
                break;
            case "百度钱包":
                imageView.setImageResource(R.mipmap.baidu_pay);
                break;
            case "手Q钱包":
                imageView.setImageResource(R.mipmap.qq_pay);
                break;
            case "电子支付":
                imageView.setImageResource(R.mipmap.electronic_payment);
                break;
            case "银行卡":
                imageView.setImageResource(R.mipmap.bank_card);
                break;
            case "大众闪惠":
                imageView.setImageResource(R.mipmap.volkswagen_discounts);
                break;
            case "大众团购":
                imageView.setImageResource(R.mipmap.volkswagen_group_buying);
                break;
            case "实体卡":
                imageView.setImageResource(R.mipmap.entity_card);
                break;
            case "大众代金劵":
                imageView.setImageResource(R.mipmap.volkswagen_voucher);
                break;
            case "百度外卖":
                imageView.setImageResource(R.mipmap.baidu_takeaway);
                break;
            case "百度糯米":
                imageView.setImageResource(R.mipmap.baidu_nuomi);
                break;
            case "美团团购":
                imageView.setImageResource(R.mipmap.meituan);
                break;
            // Neither getPayModel overload returns this label, but it reuses the same icon as the
            // group-buying label just above.
            case "美团外卖":
                imageView.setImageResource(R.mipmap.meituan);
                break;
            case "代金券":
                imageView.setImageResource(R.mipmap.voucher);
                break;
            case "抵用券":
                imageView.setImageResource(R.mipmap.to_use_coupons);
                break;
            case "免单":
                imageView.setImageResource(R.mipmap.free_of_charge);
                break;
            case "员工卡":
                imageView.setImageResource(R.mipmap.employee_card);
                break;
            case "再惠":
                imageView.setImageResource(R.mipmap.discounts_again);
                break;
            case "我团":
                imageView.setImageResource(R.mipmap.group_purchase);
                break;
            case "校园卡":
                imageView.setImageResource(R.mipmap.campus_card);
                break;
            case "优惠券":
                imageView.setImageResource(R.mipmap.discount_coupon);
                break;
            case "兑换券":
                imageView.setImageResource(R.mipmap.convertible_securities);
                break;
            // The last branch needs no break. Unmatched labels end here with the same other icon
            // that the int overload uses for -1 and for unlisted codes.
            default:
                imageView.setImageResource(R.mipmap.other_icon);
        }
    }
}
