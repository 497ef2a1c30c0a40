/*
 * Holds the reply for one order's details as plain mutable beans. An outer envelope with a status
 * code, a message and a success flag wraps a DataBean. The DataBean carries one InvoiceListBean, a
 * list of ItemListBean lines and a refund list with no element type. Apart from one getter, the
 * classes only store what their setters put in and hand it back unchanged, with no validation and
 * no derived totals. Order amounts are kept as text, so anything that sums or compares them has to
 * parse them first.
 */
package com.norlarix.blibaomerchant.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * The envelope fields sit beside data rather than inside it, so a caller can check success or code
 * before touching data, which stays null until setData runs.
 */
public class OrderDetailInfo {

    /**
     * Unset primitives keep Java defaults: code reads 0 and success reads false, so an envelope
     * that was never filled looks unsuccessful with code 0.
     */
    private int code;
    private DataBean data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean reference itself, so changes made through it are visible to
     * every other holder of this OrderDetailInfo.
     */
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
     * Order-level fields for the order. Prices and totals are Strings, so a value such as "12.50"
     * comes back exactly as set, with no rounding, but it must be parsed before any arithmetic.
     */
    public static class DataBean {

        private String discount_amount;
        /**
         * Holds a single InvoiceListBean object, not a collection, even though it sits beside two
         * List fields.
         */
        private InvoiceListBean invoiceList;
        /**
         * Defaults to false when never set.
         */
        private boolean is_rid;
        private String job_num;
        private String order_date;
        private String order_num;
        private String order_status;
        private String original_price;
        private String payPlatform_promotion_fee;
        private String pay_mode_description;
        private String promotion_price;
        private String rid_price;
        private String table_num;
        private String third_promotion_fee;
        private String total_discount;
        private String total_pay;
        private String total_prices;
        private String total_refund;
        private String trade_no;
        /**
         * Null until setItemList runs; the setter keeps the caller's list reference, so later
         * edits to that list show through getItemList.
         */
        private List<ItemListBean> itemList;
        /**
         * The wildcard type leaves the element type open, so callers must cast each element
         * themselves and the compiler cannot check those casts.
         */
        private List<?> refundList;
        /**
         * Unlike the amount fields this is an int, and it reads 0 when never set, so an absent
         * value and an explicit 0 cannot be told apart.
         */
        private int pay_model;

        /**
         * Returns the same field as isIs_rid, so the two getters always agree and setIs_rid
         * controls both.
         */
        public boolean is_rid() {
            return is_rid;
        }

        public String getTotal_discount() {
            return total_discount;
        }

        public void setTotal_discount(String total_discount) {
            this.total_discount = total_discount;
        }

        public String getJob_num() {
            return job_num;
        }

        public void setJob_num(String job_num) {
            this.job_num = job_num;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
        }

        public InvoiceListBean getInvoiceList() {
            return invoiceList;
        }

        public void setInvoiceList(InvoiceListBean invoiceList) {
            this.invoiceList = invoiceList;
        }

        public boolean isIs_rid() {
            return is_rid;
        }

