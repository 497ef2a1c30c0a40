/*
 * Result of a payment request: a success flag, msg, and two text values, qrCode and totalPrices,
 * held in getter and setter pairs with no checks.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class OrderPayInfo implements Serializable {
    private boolean success;
    private String msg;
    private String qrCode;
    /**
     * totalPrices is kept as a string, so arithmetic needs parsing first. It is null if never set.
     */
    private String totalPrices;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(String totalPrices) {
        this.totalPrices = totalPrices;
    }
}
