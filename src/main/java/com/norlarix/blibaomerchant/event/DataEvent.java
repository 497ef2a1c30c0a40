/*
 * Generic event pairing a payload T with either an int type or a String tag, depending on which
 * constructor is used.
 */
package com.norlarix.blibaomerchant.event;

/**
 * 传递一个字符串 到其他页面
 */
public class DataEvent<T> {
    private int type;
    private T data;
    private String str;

    /**
     * str stays null with this constructor.
     */
    public DataEvent(int type,T data) {
        super();
        this.type=type;
        this.data = data;
    }
    /**
     * type stays 0 with this constructor, so receivers that check type see 0.
     */
    public DataEvent(String str, T data) {
        super();
        this.str=str;
        this.data = data;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }
    public T getData() {
        return data;
    }
}
