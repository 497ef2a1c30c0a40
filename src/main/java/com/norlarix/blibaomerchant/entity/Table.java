/*
 * Holds a table's int id and name, plus an area name, in a serializable bean.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class Table implements Serializable {
    private int id;
    private String name;
    /**
     * Can be written through setAreaName. No getter is declared for it.
     */
    private String areaName;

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

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
