/*
 * Holds a payment call's outcome: a success flag, msg plus sub_code and sub_msg for finer detail,
 * a trade_status string, and a nested DataBean with amounts and identifiers. The fields are plain
 * mutable state in getter and setter pairs, with no checks. DataBean mixes number types: some
 * amounts are doubles ready for arithmetic, and others are strings that need parsing first.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class PayResult implements Serializable {
    private boolean success;
    /**
     * sub_msg and sub_code are separate from msg. Any of them may be null on its own, and no
     * method combines them.
     */
    private String sub_msg;
    private String msg;
    private String sub_code;
    /**
     * data is null until setData is called, so reading amounts through getData() without a null
     * check throws NullPointerException when it is absent.
     */
    private PayResult.DataBean data;
    /**
     * trade_status is kept separately from success, and nothing here derives one from the other.
     */
    private String trade_status;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getSub_msg() {
        return sub_msg;
    }

    public void setSub_msg(String sub_msg) {
        this.sub_msg = sub_msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSub_code() {
        return sub_code;
    }

    public void setSub_code(String sub_code) {
        this.sub_code = sub_code;
    }

    public PayResult.DataBean getData() {
        return data;
    }

    public void setData(PayResult.DataBean data) {
        this.data = data;
    }

    public String getTrade_status() {
        return trade_status;
    }

    public void setTrade_status(String trade_status) {
        this.trade_status = trade_status;
    }

    /**
     * Payment details for one trade. total_amount, invoice_amount, undiscountable_amount and
     * discountable_amount are strings. pay_platform_promotion_amount, shop_promotion_amount,
     * receipt_amount and buyer_pay_amount are doubles.
     */
    public static class DataBean implements Serializable {
        private String table_num;
        /**
         * This amount is a string, so comparing it with buyer_pay_amount needs parsing. For
         * example, "10.00" parses to 10.0, and checking it against a buyer_pay_amount of 9.5
         * leaves a difference of 0.5.
         */
        private String total_amount;
        /**
         * Double amounts default to 0.0, so an absent value reads the same as a real zero.
         */
        private double pay_platform_promotion_amount;
        private double shop_promotion_amount;
        private String order_num;
        private String invoice_amount;
        private double receipt_amount;
        /**
         * An int code with no range check, which reads 0 when unset.
         */
        private int pay_model;
        /**
         * Kept as text, with no parsing or time zone handling here.
         */
        private String gmt_payment;
        private String trade_no;
        private String undiscountable_amount;
        private String discountable_amount;
        /**
         * Double arithmetic is binary floating point, so sums of these amounts can show rounding,
         * as in 0.1 + 0.2 = 0.30000000000000004. Round or format them before display.
         */
        private double buyer_pay_amount;

        public String getTable_num() {
            return table_num;
        }

        public void setTable_num(String table_num) {
            this.table_num = table_num;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public double getPay_platform_promotion_amount() {
            return pay_platform_promotion_amount;
        }

        public void setPay_platform_promotion_amount(double pay_platform_promotion_amount) {
            this.pay_platform_promotion_amount = pay_platform_promotion_amount;
        }

        public double getShop_promotion_amount() {
            return shop_promotion_amount;
        }

        public void setShop_promotion_amount(double shop_promotion_amount) {
            this.shop_promotion_amount = shop_promotion_amount;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getInvoice_amount() {
            return invoice_amount;
        }

        public void setInvoice_amount(String invoice_amount) {
            this.invoice_amount = invoice_amount;
        }

        public double getReceipt_amount() {
            return receipt_amount;
        }

        public void setReceipt_amount(double receipt_amount) {
            this.receipt_amount = receipt_amount;
        }

        public int getPay_model() {
            return pay_model;
        }

        public void setPay_model(int pay_model) {
            this.pay_model = pay_model;
        }

        public String getGmt_payment() {
            return gmt_payment;
        }

        public void setGmt_payment(String gmt_payment) {
            this.gmt_payment = gmt_payment;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public String getUndiscountable_amount() {
            return undiscountable_amount;
        }

        public void setUndiscountable_amount(String undiscountable_amount) {
            this.undiscountable_amount = undiscountable_amount;
        }

        public String getDiscountable_amount() {
            return discountable_amount;
        }

        public void setDiscountable_amount(String discountable_amount) {
            this.discountable_amount = discountable_amount;
        }

        public double getBuyer_pay_amount() {
            return buyer_pay_amount;
        }

        public void setBuyer_pay_amount(double buyer_pay_amount) {
            this.buyer_pay_amount = buyer_pay_amount;
        }
    }
}
