/*
 * Holds one goods line: category, name, price, size, a numeric type and a mark flag. The
 * constructor sets all six, and every field except size can be changed later through setters.
 * toString prints all six fields on one line.
 */
package com.norlarix.blibaomerchant.entity;

public class SaveLocalGoods {
    private String categoryName;
    private String goodsName;
    /**
     * Price is a double, so adding up prices can carry binary rounding error, for example 0.1 +
     * 0.2 giving 0.30000000000000004.
     */
    private double price;
    private  String size;
    /**
     * type is a plain int code; nothing here checks which values are allowed.
     */
    private int type;
    private boolean isMark;

    public  SaveLocalGoods(String categoryName, String goodsName, double price, String size,int type,boolean isMark){
        this.categoryName = categoryName;
        this.goodsName = goodsName;
        this.price = price;
        this.size = size;
        this.type = type;
        this.isMark = isMark;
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
     * The boolean field isMark is exposed through isMark and setMark, so bean-style tools see this
     * property as mark rather than isMark.
     */
    public boolean isMark() {
        return isMark;
    }

    public void setMark(boolean mark) {
        isMark = mark;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SaveLocalGoods{" +
                "categoryName='" + categoryName + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", price=" + price +
                ", size='" + size + '\'' +
                ", type=" + type +
                ", isMark=" + isMark +
                '}';
    }
}
