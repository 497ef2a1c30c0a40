/*
 * Holds one parsed reply from the newer endpoints and answers whether it succeeded and which
 * message to show. The fields carry the reply's own key names, sub_code and sub_msg included, and
 * data is whatever payload type T the caller asked for.
 */
package com.norlarix.blibaomerchant.api.token.bean;

/**
 * 新接口的返回外壳: {"code":"10000","msg":"...","sub_msg":"...","data":...}。
 * code 为 "10000" 表示成功; 其它值时 sub_msg (没有则 msg) 是给用户看的原因。
 */
public class CommonResult<T> {
    public static final String SUCCESS_CODE = "10000";

    private String code;
    private String msg;
    private String sub_code;
    private String sub_msg;
    private T data;

    public boolean isSuccess() {
        // Compares from the constant side, so a reply whose code was never set (null) counts as a
        // failure instead of throwing.
        return SUCCESS_CODE.equals(code);
    }

    /**
     * sub_msg when the server gave one, otherwise msg.
     */
    public String getErrorMsg() {
        // A sub_msg of length zero falls back just like a null one. If both sub_msg and msg are
        // null, the result is null.
        return sub_msg != null && sub_msg.length() > 0 ? sub_msg : msg;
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

    public String getSub_code() {
        return sub_code;
    }

    public void setSub_code(String sub_code) {
        this.sub_code = sub_code;
    }

    public String getSubMsg() {
        return sub_msg;
    }

    public String getSub_msg() {
        return sub_msg;
    }

    public void setSub_msg(String sub_msg) {
        this.sub_msg = sub_msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
