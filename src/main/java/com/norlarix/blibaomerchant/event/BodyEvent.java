/*
 * One body line of a grouped layout: a name, specification, unit, double price and int copies
 * count, plus an add flag. It inherits itemType from GroupEvent. The setters store values
 * unchecked, so negative prices or copies pass through.
 */
package com.norlarix.blibaomerchant.event;

public class BodyEvent extends GroupEvent {
    private boolean add;
    private String name;
    private String specification;
    private String unit;
    private double price;
    private int copies;

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCopies() {
        return copies;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }
}
