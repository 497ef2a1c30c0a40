/*
 * Order helpers: summing item quantities, zero-padding a sequence number to four digits, building
 * a consume-type EDEPOrder from arguments plus stored shop, machine and staff values, and mapping
 * order-source codes to display labels. The methods are independent and keep no state.
 */
package com.norlarix.blibaomerchant.utils;

import com.norlarix.blibaomerchant.entity.EDEPOrder;
import com.norlarix.blibaomerchant.entity.Item;
import com.norlarix.blibaomerchant.entity.Order;

import java.util.Date;
import java.util.List;

public class OrderUtil
{
    /**
     * 获得订单商品数量
     *
     * @param order
     * @return
     */
    public static int getOrderGoodsSum(Order order)
    {
        int goodsSum = 0;
        List<Item> items = order.getItems();
        // Adds each item's buy count; an order with no items gives 0.
        for (Item item : items)
        {
            goodsSum += item.getBuyConut();
        }
        return goodsSum;
    }
    /**
     * 获取订单流水号
     */
    public static String getOrderSeq(int orderSeq) {
        String seq;
        // Pads to four digits: 7 gives "0007", 123 gives "0123"; 1000 and above are unchanged, so
        // 12345 stays "12345".
        if (orderSeq < 10) {
            seq = "000" + orderSeq;
        } else if (orderSeq < 100) {
            seq = "00" + orderSeq;
        } else if (orderSeq < 1000) {
            seq = "0" + orderSeq;
        } else {
            seq = "" + orderSeq;
        }
        return seq;
    }
    public static EDEPOrder getConsumeOrder(String orderNum, double amount, int payType, String desc, String cardNum, int orderTypeCode)
    {
        EDEPOrder orderInfo = new EDEPOrder();
        orderInfo.setOrderNum(orderNum); //订单号
        orderInfo.setOrderDate(new Date(System.currentTimeMillis()));
        orderInfo.setOriginalPrice(amount);
        // Only the original price carries the amount; totals, payments and promotion fees start at
        // 0, and trade number and pay time are empty.
        orderInfo.setTotalPrice(0);
        orderInfo.setTotalPay(0);
        orderInfo.setPayPlatformPromotionFee(0);
        orderInfo.setThirdPromotionFee(0);
        orderInfo.setMachineId(SpUtil.getLong("machineId"));
        orderInfo.setParentId(SpUtil.getInt("shopperId"));
        orderInfo.setShopperId(SpUtil.getInt("shopperId"));
        orderInfo.setPayType(payType);
        orderInfo.setBackPay(0);
        orderInfo.setTradeNo("");
        orderInfo.setPayTime("");
        // Role 0 records the stored name as the job number; other roles use the stored jobNum.
        if (SpUtil.getInt("role") == 0) {
            orderInfo.setJobNum(SpUtil.getString("name"));
        }else{
            orderInfo.setJobNum(SpUtil.getString("jobNum"));
        }

        // The order starts with pay status 0, flagged as an exception and not yet uploaded; the
        // card number is kept in the error-message field.
        orderInfo.setPayStatus(0);
        orderInfo.setIsException(1);
        orderInfo.setGoodsDetail(desc);
        orderInfo.setUploadCount(0);
        orderInfo.setErrorMsg(cardNum);
        orderInfo.setOrderSource(orderTypeCode);
        return orderInfo;
    }

    /**订单来源**/
    public static String getOrderFrom(int from){
        // Codes not listed, such as 8 or 0, return an empty string.
        if(from==1){
            return "云POS系统";
        }else if(from == 2){
            return "会员APP";
        }else if(from == 3){
            return "简易付";
        }else if(from == 4){
            return "支付宝口碑";
        }else if(from == 5){
            return "扫码下单";
        }else if(from == 6){
            return "自助售货机";
        }else if(from == 7){
            return "扫码付";
        }else if(from == 11){
            return "淘点点外卖";
        }else if(from == 14){
            return "采购订单";
        }else if(from == 17){
            return "商家APP";
        }else if(from == 21){
            return "美团外卖";
        }else if(from == 31){
            return "饿了么外卖";
        }else if(from == 41){
            return "易店宝POS";
        }else{
            return "";
        }
    }



}
