/*
 * Holds one order's detail as a tree of mutable data holders: a root object with a few order-level
 * values and several lists, plus static nested classes for the order info, line items with their
 * sub-details and properties, two kinds of promotion record, payment entries and refund records.
 * Most classes expose private fields through getter and setter pairs that store and return
 * references exactly as given, and a few expose public fields with no accessors. No method
 * validates, copies, converts or computes anything. Rules about nullness, ranges or units must
 * therefore be kept by whoever fills or reads these objects. The same kind of amount or id is
 * typed as String in one class and as double, int or Number in another, so moving values between
 * classes needs explicit conversion.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. It has no explicit constructor, so a new instance starts with every object and
 * list field null and third_promotion_amount at 0.0 until the setters run. Nothing here links one
 * field to another: setting order_items does not touch order_info, and no amount field is derived
 * from the lists. Unlike its nested OrderPromotionRecordsBean, this class does not implement
 * Serializable.
 */
public class OrderDetailBean {

    private OnAccountOrderDetailBean on_account_order_detail;
    private OrderInfoBean order_info;
    /**
     * promotion_amount is text while third_promotion_amount below is a double. A reader combining
     * them must parse the first, for example "3.50" gives 3.5, plus 1.2 gives 4.7. An unset String
     * reads null, but an unset double reads 0.0, so only the String form can show that no value
     * was set.
     */
    private String promotion_amount;
    private double third_promotion_amount;
    /**
     * The wildcard element type means elements come out only as Object, and nothing but null can
     * be added through this reference. Any code that needs their contents must cast. The same
     * holds for order_invoices, order_mix_pay and shop_cook_analysis_records.
     */
    private List<?> item_promotion_records;
    private List<?> order_invoices;
    /**
     * Each OrderItemsBean element carries its own item_details and item_props lists, so the data
     * nests up to three levels below this root: item, then detail, then property.
     */
    private List<OrderItemsBean> order_items;
    private List<?> order_mix_pay;
    private List<FindElectronicRefundRecordRespTO> refund_records;
    private List<?> shop_cook_analysis_records;
    /**
     * The element types of order_promotion_records and order_third_promotion_records share the
     * same four field names. In the first, promotion_amount is a String; in the second, it is a
     * double. Code that handles both lists cannot read the amount the same way.
     */
    private List<OrderPromotionRecordsBean> order_promotion_records;
    private List<OrderPayDetailListBean> order_pay_detail_list;
    private List<OrderThirdPromotionRecordsBean> order_third_promotion_records;

    /**
     * Each getter in these classes returns the stored reference itself. A list or nested object
     * obtained from one holder and then changed is changed for every other holder of that
     * reference.
     */
    public OnAccountOrderDetailBean getOn_account_order_detail() {
        return on_account_order_detail;
    }

    /**
     * Each setter keeps the caller's reference as is and accepts null, so a later getter call can
     * return null even after a setter has run.
     */
    public void setOn_account_order_detail(OnAccountOrderDetailBean on_account_order_detail) {
        this.on_account_order_detail = on_account_order_detail;
    }

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    public String getPromotion_amount() {
        return promotion_amount;
    }

    public void setPromotion_amount(String promotion_amount) {
        this.promotion_amount = promotion_amount;
    }

    /**
     * A primitive double, so this getter never returns null. It returns 0.0 both when the value
     * was never set and when it was set to zero.
     */
    public double getThird_promotion_amount() {
        return third_promotion_amount;
    }

    public void setThird_promotion_amount(double third_promotion_amount) {
        this.third_promotion_amount = third_promotion_amount;
    }

    /**
     * The getter's wildcard return type carries over to callers. Assigning the result to a List of
     * a concrete type needs an unchecked cast.
     */
    public List<?> getItem_promotion_records() {
        return item_promotion_records;
    }

    public void setItem_promotion_records(List<?> item_promotion_records) {
        this.item_promotion_records = item_promotion_records;
    }

    public List<?> getOrder_invoices() {
        return order_invoices;
    }

