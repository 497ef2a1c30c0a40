/*
 * Unchecked failure of a request that carries a numeric code and the msg shown to the user; the
 * one-argument constructor sets code -1, and the three-argument form also keeps the cause.
 */
package com.norlarix.blibaomerchant.api;

/**
 * 请求失败的原因, msg 是给用户看的文字。
 */
public class ApiException extends RuntimeException {
    private int code;
    private String msg;

    public ApiException(String msg) {
        this(-1, msg);
    }

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public ApiException(Throwable cause, int code, String msg) {
        super(msg, cause);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
