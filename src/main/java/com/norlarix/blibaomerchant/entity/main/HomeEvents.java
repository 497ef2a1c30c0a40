/*
 * Bundles several results into one event object: a MainNewOrder plus either staff info, or two
 * statistics strings with a coupons report and optionally business data. Each constructor fills a
 * different subset and leaves the rest null, so readers must check the field they need before
 * using it.
 */
package com.norlarix.blibaomerchant.entity.main;

import com.norlarix.blibaomerchant.entity.CouponsReportInfo;
import com.norlarix.blibaomerchant.entity.StaffHPInfo;

public class HomeEvents{
    private MainNewOrder mainNewOrder;
    private CouponsReportInfo couponsReportInfo;
    private StaffHPInfo info;

    private BusinessData queryBusinessData;


    /**
     * Constructor parameters switch1 and switch2 land here, and getS and getS2 read the same
     * fields as getStatistics1 and getStatistics2.
     */
    private String statistics1;
    private String statistics2;

    /**
     * Sets only the order and staff info; coupons, business data and both statistics stay null.
     */
    public HomeEvents(MainNewOrder mainNewOrder, StaffHPInfo info) {
        this.mainNewOrder = mainNewOrder;
        this.info = info;
    }

    /**
     * Fills everything except info, which stays null.
     */
    public HomeEvents(MainNewOrder mainNewOrder,String switch1,String switch2,CouponsReportInfo couponsReportInfo,BusinessData queryBusinessData) {
        this.statistics1 = switch1;
        this.statistics2 = switch2;
        this.couponsReportInfo =couponsReportInfo;
        this.queryBusinessData = queryBusinessData;
        this.mainNewOrder = mainNewOrder;
    }

    /**
     * Same as the five-argument form but leaves queryBusinessData null as well as info.
     */
    public HomeEvents(MainNewOrder mainNewOrder, String switch1, String switch2, CouponsReportInfo couponsReportInfo) {
        this.mainNewOrder = mainNewOrder;
        this.statistics1 = switch1;
        this.statistics2 = switch2;
        this.couponsReportInfo =couponsReportInfo;
    }

    public MainNewOrder getMainNewOrder() {
        return mainNewOrder;
    }

    public void setMainNewOrder(MainNewOrder mainNewOrder) {
        this.mainNewOrder = mainNewOrder;
    }

    public CouponsReportInfo getCouponsReportInfo() {
        return couponsReportInfo;
    }

    public void setCouponsReportInfo(CouponsReportInfo couponsReportInfo) {
        this.couponsReportInfo = couponsReportInfo;
    }

    public StaffHPInfo getInfo() {
        return info;
    }

    public void setInfo(StaffHPInfo info) {
        this.info = info;
    }

    public String getStatistics1() {
        return statistics1;
    }

    public void setStatistics1(String statistics1) {
        this.statistics1 = statistics1;
    }

    public String getStatistics2() {
        return statistics2;
    }

    public void setStatistics2(String statistics2) {
        this.statistics2 = statistics2;
    }

    public BusinessData getQueryBusinessData() {
        return queryBusinessData;
    }

    public void setQueryBusinessData(BusinessData queryBusinessData) {
        this.queryBusinessData = queryBusinessData;
    }

    /**
     * Alias of getStatistics1 over the same field, so setS and setStatistics1 overwrite each
     * other.
     */
    public String getS() {
        return statistics1;
    }

    public void setS(String statistics1) {
        this.statistics1 = statistics1;
    }

    /**
     * Alias pair for statistics2, mirroring getS and setS.
     */
    public String getS2() {
        return statistics2;
    }

    public void setS2(String statistics2) {
        this.statistics2 = statistics2;
    }
}
