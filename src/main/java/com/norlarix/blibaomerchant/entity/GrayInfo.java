/*
 * Wraps one DataBean holding the isUpdate and forceUpdate flags and a url, all as Strings, with no
 * logic that reads them.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class GrayInfo implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * isUpdate and forceUpdate are text, not booleans, so callers compare their string values
         * and cannot use them directly in a condition.
         */
        private String isUpdate;
        private String forceUpdate;
        private String url;

        public String getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(String isUpdate) {
            this.isUpdate = isUpdate;
        }

        public String getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(String forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
