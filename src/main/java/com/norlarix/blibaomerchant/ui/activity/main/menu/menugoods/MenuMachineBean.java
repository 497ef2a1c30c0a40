/*
 * Plain data holder for one entry: an integer id, an integer is_valild flag and a name, each with
 * a getter and setter and no checks. Because it is Serializable, it can be put in an Intent or
 * Bundle as a whole.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import java.io.Serializable;

public class MenuMachineBean implements Serializable {
    private int id;
    private int is_valild;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_valild() {
        return is_valild;
    }

    public void setIs_valild(int is_valild) {
        this.is_valild = is_valild;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
