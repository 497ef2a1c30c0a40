/*
 * Holds a list of promotion types, each an id, a name and an optional numeric type_value, with
 * result_state and msg beside the list.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsPropType implements Serializable {
    private List<PromotionTypeListBean> promotion_type_list;
    private boolean result_state;
    private String msg;

    public List<PromotionTypeListBean> getPromotion_type_list() {
        return promotion_type_list;
    }

    public void setPromotion_type_list(List<PromotionTypeListBean> promotion_type_list) {
        this.promotion_type_list = promotion_type_list;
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

    public static class PromotionTypeListBean implements Serializable {
        /**
         * id is a primitive int, so an unset id reads as 0.
         */
        private int id;
        /**
         * type_value is a boxed Double, so it can be null; unboxing it into a double, for example
         * in arithmetic or when passing it as a double parameter, throws NullPointerException
         * while it is unset.
         */
        private Double type_value;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Double getType_value() {
            return type_value;
        }

        public void setType_value(Double type_value) {
            this.type_value = type_value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
