/*
 * Holds a two-part detail record as plain mutable beans: a list of related store names, and a
 * detail section that carries a list of goods properties. Every value is reached through a getter
 * and setter pair with no validation or derived state, so a null list means that section was never
 * set. Every nested type implements Serializable, so the whole tree can go through Java
 * serialization together.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class PropertyDetailByIdInfo implements Serializable {
    /**
     * Entries carry only a store name. The setter stores the caller's list itself, so later
     * changes to that list show through here.
     */
    private List<FindPropRelStoreRespTolistBean> find_prop_rel_store_resp_tolist;
    private PropDetailRespToBean prop_detail_resp_to;

    public List<FindPropRelStoreRespTolistBean> getFind_prop_rel_store_resp_tolist() {
        return find_prop_rel_store_resp_tolist;
    }

    public void setFind_prop_rel_store_resp_tolist(List<FindPropRelStoreRespTolistBean> find_prop_rel_store_resp_tolist) {
        this.find_prop_rel_store_resp_tolist = find_prop_rel_store_resp_tolist;
    }

    public PropDetailRespToBean getProp_detail_resp_to() {
        return prop_detail_resp_to;
    }

    public void setProp_detail_resp_to(PropDetailRespToBean prop_detail_resp_to) {
        this.prop_detail_resp_to = prop_detail_resp_to;
    }

    public static class FindPropRelStoreRespTolistBean implements Serializable {
        private String store_name;

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
    }

    /**
     * Sits one level below the outer object, so callers reach each property through
     * getProp_detail_resp_to().getGoods_prop_list() and must check both steps for null.
     */
    public static class PropDetailRespToBean implements Serializable {
        private List<GoodsPropListBean> goods_prop_list;

        public List<GoodsPropListBean> getGoods_prop_list() {
            return goods_prop_list;
        }

        public void setGoods_prop_list(List<GoodsPropListBean> goods_prop_list) {
            this.goods_prop_list = goods_prop_list;
        }

        /**
         * Describes one goods property. Every field, ids included, is a String, so none of them
         * defaults to zero and any numeric use needs parsing first.
         */
        public static class GoodsPropListBean implements Serializable {
            private String class_name;
            private String name;
            private String third_prop_id;
            private String type_name;
            private String type_value;
            /**
             * Kept as text, so comparing sort codes as strings orders "10" before "9". Parse them
             * to numbers before sorting numerically.
             */
            private String sort_code;
            private String type_id;
            private String class_id;
            private String id;

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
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

            public String getType_value() {
                return type_value;
            }

            public void setType_value(String type_value) {
                this.type_value = type_value;
            }

            public String getSort_code() {
                return sort_code;
            }

            public void setSort_code(String sort_code) {
                this.sort_code = sort_code;
            }

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public String getClass_id() {
                return class_id;
            }

            public void setClass_id(String class_id) {
                this.class_id = class_id;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
