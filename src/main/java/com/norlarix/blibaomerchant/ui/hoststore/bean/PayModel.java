/*
 * One payment method's report entry: a numeric code and a display name, with the amount inherited
 * from BaseMoneyBean and summed by BusAllDataBean.
 */
package com.norlarix.blibaomerchant.ui.hoststore.bean;

public class PayModel extends BaseMoneyBean {
    private int payModel;
    private String payModelName;

    public int getPayModel() {
        return payModel;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public String getPayModelName() {
        return payModelName;
    }

    public void setPayModelName(String payModelName) {
        this.payModelName = payModelName;
    }
}
