/*
 * Holds a list of areas, each with its name and the ids and names of its tables as strings.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class AreaDeriveInfo implements Serializable {
    /**
     * Null when unset; the getter hands back this same list.
     */
    private List<AreaDeriveInfo.DataBean> data;

    public List<AreaDeriveInfo.DataBean> getData() {
        return data;
    }

    public void setData(List<AreaDeriveInfo.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String area;
        /**
         * Ids and names are two separate lists with no link kept between them here.
         */
        private List<String> tableIds;
        private List<String> tableNames;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public List<String> getTableIds() {
            return tableIds;
        }

        public void setTableIds(List<String> tableIds) {
            this.tableIds = tableIds;
        }

        public List<String> getTableNames() {
            return tableNames;
        }

        public void setTableNames(List<String> tableNames) {
            this.tableNames = tableNames;
        }
    }
}
