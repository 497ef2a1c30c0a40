/*
 * Holds an order-statistics report: whole counts and double money totals, the matching yesterday
 * totals, and a nested list of per-channel rows. Each row carries a count, a float money value and
 * two preformatted percentage strings. getPos maps a row's outSupportName onto a position in
 * CharHelper.ITEMS, computing it once and caching it in that row.
 */
package com.norlarix.blibaomerchant.entity;

import com.norlarix.blibaomerchant.ui.activity.main.report.orderstatistic.CharHelper;

import java.util.List;

public class OrderReportBean {

    /**
     * totalCount : 0
     * totalMoney : 0
     * yesterdayTotalCount : 0
     * yesterdayTotalMoney : 0
     * orderStatisticsDatas : [[{"orderCount":8,"orderCountRate":"28.57%","orderDate":"周一","outSupportName":"餐桌点餐","totalMoney":556,"totalMoneyRate":"42.20%"},{"orderCount":832,"orderCountRate":"26.26%","orderDate":"周三","outSupportName":"扫码点餐","totalMoney":556149,"totalMoneyRate":"89.46%"},{"orderCount":1,"orderCountRate":"100.00%","orderDate":"周日","outSupportName":"自助点餐","totalMoney":13,"totalMoneyRate":"4.90%"},{"orderCount":1,"orderCountRate":"100.00%","orderDate":"周四","outSupportName":"收银点餐","totalMoney":393,"totalMoneyRate":"76.34%"}]]
     */

    private int totalCount;
    private double totalMoney;
    private int yesterdayTotalCount;
    private double yesterdayTotalMoney;
    /**
     * A list of lists of rows; the sample above shows one inner list holding four rows. It stays
     * null unless set, since no default is assigned.
     */
    private List<List<OrderStatisticsDatasBean>> orderStatisticsDatas;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getYesterdayTotalCount() {
        return yesterdayTotalCount;
    }

    public void setYesterdayTotalCount(int yesterdayTotalCount) {
        this.yesterdayTotalCount = yesterdayTotalCount;
    }

    public double getYesterdayTotalMoney() {
        return yesterdayTotalMoney;
    }

    public void setYesterdayTotalMoney(double yesterdayTotalMoney) {
        this.yesterdayTotalMoney = yesterdayTotalMoney;
    }

    public List<List<OrderStatisticsDatasBean>> getOrderStatisticsDatas() {
        return orderStatisticsDatas;
    }

    public void setOrderStatisticsDatas(List<List<OrderStatisticsDatasBean>> orderStatisticsDatas) {
        this.orderStatisticsDatas = orderStatisticsDatas;
    }

    public static class OrderStatisticsDatasBean {
        /**
         * orderCount : 8 -订单个数
         * orderCountRate : 28.57%
         * orderDate : 周一
         * outSupportName : 餐桌点餐
         * totalMoney : 556;
         * totalMoneyRate : 42.20%
         */


        private int outSupportId;
        private int orderCount;
        /**
         * Rates arrive as text with a percent sign, such as "28.57%", so numeric use needs the
         * sign removed first.
         */
        private String orderCountRate;
        private String orderDate;
        private String outSupportName;
        /**
         * A float, unlike the double totals on the outer bean, so per-row money and the overall
         * totals are held at different precisions.
         */
        private float totalMoney;
        private String totalMoneyRate;

        // Index of outSupportName in CharHelper.ITEMS, falling back to 3 when not found
        public int getPos() {
            // The scan runs only while no position is cached; once one is stored, later changes
            // through setOutSupportName leave the returned position as it was.
            if (cachePos == -1) {
                for (int i = 0, length = CharHelper.ITEMS.length; i < length; i++) {
                    // The ITEMS element sits on the left of equals, so a null outSupportName
                    // simply finds no match and falls through to the default.
                    if (CharHelper.ITEMS[i].equals(outSupportName)) {
                        cachePos = i;
                        break;
                    }
                }
            }
            // The fallback is cached as well. For a name missing from ITEMS, the first call scans
            // the whole array and stores 3, and every later call returns 3 without scanning.
            if (cachePos == -1) {
                cachePos = 3;
            }
            return cachePos;
        }

        /**
         * -1 marks "not yet computed" and cannot clash with a real index, which starts at 0. The
         * initialiser runs on construction even though the field is declared below the method.
         */
        private int cachePos = -1;


        public int getOutSupportId() {
            return outSupportId;
        }

        public void setOutSupportId(int outSupportId) {
            this.outSupportId = outSupportId;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public String getOrderCountRate() {
            return orderCountRate;
        }

        public void setOrderCountRate(String orderCountRate) {
            this.orderCountRate = orderCountRate;
        }

        public String getOrderDate() {
            // Never returns null: null becomes "" and other text is trimmed, so " 周一 " comes back
            // as "周一".
            return orderDate == null ? "" : orderDate.trim();
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getOutSupportName() {
            return outSupportName;
        }

        public void setOutSupportName(String outSupportName) {
            this.outSupportName = outSupportName;
        }

        public float getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(float totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getTotalMoneyRate() {
            return totalMoneyRate;
        }

        public void setTotalMoneyRate(String totalMoneyRate) {
            this.totalMoneyRate = totalMoneyRate;
        }
    }
}
