/*
 * Carries a paged list of goods items along with a code and a msg. Every scalar field, including
 * prices, counts and the page count, is a String. DatasBean rows have no logic, so nothing here
 * parses the numbers or reads item_status.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsItemInfo implements Serializable {
    private String code;
    /**
     * Null when never set; getDatas returns the live list, not a copy.
     */
    private List<DatasBean> datas;
    /**
     * pageCounts is a String, so using it as a page total needs a parse, and Integer.parseInt
     * throws on an empty or null value.
     */
    private String pageCounts;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public String getPageCounts() {
        return pageCounts;
    }

    public void setPageCounts(String pageCounts) {
        this.pageCounts = pageCounts;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DatasBean implements Serializable {
        /**
         * id and item_id are both kept; they are separate fields and nothing here ties one to the
         * other.
         */
        private String id;
        private String item_id;
        private String item_status;
        private String subject;
        private String counts;
        private String inventory;
        /**
         * original_price and price are text, so they must be parsed before any numeric comparison;
         * compared as strings, "10" sorts before "9".
         */
        private String original_price;
        private String price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getItem_status() {
            return item_status;
        }

        public void setItem_status(String item_status) {
            this.item_status = item_status;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getCounts() {
            return counts;
        }

        public void setCounts(String counts) {
            this.counts = counts;
        }

        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
