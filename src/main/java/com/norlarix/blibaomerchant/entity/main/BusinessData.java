/*
 * Wraps a response with a success flag, a message and one DataBean of business figures for a shop
 * and store: order counts and amounts, table counts and rate, upload counts and a deadline. All
 * members are plain getters and setters, so every figure is stored as received and none is derived
 * from another. Unset numbers read as zero, unset flags as false and unset references as null.
 */
package com.norlarix.blibaomerchant.entity.main;

public class BusinessData {

    /**
     * Null until set; success is a separate flag, so a true success does not by itself guarantee
     * that data is present.
     */
    private DataBean data;
    private String msg;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Numeric fields are primitives, so a figure that was never set cannot be told apart from a
     * real zero.
     */
    public static class DataBean {

        /**
         * Amounts are doubles, so sums are binary approximations: adding 0.1 and 0.2 gives
         * 0.30000000000000004, and money totals need rounding before display or comparison.
         */
        private double checked_order_amount;
        private int checked_order_count;
        /**
         * Kept as text and never parsed here.
         */
        private String deadline;
        private int exception_order_count;
        private double no_checked_order_amount;
        /**
         * Table figures are independent: with open_table_count 3 and not_open_table_counts 1,
         * open_table_rate stays whatever was set rather than becoming 0.75, so a change to one
         * count must be paired with an update of the rate.
         */
        private int not_open_table_counts;
        /**
         * Order counts by status, upload counts and the waimai figures are likewise stored
         * separately, with no rule tying them together.
         */
        private int not_uploaded_order_count;
        private int open_table_count;
        private double open_table_rate;
        private int place_orders;
        private int shop_id;
        /**
         * shop_id and store_id are separate ints and neither is checked against the other.
         */
        private int store_id;
        /**
         * third_no_checked_order_amount is kept apart from no_checked_order_amount; nothing here
         * adds one into the other.
         */
        private double third_no_checked_order_amount;
        private int upload_order_count;
        private double waimai_checked_order_amount;
        private int waimai_upload_order_count;

        public int getChecked_order_count() {
            return checked_order_count;
        }

        public void setChecked_order_count(int checked_order_count) {
            this.checked_order_count = checked_order_count;
        }

        public double getChecked_order_amount() {
            return checked_order_amount;
        }

        public void setChecked_order_amount(double checked_order_amount) {
            this.checked_order_amount = checked_order_amount;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public int getException_order_count() {
            return exception_order_count;
        }

        public void setException_order_count(int exception_order_count) {
            this.exception_order_count = exception_order_count;
        }

        public double getNo_checked_order_amount() {
            return no_checked_order_amount;
        }

        public void setNo_checked_order_amount(double no_checked_order_amount) {
            this.no_checked_order_amount = no_checked_order_amount;
        }

        public int getNot_open_table_counts() {
            return not_open_table_counts;
        }

        public void setNot_open_table_counts(int not_open_table_counts) {
            this.not_open_table_counts = not_open_table_counts;
        }

        public int getNot_uploaded_order_count() {
            return not_uploaded_order_count;
        }

        public void setNot_uploaded_order_count(int not_uploaded_order_count) {
            this.not_uploaded_order_count = not_uploaded_order_count;
        }

        public int getOpen_table_count() {
            return open_table_count;
        }

        public void setOpen_table_count(int open_table_count) {
            this.open_table_count = open_table_count;
        }

        public double getOpen_table_rate() {
            return open_table_rate;
        }

        public void setOpen_table_rate(double open_table_rate) {
            this.open_table_rate = open_table_rate;
        }

        public int getPlace_orders() {
            return place_orders;
        }

        public void setPlace_orders(int place_orders) {
            this.place_orders = place_orders;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public double getThird_no_checked_order_amount() {
            return third_no_checked_order_amount;
        }

        public void setThird_no_checked_order_amount(double third_no_checked_order_amount) {
            this.third_no_checked_order_amount = third_no_checked_order_amount;
        }

        public int getUpload_order_count() {
            return upload_order_count;
        }

        public void setUpload_order_count(int upload_order_count) {
            this.upload_order_count = upload_order_count;
        }

        public double getWaimai_checked_order_amount() {
            return waimai_checked_order_amount;
        }

        public void setWaimai_checked_order_amount(double waimai_checked_order_amount) {
            this.waimai_checked_order_amount = waimai_checked_order_amount;
        }

        public int getWaimai_upload_order_count() {
            return waimai_upload_order_count;
        }

        public void setWaimai_upload_order_count(int waimai_upload_order_count) {
            this.waimai_upload_order_count = waimai_upload_order_count;
        }
    }
}