    public void setOrder_invoices(List<?> order_invoices) {
        this.order_invoices = order_invoices;
    }

    /**
     * Returns null, not an empty list, until setOrder_items is called, so iterating the result
     * needs a null check first.
     */
    public List<OrderItemsBean> getOrder_items() {
        return order_items;
    }

    public void setOrder_items(List<OrderItemsBean> order_items) {
        this.order_items = order_items;
    }

    public List<?> getOrder_mix_pay() {
        return order_mix_pay;
    }

    public void setOrder_mix_pay(List<?> order_mix_pay) {
        this.order_mix_pay = order_mix_pay;
    }

    public List<OrderPayDetailListBean> getOrder_pay_detail_list() {
        return order_pay_detail_list;
    }

    public void setOrder_pay_detail_list(List<OrderPayDetailListBean> order_pay_detail_list) {
        this.order_pay_detail_list = order_pay_detail_list;
    }

    public List<OrderPromotionRecordsBean> getOrder_promotion_records() {
        return order_promotion_records;
    }

    public void setOrder_promotion_records(List<OrderPromotionRecordsBean> order_promotion_records) {
        this.order_promotion_records = order_promotion_records;
    }

    public List<OrderThirdPromotionRecordsBean> getOrder_third_promotion_records() {
        return order_third_promotion_records;
    }

    public void setOrder_third_promotion_records(List<OrderThirdPromotionRecordsBean> order_third_promotion_records) {
        this.order_third_promotion_records = order_third_promotion_records;
    }

    /**
     * Like the other list getters, this returns null until set. Its element type is the refund
     * record class declared at the end of this file.
     */
    public List<FindElectronicRefundRecordRespTO> getRefund_records() {
        return refund_records;
    }

    public void setRefund_records(List<FindElectronicRefundRecordRespTO> refund_records) {
        this.refund_records = refund_records;
    }

    public List<?> getShop_cook_analysis_records() {
        return shop_cook_analysis_records;
    }

    public void setShop_cook_analysis_records(List<?> shop_cook_analysis_records) {
        this.shop_cook_analysis_records = shop_cook_analysis_records;
    }

    /**
     * Declares no members, so an instance carries no data, and equals falls back to identity from
     * Object.
     */
    public static class OnAccountOrderDetailBean {}

    /**
     * The order-level values. Ids, counts and flags are ints that default to 0. Amounts are
     * Strings that default to null. Because of this, an unset int flag cannot be told apart from
     * one explicitly set to 0.
     */
    public static class OrderInfoBean {

        /**
         * The ids here are ints, so a value above Integer.MAX_VALUE (2147483647) cannot be held.
         * The refund record class keeps comparable ids as Strings.
         */
        private int id;
        private int shopper_id;
        private int store_id;
        private int machine_id;
        private String custom_ali;
        private String custom_name;
        private String order_num;
        private int order_seq;
        private String order_date;
        /**
         * Amounts are kept as text. Comparing them as Strings orders them character by character,
         * so "10.00" sorts before "9.00"; parse them before any comparison or arithmetic.
         */
        private String original_price;
        /**
         * pay_model is an int and pay_model_name further down is a String. Both are set
         * separately, and nothing here keeps them consistent with each other.
         */
        private int pay_model;
        private String trade_num;
        private String partner_id;
        private String pay_time;
        private int promotion_type;
        private String promotion_price;
        /**
         * total_prices, total_fee and total_pay are three independent text values. No code in this
         * class relates them or checks that one equals or exceeds another.
         */
        private String total_prices;
        private String total_fee;
        private String total_pay;
        /**
         * Flag-like fields such as is_out, is_invoice, is_rid, is_print, is_exception and
         * is_discount are ints, not booleans. Their setters accept any int, so a value like 2 or
         * -1 is stored unchanged.
         */
        private int is_out;
        private int outer_support_id;
        private String support_name;
        private String rid_price;
        private String third_promotion_fee;
        private String job_num;
        private String machine_name;
        /**
         * A public field with no getter or setter, read and written directly. JavaBeans
         * introspection, which finds properties through get and set pairs, does not report it as a
         * property, unlike every private field in this class.
         */
        public String table_num;
        private int pay_status;
        private int is_invoice;
        private int people_number;
        private int is_rid;
        /**
         * mix_state is a plain int with no accepted range enforced by the setter.
         */
        private int mix_state;
        private String back_nopay;
        private int is_print;
        private int service_id;
        private String payplatform_promotion_fee;
        private String back_pay;
        private int identifying_code;
        private int is_exception;
        private String pay_model_name;
        private int is_discount;
        private String discount_amount;
        private String store_name;

