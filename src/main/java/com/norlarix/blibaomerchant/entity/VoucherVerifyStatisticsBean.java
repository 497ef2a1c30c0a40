/*
 * Wraps a list of voucher verification rows. Each row gives the voucher type name, the voucher
 * name and a verify count. Every value is a string.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class VoucherVerifyStatisticsBean implements Serializable {
    /**
     * Null until setList is called. The getter returns the same reference.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String voucher_type_name;
        private String voucher_name;
        /**
         * Held as text, so summing counts needs parsing first. A non-numeric value would make
         * Integer.parseInt throw.
         */
        private String verify_count;

        public String getVoucher_type_name() {
            return voucher_type_name;
        }

        public void setVoucher_type_name(String voucher_type_name) {
            this.voucher_type_name = voucher_type_name;
        }

        public String getVoucher_name() {
            return voucher_name;
        }

        public void setVoucher_name(String voucher_name) {
            this.voucher_name = voucher_name;
        }

        public String getVerify_count() {
            return verify_count;
        }

        public void setVerify_count(String verify_count) {
            this.verify_count = verify_count;
        }
    }
}
