/*
 * Describes one goods line with id, name, type, itemType, price, buyPrice and an int number, all
 * through plain accessors.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class SingleGood implements Serializable {
    private String id;
    private String name;
    /**
     * The only numeric field. It defaults to 0 and the setter accepts negatives, so callers must
     * enforce any lower bound.
     */
    private int number;
    /**
     * Both price and buyPrice are text, so a line total needs parsing first. For example, "2.50"
     * with number 3 gives 7.50 once parsed as BigDecimal.
     */
    private String price;
    private String itemType;
    private String buyPrice;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
