/*
 * Models a cashier statistics report as a tree of plain beans that fastjson fills from JSON and
 * can write back out. CashierStatistics is the root. It holds one summary object per section and
 * two lists of rows: one keyed by pay type and one by outside provider. The @JSONField names map
 * snake_case or mixed-case keys onto camelCase fields. Fields without the annotation bind under
 * their own names through their accessors. No member computes, validates or cross-checks a value,
 * so each total and average is kept exactly as received.
 */
package com.norlarix.blibaomerchant.entity.statistics;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Desc: 收银台统计
 */
public class CashierStatistics {

    /**
     * This section, like the other object-valued fields below, stays null when the source JSON
     * lacks its key, so readers must null-check it before reading its figures. Its type has the
     * same seven fields and JSON keys as totalOrderStatistic but is static, so it can be created
     * without a CashierStatistics instance.
     */
    private ConsumOrderStatisticBean consumOrderStatistic;
    private TotalOrderStatistic totalOrderStatistic;
    /**
     * Bound under the key memberPrepayRecordList. It is the only section whose type declares a
     * nested row type of its own (ResultListBean).
     */
    private MemberPrepayRecordListBean memberPrepayRecordList;//储值记录
    private PromotionStatisticsBean promotionStatistics;//收款营销结果
    private RefundStatisticsBean refundStatistics;//退货流水类
    /**
     * Holds one entry per pay type. An entry may nest further entries of the same type in its
     * mixPayList, so code that adds up totals has to decide whether to descend into them.
     */
    private List<OrderStatisticsListBean> orderStatisticsList;

    public TotalOrderStatistic getTotalOrderStatistic() {
        return totalOrderStatistic;
    }

    public void setTotalOrderStatistic(TotalOrderStatistic totalOrderStatistic) {
        this.totalOrderStatistic = totalOrderStatistic;
    }


    /**
     * Holds rows keyed by outside provider, kept apart from orderStatisticsList. The field stays
     * null when the key is absent and becomes an empty list when the JSON gives an empty array.
     */
    private List<OrderWaimaiStatisticsListBean> orderWaimaiStatisticsList;


    public MemberPrepayRecordListBean getMemberPrepayRecordList() {
        return memberPrepayRecordList;
    }

    public void setMemberPrepayRecordList(MemberPrepayRecordListBean memberPrepayRecordList) {
        this.memberPrepayRecordList = memberPrepayRecordList;
    }

    public PromotionStatisticsBean getPromotionStatistics() {
        return promotionStatistics;
    }

    public void setPromotionStatistics(PromotionStatisticsBean promotionStatistics) {
        this.promotionStatistics = promotionStatistics;
    }

    public RefundStatisticsBean getRefundStatistics() {
        return refundStatistics;
    }

    public void setRefundStatistics(RefundStatisticsBean refundStatistics) {
        this.refundStatistics = refundStatistics;
    }

