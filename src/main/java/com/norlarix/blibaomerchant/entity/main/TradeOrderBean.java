/*
 * Implements HomeData to carry a trade entry with an int type, title, day and hours strings, an
 * int headPortrait, an amount and a successful-deal text. The bean is serializable and stores each
 * value as given.
 */
package com.norlarix.blibaomerchant.entity.main;

import java.io.Serializable;

public class TradeOrderBean implements HomeData, Serializable {
    private int type;
    private String title;
    private String day;
    private String hours;
    /**
     * An int, not a URL string, so callers treat it as a numeric reference.
     */
    private int headPortrait;
    /**
     * Text, not a number, so totals require parsing first.
     */
    private String amount;
    /**
     * Also a string, so it is kept exactly as supplied.
     */
    private String successfulDeal;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public int getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(int headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSuccessfulDeal() {
        return successfulDeal;
    }

    public void setSuccessfulDeal(String successfulDeal) {
        this.successfulDeal = successfulDeal;
    }
}
