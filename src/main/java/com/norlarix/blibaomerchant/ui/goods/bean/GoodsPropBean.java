package com.norlarix.blibaomerchant.ui.goods.bean;

/**
 * Holds a single goods property option together with the class it belongs to, and presents it as
 * an AttrBean pair. The class name is the pair's name and the option name is its value. The
 * getters return the stored values, except that a missing default flag reads as 0.
 */
public class GoodsPropBean implements AttrBean {

    /**
     * Numeric fields are typed as Number, so whatever numeric subtype was set is returned as-is.
     */
    private Number class_id;
    private String class_name;
    private Number id;
    private Integer is_default;
    private String name;
    private Number prop_is_radio;
    private Number shopper_id;
    private Number type_id;

    @Override
    public String getPropertiesName() {
        return class_name;
    }

    public Number getClass_id() {
        return class_id;
    }

    public void setClass_id(Number class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public Number getId() {
        return id;
    }

    public void setId(Number id) {
        this.id = id;
    }

    public Integer getIs_default() {
        // A null is_default is reported as 0, so callers unboxing the result never hit null.
        return is_default==null?0:is_default;
    }

    public void setIs_default(Integer is_default) {
        this.is_default = is_default;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Number getProp_is_radio() {
        return prop_is_radio;
    }

    public void setProp_is_radio(Number prop_is_radio) {
        this.prop_is_radio = prop_is_radio;
    }

    public Number getShopper_id() {
        return shopper_id;
    }

    public void setShopper_id(Number shopper_id) {
        this.shopper_id = shopper_id;
    }

    public Number getType_id() {
        return type_id;
    }

    public void setType_id(Number type_id) {
        this.type_id = type_id;
    }

    @Override
    public void setPropertiesValue(String value) {

    }

    @Override
    public String getPropertiesValue() {
        // The value shown for the pair is the option's own name, which may be null.
        return name;
    }

}
