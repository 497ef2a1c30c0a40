/*
 * Wraps a list of items of any type T together with a total. The two fields are set independently,
 * so total is not computed from the list and nothing keeps them in step.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class ListWrapBean<T> implements Serializable {
    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
