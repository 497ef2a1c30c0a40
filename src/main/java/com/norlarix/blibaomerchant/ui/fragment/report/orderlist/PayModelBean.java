/*
 * A pair of strings, descript and prop_value, with plain getters and setters. The class is
 * Serializable, so instances can be put into an Intent or Bundle.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import java.io.Serializable;

public class PayModelBean implements Serializable {
    private String descript;
    private String prop_value;

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getProp_value() {
        return prop_value;
    }

    public void setProp_value(String prop_value) {
        this.prop_value = prop_value;
    }
}
