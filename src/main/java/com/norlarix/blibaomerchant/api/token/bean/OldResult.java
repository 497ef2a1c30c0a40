/*
 * Holds one parsed reply from the older scan-to-order endpoints. Success and data are separate
 * fields, and nothing here ties one to the other.
 */
package com.norlarix.blibaomerchant.api.token.bean;

/**
 * 旧接口(扫码点单)的返回外壳: {"success":true,"msg":"...","data":...}。
 * 子类可以从别的字段取数据 (重写 getData)。
 */
public class OldResult<T> {
    private boolean success;
    private String msg;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
