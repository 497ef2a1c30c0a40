/*
 * Describes one property class of a goods item, such as a group of options, with its id, owner
 * ids, class name and the list of option entries. It implements AttrBean so it can be shown as a
 * name/value pair. The name is the class name, and the value joins the option names held in the
 * nested GoodsPropListBean entries. Apart from that joining, the members only store and return
 * what was set.
 */
package com.norlarix.blibaomerchant.ui.goods.bean;

import java.util.List;

public class GoodsProNewBean implements AttrBean {

    /**
     * Primitive ids read 0 until set.
     */
    private int id;
    /**
     * Declared as Object, so any value type set here is kept and returned without conversion.
     */
    private Object name;
    private int shopper_id;
    private int class_id;
    private int goods_id;
    private String class_name;
    private Object prop_is_radio;
    private List<GoodsPropListBean> goods_prop_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public int getShopper_id() {
        return shopper_id;
    }

    public void setShopper_id(int shopper_id) {
        this.shopper_id = shopper_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public Object getProp_is_radio() {
        return prop_is_radio;
    }

    public void setProp_is_radio(Object prop_is_radio) {
        this.prop_is_radio = prop_is_radio;
    }

    public List<GoodsPropListBean> getGoods_prop_list() {
        return goods_prop_list;
    }

    public void setGoods_prop_list(List<GoodsPropListBean> goods_prop_list) {
        this.goods_prop_list = goods_prop_list;
    }

    /**
     * The display name of the pair is the property class name, not the name field.
     */
    @Override
    public String getPropertiesName() {
        return class_name;
    }

    @Override
    public void setPropertiesValue(String value) {

    }

    @Override
    public String getPropertiesValue() {

        String show = "";

        if (goods_prop_list != null){
            for (GoodsPropListBean bean : goods_prop_list) {
                show += bean.getName()+" ";
            }
        }

        return show;
    }

    /**
     * One option inside a property class. Several values are typed Object and are passed through
     * untouched. The numeric fields are primitives and default to 0 (0.0 for type_value) when
     * never set.
     */
    public static class GoodsPropListBean {

        private int id;
        private String name;
        private int type_id;
        private int is_default;
        private Object is_top;
        private int sort_code;
        private int is_valid;
        private Object guid;
        private Object number;
        private Object price;
        private double type_value;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public Object getIs_top() {
            return is_top;
        }

        public void setIs_top(Object is_top) {
            this.is_top = is_top;
        }

        public int getSort_code() {
            return sort_code;
        }

        public void setSort_code(int sort_code) {
            this.sort_code = sort_code;
        }

        public int getIs_valid() {
            return is_valid;
        }

        public void setIs_valid(int is_valid) {
            this.is_valid = is_valid;
        }

        public Object getGuid() {
            return guid;
        }

        public void setGuid(Object guid) {
            this.guid = guid;
        }

        public Object getNumber() {
            return number;
        }

        public void setNumber(Object number) {
            this.number = number;
        }

        public Object getPrice() {
            return price;
        }

        public void setPrice(Object price) {
            this.price = price;
        }

        public double getType_value() {
            return type_value;
        }

        public void setType_value(double type_value) {
            this.type_value = type_value;
        }
    }
}
