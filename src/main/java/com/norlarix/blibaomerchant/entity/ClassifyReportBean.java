/*
 * Holds a category sales report: four summary figures kept as raw strings and a list of table
 * rows, each row a TableDataBean. Rows are filled by fastjson, whose JSONField annotations map
 * most row fields to keys that begin with a hyphen. Beyond plain accessors, the rows offer display
 * helpers: getBuyCountText trims a fraction made only of zeros, and getCountP and getBuyP turn the
 * two percentage strings into doubles by dropping their last character before parsing.
 */
package com.norlarix.blibaomerchant.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.norlarix.blibaomerchant.utils.DecimalUtils;

import java.util.List;

/**
 * 品类报表
 */
public class ClassifyReportBean {

    /**
     * The four totals are stored and returned exactly as received, with no parsing or formatting
     * here.
     */
    private String all_buy_count;
    private String all_buy_price;
    private String yesterday_buy_count;
    private String yesterday_buy_price;
    private List<TableDataBean> table_data;

    public String getAll_buy_count() {
        return all_buy_count;
    }

    public void setAll_buy_count(String all_buy_count) {
        this.all_buy_count = all_buy_count;
    }

    public String getAll_buy_price() {
        return all_buy_price;
    }

    public void setAll_buy_price(String all_buy_price) {
        this.all_buy_price = all_buy_price;
    }

    public String getYesterday_buy_count() {
        return yesterday_buy_count;
    }

    public void setYesterday_buy_count(String yesterday_buy_count) {
        this.yesterday_buy_count = yesterday_buy_count;
    }

    public String getYesterday_buy_price() {
        return yesterday_buy_price;
    }

    public void setYesterday_buy_price(String yesterday_buy_price) {
        this.yesterday_buy_price = yesterday_buy_price;
    }

    public List<TableDataBean> getTable_data() {
        return table_data;
    }

    public void setTable_data(List<TableDataBean> table_data) {
        this.table_data = table_data;
    }

    /**
     * One row of the report table; its id fields are ints, while every quantity, amount and
     * percentage is kept as text.
     */
    public static class TableDataBean {

        // 行id
        private int row_id;
        /**
         * The leading hyphen is part of the JSON key, so fastjson reads and writes "-categoryId",
         * not "categoryId"; the same pattern holds for each hyphen-named field below.
         */
        @JSONField(name = "-categoryId")
        private int categoryId;
        @JSONField(name = "-extraCharge")
        private String extraCharge;
        @JSONField(name = "-goodsId")
        private int goodsId;
        @JSONField(name = "-statisName")
        private String statisName;

        @JSONField(name = "-buyCount")
        private String buyCount;
        @JSONField(name = "-buyCountPercent")
        private String buyCountPercent;
        @JSONField(name = "-buyPrice")
        private String buyPrice;
        @JSONField(name = "-buyPricePercent")
        private String buyPricePercent;
        @JSONField(name = "-buyTotalPrice")
        private String buyTotalPrice;

        /**
         * categoryName has no annotation, so fastjson applies its default name mapping to it,
         * while the annotation on goodsName names the plain key with no hyphen.
         */
        private String categoryName;
        @JSONField(name = "goodsName")
        private String goodsName;


        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getExtraCharge() {
            return extraCharge;
        }

        public void setExtraCharge(String extraCharge) {
            this.extraCharge = extraCharge;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getStatisName() {
            return statisName;
        }

        public void setStatisName(String statisName) {
            this.statisName = statisName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getBuyCount() {
            return buyCount;
        }

        /**
         * 品类、商品报表 数量展示，小数点后如果全是0，则直接把小数部分去除掉，展示整数
         */
        public String getBuyCountText() {
            // Null or empty input shows as "0" rather than an empty cell.
            if (TextUtils.isEmpty(buyCount)) {
                return "0";
            }
            // Only the first dot counts; with no dot the text is returned unchanged, so "15" stays
            // "15".
            int index = buyCount.indexOf(".");
            if (index != -1) {
                boolean isZero = true;
                int len = buyCount.length();
                // Scans every character after the dot and stops at the first one that is not '0'.
                for (int i = index + 1; i < len; i++) {
                    if (buyCount.charAt(i) != '0') {
                        isZero = false;
                        break;
                    }
                }
                // Worked examples: "12.000" becomes "12", "12.050" stays as is, and "12." becomes
                // "12" because the empty fraction leaves isZero true.
                if (isZero) {
                    return buyCount.substring(0, index);
                }
            }
            return buyCount;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }

        public String getBuyCountPercent() {
            return buyCountPercent;
        }

        /**
         * Returns 0 for null or empty text; otherwise it cuts the final character, whatever it is,
         * and parses the rest through DecimalUtils.parseString, so "35.5%" is parsed as "35.5".
         */
        public double getBuyP() {
            if (TextUtils.isEmpty(buyPricePercent)) {
                return 0;
            }
            String substring = buyPricePercent.substring(0, buyPricePercent.length() - 1);
            return DecimalUtils.parseString(substring);
        }

        /**
         * Same steps as getBuyP applied to buyCountPercent: null or empty gives 0, otherwise the
         * last character is cut and the remainder parsed.
         */
        public double getCountP() {
            if (TextUtils.isEmpty(buyCountPercent)) {
                return 0;
            }
            String substring = buyCountPercent.substring(0, buyCountPercent.length() - 1);
            return DecimalUtils.parseString(substring);
        }

        public void setBuyCountPercent(String buyCountPercent) {
            this.buyCountPercent = buyCountPercent;
        }

        public String getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(String buyPrice) {
            this.buyPrice = buyPrice;
        }

        public String getBuyPricePercent() {
            return buyPricePercent;
        }

        public void setBuyPricePercent(String buyPricePercent) {
            this.buyPricePercent = buyPricePercent;
        }

        public String getBuyTotalPrice() {
            return buyTotalPrice;
        }

        public void setBuyTotalPrice(String buyTotalPrice) {
            this.buyTotalPrice = buyTotalPrice;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getRow_id() {
            return row_id;
        }

        public void setRow_id(int row_id) {
            this.row_id = row_id;
        }
    }
}
