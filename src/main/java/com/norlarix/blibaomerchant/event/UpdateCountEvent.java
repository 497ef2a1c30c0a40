/*
 * Event holding one int count, set only by the constructor.
 */
package com.norlarix.blibaomerchant.event;

public class UpdateCountEvent {
    private int num;

    public UpdateCountEvent(int num) {
        this.num = num;
    }
}
