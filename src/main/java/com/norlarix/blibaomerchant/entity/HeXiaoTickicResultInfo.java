/*
 * Carries the result record for one ticket: a success flag with code and subMsg, the ticket,
 * voucher and order identifiers, the item name, and a set of price and amount fields. Every field
 * except success is a String, money values included, so the class does no arithmetic, and any
 * total or difference has to be parsed out by the reader.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class HeXiaoTickicResultInfo implements Serializable {
    private String code;
    private String voucherId;
    private String itemName;
    private String currentPrice;
    private String originalPrice;
    /**
     * success is a primitive boolean, so a record without it reads as false, while code and subMsg
     * sit beside it as plain text.
     */
    private boolean success;
    private String subMsg;
    /**
     * receiptAmount, discountAmount, koubeiSubsidyAmount and invoiceAmount are separate strings;
     * nothing here checks that they add up to currentPrice or agree with each other.
     */
    private String receiptAmount;
    private String discountAmount;
    private String koubeiSubsidyAmount;
    private String useShopName;
    /**
     * useDate is unparsed text in whatever format was stored, so it must be parsed before dates
     * are compared.
     */
    private String useDate;
    private String orderNo;
    /**
     * ticketCode, voucherId and orderNo are independent fields with no link enforced between them.
     */
    private String ticketCode;
    private String invoiceAmount;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }

    public String getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(String receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getKoubeiSubsidyAmount() {
        return koubeiSubsidyAmount;
    }

    public void setKoubeiSubsidyAmount(String koubeiSubsidyAmount) {
        this.koubeiSubsidyAmount = koubeiSubsidyAmount;
    }

    public String getUseShopName() {
        return useShopName;
    }

    public void setUseShopName(String useShopName) {
        this.useShopName = useShopName;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }
}
