/*
 * Models a response made of a success flag, a list of voucher entries and a sub_msg string. Each
 * DataBean row holds only a voucher name.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class VeryBean implements Serializable {
    private boolean success;
    /**
     * Null until setData is called. The getter returns the stored list, not a copy.
     */
    private List<DataBean> data;
    /**
     * Kept apart from the success flag, so callers read both to tell what happened.
     */
    private String sub_msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getSub_msg() {
        return sub_msg;
    }

    public void setSub_msg(String sub_msg) {
        this.sub_msg = sub_msg;
    }

    public static class DataBean implements Serializable {
        /**
         * The only field of a data row, so each entry is identified by name alone.
         */
        private String voucher_name;

        public String getVoucher_name() {
            return voucher_name;
        }

        public void setVoucher_name(String voucher_name) {
            this.voucher_name = voucher_name;
        }
    }
}
