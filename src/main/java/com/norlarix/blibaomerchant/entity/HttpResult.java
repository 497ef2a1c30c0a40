/*
 * A generic envelope whose type parameter T fixes the payload type of data, so one class serves
 * every response shape. It only stores the fields and does not unwrap anything itself.
 */
package com.norlarix.blibaomerchant.entity;

/**
 * 旧 (sync) 接口的返回外壳: {"success":true,"code":"10000","msg":"...","sub_msg":"...","count":0,"data":...}。
 * HttpResultFunc 按 success 拆出 data, 失败时 msg 作为错误原因。
 */
public class HttpResult<T> {
    private boolean success;
    private String code;
    private String msg;
    private String sub_msg;
    /**
     * count is a primitive int, so a response with no count reads as 0.
     */
    private int count;
    /**
     * data stays null until it is set, so it is null whenever the response carried no payload.
     */
    private T data;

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

    public String getSub_msg() {
        return sub_msg;
    }

    public void setSub_msg(String sub_msg) {
        this.sub_msg = sub_msg;
    }

    /**
     * 列表接口的总条数
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
