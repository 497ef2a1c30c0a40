/*
 * Wraps a list response like OrderResult, except that its records are OrderRecordV2 held under
 * data, beside success and msg.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class OrderResultV2 implements Serializable {
    private boolean success;
    /**
     * The same reference that was set is returned. It is null until setData is called.
     */
    private List<OrderRecordV2> data;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<OrderRecordV2> getData() {
        return data;
    }

    public void setData(List<OrderRecordV2> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
