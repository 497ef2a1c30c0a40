/*
 * Serializable pair of a class id and a list of property ids; the list reference is stored and
 * returned as given.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class UpDownAttrInfo implements Serializable{
    private int class_id;
    private List<Integer> prop_ids;

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public List<Integer> getProp_ids() {
        return prop_ids;
    }

    public void setProp_ids(List<Integer> prop_ids) {
        this.prop_ids = prop_ids;
    }
}
