/*
 * Carries a promotion detail response: a list of PromotionListBean entries, a result_state flag
 * and msg. Each entry holds its id, names, class and type fields and a check flag. Nothing here
 * filters, sorts or validates the entries.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class PromotionDetailEntity implements Serializable {
    /**
     * Stored by reference and null until set. The list keeps whatever order the setter received,
     * not an order by sort_code.
     */
    private List<PromotionListBean> promotion_list;
    /**
     * A primitive boolean, so it reads false when never set, the same as an explicit false.
     */
    private boolean result_state;
    private String msg;

    public List<PromotionListBean> getPromotion_list() {
        return promotion_list;
    }

    public void setPromotion_list(List<PromotionListBean> promotion_list) {
        this.promotion_list = promotion_list;
    }

    public boolean isResult_state() {
        return result_state;
    }

    public void setResult_state(boolean result_state) {
        this.result_state = result_state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Holds class_id and class_name for a class, and type_id, type_name and type_value for a type.
     * Every id here is a String, unlike the int class_id in ProperManagerHostInfo's
     * GoodsPropListBean.
     */
    public static class PromotionListBean implements Serializable {
        private String name;
        private int sort_code;
        /**
         * setCheck changes this flag in place, so an entry object held in two lists shows the same
         * state in both.
         */
        private boolean check;
        private String id;
        private String sourceType;
        private String class_id;
        private String type_name;
        private String type_value;
        private String class_name;
        private String type_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSort_code() {
            return sort_code;
        }

        public void setSort_code(int sort_code) {
            this.sort_code = sort_code;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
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

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }
    }
}
