/*
 * Wraps one message string, fixed at construction and read through getMsg.
 */
package com.norlarix.blibaomerchant.event;

public class UpdateEvent {
    private String msg;

    public UpdateEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
