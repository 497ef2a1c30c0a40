/*
 * Serializable coupon report response, nested three levels deep. The top level carries a success
 * flag, a message and a DataBean. The DataBean holds a list of result blocks, and each block holds
 * a list of curve points and a list of total rows. Curve points store counts as floats and the
 * price as a string, while total rows store all four totals as strings. Accessors only pass values
 * through, so any of these lists may be null until set.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class CouponsReportInfo implements Serializable {
    private boolean success;
    private DataBean data;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
        /**
         * This is the outer list of result blocks, so a reader must null-check it and index into
         * it before reaching any curve or total data.
         */
        private List<ResultDataBean> result_data;

        public List<ResultDataBean> getResult_data() {
            return result_data;
        }

        public void setResult_data(List<ResultDataBean> result_data) {
            this.result_data = result_data;
        }

        /**
         * Pairs a curve series with its totals. The two lists are set separately, and nothing ties
         * their lengths together.
         */
        public static class ResultDataBean implements Serializable {
            private List<CouponsReportInfo.DataBean.ResultDataBean.CurveDataBean> curveData;
            private List<CouponsReportInfo.DataBean.ResultDataBean.TotalCountBean> totalCount;

            public List<CouponsReportInfo.DataBean.ResultDataBean.CurveDataBean> getCurveData() {
                return curveData;
            }

            public void setCurveData(List<CouponsReportInfo.DataBean.ResultDataBean.CurveDataBean> curveData) {
                this.curveData = curveData;
            }

            public List<CouponsReportInfo.DataBean.ResultDataBean.TotalCountBean> getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(List<CouponsReportInfo.DataBean.ResultDataBean.TotalCountBean> totalCount) {
                this.totalCount = totalCount;
            }

            public static class CurveDataBean implements Serializable {
                /**
                 * timeType is a string label for each point, and no ordering of points is enforced
                 * here.
                 */
                private String timeType;
                /**
                 * The counts are floats, so whole numbers are exact only up to 16,777,216. For
                 * example, 16,777,217 stored here reads back as 16,777,216.
                 */
                private float sendNum;
                private float verifyNum;
                private float orderNum;
                /**
                 * Unlike the float counts beside it, the total price stays a string and needs
                 * parsing before any sum.
                 */
                private String totalPrice;

                public String getTimeType() {
                    return timeType;
                }

                public void setTimeType(String timeType) {
                    this.timeType = timeType;
                }

                public float getSendNum() {
                    return sendNum;
                }

                public void setSendNum(float sendNum) {
                    this.sendNum = sendNum;
                }

                public float getVerifyNum() {
                    return verifyNum;
                }

                public void setVerifyNum(float verifyNum) {
                    this.verifyNum = verifyNum;
                }

                public float getOrderNum() {
                    return orderNum;
                }

                public void setOrderNum(float orderNum) {
                    this.orderNum = orderNum;
                }

                public String getTotalPrice() {
                    return totalPrice;
                }

                public void setTotalPrice(String totalPrice) {
                    this.totalPrice = totalPrice;
                }
            }

            /**
             * All four totals are strings, so they cannot be compared with or added to the float
             * curve values without conversion. A null or non-numeric total makes that conversion
             * throw.
             */
            public static class TotalCountBean implements Serializable {
                private String tatolPrice;
                private String tatolverify;
                private String tatolOrder;
                private String tatolsend;

                public String getTatolPrice() {
                    return tatolPrice;
                }

                public void setTatolPrice(String tatolPrice) {
                    this.tatolPrice = tatolPrice;
                }

                public String getTatolverify() {
                    return tatolverify;
                }

                public void setTatolverify(String tatolverify) {
                    this.tatolverify = tatolverify;
                }

                public String getTatolOrder() {
                    return tatolOrder;
                }

                public void setTatolOrder(String tatolOrder) {
                    this.tatolOrder = tatolOrder;
                }

                public String getTatolsend() {
                    return tatolsend;
                }

                public void setTatolsend(String tatolsend) {
                    this.tatolsend = tatolsend;
                }
            }
        }
    }
}
