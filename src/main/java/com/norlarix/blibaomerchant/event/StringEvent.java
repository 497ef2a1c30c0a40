/*
 * A pair of an int type and a result string. Both are set once in the constructor and cannot
 * change, since there are no setters.
 */
package com.norlarix.blibaomerchant.event;

public class StringEvent {
    private int type;
    private String result;

    public StringEvent(int type, String result) {
        this.type = type;
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public String getResult() {
        return result;
    }
}
