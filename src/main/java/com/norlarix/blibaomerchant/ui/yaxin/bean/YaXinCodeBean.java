/*
 * Serializable holder for a single string value, read and written through a plain getter and
 * setter.
 */
package com.norlarix.blibaomerchant.ui.yaxin.bean;

import java.io.Serializable;

public class YaXinCodeBean implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
