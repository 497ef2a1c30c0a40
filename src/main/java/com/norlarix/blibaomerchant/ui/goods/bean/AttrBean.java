/*
 * Serializable PropertiesBean whose name and value both default to empty strings unless an
 * implementer overrides them.
 */
package com.norlarix.blibaomerchant.ui.goods.bean;

import com.norlarix.blibaomerchant.ui.goods.widget.properties.PropertiesBean;

import java.io.Serializable;

public interface AttrBean extends PropertiesBean, Serializable {

    @Override
    default String getPropertiesName() {
        return "";
    }

    @Override
    default String getPropertiesValue() {
        return "";
    }
}
