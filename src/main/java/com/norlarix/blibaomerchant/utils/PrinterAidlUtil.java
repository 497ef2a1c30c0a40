/*
 * Declares the printing operations the app relies on, such as front-desk receipts, QR bitmaps,
 * cash and product statistics, refund slips, scan-pay slips and voucher write-off slips, and picks
 * a device-specific subclass at run time. Callers obtain an instance through getInstance and then
 * call the abstract print methods on it. Formatting and device calls live in the subclasses.
 */
package com.norlarix.blibaomerchant.utils;

import android.graphics.Bitmap;

import com.norlarix.blibaomerchant.entity.HeXiaoTickicResultInfo;
import com.norlarix.blibaomerchant.entity.HexiaoOrderDetailInfo;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.entity.OrderBarcodeBean;
import com.norlarix.blibaomerchant.entity.OrderDetailInfo;
import com.norlarix.blibaomerchant.entity.PrintTextBean;
import com.norlarix.blibaomerchant.entity.TradeResult;
import com.norlarix.blibaomerchant.entity.statistics.CashierStatistics;
import com.norlarix.blibaomerchant.event.KoubeiEvent;

import java.util.List;

public abstract class PrinterAidlUtil{

    public static PrinterAidlUtil getInstance(){
        // The device_name preference is read again on every call. Because the constant sits on the
        // left of equals, a null result selects the else branch instead of throwing.
        String deviceName = SpUtil.getString("device_name");
        if ("SENRAISE".equals(deviceName)){
            return SRPrinterUtil.getInstance();
        }else {
            return SunmiV1AidlUtil.getInstance();
        }
    }

    public abstract void frontPrint(Order order);

    public abstract void frontPrint(List<PrintTextBean> list);

    public abstract void QrPayPrint(Bitmap bmp);

    public abstract void desksideCashPayPrint(TradeResult result);

    public abstract void cashStatisticMsgPrint(CashierStatistics data, List<String> kitchenData);

    public abstract void ProductStatisticMsgPrint(int errorCode, double totalSaleQuantity, List<String> data);

    public abstract void printKoubei(KoubeiEvent event);

    public abstract void printAlipayRefundOrder(OrderDetailInfo detailInfo);

    public abstract void printKoubeiRefundFront(String refundAmount, Order order);


    public abstract void sweepPayPrint(OrderBarcodeBean bean);

    /**
     * 核销券消息打印
     * @param bean
     */
    public abstract void HeXiaoQuanMsgPrint(HexiaoOrderDetailInfo.DataBean bean);

    /**
     * 核销券成功消息打印
     * @param result
     */
    public abstract void HeXiaoQuanSuccessMsgPrint(HeXiaoTickicResultInfo result);

}
