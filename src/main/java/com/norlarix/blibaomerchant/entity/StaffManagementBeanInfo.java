/*
 * Wraps a serializable list of staff rows. Each row holds a user id, a validity code, a display
 * name and a phone number. All values pass through getters and setters with no checks.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class StaffManagementBeanInfo implements Serializable {
    /**
     * Null until setList is called. The getter returns the stored list itself, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * Kept as a string, so ids are compared as text and never parsed as numbers.
         */
        private String sys_user_id;
        /**
         * An int code rather than a boolean, so any value other than the ones callers test for is
         * kept as it is.
         */
        private int is_valid;
        private String employee_name;
        private String phone;

        public String getSys_user_id() {
            return sys_user_id;
        }

        public void setSys_user_id(String sys_user_id) {
            this.sys_user_id = sys_user_id;
        }

        public int getIs_valid() {
            return is_valid;
        }

        public void setIs_valid(int is_valid) {
            this.is_valid = is_valid;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public void setEmployee_name(String employee_name) {
            this.employee_name = employee_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
