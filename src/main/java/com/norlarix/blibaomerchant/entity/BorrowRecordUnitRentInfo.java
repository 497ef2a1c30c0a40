/*
 * Carries one item's rental pricing terms and can be packed into an Android Parcel to pass between
 * components. The terms are an amount, a rent unit, a pricing interval, a lower borrow time, their
 * two units and a daily ceiling. writeToParcel and the Parcel constructor must handle the seven
 * values in the same order and with the same types. CREATOR calls that constructor to rebuild an
 * instance.
 */
package com.norlarix.blibaomerchant.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BorrowRecordUnitRentInfo implements Parcelable {
    /**
     * 借用价格
     */
    private String rent_amount;
    /**
     * 租借频率单位
     */
    private String rent_unit;
    /**
     * 扣费间隔详情
     */
    private double pricing;
    /**
     * 扣费间隔详情单位
     */
    private String pricingUnit;
    /**
     * 扣费周期
     */
    private double borrow_time_lower;
    /**
     * 扣费周期单位
     */
    private String borrowTimeLowerUnit;
    /**
     * 每日单次上限
     */
    private double dailyRentCeiling;

    public String getRent_amount() {
        return rent_amount;
    }

    public void setRent_amount(String rent_amount) {
        this.rent_amount = rent_amount;
    }

    public String getRent_unit() {
        return rent_unit;
    }

    public void setRent_unit(String rent_unit) {
        this.rent_unit = rent_unit;
    }

    public double getPricing() {
        return pricing;
    }

    public void setPricing(double pricing) {
        this.pricing = pricing;
    }

    public double getBorrow_time_lower() {
        return borrow_time_lower;
    }

    public void setBorrow_time_lower(double borrow_time_lower) {
        this.borrow_time_lower = borrow_time_lower;
    }

    public String getPricingUnit() {
        return pricingUnit;
    }

    public void setPricingUnit(String pricingUnit) {
        this.pricingUnit = pricingUnit;
    }

    public String getBorrowTimeLowerUnit() {
        return borrowTimeLowerUnit;
    }

    public void setBorrowTimeLowerUnit(String borrowTimeLowerUnit) {
        this.borrowTimeLowerUnit = borrowTimeLowerUnit;
    }

    public double getDailyRentCeiling() {
        return dailyRentCeiling;
    }

    public void setDailyRentCeiling(double dailyRentCeiling) {
        this.dailyRentCeiling = dailyRentCeiling;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is string, string, double, string, double, string, double; changing it
     * without changing the Parcel constructor shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.rent_amount);
        parcel.writeString(this.rent_unit);
        parcel.writeDouble(this.pricing);
        parcel.writeString(this.pricingUnit);
        parcel.writeDouble(this.borrow_time_lower);
        parcel.writeString(this.borrowTimeLowerUnit);
        parcel.writeDouble(this.dailyRentCeiling);
    }

    public BorrowRecordUnitRentInfo() {
    }

    /**
     * Sets only four values. pricingUnit and borrowTimeLowerUnit stay null and dailyRentCeiling
     * stays 0.0, and these defaults are what get written to a Parcel.
     */
    public BorrowRecordUnitRentInfo(String rent_amount, String rent_unit, double pricing, double borrow_time_lower) {
        this.rent_amount = rent_amount;
        this.rent_unit = rent_unit;
        this.pricing = pricing;
        this.borrow_time_lower = borrow_time_lower;
    }

    /**
     * Reads in exactly the write order; a null String written by writeString comes back as null.
     */
    protected BorrowRecordUnitRentInfo(Parcel in) {
        this.rent_amount = in.readString();
        this.rent_unit = in.readString();
        this.pricing = in.readDouble();
        this.pricingUnit = in.readString();
        this.borrow_time_lower = in.readDouble();
        this.borrowTimeLowerUnit = in.readString();
        this.dailyRentCeiling = in.readDouble();
    }

    /**
     * Used by Parcel readers to rebuild single instances and arrays; newArray returns an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<BorrowRecordUnitRentInfo> CREATOR = new Parcelable.Creator<BorrowRecordUnitRentInfo>() {
        @Override
        public BorrowRecordUnitRentInfo createFromParcel(Parcel source) {
            return new BorrowRecordUnitRentInfo(source);
        }

        @Override
        public BorrowRecordUnitRentInfo[] newArray(int size) {
            return new BorrowRecordUnitRentInfo[size];
        }
    };
}
