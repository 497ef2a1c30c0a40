/*
 * Serializable holder for a list of entries, each with a name and a uuid string; the list is null
 * until set.
 */
package com.norlarix.blibaomerchant.ui.goods.bean;

import java.io.Serializable;
import java.util.List;

public class StatisticsCategoryBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Both fields are Strings, and uuid is kept as given with no format check.
     */
    public static class ListBean implements Serializable {
        private String name;
        private String uuid;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
