/*
 * Holds a code and a sub_msg string behind plain accessors. Both stay null until set, and nothing
 * checks their values.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class ReturnOrderBean implements Serializable {
    private String code;
    private String sub_msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSub_msg() {
        return sub_msg;
    }

    public void setSub_msg(String sub_msg) {
        this.sub_msg = sub_msg;
    }
}
