/*
 * Immutable pair of a numeric id and a name, both set only through the constructor.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class ClassBean implements Serializable {
    private int id;
    private String name;

    public ClassBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
