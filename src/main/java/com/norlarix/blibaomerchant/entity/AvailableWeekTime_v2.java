/*
 * Flat serializable record of available week days and a start and end time, each held as one
 * string.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class AvailableWeekTime_v2 implements Serializable {
    /**
     * The week days arrive as a single string rather than the map used by AvailableWeekTime, and
     * nothing in this type parses it.
     */
    private String available_week_days;
    private String time_start;
    private String time_end;

    public String getAvailable_week_days() {
        return available_week_days;
    }

    public void setAvailable_week_days(String available_week_days) {
        this.available_week_days = available_week_days;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }
}
