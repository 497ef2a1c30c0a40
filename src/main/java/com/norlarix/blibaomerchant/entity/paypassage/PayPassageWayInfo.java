/*
 * Describes one payment passage, with a display name and int pay model and pay type codes. It
 * implements IPickerViewData so a picker view can list instances by their name.
 */
package com.norlarix.blibaomerchant.entity.paypassage;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;

public class PayPassageWayInfo implements IPickerViewData, Serializable {
    private String name;
    /**
     * The int code that is paired with payType to identify the passage, while name is only its
     * label.
     */
    private int payModel;
    private int payType;

    /**
     * The picker shows name exactly as stored. A null name gives the picker null text.
     */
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

    public int getPayModel() {
        return payModel;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
