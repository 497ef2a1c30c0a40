/*
 * Holds one order as a mutable bean: buyer contact, times, status codes, payment and promotion
 * amounts, shop details and its line items, each read and written through a getter and setter
 * pair. Nothing is computed or validated: setters store whatever they get, and getters return it
 * unchanged. The only method with behavior, relFinishState, writes a fixed label into a TextView
 * without reading any field. Unset int and double fields read as 0, booleans as false, and object
 * fields as null.
 */
package com.norlarix.blibaomerchant.entity;

import android.widget.TextView;
import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {
    /**
     * buyerMobile and buyerPhone are separate fields, and neither setter copies one into the
     * other, so each must be read on its own.
     */
    private String buyerNick;
    private String buyerMobile;
    /**
     * Times are kept as unparsed strings, like createTime and payTime, and any date handling
     * happens in the caller.
     */
    private String reachTime;
    private String address;
    /**
     * These int codes have no range check. Any int is accepted, and 0 is both the default and a
     * possible real value, so an unset field can't be told apart from one set to 0. The same holds
     * for payStatus, orderStatus and isHexiao.
     */
    private int isOut;
    /**
     * Amounts come in two forms. originalPrice, totalFee and otherPrice are doubles, while
     * promotionPrice, totalPay, totalPrices and the other fee fields are strings. For example,
     * adding a totalFee of 12.5 to a promotionPrice of "2" needs Double.parseDouble("2") first,
     * giving 14.5. parseDouble throws on null or non-numeric text.
     */
    private double originalPrice;
    private int payStatus;
    private int orderStatus;
    private int isHexiao;
    /**
     * When an Order is serialized, this list and each Item in it are written too, so every element
     * must be serializable at that time or writeObject fails with NotSerializableException.
     */
    private List<Item> items;
    private int outerSupportId;
    private double totalFee;
    private String orderNum;
    private String tableNum;
    private int orderType;
    private String source;
    private String tradeNo;
    private String createTime;
    private String payTime;
    private String promotionPrice;
    private String thirdPromotionFee;
    private int payModel;
    private String orderFromDesc;
    private String peopleNumber;
    private String outTakeNo;
    /**
     * orderSeq is an int, unlike the string identifiers orderNum, tradeNo and outTakeNo, and none
     * of these is derived from another.
     */
    private int orderSeq;
    private String buyerDefaultRealAmount;
    private String note;
    /**
     * As primitives, koubeiPrint and koubeiRefund read false when never set and cannot hold an
     * absent state.
     */
    private boolean koubeiPrint;
    private String takeOutStatus;
    private String totalPay;
    private String payPlatformPromotionFee;
    private String shopName;
    private String shopAddress;
    private String buyerPhone;
    private boolean koubeiRefund;
    private double otherPrice;
    private String totalPrices;
    private String machineId;
    private String delivererPhone;

    /**
     * Label for a finished order (status 11).
     */
    public void relFinishState(TextView tv) {
        // The text is fixed, and no field of this order is read, so the caller alone decides when
        // it applies. As a TextView update, it must run on the UI thread.
        tv.setText("已完成");
    }

    public String getBuyerNick() {
        return buyerNick;
    }

    public void setBuyerNick(String buyerNick) {
        this.buyerNick = buyerNick;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public void setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
    }

    public String getReachTime() {
        return reachTime;
    }

    public void setReachTime(String reachTime) {
        this.reachTime = reachTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * Stores any int, and no transition from the previous status is checked.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getIsHexiao() {
        return isHexiao;
    }

    public void setIsHexiao(int isHexiao) {
        this.isHexiao = isHexiao;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this order.
     * The list is null until setItems is called.
     */
    public List<Item> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show here too.
     */
    public void setItems(List<Item> items) {
        this.items = items;
    }

    public int getOuterSupportId() {
        return outerSupportId;
    }

    public void setOuterSupportId(int outerSupportId) {
        this.outerSupportId = outerSupportId;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getTableNum() {
        return tableNum;
    }

    public void setTableNum(String tableNum) {
        this.tableNum = tableNum;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getThirdPromotionFee() {
        return thirdPromotionFee;
    }

    public void setThirdPromotionFee(String thirdPromotionFee) {
        this.thirdPromotionFee = thirdPromotionFee;
    }

    public int getPayModel() {
        return payModel;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public String getOrderFromDesc() {
        return orderFromDesc;
    }

    public void setOrderFromDesc(String orderFromDesc) {
        this.orderFromDesc = orderFromDesc;
    }

    public String getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(String peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public String getOutTakeNo() {
        return outTakeNo;
    }

    public void setOutTakeNo(String outTakeNo) {
        this.outTakeNo = outTakeNo;
    }

    public int getOrderSeq() {
        return orderSeq;
    }

    public void setOrderSeq(int orderSeq) {
        this.orderSeq = orderSeq;
    }

    public String getBuyerDefaultRealAmount() {
        return buyerDefaultRealAmount;
    }

    public void setBuyerDefaultRealAmount(String buyerDefaultRealAmount) {
        this.buyerDefaultRealAmount = buyerDefaultRealAmount;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isKoubeiPrint() {
        return koubeiPrint;
    }

    public void setKoubeiPrint(boolean koubeiPrint) {
        this.koubeiPrint = koubeiPrint;
    }

    public String getTakeOutStatus() {
        return takeOutStatus;
    }

    public void setTakeOutStatus(String takeOutStatus) {
        this.takeOutStatus = takeOutStatus;
    }

    public String getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public String getPayPlatformPromotionFee() {
        return payPlatformPromotionFee;
    }

    public void setPayPlatformPromotionFee(String payPlatformPromotionFee) {
        this.payPlatformPromotionFee = payPlatformPromotionFee;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public boolean isKoubeiRefund() {
        return koubeiRefund;
    }

    public void setKoubeiRefund(boolean koubeiRefund) {
        this.koubeiRefund = koubeiRefund;
    }

    public double getOtherPrice() {
        return otherPrice;
    }

    public void setOtherPrice(double otherPrice) {
        this.otherPrice = otherPrice;
    }

    public String getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(String totalPrices) {
        this.totalPrices = totalPrices;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getDelivererPhone() {
        return delivererPhone;
    }

    public void setDelivererPhone(String delivererPhone) {
        this.delivererPhone = delivererPhone;
    }
}
