/*
 * Models one entry of a region tree for both a multi-select list and a wheel picker. The picker
 * shows the name, and the selected flag backs the multi-select adapter's interface. Nested
 * ChildrenBean nodes hold their own children list of the same type, so the tree can go as deep as
 * the data goes. All state is plain fields behind accessors, with no checks.
 */
package com.norlarix.blibaomerchant.entity;

import com.contrarywind.interfaces.IPickerViewData;
import com.norlarix.blibaomerchant.adapter.MutiSelectedAdapter.ISelect;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProvinceBean implements ISelect, IPickerViewData, Serializable {
    private ArrayList<String> citys;
    private ArrayList<ArrayList<String>> county;
    private String name;
    private String code;
    private List<ChildrenBean> children;

    /**
     * Not transient, so a selection made in the list is kept when the object is serialized and
     * restored.
     */
    private boolean selected;

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public ArrayList<String> getCitys() {
        return citys;
    }

    public void setCitys(ArrayList<String> citys) {
        this.citys = citys;
    }

    public ArrayList<ArrayList<String>> getCounty() {
        return county;
    }

    public void setCounty(ArrayList<ArrayList<String>> county) {
        this.county = county;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public static class ChildrenBean implements ISelect, Serializable {
        private String code;
        private List<ChildrenBean> children;

        private String name;

        private boolean selected;

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }
    }
}
