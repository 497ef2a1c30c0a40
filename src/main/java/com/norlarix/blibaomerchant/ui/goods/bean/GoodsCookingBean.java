/*
 * Describes one cooking option for a goods item and presents it through AttrBean as a name and a
 * price-surcharge label.
 */
package com.norlarix.blibaomerchant.ui.goods.bean;

import java.util.Locale;

public class GoodsCookingBean implements AttrBean {
    private String cooking_name;
    /**
     * Number-typed fields accept any numeric box; the label reads price through doubleValue.
     */
    private Number cooking_type;
    private Number goods_id;
    private Number price;
    private String cooking_type_name;
    private String cooking_uuid;

    @Override
    public String getPropertiesName() {
        return cooking_name;
    }

    /**
     * A null or zero price gives the fixed no-surcharge label. A negative price is formatted to
     * two decimals and carries its own minus sign, for example -2 gives "-2.00元". A positive price
     * gets a "+" prefix, for example 1.5 gives "+1.50元". The default locale decides the decimal
     * separator.
     */
    @Override
    public String getPropertiesValue() {
        if (price == null || price.doubleValue() == 0) {
            return "不加价";
        } else {
            if (price.doubleValue() < 0) {
                return String.format(Locale.getDefault(),"%.2f元", price.doubleValue());
            }else {
                return String.format(Locale.getDefault(),"+%.2f元", price.doubleValue());
            }
        }
    }

    /**
     * The value passed in is ignored, so the label always comes from price alone.
     */
    @Override
    public void setPropertiesValue(String value) {

    }

    public String getCooking_name() {
        return cooking_name;
    }

    public void setCooking_name(String cooking_name) {
        this.cooking_name = cooking_name;
    }

    public Number getCooking_type() {
        return cooking_type;
    }

    public void setCooking_type(Number cooking_type) {
        this.cooking_type = cooking_type;
    }

    public Number getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(Number goods_id) {
        this.goods_id = goods_id;
    }

    public Number getPrice() {
        return price;
    }

    public void setPrice(Number price) {
        this.price = price;
    }

    public String getCooking_type_name() {
        return cooking_type_name;
    }

    public void setCooking_type_name(String cooking_type_name) {
        this.cooking_type_name = cooking_type_name;
    }

    public String getCooking_uuid() {
        return cooking_uuid;
    }

    public void setCooking_uuid(String cooking_uuid) {
        this.cooking_uuid = cooking_uuid;
    }
}
