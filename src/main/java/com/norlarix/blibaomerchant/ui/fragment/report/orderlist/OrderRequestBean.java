/*
 * Holds the filter and paging fields of an order list query and turns them into JSON with
 * fastjson. Callers fill only the fields they need through the setters, then call toJson. fastjson
 * reads the values through the getters, so each getter name fixes a JSON key. Under fastjson's
 * default settings, fields left null are omitted.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class OrderRequestBean {

    /**
     * Every field is a boxed or reference type, so an unset filter stays null and drops out of the
     * JSON instead of defaulting to 0 as an int would.
     */
    private String search;
    private String order_no;
    private Integer chart_index;
    private Integer contain_mix_pay_model;
    private String employee_name;
    private String end_date;
    private String guid_job_num;
    private Integer id;
    private String job_num;
    private String machine_name;
    /**
     * Price bounds are kept as strings, so their number format is whatever the caller puts in;
     * nothing here parses or compares them.
     */
    private String max_price;
    private String min_price;
    private String order_num;
    /**
     * order_type and order_types are both single Integers, unlike the other plural fields, which
     * are lists.
     */
    private Integer order_type;
    private Integer order_types;
    private String outer_support_id;
    /**
     * The list fields sit beside single-value fields of the same stem (outer_support_id,
     * pay_status, store_id, pay_model); both forms are plain independent fields here, and either
     * or both can be set.
     */
    private List<Object> outer_support_ids;
    /**
     * page_num and page_size carry paging values; nothing here checks their range or that both are
     * set together.
     */
    private Integer page_num;
    private Integer page_size;
    private String pay_code;
    private Integer pay_model;
    private Integer pay_status;
    private List<Integer> pay_status_list;
    /**
     * start_date and end_date are strings passed into the JSON unchanged, with no format check.
     */
    private String start_date;
    private Integer store_id;
    private List<Integer> store_ids;
    private String time_type;
    private String trade_num;
    private List<Object> pay_models;

    /**
     * Serializes this object through its getters; e.g. if only setPage_num(1) and setPage_size(20)
     * were called, the output is {"page_num":1,"page_size":20}.
     */
    public String toJson()
    {
        return JSONObject.toJSONString(this);
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    /**
     * The JSON key comes from the getter name: getOrder_no yields "order_no", matching the field.
     */
    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    /**
     * Lists are stored and returned by reference, so later changes to the caller's list show up in
     * the next toJson.
     */
    public List<Object> getPay_models() {
        return pay_models;
    }

    public void setPay_models(List<Object> pay_models) {
        this.pay_models = pay_models;
    }

    public Integer getChart_index() {
        return chart_index;
    }

    public void setChart_index(Integer chart_index) {
        this.chart_index = chart_index;
    }

    public Integer getContain_mix_pay_model() {
        return contain_mix_pay_model;
    }

    public void setContain_mix_pay_model(Integer contain_mix_pay_model) {
        this.contain_mix_pay_model = contain_mix_pay_model;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getGuid_job_num() {
        return guid_job_num;
    }

    public void setGuid_job_num(String guid_job_num) {
        this.guid_job_num = guid_job_num;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getJob_num() {
        return job_num;
    }

    public void setJob_num(String job_num) {
        this.job_num = job_num;
    }

    public String getMachine_name() {
        return machine_name;
    }

    public void setMachine_name(String machine_name) {
        this.machine_name = machine_name;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public Integer getOrder_type() {
        return order_type;
    }

    public void setOrder_type(Integer order_type) {
        this.order_type = order_type;
    }

    public Integer getOrder_types() {
        return order_types;
    }

    public void setOrder_types(Integer order_types) {
        this.order_types = order_types;
    }

    public String getOuter_support_id() {
        return outer_support_id;
    }

    public void setOuter_support_id(String outer_support_id) {
        this.outer_support_id = outer_support_id;
    }

    public Integer getPage_num() {
        return page_num;
    }

    public void setPage_num(Integer page_num) {
        this.page_num = page_num;
    }

    public Integer getPage_size() {
        return page_size;
    }

    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    /**
     * pay_model is an Integer here, while OrderResponceBean uses int under the same name.
     */
    public Integer getPay_model() {
        return pay_model;
    }

    public void setPay_model(Integer pay_model) {
        this.pay_model = pay_model;
    }

    public Integer getPay_status() {
        return pay_status;
    }

    public void setPay_status(Integer pay_status) {
        this.pay_status = pay_status;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public Integer getStore_id() {
        return store_id;
    }

    public void setStore_id(Integer store_id) {
        this.store_id = store_id;
    }

    public String getTime_type() {
        return time_type;
    }

    public void setTime_type(String time_type) {
        this.time_type = time_type;
    }

    public String getTrade_num() {
        return trade_num;
    }

    public void setTrade_num(String trade_num) {
        this.trade_num = trade_num;
    }

    public List<Object> getOuter_support_ids() {
        return outer_support_ids;
    }

    public void setOuter_support_ids(List<Object> outer_support_ids) {
        this.outer_support_ids = outer_support_ids;
    }

    public List<Integer> getPay_status_list() {
        return pay_status_list;
    }

    public void setPay_status_list(List<Integer> pay_status_list) {
        this.pay_status_list = pay_status_list;
    }

    public List<Integer> getStore_ids() {
        return store_ids;
    }

    public void setStore_ids(List<Integer> store_ids) {
        this.store_ids = store_ids;
    }
}
