/*
 * Selectable post entry for a picker list that shows its name and tracks a check flag, an id and
 * an operate code.
 */
package com.norlarix.blibaomerchant.entity;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;

public class CheckPostBeanInfo implements IPickerViewData, Serializable {
    private int id;
    /**
     * The check flag starts false and changes only through setCheck.
     */
    private boolean check;
    private String name;
    private String operate_code;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOperate_code() {
        return operate_code;
    }

    public void setOperate_code(String operate_code) {
        this.operate_code = operate_code;
    }
}
