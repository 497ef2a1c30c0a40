/*
 * Holds a list of promotion classes together with a result_state flag and a msg. Each
 * PromotionClassListBean pairs descriptive fields (id, name, guid, shopper_id, sort_code, type,
 * is_valid) with a check flag and a promotionList of PromotionDetailEntity.PromotionListBean
 * entries. The class stores both and never fills one from the other.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsPropClass implements Serializable {
    private List<PromotionClassListBean> promotion_class_list;
    /**
     * result_state is a primitive boolean, so an unset value reads as false, the same as a false
     * state.
     */
    private boolean result_state;
    private String msg;

    public List<PromotionClassListBean> getPromotion_class_list() {
        return promotion_class_list;
    }

    public void setPromotion_class_list(List<PromotionClassListBean> promotion_class_list) {
        this.promotion_class_list = promotion_class_list;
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

    public static class PromotionClassListBean implements Serializable {
        private String id;
        private String name;
        private String guid;
        private String is_valid;
        private String shopper_id;
        /**
         * sort_code is an int here, while id, type and is_valid stay Strings.
         */
        private int sort_code;
        private String type;
        /**
         * check is read through getCheck rather than isCheck, unlike the selection flags in
         * GoodsCookingInfo and FindPropTypeInfo.
         */
        private boolean check;
        /**
         * Its element type is PromotionDetailEntity.PromotionListBean, which must itself be
         * Serializable for a PromotionClassListBean with a filled list to serialize. The list
         * stays null until setPromotionList is called, and the getter returns that same list.
         */
        private List<PromotionDetailEntity.PromotionListBean> promotionList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getIs_valid() {
            return is_valid;
        }

        public void setIs_valid(String is_valid) {
            this.is_valid = is_valid;
        }

        public String getShopper_id() {
            return shopper_id;
        }

        public void setShopper_id(String shopper_id) {
            this.shopper_id = shopper_id;
        }

        public int getSort_code() {
            return sort_code;
        }

        public void setSort_code(int sort_code) {
            this.sort_code = sort_code;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean getCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<PromotionDetailEntity.PromotionListBean> getPromotionList() {
            return promotionList;
        }

        public void setPromotionList(List<PromotionDetailEntity.PromotionListBean> promotionList) {
            this.promotionList = promotionList;
        }
    }
}
