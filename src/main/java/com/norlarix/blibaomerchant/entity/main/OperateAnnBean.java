/*
 * Implements HomeData to carry an entry with title, day, hours, specific and ranking strings plus
 * an int type. The bean is serializable and stores every value as given.
 */
package com.norlarix.blibaomerchant.entity.main;

import java.io.Serializable;

public class OperateAnnBean implements HomeData, Serializable {
    private String title;
    private String day;
    private String hours;
    private String specific;
    /**
     * Held as a string, so ranks compare as text: "10" sorts before "9" unless parsed.
     */
    private String ranking;
    /**
     * An int code that callers read to choose how the entry is handled.
     */
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getSpecific() {
        return specific;
    }

    public void setSpecific(String specific) {
        this.specific = specific;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
