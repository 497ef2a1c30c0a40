/*
 * Pairs an int bg value with a white flag in a serializable bean.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class TitleColor implements Serializable {
    private int bg;
    /**
     * Defaults to false until setWhite is called.
     */
    private boolean white;

    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public boolean isWhite() {
        return white;
    }

    public void setWhite(boolean white) {
        this.white = white;
    }
}
