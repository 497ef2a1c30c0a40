/*
 * Base type carrying only an item type integer, which reads 0 until setItemType is called.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class AvailablePeriodsInfo implements Serializable {
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