        /**
         * The getter and setter pairs below follow the field order above. Each one only reads or
         * assigns its own field.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getShopper_id() {
            return shopper_id;
        }

        public void setShopper_id(int shopper_id) {
            this.shopper_id = shopper_id;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public int getMachine_id() {
            return machine_id;
        }

        public void setMachine_id(int machine_id) {
            this.machine_id = machine_id;
        }

        public String getCustom_ali() {
            return custom_ali;
        }

        public void setCustom_ali(String custom_ali) {
            this.custom_ali = custom_ali;
        }

        public String getCustom_name() {
            return custom_name;
        }

        public void setCustom_name(String custom_name) {
            this.custom_name = custom_name;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public int getOrder_seq() {
            return order_seq;
        }

        public void setOrder_seq(int order_seq) {
            this.order_seq = order_seq;
        }

        public String getOrder_date() {
            return order_date;
        }

        public void setOrder_date(String order_date) {
            this.order_date = order_date;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public int getPay_model() {
            return pay_model;
        }

        public void setPay_model(int pay_model) {
            this.pay_model = pay_model;
        }

        public String getTrade_num() {
            return trade_num;
        }

        public void setTrade_num(String trade_num) {
            this.trade_num = trade_num;
        }

        public String getPartner_id() {
            return partner_id;
        }

        public void setPartner_id(String partner_id) {
            this.partner_id = partner_id;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public int getPromotion_type() {
            return promotion_type;
        }

        public void setPromotion_type(int promotion_type) {
            this.promotion_type = promotion_type;
        }

        public String getPromotion_price() {
            return promotion_price;
        }

        public void setPromotion_price(String promotion_price) {
            this.promotion_price = promotion_price;
        }

        public String getTotal_prices() {
            return total_prices;
        }

        public void setTotal_prices(String total_prices) {
            this.total_prices = total_prices;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getTotal_pay() {
            return total_pay;
        }

        public void setTotal_pay(String total_pay) {
            this.total_pay = total_pay;
        }

        public int getIs_out() {
            return is_out;
        }

        public void setIs_out(int is_out) {
            this.is_out = is_out;
        }

        public int getOuter_support_id() {
            return outer_support_id;
        }

        public void setOuter_support_id(int outer_support_id) {
            this.outer_support_id = outer_support_id;
        }

        public String getSupport_name() {
            return support_name;
        }

        public void setSupport_name(String support_name) {
            this.support_name = support_name;
        }

        public String getRid_price() {
            return rid_price;
        }

        public void setRid_price(String rid_price) {
            this.rid_price = rid_price;
        }

        /**
         * third_promotion_fee is a String here but a double in OrderPayDetailListBean. Copying a
         * value from one to the other needs a parse or a format step.
         */
        public String getThird_promotion_fee() {
            return third_promotion_fee;
        }

        public void setThird_promotion_fee(String third_promotion_fee) {
            this.third_promotion_fee = third_promotion_fee;
        }

        public String getJob_num() {
            return job_num;
        }

        public void setJob_num(String job_num) {
            this.job_num = job_num;
        }

        public String getMachine_name() {
            return machine_name;
        }

        public void setMachine_name(String machine_name) {
            this.machine_name = machine_name;
        }

        /**
         * pay_status is an int that defaults to 0, so a status of 0 and an unset status read the
         * same.
         */
        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public int getIs_invoice() {
            return is_invoice;
        }

        public void setIs_invoice(int is_invoice) {
            this.is_invoice = is_invoice;
        }

        public int getPeople_number() {
            return people_number;
        }

