/*
 * Carries a total verification count together with a list of per-entry counts, each entry naming a
 * store id and a timeslot string.
 */
package com.norlarix.blibaomerchant.entity;

import java.util.List;

//核销券
public class VoucherVerifyAllBean {

    /**
     * Set on its own; nothing here keeps it equal to the sum of verify_number across the list.
     */
    private int verified_num;
    /**
     * Stays null until setList is called, so readers must check it before iterating.
     */
    private List<ListBean> list;

    public int getVerified_num() {
        return verified_num;
    }

    public void setVerified_num(int verified_num) {
        this.verified_num = verified_num;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int store_id;
        private String timeslot;
        private int verify_number;

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public String getTimeslot() {
            return timeslot;
        }

        public void setTimeslot(String timeslot) {
            this.timeslot = timeslot;
        }

        public int getVerify_number() {
            return verify_number;
        }

        public void setVerify_number(int verify_number) {
            this.verify_number = verify_number;
        }
    }
}
