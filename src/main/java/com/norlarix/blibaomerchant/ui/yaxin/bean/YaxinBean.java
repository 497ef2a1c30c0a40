/*
 * Holds one order's details (times, buyer phone, line items, amounts and table number) behind
 * plain getters and setters. Values are stored and returned exactly as given, with no checks or
 * conversion, so any validation or formatting falls to the code that fills or reads the bean.
 */
package com.norlarix.blibaomerchant.ui.yaxin.bean;

import java.util.List;

public class YaxinBean {

    /**
     * Being a primitive int, this reads 0 until set, while the object fields below read null.
     */
    private int deliveryStatus;
    private String reachTime;
    private String buyerPhone;
    private String createTime;
    /**
     * setItems keeps the caller's list reference and getItems hands back that same list, so edits
     * made through either side change this bean's items.
     */
    private List<YaxinOrder.ItemsBean> items;
    private String orderNum;
    /**
     * Number lets these amounts hold whole or decimal values; readers pick the primitive form they
     * need, for example through doubleValue().
     */
    private Number originalPrice;
    private Number promotionPrice;
    private String tableNum;
    private Number totalPay;

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getReachTime() {
        return reachTime;
    }

    public void setReachTime(String reachTime) {
        this.reachTime = reachTime;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<YaxinOrder.ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<YaxinOrder.ItemsBean> items) {
        this.items = items;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public Number getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Number originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Number getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(Number promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getTableNum() {
        return tableNum;
    }

    public void setTableNum(String tableNum) {
        this.tableNum = tableNum;
    }

    public Number getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(Number totalPay) {
        this.totalPay = totalPay;
    }
}