        public void setPeople_number(int people_number) {
            this.people_number = people_number;
        }

        public int getIs_rid() {
            return is_rid;
        }

        public void setIs_rid(int is_rid) {
            this.is_rid = is_rid;
        }

        public int getMix_state() {
            return mix_state;
        }

        public void setMix_state(int mix_state) {
            this.mix_state = mix_state;
        }

        public String getBack_nopay() {
            return back_nopay;
        }

        public void setBack_nopay(String back_nopay) {
            this.back_nopay = back_nopay;
        }

        public int getIs_print() {
            return is_print;
        }

        public void setIs_print(int is_print) {
            this.is_print = is_print;
        }

        public int getService_id() {
            return service_id;
        }

        public void setService_id(int service_id) {
            this.service_id = service_id;
        }

        /**
         * Text form of payplatform_promotion_fee. The payment entry class keeps the same name as a
         * double.
         */
        public String getPayplatform_promotion_fee() {
            return payplatform_promotion_fee;
        }

        public void setPayplatform_promotion_fee(String payplatform_promotion_fee) {
            this.payplatform_promotion_fee = payplatform_promotion_fee;
        }

        /**
         * back_pay is private with accessors here, but OrderPayDetailListBean declares a field of
         * the same name as public with no accessors.
         */
        public String getBack_pay() {
            return back_pay;
        }

        public void setBack_pay(String back_pay) {
            this.back_pay = back_pay;
        }

        public int getIdentifying_code() {
            return identifying_code;
        }

        public void setIdentifying_code(int identifying_code) {
            this.identifying_code = identifying_code;
        }

        public int getIs_exception() {
            return is_exception;
        }

        public void setIs_exception(int is_exception) {
            this.is_exception = is_exception;
        }

        public String getPay_model_name() {
            return pay_model_name;
        }

        public void setPay_model_name(String pay_model_name) {
            this.pay_model_name = pay_model_name;
        }

        public int getIs_discount() {
            return is_discount;
        }

        public void setIs_discount(int is_discount) {
            this.is_discount = is_discount;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
    }

    /**
     * One line of the order. Its prices and buy_count are Strings, while ItemDetailsBean keeps the
     * same names as doubles. Its id is a String, while ItemDetailsBean's id is an int.
     */
    public static class OrderItemsBean {

        /**
         * A String id, while order_id below is an int. Matching this item to the order info's int
         * id means converting one side, for example String.valueOf(42) gives "42".
         */
        private String id;
        private String item_guid;
        private int is_print;
        private int is_weight;
        private int shopper_id;
        private int store_id;
        private int machine_id;
        private String order_num;
        /**
         * num is an int while buy_count below is text. A fractional count such as "1.5" can only
         * be held in buy_count, and nothing here keeps num and buy_count in step.
         */
        private int num;
        /**
         * Parsing these text prices with Double.parseDouble turns "12.80" into 12.8. It throws
         * NullPointerException on an unset (null) value and NumberFormatException on an empty
         * string, so guard both before parsing.
         */
        private String original_price;
        private String prop_price;
        private String buy_price;
        private String buy_count;
        private int order_id;
        private String goods_name;
        private String goods_img;
        private int goods_id;
        private String goods_desc;
        private String create_date;
        private int promotion_type;
        private int is_back;
        private String size_type;
        /**
         * item_details and item_props each start null. item_props shares its element type with
         * detail_props in ItemDetailsBean.
         */
        private List<ItemDetailsBean> item_details;
        private List<FindItemPropRespTO> item_props;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItem_guid() {
            return item_guid;
        }

        public void setItem_guid(String item_guid) {
            this.item_guid = item_guid;
        }

        public int getIs_print() {
            return is_print;
        }

        public void setIs_print(int is_print) {
            this.is_print = is_print;
        }

        public int getIs_weight() {
            return is_weight;
        }

        public void setIs_weight(int is_weight) {
            this.is_weight = is_weight;
        }

        public int getShopper_id() {
            return shopper_id;
        }

