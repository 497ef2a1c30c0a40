/*
 * A serializable per-product statistics row. It holds a goods name, a count and a double receipt
 * amount, each set and read through plain accessors that do no checks.
 */
package com.norlarix.blibaomerchant.entity.statistics;

import java.io.Serializable;

public class ProductStatistic implements Serializable {
    private int counts;
    private double receiptAmount;
    private String goodsName;

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public double getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(double receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
