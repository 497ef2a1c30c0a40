/*
 * Carries a response envelope of a success flag, an int status and a message. It also holds a list
 * of goods entries, each with price, category name, goods name and size as strings.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class SaveGoodsIndex implements Serializable {
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<SaveGoodsIndex.DataBean> data;
    private boolean success;
    /**
     * An int, so an absent value reads as 0 and cannot be told apart from a real status of 0.
     */
    private int status;
    private String msg;

    public List<SaveGoodsIndex.DataBean> getData() {
        return data;
    }

    public void setData(List<SaveGoodsIndex.DataBean> data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
        /**
         * Price is text, so "9.5" and "9.50" compare unequal as strings. Parse it, for example
         * with BigDecimal, before comparing or summing.
         */
        private String price;
        private String categoryName;
        private String goodsName;
        private String size;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }
    }
}