        public void setShopper_id(int shopper_id) {
            this.shopper_id = shopper_id;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public int getMachine_id() {
            return machine_id;
        }

        public void setMachine_id(int machine_id) {
            this.machine_id = machine_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getProp_price() {
            return prop_price;
        }

        public void setProp_price(String prop_price) {
            this.prop_price = prop_price;
        }

        public String getBuy_price() {
            return buy_price;
        }

        public void setBuy_price(String buy_price) {
            this.buy_price = buy_price;
        }

        public String getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(String buy_count) {
            this.buy_count = buy_count;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_desc() {
            return goods_desc;
        }

        public void setGoods_desc(String goods_desc) {
            this.goods_desc = goods_desc;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public int getPromotion_type() {
            return promotion_type;
        }

        public void setPromotion_type(int promotion_type) {
            this.promotion_type = promotion_type;
        }

        public int getIs_back() {
            return is_back;
        }

        public void setIs_back(int is_back) {
            this.is_back = is_back;
        }

        public String getSize_type() {
            return size_type;
        }

        public void setSize_type(String size_type) {
            this.size_type = size_type;
        }

        /**
         * Returns the stored list or null. An element of this list has the same field names as
         * this class, but with numeric types for prices and counts.
         */
        public List<ItemDetailsBean> getItem_details() {
            return item_details;
        }

        public void setItem_details(List<ItemDetailsBean> item_details) {
            this.item_details = item_details;
        }

        public List<FindItemPropRespTO> getItem_props() {
            return item_props;
        }

        public void setItem_props(List<FindItemPropRespTO> item_props) {
            this.item_props = item_props;
        }

        /**
         * A sub-entry of a line item. Its prices and buy_count are doubles, and doubles cannot
         * hold most decimal fractions exactly. Adding 0.1 ten times gives 0.9999999999999999, not
         * 1.0, so totals built from these fields may need rounding before they are shown or
         * compared.
         */
        public static class ItemDetailsBean {

            private int order_id;
            private String order_num;
            private String item_id;
            private String item_guid;
            private String detail_guid;
            private int gid;
            private String goods_name;
            private int shopper_id;
            private int store_id;
            private int machine_id;
            /**
             * num is an int and buy_count is a double, so a fractional quantity fits only in
             * buy_count.
             */
            private int num;
            private double original_price;
            /**
             * suit_state is an int with no range enforced by its setter.
             */
            private int suit_state;
            private double prop_price;
            private double buy_count;
            private double buy_price;
            private String size_type;
            private int is_weight;
            private int is_back;
            private int id;

            /**
             * Accessors here appear before the fields they read. Methods may refer to fields
             * declared later in the class, so this placement has no effect on behaviour.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getItem_guid() {
                return item_guid;
            }

            public void setItem_guid(String item_guid) {
                this.item_guid = item_guid;
            }

            public String getDetail_guid() {
                return detail_guid;
            }

            public void setDetail_guid(String detail_guid) {
                this.detail_guid = detail_guid;
            }

            public int getGid() {
                return gid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getShopper_id() {
                return shopper_id;
            }

            public void setShopper_id(int shopper_id) {
                this.shopper_id = shopper_id;
            }

            public int getStore_id() {
                return store_id;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public int getMachine_id() {
                return machine_id;
            }

            public void setMachine_id(int machine_id) {
                this.machine_id = machine_id;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public double getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(double original_price) {
                this.original_price = original_price;
            }

            public int getSuit_state() {
                return suit_state;
            }

            public void setSuit_state(int suit_state) {
                this.suit_state = suit_state;
            }

            /**
             * prop_price and buy_price each read 0.0 when unset, the same as a price that really
             * is zero.
             */
            public double getProp_price() {
                return prop_price;
            }

            public void setProp_price(double prop_price) {
                this.prop_price = prop_price;
            }

            public double getBuy_count() {
                return buy_count;
            }

            public void setBuy_count(double buy_count) {
                this.buy_count = buy_count;
            }

            public double getBuy_price() {
                return buy_price;
            }

            public void setBuy_price(double buy_price) {
                this.buy_price = buy_price;
            }

            public String getSize_type() {
                return size_type;
            }

            public void setSize_type(String size_type) {
                this.size_type = size_type;
            }

            public int getIs_weight() {
                return is_weight;
            }

            public void setIs_weight(int is_weight) {
                this.is_weight = is_weight;
            }

            public int getIs_back() {
                return is_back;
            }

            public void setIs_back(int is_back) {
                this.is_back = is_back;
            }

            /**
             * These three fields follow the earlier accessors. None has an initializer, so their
             * position in the class does not change their defaults: 0, null and null.
             */
            private int promotion_type;
            private List<FindItemPropRespTO> detail_props;
            private String create_date;


            public int getPromotion_type() {
                return promotion_type;
            }

            public void setPromotion_type(int promotion_type) {
                this.promotion_type = promotion_type;
            }

            /**
             * Returns null until set. Its elements are the public-field class declared next, the
             * same type as the parent item's item_props.
             */
            public List<FindItemPropRespTO> getDetail_props() {
                return detail_props;
            }

            public void setDetail_props(List<FindItemPropRespTO> detail_props) {
                this.detail_props = detail_props;
            }

            public String getCreate_date() {
                return create_date;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }
        }

        /**
         * Has only public fields and no accessors, so code reads and assigns them directly.
         * Because it is nested inside OrderItemsBean, code outside this file must name it
         * OrderDetailBean.OrderItemsBean.FindItemPropRespTO. Its ids, such as goods_id,
         * machine_id, shopper_id and store_id, are Strings, while the other classes type the same
         * names as int.
         */
        public static class FindItemPropRespTO {
            public String class_id;
            public String class_name;
            public String create_date;
            public String goods_id;
            public String id;
            /**
             * Declared as the abstract Number, so the stored object may be an Integer, a Double or
             * any other subclass, and it is null if never set. Reading it with intValue truncates,
             * so 2.5 becomes 2, while doubleValue keeps the fraction.
             */
            public Number item_count;
            public String item_guid;
            public String item_id;
            /**
             * item_price follows the same rule as item_count: call the conversion method that fits
             * the use, and check for null first.
             */
            public Number item_price;
            public String machine_id;
            public String order_date;
            public String order_id;
            public String order_num;
            public String prop_id;
            public String prop_name;
            public String prop_value;
            public String shopper_id;
            public String store_id;
            public String type_id;
            public String type_name;
        }
    }

    /**
     * Implements Serializable but declares no serialVersionUID, so the JVM computes one from the
     * class's shape. Adding or removing a field or method changes that value, and bytes written
     * before the change then fail to read back with InvalidClassException. As a static nested
     * class, its serialized form does not include an OrderDetailBean instance.
     */
    public static class OrderPromotionRecordsBean implements Serializable{

        private String discount_type;
        /**
         * promotion_amount is text here and a double in OrderThirdPromotionRecordsBean.
         */
        private String promotion_amount;
        private String promotion_name;
        /**
         * promotion_source is an int that reads 0 when unset. Its setter places no limit on the
         * value.
         */
        private int promotion_source;

        public String getDiscount_type() {
            return discount_type;
        }

        public void setDiscount_type(String discount_type) {
            this.discount_type = discount_type;
        }

        public String getPromotion_amount() {
            return promotion_amount;
        }

        public void setPromotion_amount(String promotion_amount) {
            this.promotion_amount = promotion_amount;
        }

        public String getPromotion_name() {
            return promotion_name;
        }

        public void setPromotion_name(String promotion_name) {
            this.promotion_name = promotion_name;
        }

        public int getPromotion_source() {
            return promotion_source;
        }

        public void setPromotion_source(int promotion_source) {
            this.promotion_source = promotion_source;
        }
    }

    /**
     * One payment entry. Its fields are split into a group before the accessors and a group after
     * them, and it ends with two public fields. payplatform_promotion_fee and third_promotion_fee
     * are doubles here but Strings in OrderInfoBean, while total_fee, total_pay and total_prices
     * stay Strings in both classes.
     */
    public static class OrderPayDetailListBean {

        /**
         * seller_id is declared with its own accessors ahead of the remaining fields. Its position
         * has no effect, since no field has an initializer.
         */
        private String seller_id;

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        private String create_time;
        private String custom_id;
        private String custom_name;
        private String guid_job_num;
        private int id;
        /**
         * is_system_pay is an int, so any value is accepted, not just 0 or 1.
         */
        private int is_system_pay;
        private String job_num;
        private int machine_id;
        private String modify_time;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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

        public String getGuid_job_num() {
            return guid_job_num;
        }

        public void setGuid_job_num(String guid_job_num) {
            this.guid_job_num = guid_job_num;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_system_pay() {
            return is_system_pay;
        }

        public void setIs_system_pay(int is_system_pay) {
            this.is_system_pay = is_system_pay;
        }

        public String getJob_num() {
            return job_num;
        }

        public void setJob_num(String job_num) {
            this.job_num = job_num;
        }

        public int getMachine_id() {
            return machine_id;
        }

        public void setMachine_id(int machine_id) {
            this.machine_id = machine_id;
        }

        public String getModify_time() {
            return modify_time;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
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

        public String getPay_code() {
            return pay_code;
        }

        public void setPay_code(String pay_code) {
            this.pay_code = pay_code;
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

        public String getPay_order_num() {
            return pay_order_num;
        }

        public void setPay_order_num(String pay_order_num) {
            this.pay_order_num = pay_order_num;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        /**
         * Returns a primitive double. This is 0.0 when unset, which cannot be told apart from a
         * real zero fee.
         */
        public double getPayplatform_promotion_fee() {
            return payplatform_promotion_fee;
        }

        public void setPayplatform_promotion_fee(double payplatform_promotion_fee) {
            this.payplatform_promotion_fee = payplatform_promotion_fee;
        }

        /**
         * quantity is a plain int. Nothing ties it to any item's num or buy_count.
         */
        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getService_id() {
            return service_id;
        }

        public void setService_id(int service_id) {
            this.service_id = service_id;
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

        /**
         * Like payplatform_promotion_fee, this reads 0.0 when unset. Summing these across entries
         * with doubles carries the usual binary rounding error.
         */
        public double getThird_promotion_fee() {
            return third_promotion_fee;
        }

        public void setThird_promotion_fee(double third_promotion_fee) {
            this.third_promotion_fee = third_promotion_fee;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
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

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        /**
         * The fields read by the accessors above. A method may refer to a field declared later in
         * its class.
         */
        private String order_date;
        private String order_num;
        private String pay_code;
        private int pay_model;
        private String pay_model_name;
        private String pay_order_num;
        private int pay_status;
        private String pay_time;
        private int pay_type;
        private double payplatform_promotion_fee;
        private int quantity;
        private int service_id;
        private int shop_id;
        private int store_id;
        private double third_promotion_fee;
        private String total_fee;
        private String total_pay;
        private String total_prices;
        private String trade_no;
        /**
         * back_pay and give_change are public and have no accessors, so they are read and written
         * directly. Property discovery through get and set pairs does not list them.
         */
        public String back_pay;
        public String give_change;
    }

    /**
     * Same four field names as OrderPromotionRecordsBean, but promotion_amount is a double and the
     * class does not implement Serializable. Java serialization of any object graph that reaches
     * an instance throws NotSerializableException.
     */
    public static class OrderThirdPromotionRecordsBean {

        private String discount_type;
        private double promotion_amount;
        private String promotion_name;
        private int promotion_source;

        public String getDiscount_type() {
            return discount_type;
        }

        public void setDiscount_type(String discount_type) {
            this.discount_type = discount_type;
        }

        /**
         * Returns 0.0 when unset. The root's third_promotion_amount is also a double, but no code
         * here sums these records into it.
         */
        public double getPromotion_amount() {
            return promotion_amount;
        }

        public void setPromotion_amount(double promotion_amount) {
            this.promotion_amount = promotion_amount;
        }

        public String getPromotion_name() {
            return promotion_name;
        }

        public void setPromotion_name(String promotion_name) {
            this.promotion_name = promotion_name;
        }

        public int getPromotion_source() {
            return promotion_source;
        }

        public void setPromotion_source(int promotion_source) {
            this.promotion_source = promotion_source;
        }
    }

    /**
     * A refund record. Every field is a String except apply_status, including ids that other
     * classes type as int. Matching across classes needs conversion: String.valueOf(5) equals "5",
     * but "05" would not match.
     */
    public static class FindElectronicRefundRecordRespTO {

        /**
         * A boxed Integer, so it is null until set. Unboxing it, as in int s = getApply_status(),
         * throws NullPointerException when unset. Comparing two values with == compares object
         * identity, which is only reliable inside Integer's default cache range of -128 to 127, so
         * use equals instead.
         */
        private Integer apply_status;
        private String apply_time;
        private String apply_user;
        private String buyer_logon_id;
        private String buyer_user_id;
        private String create_date;

        public Integer getApply_status() {
            return apply_status;
        }

        public void setApply_status(Integer apply_status) {
            this.apply_status = apply_status;
        }

        public String getApply_time() {
            return apply_time;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }

        public String getApply_user() {
            return apply_user;
        }

        public void setApply_user(String apply_user) {
            this.apply_user = apply_user;
        }

        /**
         * getVerifier and setVerifier sit among the other accessors, while the verifier field is
         * declared last in the class.
         */
        public String getVerifier() {
            return verifier;
        }

        public void setVerifier(String verifier) {
            this.verifier = verifier;
        }

        public String getBuyer_logon_id() {
            return buyer_logon_id;
        }

        public void setBuyer_logon_id(String buyer_logon_id) {
            this.buyer_logon_id = buyer_logon_id;
        }

        public String getBuyer_user_id() {
            return buyer_user_id;
        }

        public void setBuyer_user_id(String buyer_user_id) {
            this.buyer_user_id = buyer_user_id;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getFund_change() {
            return fund_change;
        }

        public void setFund_change(String fund_change) {
            this.fund_change = fund_change;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMachine_id() {
            return machine_id;
        }

        public void setMachine_id(String machine_id) {
            this.machine_id = machine_id;
        }

        public String getOut_request_no() {
            return out_request_no;
        }

        public void setOut_request_no(String out_request_no) {
            this.out_request_no = out_request_no;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getRefund_detail() {
            return refund_detail;
        }

        public void setRefund_detail(String refund_detail) {
            this.refund_detail = refund_detail;
        }

        /**
         * refund_fee and send_back_fee are independent text amounts. Nothing here parses them or
         * checks one against the other.
         */
        public String getRefund_fee() {
            return refund_fee;
        }

        public void setRefund_fee(String refund_fee) {
            this.refund_fee = refund_fee;
        }

        public String getRefund_job_num() {
            return refund_job_num;
        }

        public void setRefund_job_num(String refund_job_num) {
            this.refund_job_num = refund_job_num;
        }

        public String getRefund_mode() {
            return refund_mode;
        }

        public void setRefund_mode(String refund_mode) {
            this.refund_mode = refund_mode;
        }

        public String getRefund_reason() {
            return refund_reason;
        }

        public void setRefund_reason(String refund_reason) {
            this.refund_reason = refund_reason;
        }

        public String getSend_back_fee() {
            return send_back_fee;
        }

        public void setSend_back_fee(String send_back_fee) {
            this.send_back_fee = send_back_fee;
        }

        public String getShopper_id() {
            return shopper_id;
        }

        public void setShopper_id(String shopper_id) {
            this.shopper_id = shopper_id;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        /**
         * All of these are Strings that default to null. Their position after the accessors does
         * not affect behaviour.
         */
        private String fund_change;
        private String id;
        private String machine_id;
        private String out_request_no;
        private String out_trade_no;
        private String refund_detail;
        private String refund_fee;
        private String refund_job_num;
        private String refund_mode;
        private String refund_reason;
        private String send_back_fee;
        private String shopper_id;
        private String trade_no;
        private String verifier;
    }

}
