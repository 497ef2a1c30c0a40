package com.norlarix.blibaomerchant.ui.hoststore.bean;

import java.io.Serializable;

/**
 * An amount under one payment method or takeaway platform (sumTotalPrice, in yuan).
 */
public class BaseMoneyBean implements Serializable {
    private double sumTotalPrice;

    public double getSumTotalPrice() {
        return sumTotalPrice;
    }

    public void setSumTotalPrice(double sumTotalPrice) {
        this.sumTotalPrice = sumTotalPrice;
    }
}
