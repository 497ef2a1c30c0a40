/*
 * Holds one parsed reply from the statistics, cloud-print and e-coupon endpoints. Success is read
 * from the reply's own boolean, not worked out from code.
 */
package com.norlarix.blibaomerchant.api.token.bean;

/**
 * 统计、云打印、电子券接口的返回外壳: {"success":true,"code":0,"msg":"...","data":...}。
 */
public class CommonResult2<T> {
    private boolean success;
    /**
     * Numeric, unlike the string code of CommonResult, and left at 0 unless set.
     */
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
