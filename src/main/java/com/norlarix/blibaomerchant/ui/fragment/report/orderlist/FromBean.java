/*
 * A named option for a wheel picker: getPickerViewText returns the name, and the id is kept beside
 * it. The class is Serializable, so instances can be put into an Intent or Bundle.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;

public class FromBean implements IPickerViewData, Serializable {
    private String name;
    private String id;

    @Override
    public String getPickerViewText() {
        return name;
    }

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
}
