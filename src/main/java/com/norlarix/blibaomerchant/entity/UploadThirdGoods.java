/*
 * Exposes msg, code and count through getters only; no constructor or setter here assigns them.
 */
package com.norlarix.blibaomerchant.entity;

public class UploadThirdGoods {

    private String msg;
    private String code;
    private int count;

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }
}
