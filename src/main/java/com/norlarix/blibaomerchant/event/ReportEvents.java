/*
 * Pairs a collect-money report with a sell-and-discount-coupon report so both travel as one
 * object. Each can be replaced later through its setter.
 */
package com.norlarix.blibaomerchant.event;

import com.norlarix.blibaomerchant.entity.CollectMoneyReportInfo;
import com.norlarix.blibaomerchant.entity.SellAndDiscountCouponInfo;

/**
 *
 * 用于报表封装实体
 */
public class ReportEvents {
    private CollectMoneyReportInfo collectMoneyReportInfo;
    private SellAndDiscountCouponInfo sellAndDiscountCouponInfo;

    /**
     * Either argument may be null because nothing checks them. The references are stored as given,
     * so changes to those objects show through the getters.
     */
    public ReportEvents(CollectMoneyReportInfo collectMoneyReportInfo, SellAndDiscountCouponInfo sellAndDiscountCouponInfo) {
        this.collectMoneyReportInfo = collectMoneyReportInfo;
        this.sellAndDiscountCouponInfo = sellAndDiscountCouponInfo;
    }

    public CollectMoneyReportInfo getCollectMoneyReportInfo() {
        return collectMoneyReportInfo;
    }

    /**
     * Replaces only this reference and leaves the other report as it is.
     */
    public void setCollectMoneyReportInfo(CollectMoneyReportInfo collectMoneyReportInfo) {
        this.collectMoneyReportInfo = collectMoneyReportInfo;
    }

    public SellAndDiscountCouponInfo getSellAndDiscountCouponInfo() {
        return sellAndDiscountCouponInfo;
    }

    public void setSellAndDiscountCouponInfo(SellAndDiscountCouponInfo sellAndDiscountCouponInfo) {
        this.sellAndDiscountCouponInfo = sellAndDiscountCouponInfo;
    }
}
