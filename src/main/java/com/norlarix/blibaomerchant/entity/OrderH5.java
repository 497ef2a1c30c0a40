/*
 * Models a paid order as a flat set of payment and amount fields over a two-level item tree. The
 * order holds a list of ItemsBean entries, and each ItemsBean holds a list of ItemDetailsBean
 * entries. All three classes are mutable beans whose accessors store and return values unchanged,
 * with no validation and no derived totals. Most amounts are doubles, but point_amount,
 * undiscountable_amount and prop_price are ints, so those cannot hold a fraction. Unset numbers
 * read as zero, and unset strings and lists read as null.
 */
package com.norlarix.blibaomerchant.entity;

import java.util.List;

/**
 * The amount fields are independent of one another. For example, total_amount is not recomputed
 * from items, so a caller that edits items must set the totals itself.
 */
public class OrderH5 {

    private String note;
    /**
     * Doubles default to 0.0 when never set, so an absent promotion amount and an explicit zero
     * look the same.
     */
    private double pay_platform_promotion_amount;
    /**
     * The payment time is kept as text; nothing here parses it or checks its format.
     */
    private String gmt_payment;
    private String table_num;
    private String buyer_user_id;
    private double invoice_amount;
    private double other_price;
    private double discountable_amount;
    private String partner;
    private double total_amount;
    /**
     * pay_model, is_out and order_seq are ints that read 0 when never set.
     */
    private int pay_model;
    private double shop_promotion_amount;
    private int is_out;
    private int order_seq;
    private String trade_no;
    private String buyer_logon_id;
    private double receipt_amount;
    private String order_num;
    /**
     * An int, so a double must be cast before it is passed to setPoint_amount, and that cast
     * truncates: 2.9 becomes 2.
     */
    private int point_amount;
    private double buyer_pay_amount;
    /**
     * Stored as an int, while discountable_amount is a double. Adding the two promotes the result
     * to double, so 3 + 1.5 gives 4.5.
     */
    private int undiscountable_amount;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public double getPay_platform_promotion_amount() {
        return pay_platform_promotion_amount;
    }

    public void setPay_platform_promotion_amount(double pay_platform_promotion_amount) {
        this.pay_platform_promotion_amount = pay_platform_promotion_amount;
    }

    public int getOrder_seq() {
        return order_seq;
    }

    public void setOrder_seq(int order_seq) {
        this.order_seq = order_seq;
    }

    public String getGmt_payment() {
        return gmt_payment;
    }

    public void setGmt_payment(String gmt_payment) {
        this.gmt_payment = gmt_payment;
    }

    public String getTable_num() {
        return table_num;
    }

    public void setTable_num(String table_num) {
        this.table_num = table_num;
    }

    public String getBuyer_user_id() {
        return buyer_user_id;
    }

    public void setBuyer_user_id(String buyer_user_id) {
        this.buyer_user_id = buyer_user_id;
    }

    public double getInvoice_amount() {
        return invoice_amount;
    }

    public void setInvoice_amount(double invoice_amount) {
        this.invoice_amount = invoice_amount;
    }

    public double getOther_price() {
        return other_price;
    }

    public void setOther_price(double other_price) {
        this.other_price = other_price;
    }

    public double getDiscountable_amount() {
        return discountable_amount;
    }

    public void setDiscountable_amount(double discountable_amount) {
        this.discountable_amount = discountable_amount;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public int getPay_model() {
        return pay_model;
    }

    public void setPay_model(int pay_model) {
        this.pay_model = pay_model;
    }

    public double getShop_promotion_amount() {
        return shop_promotion_amount;
    }

    public void setShop_promotion_amount(double shop_promotion_amount) {
        this.shop_promotion_amount = shop_promotion_amount;
    }

    public int getIs_out() {
        return is_out;
    }

    public void setIs_out(int is_out) {
        this.is_out = is_out;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getBuyer_logon_id() {
        return buyer_logon_id;
    }

    public void setBuyer_logon_id(String buyer_logon_id) {
        this.buyer_logon_id = buyer_logon_id;
    }

    public double getReceipt_amount() {
        return receipt_amount;
    }

    public void setReceipt_amount(double receipt_amount) {
        this.receipt_amount = receipt_amount;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public int getPoint_amount() {
        return point_amount;
    }

    public void setPoint_amount(int point_amount) {
        this.point_amount = point_amount;
    }

    public double getBuyer_pay_amount() {
        return buyer_pay_amount;
    }

    public void setBuyer_pay_amount(double buyer_pay_amount) {
        this.buyer_pay_amount = buyer_pay_amount;
    }

    public int getUndiscountable_amount() {
        return undiscountable_amount;
    }

    public void setUndiscountable_amount(int undiscountable_amount) {
        this.undiscountable_amount = undiscountable_amount;
    }

    /**
     * Declared after the accessors, which has no effect in Java. The list is null until setItems
     * runs, and the setter keeps the caller's reference rather than a copy.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One ordered goods entry. buy_count is an int here, so a line total such as 3 × 4.5 = 13.5
     * can be computed directly, unlike the String count in OrderDetailInfo's item line.
     */
    public static class ItemsBean {

        private String goods_name;
        private int buy_count;
        private int goods_id;
        private double buy_price;
        private String goods_desc;
        private String pro_value;
        /**
         * An int flag that reads 0 when never set.
         */
        private int is_refund;
        private String pro_desc;
        /**
         * Second level of the tree: sub-entries of this goods entry, null until setItem_details
         * runs.
         */
        private List<ItemDetailsBean> item_details;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(int buy_count) {
            this.buy_count = buy_count;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public double getBuy_price() {
            return buy_price;
        }

        public void setBuy_price(double buy_price) {
            this.buy_price = buy_price;
        }

        public String getGoods_desc() {
            return goods_desc;
        }

        public void setGoods_desc(String goods_desc) {
            this.goods_desc = goods_desc;
        }

        public String getPro_value() {
            return pro_value;
        }

        public void setPro_value(String pro_value) {
            this.pro_value = pro_value;
        }

        public int getIs_refund() {
            return is_refund;
        }

        public void setIs_refund(int is_refund) {
            this.is_refund = is_refund;
        }

        public String getPro_desc() {
            return pro_desc;
        }

        public void setPro_desc(String pro_desc) {
            this.pro_desc = pro_desc;
        }

        public List<ItemDetailsBean> getItem_details() {
            return item_details;
        }

        public void setItem_details(List<ItemDetailsBean> item_details) {
            this.item_details = item_details;
        }

        /**
         * A sub-entry under an ItemsBean. It repeats the name, count and price fields and adds
         * group and property names.
         */
        public static class ItemDetailsBean {

            private String goods_name;
            private String goods_group_name;
            private String prop_names;
            private int buy_count;
            private double buy_price;
            /**
             * prop_price is an int while buy_price is a double, so a fractional property price
             * cannot be held here.
             */
            private int prop_price;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_group_name() {
                return goods_group_name;
            }

            public void setGoods_group_name(String goods_group_name) {
                this.goods_group_name = goods_group_name;
            }

            public String getProp_names() {
                return prop_names;
            }

            public void setProp_names(String prop_names) {
                this.prop_names = prop_names;
            }

            public int getBuy_count() {
                return buy_count;
            }

            public void setBuy_count(int buy_count) {
                this.buy_count = buy_count;
            }

            public double getBuy_price() {
                return buy_price;
            }

            public void setBuy_price(double buy_price) {
                this.buy_price = buy_price;
            }

            public int getProp_price() {
                return prop_price;
            }

            public void setProp_price(int prop_price) {
                this.prop_price = prop_price;
            }
        }
    }
}
