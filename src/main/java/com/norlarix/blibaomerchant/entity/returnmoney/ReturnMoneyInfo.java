/*
 * Carries a set of refund records: a total count plus a list of ReturnMoneySupply entries, each a
 * flat group of order, payment and refund fields with a getter and setter per field. Both the
 * outer class and the entry class implement Serializable, so a whole result can go through Java
 * serialization as long as the list implementation is serializable too. No method computes or
 * checks anything, and every value comes back exactly as it was set.
 */
package com.norlarix.blibaomerchant.entity.returnmoney;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field makes earlier serialized forms fail to read back with an
 * InvalidClassException.
 */
public class ReturnMoneyInfo implements Serializable {

    /**
     * Set independently of list, so nothing here keeps it equal to list.size(). It reads 0 until
     * set.
     */
    private int total;

    /**
     * Null until setList is called. The reference passed in is stored as is, so later changes to
     * that list show through getList.
     */
    private List<ReturnMoneySupply> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ReturnMoneySupply> getList() {
        return list;
    }

    public void setList(List<ReturnMoneySupply> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be built and serialized without an enclosing ReturnMoneyInfo.
     * It must be Serializable itself because the outer list holds these entries.
     */
    public static class ReturnMoneySupply implements Serializable {
        /**
         * Names keep their underscores, and each accessor repeats them, e.g. store_name with
         * getStore_name and setStore_name. Renaming a field without its accessors breaks that
         * pairing.
         */
        private String store_name;
        private String order_date;
        private String order_num;
        /**
         * Price and total amounts such as total_prices, total_pay and total_refund are Strings,
         * while pay_amount and refund_amount below are doubles. Arithmetic that mixes them needs
         * the strings parsed first.
         */
        private String total_prices;
        private String original_price;
        private String custom_id;
        private String custom_name;
        private int outer_support_id;
        private int shopper_id;
        /**
         * pay_model, pay_status and apply_status hold numeric codes, each alongside a text field
         * (pay_model_name, pay_status_str, apply_status_str) that is set separately. Nothing keeps
         * a code and its text in step.
         */
        private int pay_model;
        private String pay_model_name;
        private int pay_status;
        /**
         * is_exception and is_all_refund are int flags, while is_can_refund is a String, so each
         * must be tested against a value of its own type.
         */
        private int is_exception;
        private String total_pay;
        private String trade_num;
        private String pay_time;
        private String support_name;
        private String total_refund;
        private String is_can_refund;
        private String pay_status_str;
        private String custom_pay_name;
        private int people_number;
        private String table_num;
        private int apply_status;
        private String apply_status_str;
        private String apply_user;
        private String verifier;
        /**
         * These amounts use binary floating point, where 0.1 + 0.2 gives 0.30000000000000004, so
         * sums of them need rounding before display or comparison.
         */
        private double pay_amount;
        private double refund_amount;
        private int is_all_refund;
        private String refund_des;
        private String refuse_des;
        /**
         * Distinct from order_num and trade_num. Like the other int fields it defaults to 0, and
         * the String fields default to null, until set.
         */
        private int id;

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrder_date() {
            return order_date;
        }

        public void setOrder_date(String order_date) {
            this.order_date = order_date;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getTotal_prices() {
            return total_prices;
        }

        public void setTotal_prices(String total_prices) {
            this.total_prices = total_prices;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getCustom_id() {
            return custom_id;
        }

        public void setCustom_id(String custom_id) {
            this.custom_id = custom_id;
        }

        public String getCustom_name() {
            return custom_name;
        }

        public void setCustom_name(String custom_name) {
            this.custom_name = custom_name;
        }

        public int getShopper_id() {
            return shopper_id;
        }

        public void setShopper_id(int shopper_id) {
            this.shopper_id = shopper_id;
        }

        public int getPay_model() {
            return pay_model;
        }

        public void setPay_model(int pay_model) {
            this.pay_model = pay_model;
        }

        public String getPay_model_name() {
            return pay_model_name;
        }

        public void setPay_model_name(String pay_model_name) {
            this.pay_model_name = pay_model_name;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public int getOuter_support_id() {
            return outer_support_id;
        }

        public void setOuter_support_id(int outer_support_id) {
            this.outer_support_id = outer_support_id;
        }

        public int getIs_exception() {
            return is_exception;
        }

        public void setIs_exception(int is_exception) {
            this.is_exception = is_exception;
        }

        public String getTotal_pay() {
            return total_pay;
        }

        public void setTotal_pay(String total_pay) {
            this.total_pay = total_pay;
        }

        public String getTrade_num() {
            return trade_num;
        }

        public void setTrade_num(String trade_num) {
            this.trade_num = trade_num;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getSupport_name() {
            return support_name;
        }

        public void setSupport_name(String support_name) {
            this.support_name = support_name;
        }

        public String getTotal_refund() {
            return total_refund;
        }

        public void setTotal_refund(String total_refund) {
            this.total_refund = total_refund;
        }

        public String getIs_can_refund() {
            return is_can_refund;
        }

        public void setIs_can_refund(String is_can_refund) {
            this.is_can_refund = is_can_refund;
        }

        public String getPay_status_str() {
            return pay_status_str;
        }

        public void setPay_status_str(String pay_status_str) {
            this.pay_status_str = pay_status_str;
        }

        public String getCustom_pay_name() {
            return custom_pay_name;
        }

        public void setCustom_pay_name(String custom_pay_name) {
            this.custom_pay_name = custom_pay_name;
        }

        public int getPeople_number() {
            return people_number;
        }

        public void setPeople_number(int people_number) {
            this.people_number = people_number;
        }

        public String getTable_num() {
            return table_num;
        }

        public void setTable_num(String table_num) {
            this.table_num = table_num;
        }

        public int getApply_status() {
            return apply_status;
        }

        public void setApply_status(int apply_status) {
            this.apply_status = apply_status;
        }

        public String getApply_status_str() {
            return apply_status_str;
        }

        public void setApply_status_str(String apply_status_str) {
            this.apply_status_str = apply_status_str;
        }

        public String getApply_user() {
            return apply_user;
        }

        public void setApply_user(String apply_user) {
            this.apply_user = apply_user;
        }

        public String getVerifier() {
            return verifier;
        }

        public void setVerifier(String verifier) {
            this.verifier = verifier;
        }

        public double getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(double pay_amount) {
            this.pay_amount = pay_amount;
        }

        public double getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(double refund_amount) {
            this.refund_amount = refund_amount;
        }

        public int getIs_all_refund() {
            return is_all_refund;
        }

        public void setIs_all_refund(int is_all_refund) {
            this.is_all_refund = is_all_refund;
        }

        public String getRefund_des() {
            return refund_des;
        }

        public void setRefund_des(String refund_des) {
            this.refund_des = refund_des;
        }

        public String getRefuse_des() {
            return refuse_des;
        }

        public void setRefuse_des(String refuse_des) {
            this.refuse_des = refuse_des;
        }


    }
}
