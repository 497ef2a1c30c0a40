/*
 * Carries two strings, data and data_two. The constructor sets both together, and each can be
 * replaced afterwards through its own setter.
 */
package com.norlarix.blibaomerchant.entity;

public class PurchaseInfo {
    private String data;
    private String data_two;

    public PurchaseInfo(String data,String data_two){
        this.data=data;
        this.data_two=data_two;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData_two() {
        return data_two;
    }

    public void setData_two(String data_two) {
        this.data_two = data_two;
    }
}
