/*
 * Describes a product specification of a shop: code, name, type, a price kept as text, two integer
 * rates, timestamps as strings, a system-record flag and a default flag. Implementing
 * IPickerViewData lets a wheel picker list these objects directly, showing each one by its
 * specification name.
 */
package com.norlarix.blibaomerchant.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class SpecificationInfo implements IPickerViewData {
    private int id;
    private int shop_id;
    private String specification_code;
    private String specification_name;
    /**
     * Both rates are ints, so a fractional rate cannot be held in them.
     */
    private int material_rate;
    private int price_rate;
    private String type;
    /**
     * The price is a String while the rates are ints, so callers must parse the price before
     * combining it with either rate.
     */
    private String price;
    private String create_time;
    private String last_update;
    /**
     * This flag is an integer code, not a boolean, and its getter returns the raw number
     * unchanged.
     */
    private int is_system_record;
    private boolean isDefault ;

    /**
     * The boolean field isDefault is paired with isDefault and setDefault, so bean conventions
     * name this property default.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_system_record() {
        return is_system_record;
    }

    public void setIs_system_record(int is_system_record) {
        this.is_system_record = is_system_record;
    }

    public String getLast_update() {
        return last_update;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public int getMaterial_rate() {
        return material_rate;
    }

    public void setMaterial_rate(int material_rate) {
        this.material_rate = material_rate;
    }

    public int getPrice_rate() {
        return price_rate;
    }

    public void setPrice_rate(int price_rate) {
        this.price_rate = price_rate;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getSpecification_code() {
        return specification_code;
    }

    public void setSpecification_code(String specification_code) {
        this.specification_code = specification_code;
    }

    public String getSpecification_name() {
        return specification_name;
    }

    public void setSpecification_name(String specification_name) {
        this.specification_name = specification_name;
    }

    /**
     * This is the text the picker shows for the entry. It is null if specification_name was never
     * set, and entries with the same name look identical in the list.
     */
    @Override
    public String getPickerViewText() {
        return specification_name;
    }
}
