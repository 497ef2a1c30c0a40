/*
 * Carries only the nested per-channel row lists, reusing OrderReportBean.OrderStatisticsDatasBean
 * as its row type, without that bean's count or money totals.
 */
package com.norlarix.blibaomerchant.entity;

import java.util.List;

public class OrderReportThendBean {
    private List<List<OrderReportBean.OrderStatisticsDatasBean>> orderStatisticsDatas;

    public List<List<OrderReportBean.OrderStatisticsDatasBean>> getOrderStatisticsDatas() {
        return orderStatisticsDatas;
    }

    public void setOrderStatisticsDatas(List<List<OrderReportBean.OrderStatisticsDatasBean>> orderStatisticsDatas) {
        this.orderStatisticsDatas = orderStatisticsDatas;
    }
}
