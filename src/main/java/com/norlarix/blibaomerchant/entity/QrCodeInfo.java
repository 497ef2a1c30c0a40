/*
 * Carries a success flag, a message and a list of entries, each holding a title, content and
 * picture string, with plain accessors and no logic.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class QrCodeInfo implements Serializable {
    /**
     * Defaults to false, so an object whose flag was never set reads as failed. Data may still be
     * null then, so check it before iterating.
     */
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

    /**
     * Each entry is Serializable as well, which lets the outer list serialize along with it.
     */
    public static class DataBean implements Serializable {
        private String title;
        private String content;
        private String picture;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }
}
