/*
 * A checkable item with a type; getUid and getSup return null unless an implementer overrides
 * them.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public interface IAreaType extends Serializable {
    boolean isChecked();

    void setChecked(boolean isCheck);

    int getType();

    default String getUid() {
        return null;
    }

    default Object getSup(){
        return null;
    }
}
