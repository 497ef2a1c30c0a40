/*
 * Wraps a list of specification rows for a goods item. Each row also acts as a PropertiesBean, so
 * a properties widget can show a row's name and edit its price. Those interface methods have no
 * fields of their own: the name comes from specification_name and the value is goods_spec_price.
 * Because of this, an edit made through setPropertiesValue and one made through
 * setGoods_spec_price write the same field. The wrapper and its rows are Serializable, so the
 * whole list can be carried as one object.
 */
package com.norlarix.blibaomerchant.entity;

import com.norlarix.blibaomerchant.ui.goods.widget.properties.PropertiesBean;
import java.io.Serializable;
import java.util.List;

public class SpecificationListInfo implements Serializable {
    /**
     * Null until setList is called. getList returns this same reference, so any change a caller
     * makes to the returned list also changes this object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One specification row. The price fields are strings, but price_rate is a double, so code
     * that does price arithmetic must parse the string fields first.
     */
    public static class ListBean implements PropertiesBean, Serializable {
        private int id;
        private String specification_name;
        private String material_rate;
        private double price_rate;
        private boolean check;
        private int store_id;
        private boolean show;
        private String goods_spec_price;
        private String sort_code;
        private String member_price;
        private String bag_price;
        private String specification_code;

        /**
         * The widget's label for this row is the specification name as stored. It is null if the
         * name was never set.
         */
        @Override
        public String getPropertiesName() {
            return specification_name;
        }

        /**
         * Reads goods_spec_price, so the widget shows and edits the same value that
         * getGoods_spec_price returns.
         */
        @Override
        public String getPropertiesValue() {
            return goods_spec_price;
        }

        /**
         * Overwrites goods_spec_price. A later setGoods_spec_price replaces this value, and the
         * reverse is also true.
         */
        @Override
        public void setPropertiesValue(String value) {
            this.goods_spec_price = value;
        }

        /**
         * Stored as an int even though its setter accepts any Number.
         */
        private int is_system_record;

        public int getIs_system_record() {
            return is_system_record;
        }

        /**
         * Takes any number, as the goods-size beans hand it over as a Number.
         */
        public void setIs_system_record(Number is_system_record) {
            // intValue() drops any fraction, so 1.9 is stored as 1. A null argument throws
            // NullPointerException.
            this.is_system_record = is_system_record.intValue();
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSpecification_name() {
            return specification_name;
        }

        public void setSpecification_name(String specification_name) {
            this.specification_name = specification_name;
        }

        public String getMaterial_rate() {
            return material_rate;
        }

        public void setMaterial_rate(String material_rate) {
            this.material_rate = material_rate;
        }

        public double getPrice_rate() {
            return price_rate;
        }

        public void setPrice_rate(double price_rate) {
            this.price_rate = price_rate;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getGoods_spec_price() {
            return goods_spec_price;
        }

        public void setGoods_spec_price(String goods_spec_price) {
            this.goods_spec_price = goods_spec_price;
        }

        public String getSort_code() {
            return sort_code;
        }

        public void setSort_code(String sort_code) {
            this.sort_code = sort_code;
        }

        public String getMember_price() {
            return member_price;
        }

        public void setMember_price(String member_price) {
            this.member_price = member_price;
        }

        public String getBag_price() {
            return bag_price;
        }

        public void setBag_price(String bag_price) {
            this.bag_price = bag_price;
        }

        public String getSpecification_code() {
            return specification_code;
        }

        public void setSpecification_code(String specification_code) {
            this.specification_code = specification_code;
        }
    }
}
