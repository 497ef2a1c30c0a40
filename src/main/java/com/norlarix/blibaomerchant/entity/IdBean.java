/*
 * Holds a single int id, which reads as 0 until setId is called.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class IdBean implements Serializable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
