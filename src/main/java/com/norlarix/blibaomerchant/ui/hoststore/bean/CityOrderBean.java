/*
 * One delivery platform's report entry: an id and a display name, with the amount inherited from
 * BaseMoneyBean that BusAllDataBean reads via getSumTotalPrice.
 */
package com.norlarix.blibaomerchant.ui.hoststore.bean;

public class CityOrderBean  extends BaseMoneyBean {
    private int outerSupportId;
    private String outerSupportName;

    public int getOuterSupportId() {
        return outerSupportId;
    }

    public void setOuterSupportId(int outerSupportId) {
        this.outerSupportId = outerSupportId;
    }

    public String getOuterSupportName() {
        return outerSupportName;
    }

    public void setOuterSupportName(String outerSupportName) {
        this.outerSupportName = outerSupportName;
    }
}
