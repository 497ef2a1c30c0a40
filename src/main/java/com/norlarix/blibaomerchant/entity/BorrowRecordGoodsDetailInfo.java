/*
 * Holds the result of a goods-detail lookup: a code and message, plus a DataBean that pairs a
 * shopper nickname with one GoodsBean describing an item, its stock and its rental terms. All
 * three levels are plain getter and setter holders without logic, linked only by reference. A read
 * goes getData, then getGoods, then a field, and each of the first two steps returns null if its
 * setter was never called. Unlike the order detail bean, most amounts and counts here are numeric
 * (double, long, int) rather than Strings.
 */
package com.norlarix.blibaomerchant.entity;

public class BorrowRecordGoodsDetailInfo {

    /**
     * The result code is a String, not a boolean flag; its values are neither defined nor checked
     * in this class.
     */
    private String code;
    /**
     * Null until setData is called; getData returns that same instance, not a copy.
     */
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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

    public static class DataBean {

        private String shopperNick;
        /**
         * Nested goods entry, null unless setGoods was called, so callers guard it before reading
         * its fields.
         */
        private GoodsBean goods;

        public String getShopperNick() {
            return shopperNick;
        }

        public void setShopperNick(String shopperNick) {
            this.shopperNick = shopperNick;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        /**
         * Rental terms and stock for one item. Numeric fields default to 0 and String fields to
         * null when never set, so a zero price or count cannot be told apart from an unset one.
         */
        public static class GoodsBean {

            /**
             * A whole number held as an int, while borrow_time_lower below is a double, so the two
             * need separate formatting.
             */
            private int borrow_cycle;
            private String borrow_cycle_unit;
            private double borrow_time_lower;
            private String borrow_time_lower_unit;
            private double daily_rent_ceiling;
            /**
             * Deposit as a double; the deposit_state String is stored separately and is not
             * derived from this amount.
             */
            private double deposit_amount;
            private String deposit_state;
            private String goods_description;
            private long goods_id;
            private String goods_name;
            private long goods_num;
            private String goods_path;
            /**
             * Identifiers are longs, so values past the int range, for example 3000000000, still
             * fit without overflow.
             */
            private long id;
            /**
             * A flag stored as an int rather than a boolean; neither it nor is_shelves has its
             * codes defined in this class.
             */
            private int is_hide;
            private int is_shelves;
            private double pricing;
            private String pricing_unit;
            /**
             * A double here, whereas BorrowRecordUnitRentInfo keeps rent_amount as a String, so
             * copying between them needs an explicit conversion, for example 12.5 to the text
             * 12.5.
             */
            private double rent_amount;
            private String rent_info;
            private String rent_unit;
            private long shopper_id;
            /**
             * A remaining count stored as a long next to goods_num; this class enforces no
             * relation between the two.
             */
            private long surplus_num;

            public int getBorrow_cycle() {
                return borrow_cycle;
            }

            public void setBorrow_cycle(int borrow_cycle) {
                this.borrow_cycle = borrow_cycle;
            }

            public String getBorrow_cycle_unit() {
                return borrow_cycle_unit;
            }

            public void setBorrow_cycle_unit(String borrow_cycle_unit) {
                this.borrow_cycle_unit = borrow_cycle_unit;
            }

            public double getBorrow_time_lower() {
                return borrow_time_lower;
            }

            public void setBorrow_time_lower(double borrow_time_lower) {
                this.borrow_time_lower = borrow_time_lower;
            }

            public String getBorrow_time_lower_unit() {
                return borrow_time_lower_unit;
            }

            public void setBorrow_time_lower_unit(String borrow_time_lower_unit) {
                this.borrow_time_lower_unit = borrow_time_lower_unit;
            }

            public double getDaily_rent_ceiling() {
                return daily_rent_ceiling;
            }

            public void setDaily_rent_ceiling(double daily_rent_ceiling) {
                this.daily_rent_ceiling = daily_rent_ceiling;
            }

            public double getDeposit_amount() {
                return deposit_amount;
            }

            public void setDeposit_amount(double deposit_amount) {
                this.deposit_amount = deposit_amount;
            }

            public String getDeposit_state() {
                return deposit_state;
            }

            public void setDeposit_state(String deposit_state) {
                this.deposit_state = deposit_state;
            }

            public String getGoods_description() {
                return goods_description;
            }

            public void setGoods_description(String goods_description) {
                this.goods_description = goods_description;
            }

            public long getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(long goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public long getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(long goods_num) {
                this.goods_num = goods_num;
            }

            public String getGoods_path() {
                return goods_path;
            }

            public void setGoods_path(String goods_path) {
                this.goods_path = goods_path;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public int getIs_hide() {
                return is_hide;
            }

            public void setIs_hide(int is_hide) {
                this.is_hide = is_hide;
            }

            public int getIs_shelves() {
                return is_shelves;
            }

            public void setIs_shelves(int is_shelves) {
                this.is_shelves = is_shelves;
            }

            public double getPricing() {
                return pricing;
            }

            public void setPricing(double pricing) {
                this.pricing = pricing;
            }

            public String getPricing_unit() {
                return pricing_unit;
            }

            public void setPricing_unit(String pricing_unit) {
                this.pricing_unit = pricing_unit;
            }

            public double getRent_amount() {
                return rent_amount;
            }

            public void setRent_amount(double rent_amount) {
                this.rent_amount = rent_amount;
            }

            public String getRent_info() {
                return rent_info;
            }

            public void setRent_info(String rent_info) {
                this.rent_info = rent_info;
            }

            public String getRent_unit() {
                return rent_unit;
            }

            public void setRent_unit(String rent_unit) {
                this.rent_unit = rent_unit;
            }

            public long getShopper_id() {
                return shopper_id;
            }

            public void setShopper_id(long shopper_id) {
                this.shopper_id = shopper_id;
            }

            /**
             * Returns the stored count as is; it is never recalculated from goods_num.
             */
            public long getSurplus_num() {
                return surplus_num;
            }

            public void setSurplus_num(long surplus_num) {
                this.surplus_num = surplus_num;
            }
        }
    }
}
