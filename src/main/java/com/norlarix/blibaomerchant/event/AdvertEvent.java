/*
 * Holds a response code string and a list of DataBean entries. Both are stored and returned as
 * given, with no checks.
 */
package com.norlarix.blibaomerchant.event;

import java.util.List;

public class AdvertEvent {
    private List<DataBean> data;
    private String code;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
