/*
 * Immutable event carrying a boolean result and two int group values.
 */
package com.norlarix.blibaomerchant.event;

/**
 * 传递 boolean int 到其他页面
 */
public class GoodsEvent {
    private int group1;
    private boolean result;
    private int group2;

    /**
     * Parameter order (result, group1, group2) differs from the field order, so callers must pass
     * the boolean first.
     */
    public GoodsEvent(boolean result, int group1, int group2) {
        super();
        this.group1 = group1;
        this.result = result;
        this.group2 = group2;
    }

    public int getGroup1() {
        return group1;
    }

    public int getGroup2() {
        return group2;
    }

    public boolean getResult() {
        return result;
    }
}