        public void setIs_rid(boolean is_rid) {
            this.is_rid = is_rid;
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

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getPayPlatform_promotion_fee() {
            return payPlatform_promotion_fee;
        }

        public void setPayPlatform_promotion_fee(String payPlatform_promotion_fee) {
            this.payPlatform_promotion_fee = payPlatform_promotion_fee;
        }

        // Falls back to the literal text "null" when no description is set.
        public String getPay_mode_description() {
            // TextUtils.isEmpty treats both null and a zero-length string as empty, so setting ""
            // also yields "null" and this getter never returns null. A caller therefore cannot
            // tell an unset description from one that is literally the text null.
            return TextUtils.isEmpty(pay_mode_description) ? "null" : pay_mode_description;
        }

        /**
         * Stores the raw value, so the field itself can still hold null or "". The fallback is
         * applied only when getPay_mode_description reads it.
         */
        public void setPay_mode_description(String pay_mode_description) {
            this.pay_mode_description = pay_mode_description;
        }

        public String getPromotion_price() {
            return promotion_price;
        }

        public void setPromotion_price(String promotion_price) {
            this.promotion_price = promotion_price;
        }

        public String getRid_price() {
            return rid_price;
        }

        public void setRid_price(String rid_price) {
            this.rid_price = rid_price;
        }

        public String getTable_num() {
            return table_num;
        }

        public void setTable_num(String table_num) {
            this.table_num = table_num;
        }

        public String getThird_promotion_fee() {
            return third_promotion_fee;
        }

        public void setThird_promotion_fee(String third_promotion_fee) {
            this.third_promotion_fee = third_promotion_fee;
        }

        public String getTotal_pay() {
            return total_pay;
        }

        public void setTotal_pay(String total_pay) {
            this.total_pay = total_pay;
        }

        public String getTotal_prices() {
            return total_prices;
        }

        public void setTotal_prices(String total_prices) {
            this.total_prices = total_prices;
        }

        public String getTotal_refund() {
            return total_refund;
        }

        public void setTotal_refund(String total_refund) {
            this.total_refund = total_refund;
        }

        /**
         * Returns the live list, not a copy, and may return null when nothing was set.
         */
        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * Returns the stored list as is, possibly null, with elements typed only as Object.
         */
        public List<?> getRefundList() {
            return refundList;
        }

        public void setRefundList(List<?> refundList) {
            this.refundList = refundList;
        }

        public int getPay_model() {
            return pay_model;
        }

        public void setPay_model(int pay_model) {
            this.pay_model = pay_model;
        }

        /**
         * Invoice record attached to DataBean as one object. createTime is a long and state is an
         * int, both 0 when unset; every other field is a String kept exactly as given.
         */
        public static class InvoiceListBean {

            private String action;
            /**
             * Kept as a raw number; nothing in this class converts it to a date or checks its
             * range.
             */
            private long createTime;
            private String dutyParagraph;
            private String invoiceAmount;
            private String invoiceHeader;
            private String invoiceKind;
            private String invoiceType;
            private String itemName;
            private String orderNum;
            private String payerTel;
            private String redState;
            /**
             * Defaults to 0, so an invoice whose state was never set reads the same as one
             * explicitly set to 0.
             */
            private int state;
            private String type;

            public String getInvoiceType() {
                return invoiceType;
            }

            public void setInvoiceType(String invoiceType) {
                this.invoiceType = invoiceType;
            }

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public String getInvoiceKind() {
                return invoiceKind;
            }

            public void setInvoiceKind(String invoiceKind) {
                this.invoiceKind = invoiceKind;
            }

            public String getInvoiceAmount() {
                return invoiceAmount;
            }

            public void setInvoiceAmount(String invoiceAmount) {
                this.invoiceAmount = invoiceAmount;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getDutyParagraph() {
                return dutyParagraph;
            }

            public void setDutyParagraph(String dutyParagraph) {
                this.dutyParagraph = dutyParagraph;
            }

            public String getInvoiceHeader() {
                return invoiceHeader;
            }

            public void setInvoiceHeader(String invoiceHeader) {
                this.invoiceHeader = invoiceHeader;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public String getPayerTel() {
                return payerTel;
            }

            public void setPayerTel(String payerTel) {
                this.payerTel = payerTel;
            }

            public String getRedState() {
                return redState;
            }

            public void setRedState(String redState) {
                this.redState = redState;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * One goods line of the order, with mixed types. buy_price is a double, while buy_count,
         * original_price and total_prop_price are Strings. A line total such as 2 × 3.5 = 7.0
         * therefore needs buy_count parsed to a number first.
         */
        public static class ItemListBean {

            private String buy_count;
            /**
             * Held as a binary double, so a price like 0.1 is stored approximately and display
             * code has to round it.
             */
            private double buy_price;
            private String goods_img;
            private String goods_name;
            private int id;
            /**
             * An int flag that reads 0 when never set.
             */
            private int is_weight;
            private String original_price;
            private String prop_desc;
            private String size_type;
            private String total_prop_price;

            public String getBuy_count() {
                return buy_count;
            }

            public void setBuy_count(String buy_count) {
                this.buy_count = buy_count;
            }

            public double getBuy_price() {
                return buy_price;
            }

            public void setBuy_price(double buy_price) {
                this.buy_price = buy_price;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSize_type() {
                return size_type;
            }

            public void setSize_type(String size_type) {
                this.size_type = size_type;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public int getIs_weight() {
                return is_weight;
            }

            public void setIs_weight(int is_weight) {
                this.is_weight = is_weight;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getProp_desc() {
                return prop_desc;
            }

            public void setProp_desc(String prop_desc) {
                this.prop_desc = prop_desc;
            }

            public String getTotal_prop_price() {
                return total_prop_price;
            }

            public void setTotal_prop_price(String total_prop_price) {
                this.total_prop_price = total_prop_price;
            }
        }
    }
}
