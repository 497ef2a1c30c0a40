/*
 * Holds a success flag, a message and a nested object whose only field is has_password, all behind
 * plain accessors.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class RefundOrder implements Serializable {
    private boolean success;
    private String msg;
    private DateBean date;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DateBean getDate() {
        return date;
    }

    public void setDate(DateBean date) {
        this.date = date;
    }

    /**
     * Reached through getDate(), which is null until set, so check it before calling
     * isHas_password. The flag itself defaults to false.
     */
    public static class DateBean implements Serializable {
        private boolean has_password;

        public boolean isHas_password() {
            return has_password;
        }

        public void setHas_password(boolean has_password) {
            this.has_password = has_password;
        }
    }
}
