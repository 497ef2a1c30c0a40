/*
 * Holds a message-count response made of two nested Entry objects and an int is_chain flag.
 * fastjson's @JSONField annotations bind each outer field to its snake_case JSON key. Both
 * response parts share the Entry type, so the same counters are read for each. Entry is a static
 * nested class, so it can be created without an enclosing instance, and both classes are
 * Serializable.
 */
package com.norlarix.blibaomerchant.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MessageInfoBean implements Serializable {

    /**
     * The annotation fixes the JSON key independently of the Java name, so renaming this field
     * would not change the key it is read from.
     */
    @JSONField(name = "group_msg_resp_dto")
    private Entry group_msg_resp_dto;
    /**
     * is_chain is a primitive int, so a response that lacks this key leaves it at 0.
     */
    @JSONField(name = "is_chain")
    private int is_chain;
    @JSONField(name = "msg_count_resp_dto")
    private Entry msg_count_resp_dto;

    public Entry getGroup_msg_resp_dto() {
        return group_msg_resp_dto;
    }

    public void setGroup_msg_resp_dto(Entry group_msg_resp_dto) {
        this.group_msg_resp_dto = group_msg_resp_dto;
    }

    public int getIs_chain() {
        return is_chain;
    }

    public void setIs_chain(int is_chain) {
        this.is_chain = is_chain;
    }

    public Entry getMsg_count_resp_dto() {
        return msg_count_resp_dto;
    }

    public void setMsg_count_resp_dto(Entry msg_count_resp_dto) {
        this.msg_count_resp_dto = msg_count_resp_dto;
    }

    public static class Entry implements Serializable {

        /**
         * All counters are ints that default to 0 when a key is absent, so a zero count and a
         * missing count read the same.
         */
        private int can_owe_msg_count;
        private int credit_count;
        /**
         * granting_date is an int while today_date is a String, so comparing the two needs a
         * conversion that is not done here.
         */
        private int granting_date;
        private int is_send_state;
        private int is_send_warning;
        private int message_sum_count;
        private int predict_days;
        private int sms_count;
        private String today_date;
        private int use_count;


        public int getCan_owe_msg_count() {
            return can_owe_msg_count;
        }

        public void setCan_owe_msg_count(int can_owe_msg_count) {
            this.can_owe_msg_count = can_owe_msg_count;
        }

        public int getCredit_count() {
            return credit_count;
        }

        public void setCredit_count(int credit_count) {
            this.credit_count = credit_count;
        }

        public int getGranting_date() {
            return granting_date;
        }

        public void setGranting_date(int granting_date) {
            this.granting_date = granting_date;
        }

        public int getIs_send_state() {
            return is_send_state;
        }

        public void setIs_send_state(int is_send_state) {
            this.is_send_state = is_send_state;
        }

        public int getIs_send_warning() {
            return is_send_warning;
        }

        public void setIs_send_warning(int is_send_warning) {
            this.is_send_warning = is_send_warning;
        }

        public int getMessage_sum_count() {
            return message_sum_count;
        }

        public void setMessage_sum_count(int message_sum_count) {
            this.message_sum_count = message_sum_count;
        }

        public int getPredict_days() {
            return predict_days;
        }

        public void setPredict_days(int predict_days) {
            this.predict_days = predict_days;
        }

        public int getSms_count() {
            return sms_count;
        }

        public void setSms_count(int sms_count) {
            this.sms_count = sms_count;
        }

        public String getToday_date() {
            return today_date;
        }

        public void setToday_date(String today_date) {
            this.today_date = today_date;
        }

        public int getUse_count() {
            return use_count;
        }

        public void setUse_count(int use_count) {
            this.use_count = use_count;
        }
    }
}
