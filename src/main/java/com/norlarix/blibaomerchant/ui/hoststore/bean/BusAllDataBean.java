/*
 * Extends the daily totals with a store name, a time slot and per-payment and per-platform
 * amounts, and maps a report column position to its title or formatted value. Positions 0–4 use
 * the static getTitle and getReportValue, and positions 6–10 use the type-0 branches. Any other
 * type subtracts SPEC and indexes a combined list: payment methods, then platforms, then one
 * subtotal. getPayModelCount returns the length of that list.
 */
package com.norlarix.blibaomerchant.ui.hoststore.bean;

import java.util.List;
import java.util.Locale;

/**
 * 报表每日数据实体类
 */

public class BusAllDataBean extends BusinessesBean {

    private List<CityOrderBean> outerSupportPriceList;//外卖平台金额集合
    private List<PayModel> payModelPriceList;//支付方式金额集合
    private String shopperName;//店铺名称
    private String timeslot;//日期

    /**
     * Shift from report position to payment-list index: position 6 reads index 0.
     */
    private final static int SPEC = 6;
    /**
     * With colorType 0 only positions 6–10 have titles, and others give an empty string; any other
     * colorType passes position minus SPEC to getPayTitle.
     */
    public String getTitle(int pos,int colorType){
        switch (colorType){
            case 0:
                switch (pos){
                    case 6:
                        return "堂食流水";
                    case 7:
                        return "堂食笔数";
                    case 8:
                        return "外卖流水";
                    case 9:
                        return "单数小计";
                    case 10:
                        return "单均";
                }
                break;
            default:
                return getPayTitle(pos-SPEC);
        }
        return "";
    }

    /**
     * 获取支付方式数量
     * @return
     */
    public int getPayModelCount(){

        int size1 = payModelPriceList==null?0:payModelPriceList.size();//支付方式数量
        int size2 = outerSupportPriceList==null?0:outerSupportPriceList.size();//外卖平台支持数量

        // The extra 1 is the subtotal column: 2 payment methods and 1 platform give 4, with index
        // 3 as 小计.
        return size1+size2+1;

    }

    /**
     * Payment methods come first, then platforms offset by size1, then 小计 for every later index;
     * with 2 methods and 1 platform, index 2 reads platform 0 and index 3 or more is 小计.
     */
    public String getPayTitle(int pos){

        int size1 = payModelPriceList==null?0:payModelPriceList.size();//支付方式数量
        int size2 = outerSupportPriceList==null?0:outerSupportPriceList.size();//外卖平台支持数量

        if(pos<size1){//在支付方式范围内
            return payModelPriceList.get(pos).getPayModelName();
        }else if(pos<size2+size1){
            return outerSupportPriceList.get(pos-size1).getOuterSupportName();
        }else{
            return "小计";
        }

    }

    /**
     * Uses the same ranges as getPayTitle so each value sits under its title; amounts show two
     * decimals and 元 in the default locale, and the subtotal comes from getPayTotal.
     */
    public String getPayValue(int pos){
        int size1 = payModelPriceList==null?0:payModelPriceList.size();//支付方式数量
        int size2 = outerSupportPriceList==null?0:outerSupportPriceList.size();//外卖平台支持数量

        if(pos<size1){//在支付方式范围内
            return String.format(Locale.getDefault(),"%.2f元",payModelPriceList.get(pos).getSumTotalPrice());
        }else if(pos<size2+size1){
            return String.format(Locale.getDefault(),"%.2f元",outerSupportPriceList.get(pos-size1).getSumTotalPrice());
        }else{
            return String.format(Locale.getDefault(),"%.2f元",getPayTotal());
        }
    }

    /**
     * A null list adds nothing, so with both lists null the subtotal shows as 0.00元.
     */
    private double getPayTotal(){
        double total = 0;
        if(payModelPriceList!=null){
            for (PayModel item: payModelPriceList) {
                total += item.getSumTotalPrice();
            }
        }
        if(outerSupportPriceList!=null){
            for (CityOrderBean item: outerSupportPriceList) {
                total += item.getSumTotalPrice();
            }
        }
        return total;
    }

    //扩展值
    public String getReportExtValue(int position,int type){
        // Type-0 positions 6–10 pair one to one with getTitle(pos,0); positions 7 and 9 are counts
        // shown with 笔, and the rest are amounts with 元.
        switch (type) {
            case 0:
                switch (position) {
                    case 6:
                        return String.format(Locale.getDefault(), "%.2f元", getSumEatImmediately());
                    case 7:
                        return String.format(Locale.getDefault(), "%d笔", getCountEatImmediately());
                    case 8:
                        return String.format(Locale.getDefault(), "%.2f元", getSumTakeOutFood());
                    case 9:
                        return String.format(Locale.getDefault(), "%d笔", getCountAll());
                    case 10:
                        return String.format(Locale.getDefault(), "%.2f元", getAvgPrice());
                }
                return "";
            default:
                return getPayValue(position-SPEC);
        }
    }

    /**
     * Position 0 returns the store name unformatted and possibly null; positions 1–4 line up with
     * the static getTitle.
     */
    public String getReportValue(int position){switch (position) {
        case 0:
            return shopperName;
        case 1:
            return String.format(Locale.getDefault(), "%.2f元", getSumBusinesses());
        case 2:
            return String.format(Locale.getDefault(), "%.2f元", getSumTotalPrice());
        case 3:
            return String.format(Locale.getDefault(), "%.2f元", getSumPromotion());
        case 4:
            return String.format(Locale.getDefault(), "%.2f元", getSumBackRefundPrice());
    }
        return "";
    }

    //标题
    public static String getTitle(int position){
        // Static, so headers for columns 0–4 need no row instance; positions outside that range
        // give an empty string.
        switch (position){
            case 0:
                return "店铺名称";
            case 1:
                return "营收总额";
            case 2:
                return "实收金额";
            case 3:
                return "优惠金额";
            case 4:
                return "部分退款";
        }
        return "";
    }

    public List<CityOrderBean> getOuterSupportPriceList() {
        return outerSupportPriceList;
    }

    public void setOuterSupportPriceList(List<CityOrderBean> outerSupportPriceList) {
        this.outerSupportPriceList = outerSupportPriceList;
    }

    public List<PayModel> getPayModelPriceList() {
        return payModelPriceList;
    }

    public void setPayModelPriceList(List<PayModel> payModelPriceList) {
        this.payModelPriceList = payModelPriceList;
    }

    public String getShopperName() {
        return shopperName;
    }

    public void setShopperName(String shopperName) {
        this.shopperName = shopperName;
    }

    public String getTimeslot() {
        return timeslot;
    }

    public void setTimeslot(String timeslot) {
        this.timeslot = timeslot;
    }


}
