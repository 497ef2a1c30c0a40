/*
 * Maps one order row to a local database table through xUtils annotations, and each annotated
 * field is stored in its named column. The class has no logic beyond its accessors. Most setters
 * store whatever they receive, including null. Several getters substitute a default on read: the
 * order number, trade number, pay time, job number and table number come back as "" and the order
 * date as the current time. The default is never written back to the field, so the stored value
 * can still be null.
 */
package com.norlarix.blibaomerchant.entity;

import java.util.Date;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Only the id column declares NOT NULL and autoGen. Until something assigns a key, a new instance
 * holds the int default 0 in id.
 */
@Table(name = "order", onCreated = "")
public class EDEPOrder {

    // 主键
    @Column(name = "id", isId = true, autoGen = true, property = "NOT NULL")
    private int id;

    // 订单编号
    @Column(name = "order_num")
    private String orderNum;

    // 订单日期
    @Column(name = "order_date")
    private Date orderDate;

    // 原价
    @Column(name = "original_price")
    private double originalPrice;

    // 应付金额（总共价格）
    @Column(name = "total_price")
    private double totalPrice;

    // 实际支付
    @Column(name = "total_pay")
    private double totalPay;

    // 支付平台的折扣费用
    @Column(name = "pay_platform_promotion_fee")
    private double payPlatformPromotionFee;

    // 第三方的折扣费用
    @Column(name = "third_promotion_fee")
    private double thirdPromotionFee;

    // 机器id
    @Column(name = "machine_id")
    private long machineId;

    // 父订单id
    @Column(name = "parent_id")
    private int  parentId;

    // 支付方式
    @Column(name = "pay_type")
    private int  payType;

    // 找零
    @Column(name = "back_pay")
    private double backPay;

    // 第三方交易号
    @Column(name = "trade_no")
    private String tradeNo;

    // 支付时间
    @Column(name = "pay_time")
    private String payTime;

    // 订单来源
    @Column(name = "order_source")
    private int orderSource;

    // 商品详情
    @Column(name = "goodsDetail")
    private String goodsDetail;

    // 工号
    @Column(name = "job_num")
    private String jobNum;

    // 导购id
    @Column(name = "shopper_id")
    private int shopperId;

    // 支付状态
    @Column(name = "pay_status")
    private int payStatus;

    // 异常标识
    @Column(name = "is_exception")
    private int isException;

    // table num
    @Column(name = "table_num")
    private String tableNum;

    // 上传次数
    @Column(name = "upload_count")
    private int uploadCount;

    // 错误信息
    @Column(name = "error_msg")
    private String errorMsg;

    /**
     * Returns the raw field, so the result is null when nothing was set, unlike the defaulting
     * String getters further down.
     */
    public String getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    /**
     * Holds 0 until setId or the database layer assigns a value.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns "" in place of null, so string calls on the result cannot throw
     * NullPointerException. The field itself stays null.
     */
    public String getOrderNum() {
        return orderNum == null ? "" : orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * When no date was set, this builds a new Date for the current moment on every call and does
     * not store it. Two calls on the same object can therefore return different times, and the
     * field stays null.
     */
    public Date getOrderDate() {
        return orderDate == null ? new Date() : orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * Amounts here are doubles, so sums can carry binary rounding. For example, 0.1 + 0.2
     * evaluates to 0.30000000000000004.
     */
    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(double totalPay) {
        this.totalPay = totalPay;
    }

    public double getPayPlatformPromotionFee() {
        return payPlatformPromotionFee;
    }

    public void setPayPlatformPromotionFee(double payPlatformPromotionFee) {
        this.payPlatformPromotionFee = payPlatformPromotionFee;
    }

    public double getThirdPromotionFee() {
        return thirdPromotionFee;
    }

    public void setThirdPromotionFee(double thirdPromotionFee) {
        this.thirdPromotionFee = thirdPromotionFee;
    }

    /**
     * machineId is a long, while parentId and shopperId are ints.
     */
    public long getMachineId() {
        return machineId;
    }

    public void setMachineId(long machineId) {
        this.machineId = machineId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public double getBackPay() {
        return backPay;
    }

    public void setBackPay(double backPay) {
        this.backPay = backPay;
    }

    /**
     * As with getOrderNum, null becomes "" only on read, and setTradeNo(null) is accepted and
     * stored.
     */
    public String getTradeNo() {
        return tradeNo == null ? "" : tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    /**
     * payTime is kept as a String rather than a Date. A missing value reads back as "", not as the
     * current time the way getOrderDate does.
     */
    public String getPayTime() {
        return payTime == null ? "" : payTime ;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getJobNum() {
        return jobNum == null ? "" : jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public int getShopperId() {
        return shopperId;
    }

    public void setShopperId(int shopperId) {
        this.shopperId = shopperId;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * This is an int column rather than a boolean, and a new instance holds 0. This class defines
     * no named values for it.
     */
    public int getIsException() {
        return isException;
    }

    public void setIsException(int isException) {
        this.isException = isException;
    }

    public String getTableNum() {
        return tableNum == null ? "" : tableNum;
    }

    public void setTableNum(String tableNum) {
        this.tableNum = tableNum;
    }

    /**
     * A new instance starts at 0, and nothing in this class increments the count. Callers must
     * read, add and set it themselves.
     */
    public int getUploadCount() {
        return uploadCount;
    }

    public void setUploadCount(int uploadCount) {
        this.uploadCount = uploadCount;
    }

    /**
     * Returns the stored message as is, so the result may be null.
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }
}
