/*
 * Holds one item line: goods id and name, quantity, prices, size and weight flags, a property
 * price and description, a goods description and a back flag. Most values, numbers included, are
 * kept as strings; prop_price is a double and is_back an int, so only those two default to 0 when
 * unset.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class AlipaySingle implements Serializable {
    private String type;
    /**
     * Field names keep their underscores, so the accessors carry them too (getGoods_id, not
     * getGoodsId).
     */
    private String goods_id;
    private String goods_name;
    /**
     * Quantity, price and original_price are text, so any arithmetic on them needs a parse first.
     */
    private String quantity;
    private String price;
    private String original_price;
    private String size_type;
    private String is_weight;
    /**
     * The only double here; unlike price it holds a number directly.
     */
    private double prop_price;
    private String prop_desc;
    private String goods_desc;
    /**
     * An int flag, 0 when unset, whereas is_weight above is a String.
     */
    private int is_back;
    /**
     * buyPrice breaks the underscore naming of the other fields and is also a String.
     */
    private String buyPrice;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getSize_type() {
        return size_type;
    }

    public void setSize_type(String size_type) {
        this.size_type = size_type;
    }

    public String getIs_weight() {
        return is_weight;
    }

    public void setIs_weight(String is_weight) {
        this.is_weight = is_weight;
    }

    public double getProp_price() {
        return prop_price;
    }

    public void setProp_price(double prop_price) {
        this.prop_price = prop_price;
    }

    public String getProp_desc() {
        return prop_desc;
    }

    public void setProp_desc(String prop_desc) {
        this.prop_desc = prop_desc;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public int getIs_back() {
        return is_back;
    }

    public void setIs_back(int is_back) {
        this.is_back = is_back;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }
}
