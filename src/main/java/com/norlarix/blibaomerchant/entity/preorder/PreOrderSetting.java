/*
 * Holds one row of the xUtils table "preset", each annotated field mapped to the named column and
 * exposed through a getter and setter. Values such as printNum, pushType and preTime are stored
 * exactly as set, with no range check or link between fields. A new row is read or written whole
 * through the database layer, and the no-argument constructor lets that layer build instances.
 */
package com.norlarix.blibaomerchant.entity.preorder;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "preset", onCreated = "")
public class PreOrderSetting {

    /**
     * The database assigns this primary key on insert. It is separate from shopperId, and a fresh
     * instance holds 0 here until the row is loaded or saved.
     */
    @Column(name = "id", isId = true, autoGen = true, property = "NOT NULL")
    private int id;

    /**
     * An int here but a String in PreOrder, so one must be converted before the two are compared.
     */
    @Column(name = "shopper_id")
    private int shopperId;

    @Column(name = "is_open_refund")
    private boolean isOpenRefund;

    @Column(name = "is_auto_receive")
    private boolean isAutoReceive;

    @Column(name = "push_type")
    private int pushType;

    @Column(name = "pre_time")
    private long preTime;

    @Column(name = "print_num")
    private int printNum;

    @Column(name = "is_print_front")
    private boolean isPrintFront;

    @Column(name = "is_print_verify")
    private boolean isPrintVerify;

    public PreOrderSetting() {
    }

    /**
     * Boolean accessors drop the field's own "is" prefix from the setter name, so isOpenRefund
     * pairs with isOpenRefund() and setOpenRefund(). The other flags follow the same pattern.
     */
    public boolean isOpenRefund() {
        return isOpenRefund;
    }

    public void setOpenRefund(boolean openRefund) {
        isOpenRefund = openRefund;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShopperId() {
        return shopperId;
    }

    public void setShopperId(int shopperId) {
        this.shopperId = shopperId;
    }

    public boolean isAutoReceive() {
        return isAutoReceive;
    }

    public void setAutoReceive(boolean autoReceive) {
        isAutoReceive = autoReceive;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public long getPreTime() {
        return preTime;
    }

    public void setPreTime(long preTime) {
        this.preTime = preTime;
    }

    public int getPrintNum() {
        return printNum;
    }

    public void setPrintNum(int printNum) {
        this.printNum = printNum;
    }

    public boolean isPrintFront() {
        return isPrintFront;
    }

    public void setPrintFront(boolean printFront) {
        isPrintFront = printFront;
    }

    public boolean isPrintVerify() {
        return isPrintVerify;
    }

    public void setPrintVerify(boolean printVerify) {
        isPrintVerify = printVerify;
    }
}