    public List<OrderStatisticsListBean> getOrderStatisticsList() {
        return orderStatisticsList;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up in this report.
     */
    public void setOrderStatisticsList(List<OrderStatisticsListBean> orderStatisticsList) {
        this.orderStatisticsList = orderStatisticsList;
    }

    public ConsumOrderStatisticBean getConsumOrderStatistic() {
        return consumOrderStatistic;
    }

    public void setConsumOrderStatistic(ConsumOrderStatisticBean consumOrderStatistic) {
        this.consumOrderStatistic = consumOrderStatistic;
    }

    public List<OrderWaimaiStatisticsListBean> getOrderWaimaiStatisticsList() {
        return orderWaimaiStatisticsList;
    }

    public void setOrderWaimaiStatisticsList(List<OrderWaimaiStatisticsListBean> orderWaimaiStatisticsList) {
        this.orderWaimaiStatisticsList = orderWaimaiStatisticsList;
    }

    /**
     * This class is not static, so each instance keeps a hidden reference to a CashierStatistics
     * and must be created through one, as outer.new TotalOrderStatistic(). Its fields and JSON
     * keys match ConsumOrderStatisticBean one for one.
     */
    public class TotalOrderStatistic {

        /**
         * avg_order and avg_people are stored as received and are not recomputed from totalPrice,
         * totalCount or peopleNum. Changing a total therefore leaves the averages unchanged, and a
         * zero count causes no division here.
         */
        @JSONField(name = "avg_order")
        private double avgOrder;
        @JSONField(name = "avg_people")
        private double avgPeople;
        @JSONField(name = "people_num")
        private int peopleNum;
        /**
         * original_count and original_price form a pair kept beside total_count and total_price.
         * The class stores the two pairs independently and enforces no relation between them.
         */
        @JSONField(name = "original_count")
        private int originalCount;
        @JSONField(name = "total_count")
        private int totalCount;
        @JSONField(name = "original_price")
        private double originalPrice;
        @JSONField(name = "total_price")
        private double totalPrice;

        public double getAvgOrder() {
            return avgOrder;
        }

        public void setAvgOrder(double avgOrder) {
            this.avgOrder = avgOrder;
        }

        public double getAvgPeople() {
            return avgPeople;
        }

        public void setAvgPeople(double avgPeople) {
            this.avgPeople = avgPeople;
        }

        public int getPeopleNum() {
            return peopleNum;
        }

        public void setPeopleNum(int peopleNum) {
            this.peopleNum = peopleNum;
        }

        public int getOriginalCount() {
            return originalCount;
        }

        public void setOriginalCount(int originalCount) {
            this.originalCount = originalCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }
    }

    /**
     * Static counterpart of TotalOrderStatistic with the same seven JSON keys, used for the
     * consumOrderStatistic section.
     */
    public static class ConsumOrderStatisticBean {

        /**
         * Money fields are double and count fields are int. An absent key leaves the field at 0
         * rather than null, so a missing figure and a real zero look the same.
         */
        @JSONField(name = "avg_order")
        private double avgOrder;
        @JSONField(name = "avg_people")
        private double avgPeople;
        @JSONField(name = "original_count")
        private int originalCount;
        @JSONField(name = "people_num")
        private int peopleNum;
        @JSONField(name = "total_count")
        private int totalCount;
        @JSONField(name = "original_price")
        private double originalPrice;
        @JSONField(name = "total_price")
        private double totalPrice;

        public double getAvgOrder() {
            return avgOrder;
        }

        public void setAvgOrder(double avgOrder) {
            this.avgOrder = avgOrder;
        }

        public double getAvgPeople() {
            return avgPeople;
        }

        public void setAvgPeople(double avgPeople) {
            this.avgPeople = avgPeople;
        }

        public int getOriginalCount() {
            return originalCount;
        }

        public void setOriginalCount(int originalCount) {
            this.originalCount = originalCount;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getPeopleNum() {
            return peopleNum;
        }

        public void setPeopleNum(int peopleNum) {
            this.peopleNum = peopleNum;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }
    }

    /**
     * One row of the per-pay-type breakdown. The same type is reused through mixPayList for the
     * parts of a mixed payment, which allows a tree of rows of any depth.
     */
    public static class OrderStatisticsListBean {

        private int payModel;//支付类型
        private int peopleNum;
        private String descript;//支付类型的描述

        @JSONField(name = "total_count")
        private int totalCount;//总数
        @JSONField(name = "total_price")
        private double totalPrice;//面值总额

        /**
         * Bound under the key mixPay_list. Child rows are parsed with this same class, so a child
         * can hold its own mixPayList. The list stays null when the key is absent.
         */
        @JSONField(name = "mixPay_list")
        private List<OrderStatisticsListBean> mixPayList;//混合支付子集合

        /**
         * The three promotion and discount figures and rid_price are each stored separately. No
         * field holds their sum or ties them to originalPrice or totalPrice.
         */
        @JSONField(name = "third_promotion_fee")
        private double thirdPromotionFee;//第三方营销费用
        @JSONField(name = "original_price")
        private double originalPrice;

        @JSONField(name = "payPlatform_promotion_fee")
        private double payPlatformPromotionFee;//平台营销费用

        @JSONField(name = "discount_amount")
        private double discountAmount;//折扣

        @JSONField(name = "rid_price")
        private double ridPrice;//抹零

        public int getPayModel() {
            return payModel;
        }

        public void setPayModel(int payModel) {
            this.payModel = payModel;
        }

        public int getPeopleNum() {
            return peopleNum;
        }

        public void setPeopleNum(int peopleNum) {
            this.peopleNum = peopleNum;
        }

        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public double getPayPlatformPromotionFee() {
            return payPlatformPromotionFee;
        }

        public void setPayPlatformPromotionFee(double payPlatformPromotionFee) {
            this.payPlatformPromotionFee = payPlatformPromotionFee;
        }

        public double getRidPrice() {
            return ridPrice;
        }

        public void setRidPrice(double ridPrice) {
            this.ridPrice = ridPrice;
        }

        public double getThirdPromotionFee() {
            return thirdPromotionFee;
        }

        public void setThirdPromotionFee(double thirdPromotionFee) {
            this.thirdPromotionFee = thirdPromotionFee;
        }


        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller's additions or removals change
         * this row.
         */
        public List<OrderStatisticsListBean> getMixPayList() {
            return mixPayList;
        }

        public void setMixPayList(List<OrderStatisticsListBean> mixPayList) {
            this.mixPayList = mixPayList;
        }
    }

    /**
     * Only total_count is annotated here. outerSupportId, outerSupportName and promotionPrice bind
     * under their own camelCase names.
     */
    public static class OrderWaimaiStatisticsListBean {

        private int outerSupportId;//第三方id
        private String outerSupportName;//第三方名
        private double promotionPrice;//营销费用
        @JSONField(name = "total_count")
        private int totalCount;//总单数

        public int getOuterSupportId() {
            return outerSupportId;
        }

        public void setOuterSupportId(int outerSupportId) {
            this.outerSupportId = outerSupportId;
        }

        public String getOuterSupportName() {
            return outerSupportName;
        }

        public void setOuterSupportName(String outerSupportName) {
            this.outerSupportName = outerSupportName;
        }


        public double getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(double promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }


    /**
     * This section carries a message and a success flag beside its sums, so the top-up part has a
     * status of its own within the report. resultList breaks the sums down per pay model.
     */
    public static class MemberPrepayRecordListBean {

        private String message;
        /**
         * success is a primitive boolean, so a missing key reads as false, the same as an explicit
         * false.
         */
        private boolean success;
        /**
         * sumPryPay, sumRealMoney and sumTotalCount are separate totals. Nothing checks them
         * against the rows in resultList.
         */
        private double sumPryPay;
        private double sumRealMoney;//储值成交金额
        private int sumTotalCount;//储值总单数

        public double getSumRealMoney() {
            return sumRealMoney;
        }

        public void setSumRealMoney(double sumRealMoney) {
            this.sumRealMoney = sumRealMoney;
        }

        public int getSumTotalCount() {
            return sumTotalCount;
        }

        public void setSumTotalCount(int sumTotalCount) {
            this.sumTotalCount = sumTotalCount;
        }

        /**
         * Holds the per-pay-model rows behind the sums. It is declared after some accessors, but
         * field order has no effect on binding, and the list stays null when the key is absent.
         */
        private List<ResultListBean> resultList;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public double getSumPryPay() {
            return sumPryPay;
        }

        public void setSumPryPay(double sumPryPay) {
            this.sumPryPay = sumPryPay;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * One row of the top-up breakdown. None of its fields are annotated, so the JSON keys must
         * be count, payModel, payModelDescription, prypay, realMoney and totalCount as written.
         * The all-lowercase prypay differs from sumPryPay in the enclosing class.
         */
        public static class ResultListBean {

            /**
             * count and totalCount are two separate int fields, and the class gives no rule
             * linking them.
             */
            private int count;
            private int payModel;
            private String payModelDescription;
            private double prypay;
            private double realMoney;
            private int totalCount;

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public double getRealMoney() {
                return realMoney;
            }

            public void setRealMoney(double realMoney) {
                this.realMoney = realMoney;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getPayModel() {
                return payModel;
            }

            public void setPayModel(int payModel) {
                this.payModel = payModel;
            }

            public String getPayModelDescription() {
                return payModelDescription;
            }

            public void setPayModelDescription(String payModelDescription) {
                this.payModelDescription = payModelDescription;
            }

            public double getPrypay() {
                return prypay;
            }

            public void setPrypay(double prypay) {
                this.prypay = prypay;
            }
        }
    }

    /**
     * Each promotion kind (discount, payPlatform promotion, rid, third promotion) has an amount
     * and an order count. In JSON they are named with the suffixes _amount and _total_count.
     */
    public static class PromotionStatisticsBean {

        /**
         * Each amount and count is set independently. If the source sends only one key of a pair,
         * the amount can be nonzero while its count stays 0.
         */
        @JSONField(name = "discount_amount")
        private double discountAmount;//折扣金额
        @JSONField(name = "discount_total_count")
        private int discountTotalCount;//折扣单数
        @JSONField(name = "payPlatform_promotion_amount")
        private double payPlatformPromotionAmount;//平台营销
        @JSONField(name = "payPlatform_promotion_total_count")
        private int payPlatformPromotionTotalCount;//平台营销总单数
        @JSONField(name = "rid_amount")
        private double ridAmount;//抹零
        @JSONField(name = "rid_total_count")
        private int ridTotalCount;//抹零总单数
        @JSONField(name = "third_promotion_amount")
        private double thirdPromotionAmount;//第三方营销
        @JSONField(name = "third_promotion_total_count")
        private int thirdPromotionTotalCount;//第三方营销总单数

        public double getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public int getDiscountTotalCount() {
            return discountTotalCount;
        }

        public void setDiscountTotalCount(int discountTotalCount) {
            this.discountTotalCount = discountTotalCount;
        }

        public double getPayPlatformPromotionAmount() {
            return payPlatformPromotionAmount;
        }

        public void setPayPlatformPromotionAmount(double payPlatformPromotionAmount) {
            this.payPlatformPromotionAmount = payPlatformPromotionAmount;
        }

        public int getPayPlatformPromotionTotalCount() {
            return payPlatformPromotionTotalCount;
        }

        public void setPayPlatformPromotionTotalCount(int payPlatformPromotionTotalCount) {
            this.payPlatformPromotionTotalCount = payPlatformPromotionTotalCount;
        }

        public double getRidAmount() {
            return ridAmount;
        }

        public void setRidAmount(double ridAmount) {
            this.ridAmount = ridAmount;
        }

        public int getRidTotalCount() {
            return ridTotalCount;
        }

        public void setRidTotalCount(int ridTotalCount) {
            this.ridTotalCount = ridTotalCount;
        }

        public double getThirdPromotionAmount() {
            return thirdPromotionAmount;
        }

        public void setThirdPromotionAmount(double thirdPromotionAmount) {
            this.thirdPromotionAmount = thirdPromotionAmount;
        }

        public int getThirdPromotionTotalCount() {
            return thirdPromotionTotalCount;
        }

        public void setThirdPromotionTotalCount(int thirdPromotionTotalCount) {
            this.thirdPromotionTotalCount = thirdPromotionTotalCount;
        }
    }

    /**
     * Refund section with three count and pay pairs: overall, whole and part. The class stores
     * them independently and does not check that whole plus part equals the overall figures.
     */
    public static class RefundStatisticsBean {

        /**
         * total_count and total_pay reuse key names found in other sections. Each section is its
         * own nested object with its own class, so the keys do not clash.
         */
        @JSONField(name = "total_count")
        private int totalCount;
        @JSONField(name = "total_pay")
        private double totalPay;
        /**
         * The whole_total and part_total pairs are parsed on their own, and an absent key leaves
         * its value at 0.
         */
        @JSONField(name = "whole_total_count")
        private int wholeTotalCount;
        @JSONField(name = "whole_total_pay")
        private double wholeTotalPay;
        @JSONField(name = "part_total_count")
        private int partTotalCount;
        @JSONField(name = "part_total_pay")
        private double partTotalPay;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public double getTotalPay() {
            return totalPay;
        }

        public void setTotalPay(double totalPay) {
            this.totalPay = totalPay;
        }

        public int getPartTotalCount() {
            return partTotalCount;
        }

        public void setPartTotalCount(int partTotalCount) {
            this.partTotalCount = partTotalCount;
        }

        public double getPartTotalPay() {
            return partTotalPay;
        }

        public void setPartTotalPay(double partTotalPay) {
            this.partTotalPay = partTotalPay;
        }

        public int getWholeTotalCount() {
            return wholeTotalCount;
        }

        public void setWholeTotalCount(int wholeTotalCount) {
            this.wholeTotalCount = wholeTotalCount;
        }

        public double getWholeTotalPay() {
            return wholeTotalPay;
        }

        /**
         * Takes the value as given. A negative or fractional pay is stored unchanged, since no
         * setter in this file checks its input.
         */
        public void setWholeTotalPay(double wholeTotalPay) {
            this.wholeTotalPay = wholeTotalPay;
        }
    }
}
