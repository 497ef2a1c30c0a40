/*
 * Holds a result whose data is a list of DataBean orders, next to a success flag and a message.
 * Each DataBean keeps id, subject, amount, status and createTime as Strings. Amounts are therefore
 * not parsed as numbers, and statuses are not limited to any fixed set in this class.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class MerchandiseVerificationOrder implements Serializable {
    private boolean success;
    private List<DataBean> data;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String subject;
        /**
         * amount as a String keeps the digits it was given, so 9.90 stays 9.90 rather than
         * becoming the number 9.9.
         */
        private String amount;
        /**
         * status is free text; this class defines no constants or checks for its values.
         */
        private String status;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
