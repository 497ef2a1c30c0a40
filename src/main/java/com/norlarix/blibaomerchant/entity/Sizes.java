/*
 * Holds a price and a type as plain strings in a serializable bean, with one getter and one setter
 * for each field.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class Sizes implements Serializable {
    private String price;
    private String type;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
