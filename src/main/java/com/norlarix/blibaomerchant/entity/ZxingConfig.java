/*
 * Holds two feedback flags, beep and shake, for a scanner. Both are false until their setters are
 * called.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    /**
     * A primitive boolean, so it is never null and starts as false.
     */
    private boolean playBeep;
    private boolean shake;

    public boolean isPlayBeep() {
        return playBeep;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public boolean isShake() {
        return shake;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }
}
