/*
 * Models a takings report response: an outer message and success flag wrap a ResultBean.
 * ResultBean groups the figures into recharge totals, sale totals, a per-payment-method list and a
 * list of time-bucketed items, each a nested bean with plain accessors. Only
 * SaleStaticBean.getOrderMoney transforms data, reformatting the amount string on every read; all
 * other getters return the fields as set.
 */
package com.norlarix.blibaomerchant.entity;

import java.text.DecimalFormat;
import java.util.List;

public class CollectMoneyReportInfo {

    /**
     * The outer msg and success describe the response as a whole; ResultBean carries its own
     * success flag, and nothing here keeps the two in step.
     */
    private String msg;
    private ResultBean result;
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns null until a result is set, and a true outer success flag does not by itself
     * guarantee one.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private boolean success;
        private RechargeStaticBean rechargeStatic;
        private SaleStaticBean saleStatic;
        /**
         * Both lists are null until their setters run, so a reader must handle null as well as
         * empty.
         */
        private List<CashMethodBean> cashMethod;
        private List<ItemsBean> items;

        public RechargeStaticBean getRechargeStatic() {
            return rechargeStatic;
        }

        public void setRechargeStatic(RechargeStaticBean rechargeStatic) {
            this.rechargeStatic = rechargeStatic;
        }

        public SaleStaticBean getSaleStatic() {
            return saleStatic;
        }

        public void setSaleStatic(SaleStaticBean saleStatic) {
            this.saleStatic = saleStatic;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }


        public List<CashMethodBean> getCashMethod() {
            return cashMethod;
        }

        public void setCashMethod(List<CashMethodBean> cashMethod) {
            this.cashMethod = cashMethod;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One payment-method row; its amount is a double, while the other beans hold money as int,
         * String or float, so callers convert per bean.
         */
        public static class CashMethodBean {
            /**
             * cashValue : 53
             * cashName : 现金
             * cashType : 1
             */

            private int cashType;
            private String cashName;
            private double cashValue;
            private int orderCounts;

            public String getCashName() {
                return cashName;
            }

            public void setCashName(String cashName) {
                this.cashName = cashName;
            }

            public int getCashType() {
                return cashType;
            }

            public void setCashType(int cashType) {
                this.cashType = cashType;
            }

            public double getCashValue() {
                return cashValue;
            }

            public void setCashValue(double cashValue) {
                this.cashValue = cashValue;
            }

            public int getOrderCounts() {
                return orderCounts;
            }

            public void setOrderCounts(int orderCounts) {
                this.orderCounts = orderCounts;
            }
        }

        /**
         * rechargePrice is an int, so this bean cannot hold a fractional amount.
         */
        public static class RechargeStaticBean {
            /**
             * rechargeCounts : 0
             * rechargePrice : 0
             */

            private int rechargeCounts;
            private int rechargePrice;

            public int getRechargeCounts() {
                return rechargeCounts;
            }

            public void setRechargeCounts(int rechargeCounts) {
                this.rechargeCounts = rechargeCounts;
            }

            public int getRechargePrice() {
                return rechargePrice;
            }

            public void setRechargePrice(int rechargePrice) {
                this.rechargePrice = rechargePrice;
            }
        }

        public static class SaleStaticBean {
            /**
             * orderCounts : 0
             * orderMoney : 0.00
             */

            private int orderCounts;
            private String orderMoney;

            public int getOrderCounts() {
                return orderCounts;
            }

            public void setOrderCounts(int orderCounts) {
                this.orderCounts = orderCounts;
            }

            public String getOrderMoney() {
                // Reformats to exactly two decimals: "12.5" gives "12.50" and "3" gives "3.00".
                // The stored value is left as received, so every read formats it afresh.
                if (orderMoney == null) {
                    return null;
                }
                // Text that is not a number, an empty string included, makes parseDouble throw
                // NumberFormatException, which this getter does not catch.
                Double aDouble = Double.parseDouble(orderMoney);
                // DecimalFormat rounds with HALF_EVEN by default and takes its symbols from the
                // default locale, so the decimal separator may not be a dot on every device.
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String format = decimalFormat.format(aDouble);

                return format;
            }

            public void setOrderMoney(String orderMoney) {
                this.orderMoney = orderMoney;
            }
        }

        /**
         * One bucket of the item list, keyed by the string timeType; the sample above shows "12"
         * with zero orders and zero price.
         */
        public static class ItemsBean {
            /**
             * timeType : 12
             * orderSize : 0
             * orderPrice : 0
             */

            private String timeType;
            private int orderSize;
            private float orderPrice;

            public float getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(float orderPrice) {
                this.orderPrice = orderPrice;
            }

            public int getOrderSize() {
                return orderSize;
            }

            public void setOrderSize(int orderSize) {
                this.orderSize = orderSize;
            }

            public String getTimeType() {
                return timeType;
            }

            public void setTimeType(String timeType) {
                this.timeType = timeType;
            }
        }
    }
}
