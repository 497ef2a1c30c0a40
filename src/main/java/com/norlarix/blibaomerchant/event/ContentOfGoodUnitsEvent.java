/*
 * One unit of a goods entry: title, price, spec, unit and amount. All five are strings, so any
 * numeric use of price or amount means parsing by the caller. Null or non-numeric text is stored
 * unchecked.
 */
package com.norlarix.blibaomerchant.event;

public class ContentOfGoodUnitsEvent {
    private String title;
    private String price;
    private String spec;
    private String unit;
    private String amount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
