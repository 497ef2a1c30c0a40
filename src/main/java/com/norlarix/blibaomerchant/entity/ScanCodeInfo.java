/*
 * Wraps a success flag, a message and a data object that holds a single url string.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class ScanCodeInfo implements Serializable {
    private boolean success;
    /**
     * Null until set, so reading the url needs a check on getData() first. Success defaults to
     * false.
     */
    private ScanCodeDataInfo data;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ScanCodeDataInfo getData() {
        return data;
    }

    public void setData(ScanCodeDataInfo data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class ScanCodeDataInfo implements Serializable {
        /**
         * Stored as given; nothing here checks its form.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
