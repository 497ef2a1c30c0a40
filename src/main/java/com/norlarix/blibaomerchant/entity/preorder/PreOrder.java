/*
 * Holds one stored pre-order as a row of the xUtils table "pre". Each annotated field maps to the
 * named column, and every field has a plain getter and setter. The database layer creates
 * instances through the no-argument constructor and fills their columns. Nothing here validates
 * the values or ties them together.
 */
package com.norlarix.blibaomerchant.entity.preorder;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "pre", onCreated = "")
public class PreOrder {
    /**
     * The database assigns this primary key on insert because autoGen is set, so leave it alone
     * when creating a row; a freshly constructed object holds 0 here.
     */
    @Column(name = "id", isId = true, autoGen = true, property = "NOT NULL")
    private int id;

    @Column(name = "order_detail")
    private String orderDetail;

    @Column(name = "order_num")
    private String orderNum;

    @Column(name = "arrive_time")
    private long arriveTime;

    @Column(name = "push_type")
    private int pushType;

    @Column(name = "push_time")
    private long pushTime;

    /**
     * Kept as text, whereas PreOrderSetting stores its shopperId as an int, so matching a
     * pre-order to its settings row needs a conversion between the two types.
     */
    @Column(name = "shopper_id")
    private String shopperId;

    @Column(name = "is_repeat")
    private boolean isRepeat;

    @Column(name = "is_pushed")
    private boolean isPushed;

    /**
     * The database layer needs this no-argument constructor to create an instance before it sets
     * the columns.
     */
    public PreOrder() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public long getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(long arriveTime) {
        this.arriveTime = arriveTime;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public String getShopperId() {
        return shopperId;
    }

    public void setShopperId(String shopperId) {
        this.shopperId = shopperId;
    }

    public boolean isRepeat() {
        return isRepeat;
    }

    public void setRepeat(boolean repeat) {
        isRepeat = repeat;
    }

    public boolean isPushed() {
        return isPushed;
    }

    public void setPushed(boolean pushed) {
        isPushed = pushed;
    }
}
