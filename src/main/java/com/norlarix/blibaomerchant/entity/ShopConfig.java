/*
 * Holds one shop configuration property: its config id, shopper id, label, name and value, all as
 * strings. It adds these to whatever GroupGoods defines and is marked Serializable.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

/**
 * Java serialization writes the inherited GroupGoods state only if GroupGoods is itself
 * Serializable. Otherwise GroupGoods needs an accessible no-argument constructor, and on reading,
 * its fields are rebuilt by that constructor.
 */
public class ShopConfig  extends GroupGoods implements Serializable{

    private String config_id;
    private String shopper_id;
    private String prop_lable;
    private String prop_name;
    private String prop_value;

    public String getConfig_id() {
        return config_id;
    }

    public void setConfig_id(String config_id) {
        this.config_id = config_id;
    }

    public String getShopper_id() {
        return shopper_id;
    }

    public void setShopper_id(String shopper_id) {
        this.shopper_id = shopper_id;
    }

    public String getProp_lable() {
        return prop_lable;
    }

    public void setProp_lable(String prop_lable) {
        this.prop_lable = prop_lable;
    }

    public String getProp_name() {
        return prop_name;
    }

    public void setProp_name(String prop_name) {
        this.prop_name = prop_name;
    }

    public String getProp_value() {
        return prop_value;
    }

    public void setProp_value(String prop_value) {
        this.prop_value = prop_value;
    }
}
