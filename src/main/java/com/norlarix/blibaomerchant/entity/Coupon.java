/*
 * Holds one coupon record as plain fields, each with a setter and a getter, and no other logic.
 * Nothing here checks or links the values: counts, flags and times are stored exactly as set.
 */
package com.norlarix.blibaomerchant.entity;

/**
 * 优惠券 实体类
 */
public class Coupon {

    private String priority;
    private int privilegeWithinId;
    /**
     * isShare, isChain and isPlatform are ints rather than booleans, so any int can be stored and
     * no value is mapped to true or false here.
     */
    private int isShare;
    /**
     * remain, quantity, useCount and reciveCount are separate counters; none is derived from
     * another, so remain is not recomputed when reciveCount changes.
     */
    private int remain;
    private int mark;
    /**
     * createTime, startTime and endTime are plain strings, never parsed or compared here, so
     * nothing ensures that startTime comes before endTime.
     */
    private String createTime;
    private String endTime;
    private int quantity;
    /**
     * couponName and uniqueName are two separate strings; neither is filled from the other.
     */
    private String couponName;
    private int withinId;
    private int useCount;
    private String uniqueName;
    private int isChain;
    private int privilegeTypeWithIdSub;
    private int reciveCount;
    private String startTime;
    private String log;
    private String describetion;
    private int isPlatform;
    /**
     * id is distinct from withinId and privilegeWithinId; all three are plain ints that read 0
     * until set.
     */
    private int id;
    private String x;
    private String y;
    private String z;


    /**
     * Accessors come as setter-then-getter pairs sorted by field name, not in declaration order.
     */
    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setDescribetion(String describetion) {
        this.describetion = describetion;
    }

    public String getDescribetion() {
        return describetion;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setIsChain(int isChain) {
        this.isChain = isChain;
    }

    public int getIsChain() {
        return isChain;
    }

    public void setIsPlatform(int isPlatform) {
        this.isPlatform = isPlatform;
    }

    public int getIsPlatform() {
        return isPlatform;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getLog() {
        return log;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public int getMark() {
        return mark;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getPriority() {
        return priority;
    }

    public void setPrivilegeTypeWithIdSub(int privilegeTypeWithIdSub) {
        this.privilegeTypeWithIdSub = privilegeTypeWithIdSub;
    }

    public int getPrivilegeTypeWithIdSub() {
        return privilegeTypeWithIdSub;
    }

    public void setPrivilegeWithinId(int privilegeWithinId) {
        this.privilegeWithinId = privilegeWithinId;
    }

    public int getPrivilegeWithinId() {
        return privilegeWithinId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setReciveCount(int reciveCount) {
        this.reciveCount = reciveCount;
    }

    public int getReciveCount() {
        return reciveCount;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public int getRemain() {
        return remain;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setUniqueName(String uniqueName) {
        this.uniqueName = uniqueName;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setWithinId(int withinId) {
        this.withinId = withinId;
    }

    public int getWithinId() {
        return withinId;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getX() {
        return x;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getY() {
        return y;
    }

    public void setZ(String z) {
        this.z = z;
    }

    public String getZ() {
        return z;
    }


}
