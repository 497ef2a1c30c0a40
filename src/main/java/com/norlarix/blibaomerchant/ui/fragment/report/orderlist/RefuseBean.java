/*
 * Holds one refund record and shows it through IOrderBean by mapping refund fields onto order
 * terms: create_date serves as the order date, out_trade_no as the order number and total_prices
 * as the total fee. toOrderBean copies the record into an OrderResponceBean. On the way it turns
 * the string pay_status into an int and a label through getPayStateName. Being Serializable lets
 * the record travel in an Intent or Bundle.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import com.norlarix.blibaomerchant.ui.fragment.report.OrderConditionHelper;

import java.io.Serializable;

public class RefuseBean implements Serializable,IOrderBean {

    @Override
    public String getOrder_date() {
        return create_date;
    }

    @Override
    public String getOrder_num() {
        return out_trade_no;
    }

    /**
     * The IOrderBean pay-status text is not supplied by this method and comes back null, so
     * IOrderBean callers must accept null here; toOrderBean builds a label instead.
     */
    @Override
    public String getPay_status_str() {
        return null;
    }

    /**
     * Returns the refund mode name. toOrderBean instead derives the pay model name from pay_model
     * through OrderConditionHelper, so the two paths can show different text.
     */
    @Override
    public String getPay_model_name() {
        return refund_mode_name;
    }

    /**
     * People count and table number have no refund field, so they come back as 0 and null.
     */
    @Override
    public int getPeople_number() {
        return 0;
    }

    @Override
    public String getTable_num() {
        return null;
    }

    @Override
    public String getSupport_name() {
        return outer_support_name;
    }

    /**
     * The total comes from total_prices, not total_pay or refund_fee.
     */
    @Override
    public String getTotal_fee() {
        return total_prices;
    }


    /**
     * Every amount and code is kept as a String; only id and outer_support_id are Integers and may
     * be null.
     */
    private String buyer_logon_id;
    private String buyer_user_id;
    private String create_date;
    private String fund_change;
    private Integer id;
    private String machine_id;
    private String machine_name;
    private String order_id;
    private String out_request_no;
    private String out_trade_no;
    private Integer outer_support_id;
    private String outer_support_name;
    private String pay_model;
    private String pay_status;
    private String refund_detail;
    private String refund_fee;
    private String refund_job_num;
    private String refund_mode;
    private String refund_mode_name;
    private String refund_reason;
    private String send_back_fee;
    private String shopper_id;
    private String total_pay;
    private String total_prices;
    private String trade_no;

    public String getBuyer_logon_id() {
        return buyer_logon_id;
    }

    public void setBuyer_logon_id(String buyer_logon_id) {
        this.buyer_logon_id = buyer_logon_id;
    }

    public String getBuyer_user_id() {
        return buyer_user_id;
    }

    public void setBuyer_user_id(String buyer_user_id) {
        this.buyer_user_id = buyer_user_id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getFund_change() {
        return fund_change;
    }

    public void setFund_change(String fund_change) {
        this.fund_change = fund_change;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMachine_id() {
        return machine_id;
    }

    public void setMachine_id(String machine_id) {
        this.machine_id = machine_id;
    }

    public String getMachine_name() {
        return machine_name;
    }

    public void setMachine_name(String machine_name) {
        this.machine_name = machine_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOut_request_no() {
        return out_request_no;
    }

    public void setOut_request_no(String out_request_no) {
        this.out_request_no = out_request_no;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public Integer getOuter_support_id() {
        return outer_support_id;
    }

    public void setOuter_support_id(Integer outer_support_id) {
        this.outer_support_id = outer_support_id;
    }

    public String getOuter_support_name() {
        return outer_support_name;
    }

    public void setOuter_support_name(String outer_support_name) {
        this.outer_support_name = outer_support_name;
    }

    public String getPay_model() {
        return pay_model;
    }

    public void setPay_model(String pay_model) {
        this.pay_model = pay_model;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getRefund_detail() {
        return refund_detail;
    }

    public void setRefund_detail(String refund_detail) {
        this.refund_detail = refund_detail;
    }

    public String getRefund_fee() {
        return refund_fee;
    }

    public void setRefund_fee(String refund_fee) {
        this.refund_fee = refund_fee;
    }

    public String getRefund_job_num() {
        return refund_job_num;
    }

    public void setRefund_job_num(String refund_job_num) {
        this.refund_job_num = refund_job_num;
    }

    public String getRefund_mode() {
        return refund_mode;
    }

    public void setRefund_mode(String refund_mode) {
        this.refund_mode = refund_mode;
    }

    public String getRefund_mode_name() {
        return refund_mode_name;
    }

    public void setRefund_mode_name(String refund_mode_name) {
        this.refund_mode_name = refund_mode_name;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getSend_back_fee() {
        return send_back_fee;
    }

    public void setSend_back_fee(String send_back_fee) {
        this.send_back_fee = send_back_fee;
    }

    public String getShopper_id() {
        return shopper_id;
    }

    public void setShopper_id(String shopper_id) {
        this.shopper_id = shopper_id;
    }

    public String getTotal_pay() {
        return total_pay;
    }

    public void setTotal_pay(String total_pay) {
        this.total_pay = total_pay;
    }

    public String getTotal_prices() {
        return total_prices;
    }

    public void setTotal_prices(String total_prices) {
        this.total_prices = total_prices;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }


    /**
     * Copies the fields the order list uses into a new OrderResponceBean. The bean's pay-status
     * string is written twice, first as the raw pay_status and then as the derived label, which
     * replaces it.
     */
    public OrderResponceBean toOrderBean() {
        OrderResponceBean orderResponceBean = new OrderResponceBean();
        orderResponceBean.setOrder_date(create_date);
        orderResponceBean.setOrder_num(out_trade_no);
        orderResponceBean.setPay_model_name(OrderConditionHelper.getPayModelName(pay_model));
        orderResponceBean.setSupport_name(outer_support_name);
        orderResponceBean.setPay_status_str(pay_status);
        // A null or non-numeric pay_status makes parseInt throw. The empty catch then leaves 0, so
        // it shows the state-0 label and setPay_status gets 0.
        int pay_status_int = 0;
        try {
            pay_status_int = Integer.parseInt(pay_status);
        } catch (Exception e) {
        }
        // refund_mode and refund_mode_name go straight into public fields of the target bean,
        // since no setter is used here.
        orderResponceBean.refund_mode = refund_mode;
        orderResponceBean.refund_mode_name = refund_mode_name;
        // For example, pay_status "4" parses to 4 and gets the case-4 label, while "abc" falls
        // back to 0 and the case-0 label.
        orderResponceBean.setPay_status_str(getPayStateName(pay_status_int));
        orderResponceBean.setPay_status(pay_status_int);
        // total_prices feeds both total_fee and total_prices, and total_pay is copied separately.
        orderResponceBean.setTotal_fee(total_prices);
        orderResponceBean.setTotal_pay(total_pay);
        orderResponceBean.setTotal_prices(total_prices);
        return orderResponceBean;
    }

    /**
     * Maps states 0 to 4 to fixed labels. Any other value, including negatives and 5 or more, gets
     * the same label as state 1.
     */
    public String getPayStateName(int state) {
        String state_str = "";
        switch (state) {
            case 0:
                state_str = "未付款";
                break;
            case 1:
                state_str = "已付款";
                break;
            case 2:
                state_str = "已撤单";
                break;
            case 3:
                state_str = "挂单";
                break;
            case 4:
                state_str = "已退款";
                break;
            default:
                state_str = "已付款";
                break;
        }
        return state_str;
    }
}
