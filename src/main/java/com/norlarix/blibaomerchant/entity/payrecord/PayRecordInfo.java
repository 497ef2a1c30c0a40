/*
 * Holds one pay record row: amount, channel name, int status with its status message, failure
 * reason, date, card number and order number. Only the status is numeric, and every other field is
 * a string kept as given.
 */
package com.norlarix.blibaomerchant.entity.payrecord;

import java.io.Serializable;

public class PayRecordInfo implements Serializable {
    private String amount;
    private String channelName;
    /**
     * The numeric state. statusMsg carries its readable text separately, so the two can disagree
     * if they are set separately.
     */
    private int status;
    private String statusMsg;
    /**
     * Text only. It may stay null when the record has no failure.
     */
    private String failedReason;
    /**
     * A plain string with no parsing, so sorting by it sorts text, not time.
     */
    private String date;
    /**
     * Stored in full as given, with no masking in the bean.
     */
    private String cardNo;
    private String orderNo;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public String getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
