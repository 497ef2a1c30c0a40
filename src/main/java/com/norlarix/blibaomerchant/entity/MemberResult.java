/*
 * Wraps a list of MemberInfo entries with a success flag and a message. getResult returns the
 * stored list itself and setResult keeps the list it is given, so changes made through either
 * reference show up in this object.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class MemberResult implements Serializable {
    private boolean success;
    private List<MemberInfo> result;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<MemberInfo> getResult() {
        return result;
    }

    public void setResult(List<MemberInfo> result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
