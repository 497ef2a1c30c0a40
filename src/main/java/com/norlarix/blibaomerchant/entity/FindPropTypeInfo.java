/*
 * Adapts an id and name pair for a picker from the IPickerViewData library, with a selected flag
 * that nothing in this class reads.
 */
package com.norlarix.blibaomerchant.entity;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;

public class FindPropTypeInfo implements IPickerViewData, Serializable {
    private boolean selected;
    private String id;
    private String name;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
