/*
 * Extends the item-typed base with a week-day map, a start time and an end time, all strings, plus
 * a visibility flag.
 */
package com.norlarix.blibaomerchant.entity;

import java.util.Map;

public class AvailableWeekTime extends AvailablePeriodsInfo {
    /**
     * Keys and values are both strings. The getter returns the same map reference the setter
     * stored, so outside changes to that map show here.
     */
    private Map<String, String> availableWeekDays;
    private String startTime;
    private String endTime;
    private boolean visibility;

    public Map<String, String> getAvailableWeekDays() {
        return availableWeekDays;
    }

    public void setAvailableWeekDays(Map<String, String> availableWeekDays) {
        this.availableWeekDays = availableWeekDays;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }
}
