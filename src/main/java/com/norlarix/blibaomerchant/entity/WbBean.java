/*
 * Holds a single string value in a serializable bean.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class WbBean implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
