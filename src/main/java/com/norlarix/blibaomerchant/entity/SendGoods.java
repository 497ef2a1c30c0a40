/*
 * Holds a goods line of category, name, price and size. The constructor sets all four and there
 * are no setters, so changing a value means building a new instance.
 */
package com.norlarix.blibaomerchant.entity;

public class SendGoods {
    private String categoryName;
    private String goodsName;
    private double price;
    private  String size;

    public  SendGoods(String categoryName, String goodsName, double price, String size){
        this.categoryName = categoryName;
        this.goodsName = goodsName;
        this.price = price;
        this.size = size;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getPrice() {
        return price;
    }

    public String getSize() {
        return size;
    }

    /**
     * Price uses Java's default double formatting, so 12.5 prints as 12.5 and 12 prints as 12.0.
     */
    @Override
    public String toString() {
        return "SendGoods{" +
                "categoryName='" + categoryName + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", price=" + price +
                ", size='" + size + '\'' +
                '}';
    }
}
