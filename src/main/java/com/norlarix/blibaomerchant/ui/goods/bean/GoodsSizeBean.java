/*
 * Holds one size (spec) of a goods item, with its prices, stock, codes and type, and exposes it as
 * an AttrBean pair of type and price. GoodsDetailBean reads lists of these to build single prices
 * or price ranges. getPrice and getShop_price turn a missing value into 0 while the other price
 * getters may return null, which decides whether a size is skipped or counted as 0 there.
 */
package com.norlarix.blibaomerchant.ui.goods.bean;

public class GoodsSizeBean implements AttrBean {

    private Number bag_price;
    private String default_size;
    private String description;
    private Number goods_id;
    private Number id;
    private Number is_system_record;
    private Number iventory;
    private Number member_price;
    private Number num;
    private Number price;
    private Number price_rate;
    private String sale_time;
    private Number shop_price;
    private String size_code;
    private Number sort_code;
    private Number store_price;
    private String type;

    @Override
    public String getPropertiesName() {
        // The pair's name is the size type, which may be null.
        return type;
    }

    @Override
    public void setPropertiesValue(String value) {

    }

    @Override
    public String getPropertiesValue() {
        // Uses the raw price field rather than getPrice, so an unset price shows "null元". The
        // number prints by its own toString, e.g. Integer 12 gives "12元" and Double 12.5 gives
        // "12.5元".
        return price+"元";
    }

    public Number getIventory() {
        return iventory;
    }

    public void setIventory(Number iventory) {
        this.iventory = iventory;
    }


    public Number getMember_price() {
        // Returned as stored, possibly null; GoodsDetailBean.getMemberPrice skips sizes where this
        // is null.
        return member_price;
    }

    public void setMember_price(Number member_price) {
        this.member_price = member_price;
    }

    public Number getShop_price() {
        // An unset shop price reads as Integer 0, so range building in GoodsDetailBean never sees
        // null here.
        return shop_price == null?0:shop_price;
    }

    public void setShop_price(Number shop_price) {
        this.shop_price = shop_price;
    }

    public Number getBag_price() {
        // May be null; GoodsDetailBean.getPackagePrice leaves such sizes out of its range.
        return bag_price;
    }

    public void setBag_price(Number bag_price) {
        this.bag_price = bag_price;
    }

    public String getDefault_size() {
        return default_size;
    }

    public void setDefault_size(String default_size) {
        this.default_size = default_size;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Number getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(Number goods_id) {
        this.goods_id = goods_id;
    }

    public Number getId() {
        return id;
    }

    public void setId(Number id) {
        this.id = id;
    }

    public Number getIs_system_record() {
        return is_system_record;
    }

    public void setIs_system_record(Number is_system_record) {
        this.is_system_record = is_system_record;
    }

    public Number getNum() {
        return num;
    }

    public void setNum(Number num) {
        this.num = num;
    }

    public Number getPrice() {
        // Same null-to-0 substitution as getShop_price. Any null stored price therefore shows up
        // as 0.00 in the advice and actual price ranges.
        return price == null?0:price;
    }

    public void setPrice(Number price) {
        this.price = price;
    }

    public Number getPrice_rate() {
        return price_rate;
    }

    public void setPrice_rate(Number price_rate) {
        this.price_rate = price_rate;
    }

    public String getSale_time() {
        return sale_time;
    }

    public void setSale_time(String sale_time) {
        this.sale_time = sale_time;
    }

    public String getSize_code() {
        return size_code;
    }

    public void setSize_code(String size_code) {
        this.size_code = size_code;
    }

    public Number getSort_code() {
        return sort_code;
    }

    public void setSort_code(Number sort_code) {
        this.sort_code = sort_code;
    }

    public Number getStore_price() {
        return store_price;
    }

    public void setStore_price(Number store_price) {
        this.store_price = store_price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
