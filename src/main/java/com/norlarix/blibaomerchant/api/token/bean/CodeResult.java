/*
 * A plain bean for a reply that carries only an outcome; success defaults to false, so a reply
 * without that field reads as a failure.
 */
package com.norlarix.blibaomerchant.api.token.bean;

/**
 * 只有结果没有数据的返回: {"success":true,"code":"...","msg":"..."}。
 */
public class CodeResult {
    private boolean success;
    /**
     * The code is a string, not a number.
     */
    private String code;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
