/*
 * Holds one voucher record as plain strings, covering the voucher, the receipt record, the
 * verification time and status, the shop, the operator and a request number. Each field has a
 * matching getter and setter with no checks, so whatever is set, including null, is returned
 * unchanged.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and copies serialized before the change then fail to load.
 */
public class VoucherReportBean implements Serializable {

    /**
     * Fields keep their snake_case spelling, so a serializer that maps by field name needs input
     * keys spelled the same way; renaming a field breaks that mapping.
     */
    private String voucher_id;
    private String received_record_uuid;
    private String uuid;
    private String voucher_name;
    private String voucher_type;
    /**
     * The time is kept as text and never parsed here, so sorting or formatting it is left to
     * callers.
     */
    private String verified_time;
    private String shop_name;
    private String operator_id;
    private String user_name;
    private String out_request_no;
    private String verified_status;

    public String getVoucher_id() {
        return voucher_id;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }

    public String getReceived_record_uuid() {
        return received_record_uuid;
    }

    public void setReceived_record_uuid(String received_record_uuid) {
        this.received_record_uuid = received_record_uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVoucher_name() {
        return voucher_name;
    }

    public void setVoucher_name(String voucher_name) {
        this.voucher_name = voucher_name;
    }

    public String getVoucher_type() {
        return voucher_type;
    }

    public void setVoucher_type(String voucher_type) {
        this.voucher_type = voucher_type;
    }

    public String getVerified_time() {
        return verified_time;
    }

    public void setVerified_time(String verified_time) {
        this.verified_time = verified_time;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getOut_request_no() {
        return out_request_no;
    }

    public void setOut_request_no(String out_request_no) {
        this.out_request_no = out_request_no;
    }

    public String getVerified_status() {
        return verified_status;
    }

    public void setVerified_status(String verified_status) {
        this.verified_status = verified_status;
    }
}
