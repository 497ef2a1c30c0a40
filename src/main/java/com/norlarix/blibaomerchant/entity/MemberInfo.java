/*
 * Holds one member's data as plain mutable properties, together with start and end pairs used as
 * filter bounds. Every member is reached through a getter and setter pair with no logic or
 * validation between them. Display values such as the balance, the creation times and the ID card
 * are strings, while counts, amounts and bounds are primitives. The class implements Serializable
 * but declares no serialVersionUID, so the default computed one applies, and changing the field
 * list changes it.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class MemberInfo implements Serializable {

    /**
     * 辅助属性
     * id : 搜索条件
     * idcard : 搜索条件
     * blanceStart：余额筛选条件，从
     * blanceEnd：余额筛选条件，到
     *
     * orderFindType：订单查询类型
     * orderPricesStart：单次消费筛选条件，从
     * orderPricesEnd：单次消费筛选条件，到
     * orderPricesCountsStart：累计消费筛选条件，从
     * orderPricesCountsEnd：累计消费筛选条件，到
     *
     * createdStart：注册时间筛选条件，从
     * createdEnd：注册时间筛选条件，到
     *
     * cardId：会员卡id
     *
     */
    private String avatar;
    /**
     * blances is a String, but its bounds blanceStart and blanceEnd are doubles, so comparing a
     * balance against them needs a parse that this class does not do.
     */
    private String blances;
    /**
     * creatTime and created are separate fields, so setting one leaves the other unchanged.
     */
    private String creatTime;
    private String created;
    private String mobile;
    private String name;
    /**
     * Primitive counters and amounts default to 0 or 0.0 when never set, so a zero cannot be told
     * apart from a missing value.
     */
    private int orderCounts;
    private double orderPrices;
    private double orderPricesCounts;
    /**
     * sex is the only boxed numeric field, so it alone can be null; unboxing getSex() into an int
     * while it is unset throws NullPointerException.
     */
    private Integer sex; //允许为null
    /**
     * id is a primitive int, so an unset id reads as 0, unlike the String idcard, which reads as
     * null.
     */
    private int id;
    private String idcard;

    /**
     * Each start and end pair is stored independently; nothing here checks that start does not
     * exceed end, so callers must keep that order.
     */
    private double blanceStart;
    private double blanceEnd;

    /**
     * orderFindType accepts any int because no constants or checks are defined here, and it
     * defaults to 0.
     */
    private int orderFindType;
    private double orderPricesStart;
    private double orderPricesEnd;
    private double orderPricesCountsStart;
    private double orderPricesCountsEnd;

    /**
     * createdStart and createdEnd are free strings, so their format and their order are entirely
     * up to the caller.
     */
    private String createdStart;
    private String createdEnd;

    /**
     * cardId is a String while id is an int, so the two identifiers follow different null and
     * default rules.
     */
    private String cardId;
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBlances() {
        return blances;
    }

    public void setBlances(String blances) {
        this.blances = blances;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderCounts() {
        return orderCounts;
    }

    public void setOrderCounts(int orderCounts) {
        this.orderCounts = orderCounts;
    }

    public double getOrderPrices() {
        return orderPrices;
    }

    public void setOrderPrices(double orderPrices) {
        this.orderPrices = orderPrices;
    }

    public double getOrderPricesCounts() {
        return orderPricesCounts;
    }

    public void setOrderPricesCounts(double orderPricesCounts) {
        this.orderPricesCounts = orderPricesCounts;
    }

    /**
     * Returns the boxed value as stored, which is null until setSex is called with a value.
     */
    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public double getOrderPricesStart() {
        return orderPricesStart;
    }

    public void setOrderPricesStart(double orderPricesStart) {
        this.orderPricesStart = orderPricesStart;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public double getBlanceStart() {
        return blanceStart;
    }

    public void setBlanceStart(double blanceStart) {
        this.blanceStart = blanceStart;
    }

    public double getBlanceEnd() {
        return blanceEnd;
    }

    public void setBlanceEnd(double blanceEnd) {
        this.blanceEnd = blanceEnd;
    }

    public int getOrderFindType() {
        return orderFindType;
    }

    public void setOrderFindType(int orderFindType) {
        this.orderFindType = orderFindType;
    }

    public double getOrderPricesEnd() {
        return orderPricesEnd;
    }

    public void setOrderPricesEnd(double orderPricesEnd) {
        this.orderPricesEnd = orderPricesEnd;
    }

    public double getOrderPricesCountsStart() {
        return orderPricesCountsStart;
    }

    public void setOrderPricesCountsStart(double orderPricesCountsStart) {
        this.orderPricesCountsStart = orderPricesCountsStart;
    }

    public double getOrderPricesCountsEnd() {
        return orderPricesCountsEnd;
    }

    public void setOrderPricesCountsEnd(double orderPricesCountsEnd) {
        this.orderPricesCountsEnd = orderPricesCountsEnd;
    }

    public String getCreatedStart() {
        return createdStart;
    }

    public void setCreatedStart(String createdStart) {
        this.createdStart = createdStart;
    }

    public String getCreatedEnd() {
        return createdEnd;
    }

    public void setCreatedEnd(String createdEnd) {
        this.createdEnd = createdEnd;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
