/*
 * Serializable list of navigation entries, each pairing a code string with a checked value held as
 * a double.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class FindControlByOperateIdInfo implements Serializable {
    private List<NavsBean> navs;

    public List<NavsBean> getNavs() {
        return navs;
    }

    public void setNavs(List<NavsBean> navs) {
        this.navs = navs;
    }

    public static class NavsBean implements Serializable {
        private String navigate_gu_code;
        /**
         * The checked value is a double, not a boolean, so a check compares numbers, where 1 and
         * 1.0 are equal. An unset value reads as 0.0.
         */
        private double is_checked;

        public String getNavigate_gu_code() {
            return navigate_gu_code;
        }

        public void setNavigate_gu_code(String navigate_gu_code) {
            this.navigate_gu_code = navigate_gu_code;
        }

        public double getIs_checked() {
            return is_checked;
        }

        public void setIs_checked(double is_checked) {
            this.is_checked = is_checked;
        }
    }
}
