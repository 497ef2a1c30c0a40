/*
 * Generic event carrying a boolean result, an optional int type and an optional payload of type T.
 */
package com.norlarix.blibaomerchant.event;

/**
 * 传递一个 boolean 到其他页面
 */
public class BooleanEvent<T> {
    private int type;
    private boolean result;
    /**
     * Set only through setData, so it stays null unless a caller sets it after construction.
     */
    private T data;

    public BooleanEvent(int type, boolean result) {
        super();
        this.type = type;
        this.result = result;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * type keeps its default of 0 with this constructor.
     */
    public BooleanEvent(boolean result) {
        super();
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public boolean getResult() {
        return result;
    }
}
