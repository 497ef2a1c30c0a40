/*
 * Holds a success flag, a type string and a nested DataBean with msgCount, buyUrl, templateCode
 * and canOwnCount. All accessors are plain reads and writes, so a fresh instance reads false and
 * null.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class MsgCountBean implements Serializable {
    private boolean success;
    private MsgCountBean.DataBean data;
    private String type;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public MsgCountBean.DataBean getData() {
        return data;
    }

    public void setData(MsgCountBean.DataBean data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static and Serializable, so a DataBean can be created on its own and is written along with
     * its MsgCountBean.
     */
    public static class DataBean implements Serializable {
        /**
         * msgCount is an int while canOwnCount is a String, so comparing the two means parsing
         * canOwnCount first; an unset msgCount reads as 0.
         */
        private int msgCount;
        private String buyUrl;
        private String templateCode;
        private String canOwnCount;

        public int getMsgCount() {
            return msgCount;
        }

        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
        }

        public String getBuyUrl() {
            return buyUrl;
        }

        public void setBuyUrl(String buyUrl) {
            this.buyUrl = buyUrl;
        }

        public String getTemplateCode() {
            return templateCode;
        }

        public void setTemplateCode(String templateCode) {
            this.templateCode = templateCode;
        }

        public String getCanOwnCount() {
            return canOwnCount;
        }

        public void setCanOwnCount(String canOwnCount) {
            this.canOwnCount = canOwnCount;
        }
    }
}
