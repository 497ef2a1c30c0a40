/*
 * Serializable response model for one borrow record's detail: a success flag, a message, one order
 * header and a list of borrowed item rows. The two nested static classes hold the header and each
 * row. No accessor transforms data, so every value, money amounts included, reaches the caller as
 * the string or number it was stored as.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object walks into both nested bean types, which is why ItemInfoBean
 * and OrderInfoBean also implement Serializable. The List stored in itemInfo must itself be a
 * serializable implementation such as ArrayList, or writing fails with NotSerializableException.
 */
public class BorrowRecordDetailInfoV3 implements Serializable {
    private List<ItemInfoBean> itemInfo;
    private BorrowRecordDetailInfoV3.OrderInfoBean orderInfo;
    /**
     * On a new instance, success reads false and msg reads null until they are set.
     */
    private boolean success;
    private String msg;

    public List<ItemInfoBean> getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(List<ItemInfoBean> itemInfo) {
        this.itemInfo = itemInfo;
    }

    public BorrowRecordDetailInfoV3.OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(BorrowRecordDetailInfoV3.OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One borrowed goods row. All eight fields are strings, so amounts and periods need parsing
     * before any arithmetic.
     */
    public static class ItemInfoBean implements Serializable {
        private String goodsName;
        /**
         * Deposit and rent price stay as text, so a value like "12.50" must be converted, for
         * example with BigDecimal, before summing. A null or non-numeric value makes that
         * conversion throw.
         */
        private String depositAmount;
        private String borrowPeriod;
        private String categoryName;
        private String rentUnitPrice;
        private String rentInfo;
        private String goodsPath;
        /**
         * This is a string, not an int or boolean, so comparisons must use equals on the text.
         */
        private String admitState;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(String depositAmount) {
            this.depositAmount = depositAmount;
        }

        public String getBorrowPeriod() {
            return borrowPeriod;
        }

        public void setBorrowPeriod(String borrowPeriod) {
            this.borrowPeriod = borrowPeriod;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getRentUnitPrice() {
            return rentUnitPrice;
        }

        public void setRentUnitPrice(String rentUnitPrice) {
            this.rentUnitPrice = rentUnitPrice;
        }

        public String getRentInfo() {
            return rentInfo;
        }

        public void setRentInfo(String rentInfo) {
            this.rentInfo = rentInfo;
        }

        public String getGoodsPath() {
            return goodsPath;
        }

        public void setGoodsPath(String goodsPath) {
            this.goodsPath = goodsPath;
        }

        public String getAdmitState() {
            return admitState;
        }

        public void setAdmitState(String admitState) {
            this.admitState = admitState;
        }
    }

    /**
     * Order header for the detail view. Contact, nickname and times are strings, and only status
     * is numeric.
     */
    public static class OrderInfoBean implements Serializable {
        private String contactPhone;
        private String nickName;
        private String userNick;
        /**
         * A primitive int starts at 0, so a status that was never set cannot be told apart from a
         * status of 0.
         */
        private int status;
        private String borrowTime;
        private String orderNum;
        /**
         * The pay amount is text like the item amounts, so the same parsing rules apply before any
         * calculation.
         */
        private String payAmount;
        private String endTime;
        private String createTime;
        private String orderType;

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserNick() {
            return userNick;
        }

        public void setUserNick(String userNick) {
            this.userNick = userNick;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBorrowTime() {
            return borrowTime;
        }

        public void setBorrowTime(String borrowTime) {
            this.borrowTime = borrowTime;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }
    }
}
