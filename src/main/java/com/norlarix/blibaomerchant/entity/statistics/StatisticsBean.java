/*
 * Models a store statistics summary: top-level totals plus nested beans for revenue composition,
 * platform promotions, payment methods, member figures and refunds. Several String money getters
 * substitute "0" when the stored value is null or empty, so callers get text even when a field is
 * unset, while setters always store the raw value. The *Two getters and getPrice go further: they
 * parse the String as a float and fall back to "0.00" or 0f on empty or unparsable input. Nested
 * beans and lists are returned as stored, so any of them may be null.
 */
package com.norlarix.blibaomerchant.entity.statistics;

import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

public class StatisticsBean {
    private String storeName;//店铺名称
    /**
     * Money totals are held as Strings exactly as received; the getters below only replace empty
     * with "0" and never reformat or round.
     */
    private String sumTotalPrice;//总流水金额
    private String sumBackRefundPrice;//总反结算金额
    private String sumPromotion;//商家总活动下单和促销活动下单总金额
    private String sumBusinesses;//商家营收金额
    private String orderPriceAvg;//客单价
    private String personPriceAvg;//人均消费
    /**
     * personCount and orderCount are ints, so a missing key reads as 0, the same as a real zero.
     */
    private int personCount;//就餐总人数
    private int orderCount;//订单单数

    private BusinessesComposeBean businessesCompose;//商家营收构成
    private List<PromotionComposesBean> promotionComposes;//平台活动构成
    private PayModelComposeBean payModelCompose;//收款构成
    /**
     * No fallback object is created for these two nested beans, so their getters return null when
     * the JSON omits them.
     */
    private VipStitisticsBean vipStitistics;
    private BackRefundStatisticsBean backRefundStatistics;


    /**
     * Returned as stored, with no "0" substitution, so it may be null.
     */
    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either case yields the literal "0".
     * Any other text, including non-numeric text, passes through unchanged.
     */
    public String getOrderPriceAvg() {
        return TextUtils.isEmpty(orderPriceAvg) ? "0" : orderPriceAvg;
    }

    public void setOrderPriceAvg(String orderPriceAvg) {
        this.orderPriceAvg = orderPriceAvg;
    }

    public String getPersonPriceAvg() {
        return TextUtils.isEmpty(personPriceAvg) ? "0" : personPriceAvg;
    }

    public void setPersonPriceAvg(String personPriceAvg) {
        this.personPriceAvg = personPriceAvg;
    }

    public String getSumBackRefundPrice() {
        return TextUtils.isEmpty(sumBackRefundPrice) ? "0" : sumBackRefundPrice;
    }

    public void setSumBackRefundPrice(String sumBackRefundPrice) {
        this.sumBackRefundPrice = sumBackRefundPrice;
    }

    public String getSumBusinesses() {
        return TextUtils.isEmpty(sumBusinesses) ? "0" : sumBusinesses;
    }

    public void setSumBusinesses(String sumBusinesses) {
        this.sumBusinesses = sumBusinesses;
    }

    public String getSumPromotion() {
        return TextUtils.isEmpty(sumPromotion) ? "0" : sumPromotion;
    }

    public void setSumPromotion(String sumPromotion) {
        this.sumPromotion = sumPromotion;
    }

    public String getSumTotalPrice() {
        // Same rule as the other totals: an unset value gives "0", while "123.4" is returned
        // untouched.
        return TextUtils.isEmpty(sumTotalPrice) ? "0" : sumTotalPrice;

    }

    public void setSumTotalPrice(String sumTotalPrice) {
        this.sumTotalPrice = sumTotalPrice;
    }

    /**
     * Nested beans are returned as stored, so callers must null-check before reading their fields.
     */
    public BackRefundStatisticsBean getBackRefundStatistics() {
        return backRefundStatistics;
    }

    public void setBackRefundStatistics(BackRefundStatisticsBean backRefundStatistics) {
        this.backRefundStatistics = backRefundStatistics;
    }

    public BusinessesComposeBean getBusinessesCompose() {
        return businessesCompose;
    }

