/*
 * Turns an order into the ordered list of PrintTextBean lines for a customer checkout receipt, and
 * holds the order data it reads. parseData walks an OrderBean from top to bottom. It adds a title
 * taken from the first payment detail or the saved shop name, then the order's basic info, a
 * three-column goods table built with getSubs, the amount summary, fixed footer lines and finally
 * the note. OrderBean, its BoxOrderPayDetailBean list and its ItemsBean list are plain holders
 * with getters and setters, and getOrder_seq is the only getter that reshapes its value. Each
 * parseData call builds a new list and keeps no state between calls.
 */
package com.norlarix.blibaomerchant.entity;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.base.app.MyApplicationLike;
import com.norlarix.blibaomerchant.utils.DecimalUtils;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.TimeUtils;
import com.norlarix.blibaomerchant.utils.VersionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Pairs an OrderBean with request, support, shop and store ids; parseData is static and works only
 * on the OrderBean handed to it, so these instance fields never reach the printed lines.
 */
public class OrderWeb {

    private String invoke_souce;

    private OrderBean order;

    private long out_request_no;

    private int outer_support_id;

    private int shop_id;

    private int store_id;

    /*********************** 小票打印数据处理 **************************/
    public static List<PrintTextBean> parseData(OrderBean order) {
        // Entries are appended in print order, so where each add call sits fixes where its line
        // appears on the receipt. The order must not be null, since its fields are read without a
        // check.
        List<PrintTextBean> list = new ArrayList<>();

        // 标题数据处理
        List<OrderBean.BoxOrderPayDetailBean> pays = order.getBox_order_pay_detail();
        // First choice for the title is the custom_name of the first payment detail only; later
        // entries are never looked at.
        String shopName = null;
        if (pays != null && pays.size() > 0) {
            shopName = pays.get(0).getCustom_name();
        }

        // Fallback when the list is null or empty, or the first name is null or empty: the shop
        // name saved under the "shopName" key through SpUtil.
        if (TextUtils.isEmpty(shopName)) shopName = SpUtil.getString("shopName");

        // If both sources give nothing, the title line is left out and the receipt starts with the
        // fixed heading below.
        if (!TextUtils.isEmpty(shopName)) {
            list.add(new PrintTextBean(shopName, 1, 0));
        }
        list.add(new PrintTextBean("结账单 顾客", 1, 0, true));
        // After this separator comes the order type and sequence: is_out equal to "1" prints
        // takeout and any other value, null included, prints dine-in; the sequence goes through
        // getOrder_seq, so "7" prints as 0007.
        list.add(new PrintTextBean("-----------------------------", 1, 2));

        // 订单基础信息
        list.add(new PrintTextBean(("1".equals(order.is_out) ? "外卖" : "堂食") + ":" + order.getOrder_seq(),
                0, 0, true));
        // The table line appears only for orders with a non-empty table_num.
        if (!TextUtils.isEmpty(order.getTable_num())) {// 餐台号
            list.add(new PrintTextBean("桌台:" + order.getTable_num(), 0, 2));
        }
        list.add(new PrintTextBean("NO:" + order.getOrder_num(), 0, 2));
        // order_date is parsed with Long.valueOf before formatting; a null or empty date skips the
        // line, but a non-numeric one throws NumberFormatException out of parseData.
        if (!TextUtils.isEmpty(order.getOrder_date())) {
            list.add(new PrintTextBean("下单时间:" + TimeUtils.dateFormat(
                    Long.valueOf(order.getOrder_date()), "yyyy-MM-dd HH:mm:ss"), 0, 2));
        }
        // Print time is the device clock at the moment parseData runs, not a value from the order.
        list.add(new PrintTextBean("打印时间:" + TimeUtils.dateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"), 0, 2));
        list.add(new PrintTextBean("-----------------------------", 1, 2));

        // 菜肴
        PrintTextBean bean = new PrintTextBean("", 0, 2);
        // Header row for the goods table: an entry with empty text whose three sub-entries come
        // from getSubs, the same layout each goods row uses below, so the columns line up.
        bean.setSubs(getSubs("商品名称", "数量", "小计"));
        list.add(bean);
        list.add(new PrintTextBean("-----------------------------", 1, 2));
        List<OrderBean.ItemsBean> items = order.getItems();
        // A null items list leaves the table with only its header row and separators.
        if (items != null) {
            for (OrderBean.ItemsBean goods : items) {
                String name = goods.getGoods_name();
                String num = goods.getBuy_count();
                String price = goods.getBuy_price();
                String prop_desc = goods.getProp_desc();
                bean = new PrintTextBean("", 0, 2);
                // The first column is built as [<退> if is_back is 1] + name + [(type) if type is
                // non-empty] + [(加菜) if is_add is 1]; for example a returned goods named Rice with
                // type Large prints <退>Rice(Large). The second and third columns are buy_count and
                // buy_price as given.
                bean.setSubs(getSubs(
                        (goods.is_back == 1 ? "<退>" : "") // 退菜
                                + name + (TextUtils.isEmpty(goods.getType()) ? "" : "(" + goods.getType() + ")") // 规格
                                + (goods.is_add == 1 ? "(加菜)" : ""), // 加菜
                        num, price));
                list.add(bean);
                // The property description, when present, gets its own line right under its goods
                // row rather than a fourth column.
                if (!TextUtils.isEmpty(prop_desc)) { // 属性描述
                    list.add(new PrintTextBean(prop_desc, 0, 2));
                }
            }
        }
        // The amount section follows; the order total prints original_price as the raw string with
        // no formatting, as do the paid and received lines below.
        list.add(new PrintTextBean("-----------------------------", 1, 2));

        // 金额信息
        list.add(new PrintTextBean("订单总价:" + order.getOriginal_price(), 2, 2)); // 总价
        // The merchant discount is the only computed amount: the platform promotion fee and
        // third-party promotion fee strings are summed by DecimalUtils.add and the result goes
        // through FormatUtils.formatDouble2; how null or blank fees are handled is up to
        // DecimalUtils.
        list.add(new PrintTextBean("商家优惠:" + FormatUtils.formatDouble2(
                DecimalUtils.add(order.getPay_platform_promotion_fee(), // 平台优惠
                        order.getThird_promotion_fee()))// 第三方活动优惠
                , 2, 2));
        // String concatenation turns a null field into the text null here and in the two lines
        // below, since none of them is checked for emptiness.
        list.add(new PrintTextBean("支付方式:" + order.getPay_model_descript(), 2, 2));
        list.add(new PrintTextBean("顾客实付:" + order.getTotal_pay(), 2, 2));// 顾客实付
        list.add(new PrintTextBean("商家实收:" + order.getTotal_prices(), 2, 2));// 商家实收
        // An entry with empty text gives a blank line between the amounts and the footer.
        list.add(new PrintTextBean("", 2, 2));// 空行

        // 公司信息
        list.add(new PrintTextBean("示例科技技术支持10000000000", 1, 2));
        list.add(new PrintTextBean("四川成都", 1, 2));
        // The version line reads the version name through VersionUtils from the MyApplicationLike
        // instance each time a receipt is built.
        list.add(new PrintTextBean("易店宝商家v" + VersionUtils.getVerName(MyApplicationLike.getInstance()), 1, 2));

        // The note is appended after the footer, so when present it is the last line of the
        // receipt.
        if (!TextUtils.isEmpty(order.getNote()))
            list.add(new PrintTextBean("备注:" + order.getNote(), 0, 2));

        return list;
    }

    /**
     * Builds one table row: each string becomes a sub-entry whose second constructor argument is
     * its column index, and setWidth gives 22 to index 0, 5 to index 1 and 9 to every later index.
     * For the three-string rows used here that is 22 + 5 + 9 = 36 in all; a fourth string would
     * also get 9.
     */
    private static List<PrintTextBean> getSubs(String... contents) {
        // Sized to the argument count; a call with no strings returns an empty list.
        List<PrintTextBean> subs = new ArrayList<>(contents.length);
        PrintTextBean sub ;
        int i = 0;
        for (String content : contents) {
            sub = new PrintTextBean(content, i, 0);
            subs.add(sub);
            // The nested ternary picks the width from i before it is incremented, so the first
            // entry uses i = 0.
            sub.setWidth(i == 0 ? 22 : i == 1 ? 5 : 9);
            i++;
        }
        return subs;
    }

    /************************** 打印数据处理 END ********************************/

    public String getInvoke_souce() {
        return invoke_souce;
    }

    public void setInvoke_souce(String invoke_souce) {
        this.invoke_souce = invoke_souce;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public long getOut_request_no() {
        return out_request_no;
    }

    public void setOut_request_no(long out_request_no) {
        this.out_request_no = out_request_no;
    }

    public int getOuter_support_id() {
        return outer_support_id;
    }

    public void setOuter_support_id(int outer_support_id) {
        this.outer_support_id = outer_support_id;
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
     * Order payload read by parseData. Amounts are held as strings and printed as they are, except
     * the two promotion fees, which are added together; parseData reads is_out straight from the
     * field rather than through its getter.
     */
    public static class OrderBean {
        private String table_num;
        private String discount_amount;
        private String identifying_code;
        private String is_out;
        private String is_print;
        private String is_rid;
        private String note;
        private String order_date;
        private String order_num;
        private String order_seq;
        private String original_price;
        private String pay_model;
        private String pay_model_descript;
        private String pay_platform_promotion_fee;
        private String pay_status;
        private String pay_time;
        private int people_number;
        private String promotion_price;
        private String rid_price;
        private String third_promotion_fee;
        private String total_fee;
        private String total_pay;
        private String total_prices;
        private String trade_no;
        private String user_id;

        public String getTable_num() {
            return table_num;
        }

        public void setTable_num(String table_num) {
            this.table_num = table_num;
        }

        public String getPay_model_descript() {
            return pay_model_descript;
        }

        public void setPay_model_descript(String pay_model_descript) {
            this.pay_model_descript = pay_model_descript;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        /**
         * May be null or empty; parseData checks both before reading it.
         */
        private List<BoxOrderPayDetailBean> box_order_pay_detail;

        /**
         * Goods rows in print order; may be null, which parseData tolerates.
         */
        private List<ItemsBean> items;

        public String getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
        }

        public String getIdentifying_code() {
            return identifying_code;
        }

        public void setIdentifying_code(String identifying_code) {
            this.identifying_code = identifying_code;
        }

        public String getIs_out() {
            return is_out;
        }

        public void setIs_out(String is_out) {
            this.is_out = is_out;
        }

        public String getIs_print() {
            return is_print;
        }

        public void setIs_print(String is_print) {
            this.is_print = is_print;
        }

        public String getIs_rid() {
            return is_rid;
        }

        public void setIs_rid(String is_rid) {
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

        /**
         * Zero-pads short sequence numbers to four digits: "7" becomes 0007 and "123" becomes
         * 0123, while values of four or more characters come back unchanged. A short non-numeric
         * value such as an empty string makes Integer.valueOf throw; the exception is printed and
         * the raw value returned. A short negative value such as "-5" formats as -005, since the
         * sign counts toward the width.
         */
        public String getOrder_seq() {
            if (order_seq != null && order_seq.length() < 4) {
                try {
                    // Locale.getDefault() decides which digit characters the formatter uses; the
                    // width stays fixed at four.
                    return String.format(Locale.getDefault(), "%04d", Integer.valueOf(order_seq));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return order_seq;
        }

        public void setOrder_seq(String order_seq) {
            this.order_seq = order_seq;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getPay_model() {
            return pay_model;
        }

        public void setPay_model(String pay_model) {
            this.pay_model = pay_model;
        }

        public String getPay_platform_promotion_fee() {
            return pay_platform_promotion_fee;
        }

        public void setPay_platform_promotion_fee(String pay_platform_promotion_fee) {
            this.pay_platform_promotion_fee = pay_platform_promotion_fee;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public int getPeople_number() {
            return people_number;
        }

        public void setPeople_number(int people_number) {
            this.people_number = people_number;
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

        public String getThird_promotion_fee() {
            return third_promotion_fee;
        }

        public void setThird_promotion_fee(String third_promotion_fee) {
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

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public List<BoxOrderPayDetailBean> getBox_order_pay_detail() {
            return box_order_pay_detail;
        }

        public void setBox_order_pay_detail(List<BoxOrderPayDetailBean> box_order_pay_detail) {
            this.box_order_pay_detail = box_order_pay_detail;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Payment detail entry; parseData reads nothing from it but the custom_name of the first
         * one.
         */
        public static class BoxOrderPayDetailBean {
            private String custom_id;
            private String custom_name;
            private int is_system_pay;
            private String job_num;
            private String order_date;
            private String order_num;
            private String payPlatform_promotion_fee;
            private String pay_code;
            private int pay_model;
            private String pay_order_num;
            private int pay_status;
            private String pay_time;
            private String pay_type;
            private int quantity;
            private String seller_id;
            private int service_id;
            private int shop_id;
            private int store_id;
            private String subject;
            private String third_promotion_fee;
            private String total_fee;
            private String total_pay;
            private String total_prices;
            private String trade_no;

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

            public String getPayPlatform_promotion_fee() {
                return payPlatform_promotion_fee;
            }

            public void setPayPlatform_promotion_fee(String payPlatform_promotion_fee) {
                this.payPlatform_promotion_fee = payPlatform_promotion_fee;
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

            public String getPay_type() {
                return pay_type;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getSeller_id() {
                return seller_id;
            }

            public void setSeller_id(String seller_id) {
                this.seller_id = seller_id;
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

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getThird_promotion_fee() {
                return third_promotion_fee;
            }

            public void setThird_promotion_fee(String third_promotion_fee) {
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
        }

        /**
         * One ordered goods. parseData uses goods_name, buy_count, buy_price, type, prop_desc,
         * is_back and is_add, and the other fields are only reachable through their getters here.
         */
        public static class ItemsBean {
            private String buy_count;
            private String buy_price;
            private String goods_desc;
            private int goods_id;
            private String goods_img;
            private String goods_name;
            private String item_guid;
            private String num;
            private String original_price;
            private String prop_price;
            private String type;
            private String prop_desc;

            // 退菜标记
            private int is_back; //是否退菜：1退货0正常菜品
            /**
             * parseData reads the field directly, not through this getter, and treats only the
             * value 1 as a return.
             */
            public int getIs_back() {
                return is_back;
            }
            public void setIs_back(int is_back) {
                this.is_back = is_back;
            }

            // 是否加菜 1：加菜；0：点菜
            private int is_add;
            /**
             * parseData reads the field directly, not through this getter, and adds the (加菜)
             * suffix only for the value 1.
             */
            public int getIs_add() {
                return is_add;
            }
            public void setIs_add(int is_add) {
                this.is_add = is_add;
            }

            public String getBuy_count() {
                return buy_count;
            }

            public void setBuy_count(String buy_count) {
                this.buy_count = buy_count;
            }

            public String getBuy_price() {
                return buy_price;
            }

            public void setBuy_price(String buy_price) {
                this.buy_price = buy_price;
            }

            public String getGoods_desc() {
                return goods_desc;
            }

            public void setGoods_desc(String goods_desc) {
                this.goods_desc = goods_desc;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getItem_guid() {
                return item_guid;
            }

            public void setItem_guid(String item_guid) {
                this.item_guid = item_guid;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getProp_desc() {
                return prop_desc;
            }

            public void setProp_desc(String prop_desc) {
                this.prop_desc = prop_desc;
            }
        }
    }
}
