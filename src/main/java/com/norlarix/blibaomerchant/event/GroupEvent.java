/*
 * Serializable base that HeadEvent, BodyEvent, DelBodyEvent and FootEvent extend; it carries their
 * shared int itemType.
 */
package com.norlarix.blibaomerchant.event;

import java.io.Serializable;

public class GroupEvent implements Serializable {
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
