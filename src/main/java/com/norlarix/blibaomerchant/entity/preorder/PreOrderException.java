package com.norlarix.blibaomerchant.entity.preorder;

import java.io.Serializable;
import java.util.Date;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "pre_exception")
public class PreOrderException implements Serializable {
    @Column(name = "order_num")
    private String orderNum;
    @Column(name = "trade_no")
    private String tradeNo;
    @Column(name = "result_code")
    private String resultCode;
    @Column(name = "result_msg")
    private String resultMsg;
    /**
     * Holds JSON as a single text column. Nothing here parses or validates it.
     */
    @Column(name = "json_info")
    private String jsonInfo;
    @Column(name = "description")
    private String description;
    /**
     * Stored as a Date, while eventTime is a string, so the two time fields need different
     * handling when compared.
     */
    @Column(name = "order_time")
    private Date orderTime;
    @Column(name = "create_time")
    private Date createTime;
    /**
     * A primitive int, so a missing value reads as 0.
     */
    @Column(name = "out_support_id")
    private int outSupportId;
    @Column(name = "log_type")
    private String logType;
    @Column(name = "source")
    private String source;
    @Column(name = "order_type")
    private int orderType;
    /**
     * Free text with no format enforced. Comparing it with orderTime requires parsing it first.
     */
    @Column(name = "event_time")
    private String eventTime;
    @Column(name = "shop_id")
    private int shopId;
    @Column(name = "store_id")
    private int storeId;
    /**
     * A long, unlike the int shop and store ids, so ids beyond the int range fit in this column.
     */
    @Column(name = "machine_id")
    private long machineId;
    @Column(name = "client_version")
    private String clientVersion;

    /**
     * Assigned by the database because autoGen is true. It stays 0 on a new object, and no
     * accessor is declared.
     */
    @Column(name = "id", isId = true, autoGen = true, property = "NOT NULL")
    private int id;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getJsonInfo() {
        return jsonInfo;
    }

    public void setJsonInfo(String jsonInfo) {
        this.jsonInfo = jsonInfo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(Date orderTime) {
        this.orderTime = orderTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getOutSupportId() {
        return outSupportId;
    }

    public void setOutSupportId(int outSupportId) {
        this.outSupportId = outSupportId;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public long getMachineId() {
        return machineId;
    }

    public void setMachineId(long machineId) {
        this.machineId = machineId;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }
}
