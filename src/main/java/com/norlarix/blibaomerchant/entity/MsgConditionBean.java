package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.Map;

public class MsgConditionBean implements Serializable {
    private String end_date;
    private String start_date;
    private String msg_type;
    private String mobile;

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    /**
     * Writes the filters into the SMS log request params: dates, msg_type and mobile. Unset (null)
     * ones are left out of the JSON body, so the server does not filter on them.
     */
    public void setValue(Map<String,Object> params) {
        params.put("start_date", start_date);
        params.put("end_date", end_date);
        params.put("msg_type", msg_type);
        params.put("mobile", mobile);
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
