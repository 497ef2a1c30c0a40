/*
 * Serializable note block made of one title and a list of detail lines.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class BuyernotesInfo implements Serializable {
    private String title;
    /**
     * The detail list is kept as the reference passed in and stays null until set.
     */
    private List<String> details;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getDetails() {
        return details;
    }

    public void setDetails(List<String> details) {
        this.details = details;
    }
}
