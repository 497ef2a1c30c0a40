/*
 * Holds a staff member's profile as plain get/set properties: sex, username, job_num, name,
 * person_card and a list of roles, each role carrying one operate_code.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.personInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Both this class and RolesBean implement Serializable, so an instance can travel in an Intent
 * extra, provided the roles list implementation is serializable too.
 */
public class StaffMsgBean implements Serializable {
    private int sex;
    /**
     * Null until setRoles is called; callers must check before iterating.
     */
    private List<StaffMsgBean.RolesBean> roles;
    private String username;
    private String job_num;
    private String name;
    private String person_card;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public List<StaffMsgBean.RolesBean> getRoles() {
        return roles;
    }

    public void setRoles(List<StaffMsgBean.RolesBean> roles) {
        this.roles = roles;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getJob_num() {
        return job_num;
    }

    public void setJob_num(String job_num) {
        this.job_num = job_num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPerson_card() {
        return person_card;
    }

    public void setPerson_card(String person_card) {
        this.person_card = person_card;
    }

    /**
     * One role entry, carrying only its operate_code.
     */
    public static class RolesBean implements Serializable {
        private String operate_code;

        public String getOperate_code() {
            return operate_code;
        }

        public void setOperate_code(String operate_code) {
            this.operate_code = operate_code;
        }
    }
}