    public void setBusinessesCompose(BusinessesComposeBean businessesCompose) {
        this.businessesCompose = businessesCompose;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public PayModelComposeBean getPayModelCompose() {
        return payModelCompose;
    }

    public void setPayModelCompose(PayModelComposeBean payModelCompose) {
        this.payModelCompose = payModelCompose;
    }

    public int getPersonCount() {
        return personCount;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public VipStitisticsBean getVipStitistics() {
        return vipStitistics;
    }

    public void setVipStitistics(VipStitisticsBean vipStitistics) {
        this.vipStitistics = vipStitistics;
    }

    /**
     * May be null or empty. Each element carries its own name, price and rate.
     */
    public List<PromotionComposesBean> getPromotionComposes() {
        return promotionComposes;
    }

    public void setPromotionComposes(List<PromotionComposesBean> promotionComposes) {
        this.promotionComposes = promotionComposes;
    }

    /**
     * One platform promotion entry; only its price getter falls back to "0".
     */
    public static class PromotionComposesBean {
        private String promotionName;
        private String promotionPrice;
        private String promotionRate;

        public String getPromotionName() {
            return promotionName;
        }

        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }

        /**
         * Falls back to "0" like the top-level totals, unlike promotionName and promotionRate.
         */
        public String getPromotionPrice() {
            return TextUtils.isEmpty(promotionPrice) ? "0" : promotionPrice;
        }

        public void setPromotionPrice(String promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        /**
         * Returned raw, so a missing rate is null rather than "0".
         */
        public String getPromotionRate() {
            return promotionRate;
        }

        public void setPromotionRate(String promotionRate) {
            this.promotionRate = promotionRate;
        }
    }

    /**
     * Member statistics; addPrice is exposed both raw and as a two-decimal string.
     */
    public static class VipStitisticsBean {
        private String addPrice;
        private int newVipCount;

        /**
         * Raw addPrice, possibly null; getAddPriceTwo gives the formatted form.
         */
        public String getAddPrice() {
            return addPrice;
        }


        /**
         * Parses addPrice as a float and formats it to two decimals, so "3" gives "3.00". Null or
         * "" returns "0.00" before any parsing is tried.
         */
        public String getAddPriceTwo() {
            if (TextUtils.isEmpty(addPrice)) {
                return "0.00";
            }
            // This default is kept when Float.valueOf throws, so text like "abc" yields "0.00".
            String str = "0.00";
            try {
                // Formats with the device's default locale, so the decimal separator follows it;
                // "3" can come out as "3,00" under a locale that writes commas.
                str = String.format(Locale.getDefault(), "%.2f", Float.valueOf(addPrice));
            } catch (NumberFormatException ignored) {
            }

            // Returns either the formatted value or the "0.00" default, never null.
            return str;
        }

        public void setAddPrice(String addPrice) {
            this.addPrice = addPrice;
        }

        public int getNewVipCount() {
            return newVipCount;
        }

        public void setNewVipCount(int newVipCount) {
            this.newVipCount = newVipCount;
        }
    }

    //    收款构成
    public static class PayModelComposeBean {
        /**
         * Two independent lists, one of counts and one of amounts per payment method. Nothing here
         * pairs their elements or keeps them the same length.
         */
        private List<PayModelComposeCountsBean> payModelComposeCounts;
        private List<PayModelComposePricesBean> payModelComposePrices;

        public List<PayModelComposeCountsBean> getPayModelComposeCounts() {
            return payModelComposeCounts;
        }

        public void setPayModelComposeCounts(List<PayModelComposeCountsBean> payModelComposeCounts) {
            this.payModelComposeCounts = payModelComposeCounts;
        }

        public List<PayModelComposePricesBean> getPayModelComposePrices() {
            return payModelComposePrices;
        }

        public void setPayModelComposePrices(List<PayModelComposePricesBean> payModelComposePrices) {
            this.payModelComposePrices = payModelComposePrices;
        }


        /**
         * Amount per payment method; the amount is stored as text and exposed both raw and as a
         * float.
         */
        public static class PayModelComposePricesBean {
            //            支付方式
            private int payModel;
            private String payModelName;
            private double payModelRate;
            private String payModelPrice;

            /**
             * Raw text, possibly null; getPrice gives the numeric form.
             */
            public String getPayModelPrice() {
                return payModelPrice;
            }

            /**
             * Converts payModelPrice to a float for numeric use. Null returns 0f at once, and any
             * text Float.valueOf rejects, including "", also ends as 0f through the caught
             * exception.
             */
            public float getPrice() {
                if (payModelPrice == null) {
                    return 0f;
                }
                float price = 0f;
                try {
                    price = Float.valueOf(payModelPrice);
                } catch (NumberFormatException ignored) {

                }
                return price;
            }

            public void setPayModelPrice(String payModelPrice) {
                this.payModelPrice = payModelPrice;
            }

            public int getPayModel() {
                return payModel;
            }

            public void setPayModel(int payModel) {
                this.payModel = payModel;
            }

            public String getPayModelName() {
                return payModelName;
            }

            public void setPayModelName(String payModelName) {
                this.payModelName = payModelName;
            }

            public double getPayModelRate() {
                return payModelRate;
            }

            public void setPayModelRate(double payModelRate) {
                this.payModelRate = payModelRate;
            }
        }


        /**
         * Order count per payment method; the count is an int, so a missing key reads as 0.
         */
        public static class PayModelComposeCountsBean {
            //            支付方式
            private int payModel;
            private String payModelName;
            private int payModelCount;
            private double payModelRate;

            public int getPayModelCount() {
                return payModelCount;
            }

            public void setPayModelCount(int payModelCount) {
                this.payModelCount = payModelCount;
            }

            public int getPayModel() {
                return payModel;
            }

            public void setPayModel(int payModel) {
                this.payModel = payModel;
            }

            public String getPayModelName() {
                return payModelName;
            }

            public void setPayModelName(String payModelName) {
                this.payModelName = payModelName;
            }

            public double getPayModelRate() {
                return payModelRate;
            }

            public void setPayModelRate(double payModelRate) {
                this.payModelRate = payModelRate;
            }
        }
    }


    //    商家营收构成
    public static class BusinessesComposeBean {
        /**
         * Either part may be null when absent from the JSON, since the getters return the fields
         * as stored.
         */
        private BusinessesComposeOrderBean businessesComposeOrder;
        private BusinessesComposePriceBean businessesComposePrice;

        public BusinessesComposeOrderBean getBusinessesComposeOrder() {
            return businessesComposeOrder;
        }

        public void setBusinessesComposeOrder(BusinessesComposeOrderBean businessesComposeOrder) {
            this.businessesComposeOrder = businessesComposeOrder;
        }

        public BusinessesComposePriceBean getBusinessesComposePrice() {
            return businessesComposePrice;
        }

        public void setBusinessesComposePrice(BusinessesComposePriceBean businessesComposePrice) {
            this.businessesComposePrice = businessesComposePrice;
        }

        //        单量
        public static class BusinessesComposeOrderBean {
            //            堂点
            private String stOrderPriceAvg;
            /**
             * Counts are ints while averages and rates are Strings, so rates arrive as text and no
             * percentage is computed here.
             */
            private int stOrderCount;
            private String stOrderCountRate;
            //            外卖
            private String wmOrderPriceAvg;
            private int wmOrderCount;
            private String wmOrderCountRate;

            public String getStOrderCountRate() {
                return stOrderCountRate;
            }

            public void setStOrderCountRate(String stOrderCountRate) {
                this.stOrderCountRate = stOrderCountRate;
            }


            public String getStOrderPriceAvg() {
                return stOrderPriceAvg;
            }

            public void setStOrderPriceAvg(String stOrderPriceAvg) {
                this.stOrderPriceAvg = stOrderPriceAvg;
            }

            public String getWmOrderCountRate() {
                return wmOrderCountRate;
            }

            public void setWmOrderCountRate(String wmOrderCountRate) {
                this.wmOrderCountRate = wmOrderCountRate;
            }


            public String getWmOrderPriceAvg() {
                return wmOrderPriceAvg;
            }

            public void setWmOrderPriceAvg(String wmOrderPriceAvg) {
                this.wmOrderPriceAvg = wmOrderPriceAvg;
            }

            public int getStOrderCount() {
                return stOrderCount;
            }

            public void setStOrderCount(int stOrderCount) {
                this.stOrderCount = stOrderCount;
            }

            public int getWmOrderCount() {
                return wmOrderCount;
            }

            public void setWmOrderCount(int wmOrderCount) {
                this.wmOrderCount = wmOrderCount;
            }
        }

        //        流水构成
        public static class BusinessesComposePriceBean {
            //            堂点
            private String stSumTotalPrice;
            private String stSumPromotion;
            private String stSumBusinesses;
            //            外卖
            private String wmSumTotalPrice;
            private String wmSumPromotion;
            private String wmSumBusinesses;

            /**
             * All three st-prefixed getters fall back to "0" on null or empty.
             */
            public String getStSumTotalPrice() {
                return TextUtils.isEmpty(stSumTotalPrice) ? "0" : stSumTotalPrice;
            }

            public void setStSumTotalPrice(String stSumTotalPrice) {
                this.stSumTotalPrice = stSumTotalPrice;
            }

            public String getStSumPromotion() {
                return TextUtils.isEmpty(stSumPromotion) ? "0" : stSumPromotion;
            }

            public void setStSumPromotion(String stSumPromotion) {
                this.stSumPromotion = stSumPromotion;
            }

            public String getStSumBusinesses() {
                return TextUtils.isEmpty(stSumBusinesses) ? "0" : stSumBusinesses;

            }

            public void setStSumBusinesses(String stSumBusinesses) {
                this.stSumBusinesses = stSumBusinesses;
            }

            /**
             * Unlike its st counterpart, this is returned as stored, so it can be null.
             */
            public String getWmSumTotalPrice() {
                return wmSumTotalPrice;
            }

            public void setWmSumTotalPrice(String wmSumTotalPrice) {
                this.wmSumTotalPrice = wmSumTotalPrice;
            }

            /**
             * Also returned raw and may be null.
             */
            public String getWmSumPromotion() {
                return wmSumPromotion;
            }

            public void setWmSumPromotion(String wmSumPromotion) {
                this.wmSumPromotion = wmSumPromotion;
            }

            /**
             * This wm field does fall back to "0", matching the st getters.
             */
            public String getWmSumBusinesses() {
                return TextUtils.isEmpty(wmSumBusinesses) ? "0" : wmSumBusinesses;

            }

            public void setWmSumBusinesses(String wmSumBusinesses) {
                this.wmSumBusinesses = wmSumBusinesses;
            }
        }

    }


    //    反结算统计
    public static class BackRefundStatisticsBean {
        private int allRefundCount;//全退单数
        private String allRefundPrice;//全退

        private int partRefundCount;//部分退单数
        private String partRefundPrice;//部分金额

        private int wholeRefundCount;//整单退单数
        private String wholeRefundPrice;//整单退金额

        public int getAllRefundCount() {
            return allRefundCount;
        }

        public void setAllRefundCount(int allRefundCount) {
            this.allRefundCount = allRefundCount;
        }

        public int getPartRefundCount() {
            return partRefundCount;
        }

        public void setPartRefundCount(int partRefundCount) {
            this.partRefundCount = partRefundCount;
        }

        public int getWholeRefundCount() {
            return wholeRefundCount;
        }

        public void setWholeRefundCount(int wholeRefundCount) {
            this.wholeRefundCount = wholeRefundCount;
        }

        /**
         * Raw value, possibly null; getAllRefundPriceTwo gives a formatted amount.
         */
        public String getAllRefundPrice() {
            return allRefundPrice;
        }

        /**
         * Uses the same parse-and-format steps as getAddPriceTwo. Null or "" gives "0.00", "12.5"
         * gives "12.50", and unparsable text keeps the "0.00" default.
         */
        public String getAllRefundPriceTwo() {
            if (TextUtils.isEmpty(allRefundPrice)) {
                return "0.00";
            }

            String str = "0.00";

            try {
                str = String.format(Locale.getDefault(), "%.2f", Float.valueOf(this.allRefundPrice));
            } catch (NumberFormatException ignored) {
            }
            return str;
        }

        public void setAllRefundPrice(String allRefundPrice) {
            this.allRefundPrice = allRefundPrice;
        }

        public String getPartRefundPrice() {
            return partRefundPrice;
        }

        /**
         * Formats the part refund amount the same way. An unparsable value is swallowed and shown
         * as "0.00", so it looks the same as a true zero.
         */
        public String getPartRefundPriceTwo() {
            if (TextUtils.isEmpty(partRefundPrice)) {
                return "0.00";
            }
            String str = "0.00";
            try {
                str = String.format(Locale.getDefault(), "%.2f", Float.valueOf(this.partRefundPrice));
            } catch (NumberFormatException ignored) {

            }
            return str;
        }

        public void setPartRefundPrice(String partRefundPrice) {
            this.partRefundPrice = partRefundPrice;
        }

        public String getWholeRefundPrice() {
            return wholeRefundPrice;
        }

        /**
         * Same two-decimal formatting in the default locale, applied to wholeRefundPrice.
         */
        public String getWholeRefundPriceTwo() {
            if (TextUtils.isEmpty(wholeRefundPrice)) {
                return "0.00";
            }
            String str = "0.00";

            try {
                str = String.format(Locale.getDefault(), "%.2f", Float.valueOf(this.wholeRefundPrice));
            } catch (NumberFormatException ignored) {
            }
            return str;
        }

        public void setWholeRefundPrice(String wholeRefundPrice) {
            this.wholeRefundPrice = wholeRefundPrice;
        }
    }


}
