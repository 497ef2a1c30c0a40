/*
 * Implements HomeData to carry a coupon entry with a title, a day and hours string, an int type,
 * and a list of curve points taken from CouponsReportInfo. The bean is serializable and holds
 * these values without any checks.
 */
package com.norlarix.blibaomerchant.entity.main;

import com.norlarix.blibaomerchant.entity.CouponsReportInfo;
import java.io.Serializable;
import java.util.List;

public class CouponBean implements HomeData, Serializable {
    private String title;
    private String day;
    private String hours;
    /**
     * An int code read through getType. What each value means is decided by the code that reads
     * it.
     */
    private int type;
    /**
     * Null until setBean is called. The getter returns the stored list, not a copy.
     */
    private List<CouponsReportInfo.DataBean.ResultDataBean.CurveDataBean> bean;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<CouponsReportInfo.DataBean.ResultDataBean.CurveDataBean> getBean() {
        return bean;
    }

    public void setBean(List<CouponsReportInfo.DataBean.ResultDataBean.CurveDataBean> bean) {
        this.bean = bean;
    }
}
