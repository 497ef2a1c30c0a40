package com.norlarix.blibaomerchant.event;

public class ContentOfGoodUnitsEvent {
    private String title;
    private String price;
    private String spec;
    private String unit;
    private String amount;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
