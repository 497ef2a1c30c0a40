/*
 * Holds only a success flag and a message, both set through plain accessors; a new instance reads
 * false and null until they are set.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class MemberPayResult implements Serializable {
    private boolean success;
    private String msg;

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
}
