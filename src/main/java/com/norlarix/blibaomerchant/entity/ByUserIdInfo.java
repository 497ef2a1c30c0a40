/*
 * Serializable profile of one user: personal and login fields as strings plus a list of roles,
 * each pairing an operation name with an operate code. Getters and setters only store and return
 * values, so no field is validated here.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class ByUserIdInfo implements Serializable {
    private String name;
    /**
     * The roles list is stored and returned as the same reference and is null until set. RolesBean
     * implements Serializable so this list can serialize with the profile.
     */
    private List<RolesBean> roles;
    private String sex;
    private String phone;
    /**
     * The job number is a string, so leading zeros survive where an int would drop them.
     */
    private String job_num;
    private String username;
    private String password;
    private String person_card;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RolesBean> getRoles() {
        return roles;
    }

    public void setRoles(List<RolesBean> roles) {
        this.roles = roles;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getJob_num() {
        return job_num;
    }

    public void setJob_num(String job_num) {
        this.job_num = job_num;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPerson_card() {
        return person_card;
    }

    public void setPerson_card(String person_card) {
        this.person_card = person_card;
    }

    /**
     * Role entry in which operation_name and operate_code are set independently, so nothing keeps
     * the two in step.
     */
    public static class RolesBean implements Serializable {
        private String operation_name;
        private String operate_code;

        public String getOperation_name() {
            return operation_name;
        }

        public void setOperation_name(String operation_name) {
            this.operation_name = operation_name;
        }

        public String getOperate_code() {
            return operate_code;
        }

        public void setOperate_code(String operate_code) {
            this.operate_code = operate_code;
        }
    }
}
