/*
 * Holds one area with its tables and turns it into an AreaInfo. As an IAreaType it reports type 0;
 * checked and table_num stay on this object and are not carried over by parseAreaInfo.
 */
package com.norlarix.blibaomerchant.entity;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class AreaDetail implements Serializable, IAreaType {
    private int id;
    private String name;
    private String sort_code;
    private String uid;
    /**
     * Tables as TableInfo objects; parseAreaInfo turns each into JSON text.
     */
    private List<TableInfo> dining_table_list;
    /**
     * A selection flag for this object; parseAreaInfo does not copy it.
     */
    private boolean checked;
    private String table_num;

    /**
     * Fixed at 0 for every AreaDetail.
     */
    @Override
    public int getType() {
        return 0;
    }

    /**
     * Copies id, name, uid and sort_code into the AreaInfo the area screens list, and the tables as
     * children (one JSON text each, as the export screen parses them).
     */
    public AreaInfo parseAreaInfo() {
        AreaInfo areaInfo = new AreaInfo();
        areaInfo.setId(this.id);
        areaInfo.setName(this.name);
        areaInfo.setUid(this.uid);
        areaInfo.setSort_code(this.sort_code);
        // A null table list leaves the AreaInfo's children unset, while an empty list gives an
        // empty array.
        if (dining_table_list != null) {
            String[] children = new String[dining_table_list.size()];
            // Each table is serialised on its own with fastjson, so two tables give a two-element
            // array of JSON texts in list order.
            for (int i = 0; i < children.length; i++) {
                children[i] = JSON.toJSONString(dining_table_list.get(i));
            }
            areaInfo.setChildren(children);
        }
        return areaInfo;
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

    public String getSort_code() {
        return sort_code;
    }

    public void setSort_code(String sort_code) {
        this.sort_code = sort_code;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<TableInfo> getDining_table_list() {
        return dining_table_list;
    }

    public void setDining_table_list(List<TableInfo> dining_table_list) {
        this.dining_table_list = dining_table_list;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTable_num() {
        return table_num;
    }

    public void setTable_num(String table_num) {
        this.table_num = table_num;
    }
}
