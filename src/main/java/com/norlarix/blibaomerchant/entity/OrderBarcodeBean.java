/*
 * Holds one order's data entirely as strings, including amounts, times and the success flag,
 * reached through getters and setters. The only logic is in setTableNum, which turns null or empty
 * input into "", so getTableNum returns "" rather than null once the setter has run. Some fields
 * are declared below their own accessors; Java allows this, and field order has no effect on
 * behaviour. The import of android.text.TextUtils ties the class to the Android framework.
 */
package com.norlarix.blibaomerchant.entity;

import android.text.TextUtils;

public class OrderBarcodeBean {

    /**
     * Amounts such as actualAmount and amount are strings, so any arithmetic must parse them
     * first, and a null or non-numeric value fails at that step.
     */
    private String actualAmount;
    private String amount;
    private String buyerPhone;
    private String code;
    private String createTime;
    private String from;
    private String hexiaoType ;
    private String isOut;

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Declared after its accessors, which Java allows; placement does not affect behaviour.
     */
    private String orderStatus;

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    private String tableNo ;

    public String getIdentifyingCodes() {
        return identifyingCodes;
    }

    public void setIdentifyingCodes(String identifyingCodes) {
        this.identifyingCodes = identifyingCodes;
    }

    private String identifyingCodes ;

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    private String sendId;
    /**
     * orderNums and orderNum are separate fields with separate accessors, so setting one leaves
     * the other unchanged.
     */
    private String orderNums;
    private String msg;
    private String tableUid;
    private String note;
    private String orderNum;
    private String orderSeq;
    private String orderTime;
    private String orderType;
    private String originalPrice;
    private String payModel;
    private String payPlatformPromotionFee;
    /**
     * reachTime, receiptTimeout and orderTime are plain strings; no parsing or time-zone handling
     * is done here.
     */
    private String reachTime;
    private String receiptTimeout;
    private String shopName;
    private String source;
    /**
     * success is a String rather than a boolean, so callers must compare its text instead of
     * testing it directly.
     */
    private String success;
    /**
     * tableNum is the only field whose setter normalises its input; tableNo and tableUid are
     * stored exactly as given.
     */
    private String tableNum;
    private String thirdPromotionFee;
    private String totalFee;
    private String totalPay;
    private String totalPrices;
    private String tradeNo;
    private String type;

    public String getOrderNums() {
        return orderNums;
    }

    public void setOrderNums(String orderNums) {
        this.orderNums = orderNums;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTableUid() {
        return tableUid;
    }

    public void setTableUid(String tableUid) {
        this.tableUid = tableUid;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayModel() {
        return payModel;
    }

    public void setPayModel(String payModel) {
        this.payModel = payModel;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getPayPlatformPromotionFee() {
        return payPlatformPromotionFee;
    }

    public void setPayPlatformPromotionFee(String payPlatformPromotionFee) {
        this.payPlatformPromotionFee = payPlatformPromotionFee;
    }

    public String getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(String totalPrices) {
        this.totalPrices = totalPrices;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getThirdPromotionFee() {
        return thirdPromotionFee;
    }

    public void setThirdPromotionFee(String thirdPromotionFee) {
        this.thirdPromotionFee = thirdPromotionFee;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTableNum() {
        return tableNum;
    }

    public void setTableNum(String tableNum) {
        // TextUtils.isEmpty is true for both null and "", so both are stored as "". For example,
        // setTableNum(null) makes getTableNum() return "", while setTableNum("12") keeps "12". A
        // string of spaces is not empty and is kept as given.
        if (TextUtils.isEmpty(tableNum)) {
            this.tableNum = "";
        } else {
            this.tableNum = tableNum;
        }
    }

    public String getReachTime() {
        return reachTime;
    }

    public void setReachTime(String reachTime) {
        this.reachTime = reachTime;
    }

    public String getReceiptTimeout() {
        return receiptTimeout;
    }

    public void setReceiptTimeout(String receiptTimeout) {
        this.receiptTimeout = receiptTimeout;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }
}
