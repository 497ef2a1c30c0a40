/*
 * Serializable tree node: each TagBean has a code, a name, a selected flag and a child list of
 * further TagBeans, so tags can nest.
 */
package com.norlarix.blibaomerchant.ui.goods.bean;

import java.io.Serializable;
import java.util.List;

public class TagBean implements Serializable {
    /**
     * Null until set, so a walk over the tree has to treat null like an empty list.
     */
    private List<TagBean> child;
    private boolean selected;
    private String code;
    private String name;

    public List<TagBean> getChild() {
        return child;
    }

    public void setChild(List<TagBean> child) {
        this.child = child;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
