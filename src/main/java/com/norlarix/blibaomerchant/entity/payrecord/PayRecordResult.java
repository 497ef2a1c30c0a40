/*
 * Wraps a pay record response made of a code string and a DataBean. The DataBean holds the list of
 * PayRecordInfo rows along with a total amount and a total count.
 */
package com.norlarix.blibaomerchant.entity.payrecord;

import java.io.Serializable;
import java.util.List;

public class PayRecordResult implements Serializable {
    /**
     * A string code. Callers compare its text to judge the outcome.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<PayRecordInfo> settleList;
        /**
         * A double, so sums like 0.1 + 0.2 can carry binary rounding error. Format it before
         * showing it.
         */
        private double totalAmount;
        /**
         * Set separately from settleList, so it need not equal settleList.size().
         */
        private int totalCount;

        public List<PayRecordInfo> getSettleList() {
            return settleList;
        }

        public void setSettleList(List<PayRecordInfo> settleList) {
            this.settleList = settleList;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
