/*
 * Holds the amounts and identifiers of a completed payment as strings, plus an int pay mode, and
 * implements Parcelable so the result can be handed between Android components. writeToParcel and
 * the protected Parcel constructor form a pair that must keep the same field order and types, and
 * the static CREATOR routes unparceling through that constructor. Only ten of the fifteen fields
 * take part in that pair.
 */
package com.norlarix.blibaomerchant.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 交易付款
 */
public class TradeResult implements Parcelable{

    /**
     * 实收金额
     */
    private String receiptAmount;

    /**
     * Every money value is kept as a string exactly as set; this class does no parsing, rounding
     * or cross-checking of totals against promotions.
     */
    private String buyerPayAmount;  // 实付金额

    private String discountableAmount; // 可享受优惠金额
    private String undiscountableAmount;// 不可享受优惠金额

    private String tradeNo;
    private String tableNum; //"tableNum":"01",  座位
    private String totalMoney;  //"totalMoney":"0.01",
    private String payPlatformPromotionAmount; //"payPlatformPromotionAmount":"0.00",
    private String shopPromotionAmount;    //"shopPromotionAmount":"0.00",
    private String orderNum;
    /**
     * A String even though the sample beside it shows an unquoted number; this class applies no
     * conversion.
     */
    private String totalPay;    //"totalPay": 1,
    private String totalPrices;  //"totalPrices":"0.01",
    private String cashier;  // 收银员
    private String gmtPayment; //支付时间

    /**
     * A primitive, so it reads 0 until set; it travels through the Parcel as the last value.
     */
    private int payModel; // 支付模式

    public int getPayModel() {
        return payModel;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

	public String getBuyerPayAmount() {
		return buyerPayAmount;
	}

	public void setBuyerPayAmount(String buyerPayAmount) {
		this.buyerPayAmount = buyerPayAmount;
	}

	public String getReceiptAmount() {
		return receiptAmount;
	}

	public void setReceiptAmount(String receiptAmount) {
		this.receiptAmount = receiptAmount;
	}

	public String getDiscountableAmount() {
		return discountableAmount;
	}

	public void setDiscountableAmount(String discountableAmount) {
		this.discountableAmount = discountableAmount;
	}

	public String getUndiscountableAmount() {
		return undiscountableAmount;
	}

	public void setUndiscountableAmount(String undiscountableAmount) {
		this.undiscountableAmount = undiscountableAmount;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public String getTableNum() {
		return tableNum;
	}

	public void setTableNum(String tableNum) {
		this.tableNum = tableNum;
	}

	public String getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(String totalMoney) {
		this.totalMoney = totalMoney;
	}

	public String getPayPlatformPromotionAmount() {
		return payPlatformPromotionAmount;
	}

	public void setPayPlatformPromotionAmount(String payPlatformPromotionAmount) {
		this.payPlatformPromotionAmount = payPlatformPromotionAmount;
	}

	public String getShopPromotionAmount() {
		return shopPromotionAmount;
	}

	public void setShopPromotionAmount(String shopPromotionAmount) {
		this.shopPromotionAmount = shopPromotionAmount;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public String getTotalPay() {
		return totalPay;
	}

	public void setTotalPay(String totalPay) {
		this.totalPay = totalPay;
	}

	public String getTotalPrices() {
		return totalPrices;
	}

	public void setTotalPrices(String totalPrices) {
		this.totalPrices = totalPrices;
	}

	public String getCashier() {
		return cashier;
	}

	public void setCashier(String cashier) {
		this.cashier = cashier;
	}

	public String getGmtPayment() {
		return gmtPayment;
	}

	public void setGmtPayment(String gmtPayment) {
		this.gmtPayment = gmtPayment;
	}

	@Override
    public int describeContents() {
        // Returns 0 because only strings and one int are written, so the contents hold no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes ten values in a fixed sequence, nine strings followed by payModel as an int.
        // receiptAmount, buyerPayAmount, discountableAmount, undiscountableAmount and tradeNo are
        // not written, so a copy rebuilt from a Parcel holds null for those five. The reading
        // constructor consumes this sequence by position, so inserting a write here without the
        // matching read shifts every later value.
        dest.writeString(this.tableNum);
        dest.writeString(this.totalMoney);
        dest.writeString(this.payPlatformPromotionAmount);
        dest.writeString(this.shopPromotionAmount);
        dest.writeString(this.orderNum);
        dest.writeString(this.totalPay);
        dest.writeString(this.totalPrices);
        dest.writeString(this.cashier);
        dest.writeString(this.gmtPayment);
        dest.writeInt(this.payModel);
    }

    /**
     * Has to be declared, because the Parcel constructor would otherwise remove the implicit
     * no-argument constructor.
     */
    public TradeResult() {
    }

    protected TradeResult(Parcel in) {
        // Reads values back by position: the first string becomes tableNum and the tenth value, an
        // int, becomes payModel, matching writeToParcel exactly.
        this.tableNum = in.readString();
        this.totalMoney = in.readString();
        this.payPlatformPromotionAmount = in.readString();
        this.shopPromotionAmount = in.readString();
        this.orderNum = in.readString();
        this.totalPay = in.readString();
        this.totalPrices = in.readString();
        this.cashier = in.readString();
        this.gmtPayment = in.readString();
        this.payModel = in.readInt();
    }

    /**
     * Android finds this public static field by name to rebuild a TradeResult from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Parcelable.Creator<TradeResult> CREATOR = new Parcelable.Creator<TradeResult>() {
        @Override
        public TradeResult createFromParcel(Parcel source) {
            return new TradeResult(source);
        }

        @Override
        public TradeResult[] newArray(int size) {
            // Returns an array of the given size filled with nulls, used when an array of results
            // is unparceled.
            return new TradeResult[size];
        }
    };
}
