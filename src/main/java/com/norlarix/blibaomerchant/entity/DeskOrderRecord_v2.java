/*
 * Represents one table-order record whose money fields arrive as strings. Setters store the text
 * as given, and the four money getters parse it on each call into a double, returning 0.0 when the
 * text is null, empty or not a number.
 */
package com.norlarix.blibaomerchant.entity;

import android.text.TextUtils;

public class DeskOrderRecord_v2 {

    private int id;
    private String total_pay;
    private String total_prices;
    private String order_date;
    private String table_num;
    private String order_num;
    private String employee_name;
    private String third_promotion_fee;//第三方促销
    private String payPlatform_promotion_fee;//支付平台促销
    /**
     * pay_status is a plain boolean and reads false until set.
     */
    private boolean pay_status;

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public void setPayPlatform_promotion_fee(String payPlatform_promotion_fee) {
        this.payPlatform_promotion_fee = payPlatform_promotion_fee;
    }

    public void setPay_status(boolean pay_status) {
        this.pay_status = pay_status;
    }

    public void setTable_num(String table_num) {
        this.table_num = table_num;
    }

    public void setThird_promotion_fee(String third_promotion_fee) {
        this.third_promotion_fee = third_promotion_fee;
    }

    public void setTotal_pay(String total_pay) {
        this.total_pay = total_pay;
    }

    public void setTotal_prices(String total_prices) {
        this.total_prices = total_prices;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public int getId() {
        return id;
    }

    public String getOrder_date() {
        return order_date;
    }

    public String getOrder_num() {
        return order_num;
    }

    /**
     * Parsing is skipped for null or empty text, which keeps the common missing-value case out of
     * the catch; any other unparsable text is caught, its stack trace printed, and 0.0 returned.
     */
    public double getPayPlatform_promotion_fee() {
        double f = 0.0;
        try {
            if (!TextUtils.isEmpty(payPlatform_promotion_fee)) {
                f = Double.parseDouble(payPlatform_promotion_fee);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    public boolean isPay_status() {
        return pay_status;
    }

    public String getTable_num() {
        return table_num;
    }

    public double getThird_promotion_fee() {
        double f = 0.0;
        try {
            if (!TextUtils.isEmpty(third_promotion_fee)) {
                // Double.valueOf here and parseDouble above give the same number once unboxed.
                f = Double.valueOf(third_promotion_fee);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * Getter and setter types differ, so the original text is not kept on a round trip:
     * setTotal_pay("8.50") reads back as 8.5, and "abc" as 0.0.
     */
    public double getTotal_pay() {
        double f = 0.0;
        try {
            if (!TextUtils.isEmpty(total_pay)) {
                f = Double.valueOf(total_pay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    public double getTotal_prices() {
        double f = 0.0;
        try {
            if (!TextUtils.isEmpty(total_prices)) {
                f = Double.valueOf(total_prices);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }
}
