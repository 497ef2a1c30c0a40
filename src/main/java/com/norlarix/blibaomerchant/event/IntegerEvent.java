/*
 * Immutable event carrying ints. Its two constructors fill fields that do not overlap.
 */
package com.norlarix.blibaomerchant.event;

/**
 * 传递 int to other
 */
public class IntegerEvent {
    private int type;
    private int result;
    private int msg;

    /**
     * msg stays 0 with this constructor.
     */
    public IntegerEvent(int type, int result) {
        super();
        this.type = type;
        this.result = result;
    }


    /**
     * type and result stay 0 with this constructor, so receivers reading them get 0.
     */
    public IntegerEvent(int msg) {
        super();
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public int getResult() {
        return result;
    }
}
