/*
 * A titled goods entry that holds a list of ContentOfGoodUnitsEvent units. The field and its
 * accessors keep the name item_units.
 */
package com.norlarix.blibaomerchant.event;

import java.util.List;

public class ContentOfGoodEvent {
    private List<ContentOfGoodUnitsEvent> item_units;
    private String title;

    public List<ContentOfGoodUnitsEvent> getItem_units() {
        return item_units;
    }

    public void setItem_units(List<ContentOfGoodUnitsEvent> item_units) {
        this.item_units = item_units;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
