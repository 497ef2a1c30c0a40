/*
 * Describes one promotion class entry by name, id, is_valid, shopper_id, sort_code and type, each
 * stored and returned as is.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class PromotionClassListBean implements Serializable {
    private String name;
    private String id;
    /**
     * is_valid is a string, not a boolean, so checks on it need a string comparison. It is null
     * when unset.
     */
    private String is_valid;
    private String shopper_id;
    /**
     * The int is used as given. This type sorts nothing, so ordering by sort_code is up to
     * callers.
     */
    private int sort_code;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(String is_valid) {
        this.is_valid = is_valid;
    }

    public String getShopper_id() {
        return shopper_id;
    }

    public void setShopper_id(String shopper_id) {
        this.shopper_id = shopper_id;
    }

    public int getSort_code() {
        return sort_code;
    }

    public void setSort_code(int sort_code) {
        this.sort_code = sort_code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
