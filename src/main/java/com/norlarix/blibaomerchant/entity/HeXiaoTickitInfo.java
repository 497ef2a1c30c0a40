/*
 * Describes one ticket: success with msg and subMsg, the ticketCode and orderNo, a status with its
 * display text, the item name, the prices, an expiry date and a count. Nothing here is validated
 * or derived; prices and the expiry date stay Strings, and count is the only numeric field.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class HeXiaoTickitInfo implements Serializable {
    private boolean success;
    /**
     * ticketStatus and ticketStatusDesc are set separately, so the description is not derived from
     * the status and the two can disagree if only one is set.
     */
    private String ticketStatus;
    private String ticketCode;
    /**
     * count is a primitive int and reads as 0 when never set.
     */
    private int count;
    private String ticketStatusDesc;
    private String itemName;
    /**
     * Has both msg and subMsg, unlike HeXiaoTickicResultInfo, which carries only subMsg.
     */
    private String msg;
    private String originalPrice;
    private String currentPrice;
    /**
     * expireDate is unparsed text and must be parsed before dates are compared.
     */
    private String expireDate;
    private String subMsg;
    private String orderNo;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTicketStatusDesc() {
        return ticketStatusDesc;
    }

    public void setTicketStatusDesc(String ticketStatusDesc) {
        this.ticketStatusDesc = ticketStatusDesc;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
