/*
 * Immutable event holding one boolean, fixed at construction and read through getMsg.
 */
package com.norlarix.blibaomerchant.event;

/**
 * 传递一个 boolean 到其他页面
 */
public class ConfirmEvent {
    private boolean msg;

    public ConfirmEvent(boolean msg) {
        this.msg = msg;
    }

    public boolean getMsg() {
        return msg;
    }
}
