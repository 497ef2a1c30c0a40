/*
 * Holds the outcome of an order operation: a success flag, msg, a code string, an int hexiaoType
 * and an identifyingCode string, all set and read through plain accessors.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class ProcessingOrderResult implements Serializable {
    private boolean success;
    private String msg;
    /**
     * code and identifyingCode are independent strings, and nothing links one to the other.
     */
    private String code;
    /**
     * An int with no range check. It reads 0 when unset, the same as a real 0.
     */
    private int hexiaoType;
    private String identifyingCode;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getHexiaoType() {
        return hexiaoType;
    }

    public void setHexiaoType(int hexiaoType) {
        this.hexiaoType = hexiaoType;
    }

    public String getIdentifyingCode() {
        return identifyingCode;
    }

    public void setIdentifyingCode(String identifyingCode) {
        this.identifyingCode = identifyingCode;
    }
}
