/*
 * Holds the outcome of settling an order: a message, success flag and code; payment status, mode,
 * amounts, trade number and time; and the table's id and name. The constructor is private, and
 * getInstance hands out one lazily created static instance, so every caller reads and writes the
 * same object. Values set for one settlement stay there until they are overwritten, so a later
 * reader may see fields left over from an earlier one.
 */
package com.norlarix.blibaomerchant.entity;

public class OrderSettle {

    private String msg;
    private boolean success;
    private String code;

    private int payStatus;  /*支付状态*/
    private int payModel; /*支付方式*/
    private double totalPay;  //未收金额
    private String tradeNo; /*第三方交易号*/
    private double totalPrices; /*已收金额*/
    private String payTime; /*支付时间*/
    /**
     * Both promotion fees are ints here, so they hold whole numbers only, unlike the double
     * amounts above.
     */
    private int thirdPromotionFee; /*第三方优惠金额*/
    private int payPlatformPromotionFee; /*支付平台优惠金额*/

    private String tableUid; /*桌台的id*/
    private String tableName; /* 桌台的名称*/

    /**
     * Private, so code outside this class can get an instance only through getInstance.
     */
    private OrderSettle() {
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPayModel() {
        return payModel;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(double totalPay) {
        this.totalPay = totalPay;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public double getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(double totalPrices) {
        this.totalPrices = totalPrices;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getThirdPromotionFee() {
        return thirdPromotionFee;
    }

    public void setThirdPromotionFee(int thirdPromotionFee) {
        this.thirdPromotionFee = thirdPromotionFee;
    }

    public int getPayPlatformPromotionFee() {
        return payPlatformPromotionFee;
    }

    public void setPayPlatformPromotionFee(int payPlatformPromotionFee) {
        this.payPlatformPromotionFee = payPlatformPromotionFee;
    }

    public String getTableUid() {
        return tableUid;
    }

    public void setTableUid(String tableUid) {
        this.tableUid = tableUid;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * The shared instance; nothing here clears it, so it lives for as long as the class stays
     * loaded.
     */
    private static OrderSettle single = null;

    //静态工厂方法
    public static OrderSettle getInstance() {
        // The instance is created on the first call only; later calls return the same object,
        // already carrying whatever earlier callers set.
        if (single == null) {
            single = new OrderSettle();
        }
        return single;
    }
}
