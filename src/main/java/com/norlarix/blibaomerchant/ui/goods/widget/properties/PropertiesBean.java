/*
 * Serializable row data with a name, a value and a value setter.
 */
package com.norlarix.blibaomerchant.ui.goods.widget.properties;

import java.io.Serializable;

public interface PropertiesBean extends Serializable{
    String getPropertiesName();
    String getPropertiesValue();
    void setPropertiesValue(String value);
}
