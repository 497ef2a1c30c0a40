/*
 * Holds one named property group with a sort_code and the list of properties it contains, each a
 * GoodsPropListBean carrying ids, a type name and a numeric type_value. Both classes only store
 * values: nothing here sorts by sort_code or checks is_valid.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class FindPropTypeBean implements Serializable {
    private String name;
    /**
     * sort_code is a String here but an int in GoodsPropListBean, so comparing a group's code with
     * an item's code needs a parse on one side.
     */
    private String sort_code;
    /**
     * Null until set; getGoods_prop_list returns this same list object, so changes made through it
     * change this bean.
     */
    private List<GoodsPropListBean> goods_prop_list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSort_code() {
        return sort_code;
    }

    public void setSort_code(String sort_code) {
        this.sort_code = sort_code;
    }

    public List<GoodsPropListBean> getGoods_prop_list() {
        return goods_prop_list;
    }

    public void setGoods_prop_list(List<GoodsPropListBean> goods_prop_list) {
        this.goods_prop_list = goods_prop_list;
    }

    /**
     * Nested, static and Serializable, so a serialized FindPropTypeBean can carry its list
     * elements too; Java serialization needs every element of the list to be serializable.
     */
    public static class GoodsPropListBean implements Serializable {
        private int id;
        private String name;
        /**
         * third_prop_id is a String while id is an int; they are separate fields and nothing here
         * links one to the other.
         */
        private String third_prop_id;
        private String type_name;
        /**
         * type_value is a primitive double, so an unset value reads as 0.0 rather than null,
         * unlike the boxed Double in GoodsPropType.
         */
        private double type_value;
        private int sort_code;
        private int class_id;
        /**
         * is_valid is a String flag, not a boolean, so it has to be compared as text.
         */
        private String is_valid;
        private int type_id;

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

        public String getThird_prop_id() {
            return third_prop_id;
        }

        public void setThird_prop_id(String third_prop_id) {
            this.third_prop_id = third_prop_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public double getType_value() {
            return type_value;
        }

        public void setType_value(double type_value) {
            this.type_value = type_value;
        }

        public int getSort_code() {
            return sort_code;
        }

        public void setSort_code(int sort_code) {
            this.sort_code = sort_code;
        }

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public String getIs_valid() {
            return is_valid;
        }

        public void setIs_valid(String is_valid) {
            this.is_valid = is_valid;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }
    }
}
