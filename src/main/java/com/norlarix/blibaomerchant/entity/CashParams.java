/*
 * Bundles the values of a cash payment so they can travel in an Android Parcel: the amount
 * payable, a discount, a table number, an order number, a goods detail text and a source code.
 * Each of the two overloaded constructors fills only one of disCountMoney or orderNum, leaving the
 * other at 0.0 or null; the setters can fill it later. CREATOR and writeToParcel must agree on
 * field order and types.
 */
package com.norlarix.blibaomerchant.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CashParams implements Parcelable {


    /**
     * Builds through the no-arg constructor and assigns the fields directly. It reads int, String,
     * String, double, double, String in the order writeToParcel wrote them.
     */
    public static final Creator<CashParams> CREATOR = new Creator<CashParams>() {
        @Override
        public CashParams createFromParcel(Parcel in) {
            CashParams params = new CashParams();
            params.paySource = in.readInt();
            params.orderNum = in.readString();
            params.tableNumber = in.readString();
            params.totalMoney = in.readDouble();
            params.disCountMoney = in.readDouble();
            params.goodsDetail = in.readString();
            return params;
        }

        @Override
        public CashParams[] newArray(int size) {
            return new CashParams[size];
        }
    };

    //应付款(实际要付的钱)
    private double totalMoney;
    //优惠的金额
    private double disCountMoney;
    //桌号
    private String tableNumber;
    //订单商品详情
    private String goodsDetail;

    private int paySource;
    private String orderNum;

    public CashParams() {
    }

    /**
     * Leaves orderNum null; a caller that needs an order number sets it afterwards with
     * setOrderNum.
     */
    public CashParams(double totalMoney, double disCountMoney, String tableNumber, String goodsDetail, int paySource) {
        this.totalMoney = totalMoney;
        this.disCountMoney = disCountMoney;
        this.tableNumber = tableNumber;
        this.goodsDetail = goodsDetail;
        this.paySource = paySource;
    }

    /**
     * Differs from the other constructor only by the type of its second argument, so a null
     * literal there selects this form; disCountMoney stays 0.0.
     */
    public CashParams(double totalMoney, String orderNum, String tableNumber, String goodsDetail, int paySource) {
        this.totalMoney = totalMoney;
        this.orderNum = orderNum;
        this.tableNumber = tableNumber;
        this.goodsDetail = goodsDetail;
        this.paySource = paySource;
    }

    public String getTableNumber() {
        return tableNumber;
    }

    public String getOrderNum() {
        return orderNum;
    }

    /**
     * 1桌位吗点菜付款  2APP用户预付款  3APP用户使用餐饮买单付款  4APP零点限时折扣付款
     */
    public int getPaySource() {
        return paySource;
    }

    public void setPaySource(int paySource) {
        this.paySource = paySource;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getDisCountMoney() {
        return disCountMoney;
    }

    public void setDisCountMoney(double disCountMoney) {
        this.disCountMoney = disCountMoney;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any reordering here must be mirrored in createFromParcel, or values land in the wrong
     * fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(paySource);
        dest.writeString(orderNum);
        dest.writeString(tableNumber);
        dest.writeDouble(totalMoney);
        dest.writeDouble(disCountMoney);
        dest.writeString(goodsDetail);
    }


}
