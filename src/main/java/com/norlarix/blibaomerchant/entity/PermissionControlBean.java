/*
 * Pairs an attribute string with an int is_checked flag through plain getters and setters.
 * is_checked defaults to 0 and accepts any int.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class PermissionControlBean implements Serializable {
    private String attribute;
    private int is_checked;

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public int getIs_checked() {
        return is_checked;
    }

    public void setIs_checked(int is_checked) {
        this.is_checked = is_checked;
    }
}
