package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class CookingTypeBean implements Serializable {
    private int type_id;
    private String type_name;
    private String price;

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /** type_id of the business type tied to specs (规格), which the cooking editor leaves out. */
    private static final int SPEC_TYPE_ID = 3;

    /** The spec type; equal (same type_id) to its entry in the server's list, so remove() drops it. */
    public static CookingTypeBean getSpecType() {
        CookingTypeBean bean = new CookingTypeBean();
        bean.type_id = SPEC_TYPE_ID;
        bean.type_name = "规格";
        return bean;
    }

    /** Types are the same when their type_id is. */
    @Override
    public boolean equals(Object o) {
        return o instanceof CookingTypeBean && ((CookingTypeBean) o).type_id == type_id;
    }

    @Override
    public int hashCode() {
        return type_id;
    }
}
