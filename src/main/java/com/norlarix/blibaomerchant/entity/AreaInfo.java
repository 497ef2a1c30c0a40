/*
 * Serializable data holder for one seating area or table entry that also serves as a picker item,
 * showing its name and turning its numeric table type into a display label.
 */
package com.norlarix.blibaomerchant.entity;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;

/**
 * Implementing IPickerViewData lets a list of these feed a contrarywind picker directly, and
 * Serializable lets a whole instance be passed between components.
 */
public class AreaInfo implements IPickerViewData, Serializable {
    private int id;
    private String name;
    private String uid;
    private String puid;
    private int personNum;
    private int table_type;
    /**
     * The selection flag starts false on a new instance and changes only through setChecked.
     */
    private boolean checked;
    private String[] children;
    private int size;
    private String sort_code;

    /**
     * The picker text is the raw name, so an unset name gives null text.
     */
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public int getTable_type() {
        return table_type;
    }

    public void setTable_type(int table_type) {
        this.table_type = table_type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String[] getChildren() {
        return children;
    }

    public void setChildren(String[] children) {
        this.children = children;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    //餐位灵活度-类型（1:包间 ，0:卡座）
    public String getTyleName() {
        // Only exactly 1 gives "包间". A value of 0, an unset field (which reads as 0) and any other
        // number such as 2 all give "卡座".
        return 1 == table_type ? "包间" : "卡座";
    }

    public String getSort_code() {
        return sort_code;
    }

    public void setSort_code(String sort_code) {
        this.sort_code = sort_code;
    }
}
