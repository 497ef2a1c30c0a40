/*
 * Holds one order row as returned by the order list query, with a getter and setter for each
 * private field. It implements Serializable so a whole instance can travel in an Intent.
 * OrderRefundActivity reads it back with getSerializableExtra("bean") and uses order_num,
 * total_pay and pay_model. The getters marked @Override satisfy IOrderBean. Through that
 * interface, code can read the order date, number, pay model name, support name, status text,
 * people count, table number and total fee without depending on this class.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import com.norlarix.blibaomerchant.entity.VoucherReportBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping fields changes it, and earlier serialized forms then fail to load.
 */
public class OrderResponceBean implements Serializable, IOrderBean {

    /**
     * Amounts and times are kept as strings exactly as received; nothing in this class parses or
     * rounds them.
     */
    private String order_date;
    private String order_num;
    private String original_price;
    /**
     * Object-typed fields take whatever JSON value arrives (null, number, text or object) with no
     * conversion; for Intent serialization their runtime values must themselves be Serializable.
     */
    private Object custom_id;
    private Object custom_name;
    private Object custom_pay_name;
    /**
     * int fields default to 0 when the source has no value, so a real 0 cannot be told apart from
     * an absent one.
     */
    private int id;
    private int shopper_id;
    /**
     * Copied unchanged into the pay_model parameter of the refund request.
     */
    private int pay_model;
    private String pay_model_name;
    private int pay_status;
    private int outer_support_id;
    private int is_exception;
    /**
     * In OrderRefundActivity this pre-fills the refund amount and forms the displayed maximum.
     */
    private String total_pay;
    private Object trade_num;
    private String pay_time;
    private String support_name;
    /**
     * Number keeps total_refund open to integer or decimal values and lets it be null.
     */
    private Number total_refund;
    /**
     * Flag kept as an int; this class does not interpret its values.
     */
    private int is_can_refund;
    private String pay_status_str;
    private int people_number;
    private String table_num;
    private String store_name;
    private String total_fee;
    private Object square_account_state;
    private Object square_batch_num;
    private Object square_account_time;
    private Object company_name;
    private Object account_uuid;
    private Object account_type;
    private Object square_pay_model;
    private Object square_pay_model_name;
    private String total_prices;
    private String receipt_amount;
    /**
     * These public fields are reachable directly; refund_mode_name, refund_mode and goods_name
     * have no getters or setters.
     */
    public String refund_mode_name;
    public String refund_mode;
    /**
     * Also public but with accessors; when set, its runtime object must be Serializable for the
     * enclosing bean to pass through an Intent.
     */
    public VoucherReportBean voucherReportBean;
    /**
     * order_id is a string kept separate from the int id; both are carried as received.
     */
    private String order_id;
    public String goods_name;
    public VoucherReportBean getVoucherReportBean() {
        return voucherReportBean;
    }

    public void setVoucherReportBean(VoucherReportBean voucherReportBean) {
        this.voucherReportBean = voucherReportBean;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReceipt_amount() {
        return receipt_amount;
    }

    public void setReceipt_amount(String receipt_amount) {
        this.receipt_amount = receipt_amount;
    }

    @Override
    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    @Override
    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getTotal_prices() {
        return total_prices;
    }

    public void setTotal_prices(String total_prices) {
        this.total_prices = total_prices;
    }


    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public Object getCustom_id() {
        return custom_id;
    }

    public void setCustom_id(Object custom_id) {
        this.custom_id = custom_id;
    }

    public Object getCustom_name() {
        return custom_name;
    }

    public void setCustom_name(Object custom_name) {
        this.custom_name = custom_name;
    }

    public int getShopper_id() {
        return shopper_id;
    }

    public void setShopper_id(int shopper_id) {
        this.shopper_id = shopper_id;
    }

    public int getPay_model() {
        return pay_model;
    }

    public void setPay_model(int pay_model) {
        this.pay_model = pay_model;
    }

    @Override
    public String getPay_model_name() {
        return pay_model_name;
    }

    public void setPay_model_name(String pay_model_name) {
        this.pay_model_name = pay_model_name;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getOuter_support_id() {
        return outer_support_id;
    }

    public void setOuter_support_id(int outer_support_id) {
        this.outer_support_id = outer_support_id;
    }

    public int getIs_exception() {
        return is_exception;
    }

    public void setIs_exception(int is_exception) {
        this.is_exception = is_exception;
    }

    public String getTotal_pay() {
        return total_pay;
    }

    public void setTotal_pay(String total_pay) {
        this.total_pay = total_pay;
    }

    public Object getTrade_num() {
        return trade_num;
    }

    public void setTrade_num(Object trade_num) {
        this.trade_num = trade_num;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    @Override
    public String getSupport_name() {
        return support_name;
    }

    public void setSupport_name(String support_name) {
        this.support_name = support_name;
    }

    /**
     * Callers must handle null and pick a conversion such as doubleValue().
     */
    public Number getTotal_refund() {
        return total_refund;
    }

    public void setTotal_refund(Number total_refund) {
        this.total_refund = total_refund;
    }

    public int getIs_can_refund() {
        return is_can_refund;
    }

    public void setIs_can_refund(int is_can_refund) {
        this.is_can_refund = is_can_refund;
    }

    @Override
    public String getPay_status_str() {
        return pay_status_str;
    }

    public void setPay_status_str(String pay_status_str) {
        this.pay_status_str = pay_status_str;
    }

    public Object getCustom_pay_name() {
        return custom_pay_name;
    }

    public void setCustom_pay_name(Object custom_pay_name) {
        this.custom_pay_name = custom_pay_name;
    }

    @Override
    public int getPeople_number() {
        return people_number;
    }

    public void setPeople_number(int people_number) {
        this.people_number = people_number;
    }

    @Override
    public String getTable_num() {
        return table_num;
    }

    public void setTable_num(String table_num) {
        this.table_num = table_num;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    @Override
    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public Object getSquare_account_state() {
        return square_account_state;
    }

    public void setSquare_account_state(Object square_account_state) {
        this.square_account_state = square_account_state;
    }

    public Object getSquare_batch_num() {
        return square_batch_num;
    }

    public void setSquare_batch_num(Object square_batch_num) {
        this.square_batch_num = square_batch_num;
    }

    public Object getSquare_account_time() {
        return square_account_time;
    }

    public void setSquare_account_time(Object square_account_time) {
        this.square_account_time = square_account_time;
    }

    public Object getCompany_name() {
        return company_name;
    }

    public void setCompany_name(Object company_name) {
        this.company_name = company_name;
    }

    public Object getAccount_uuid() {
        return account_uuid;
    }

    public void setAccount_uuid(Object account_uuid) {
        this.account_uuid = account_uuid;
    }

    public Object getAccount_type() {
        return account_type;
    }

    public void setAccount_type(Object account_type) {
        this.account_type = account_type;
    }

    public Object getSquare_pay_model() {
        return square_pay_model;
    }

    public void setSquare_pay_model(Object square_pay_model) {
        this.square_pay_model = square_pay_model;
    }

    public Object getSquare_pay_model_name() {
        return square_pay_model_name;
    }

    public void setSquare_pay_model_name(Object square_pay_model_name) {
        this.square_pay_model_name = square_pay_model_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
