/*
 * Holds one period as a start day and an end day. Both are kept as strings, with no parsing and no
 * check on their order.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class UnavailablePeriodsInfo implements Serializable {
    private String start_day;
    /**
     * Nothing here compares it with start_day, so an end before the start is stored as given.
     */
    private String end_day;

    public String getStart_day() {
        return start_day;
    }

    public void setStart_day(String start_day) {
        this.start_day = start_day;
    }

    public String getEnd_day() {
        return end_day;
    }

    public void setEnd_day(String end_day) {
        this.end_day = end_day;
    }
}
