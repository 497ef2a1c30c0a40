/*
 * Describes one payment record with pay_time, order_num, pay_model_name, pay_amount and count, all
 * held as Strings. The snake_case field names are kept in the accessors, for example
 * getPay_amount.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class MessageOrderBean implements Serializable {
    private String pay_time;
    private String order_num;
    private String pay_model_name;
    private String pay_amount;
    /**
     * count is a String like the other fields, so a caller must parse it, for example with
     * Integer.parseInt, before adding counts together.
     */
    private String count;

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getPay_model_name() {
        return pay_model_name;
    }

    public void setPay_model_name(String pay_model_name) {
        this.pay_model_name = pay_model_name;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
