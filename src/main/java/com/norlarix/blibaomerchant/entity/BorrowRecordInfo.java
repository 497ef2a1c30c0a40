/*
 * Serializable list response for borrow records: a success flag, a message and a list of orders.
 * Each OrderBean carries identifiers, a type, times, a payment type, an int deduction flag and a
 * visibility flag, plus its own list of item rows naming a category and goods. Accessors only
 * store and return values, so no field is derived or checked here.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class BorrowRecordInfo implements Serializable {
    private boolean success;
    /**
     * The order list is null until set, and the getter returns the stored list itself, not a copy.
     */
    private List<OrderBean> order;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<OrderBean> getOrder() {
        return order;
    }

    public void setOrder(List<OrderBean> order) {
        this.order = order;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class OrderBean implements Serializable {
        private String orderNum;
        /**
         * orderId and orderNum are separate strings with no link between them here, so setting one
         * leaves the other unchanged.
         */
        private String orderId;
        private String orderType;
        /**
         * The nested item rows must be serializable for this order to serialize. Each row carries
         * only a category path, a category name and a goods name.
         */
        private List<BorrowRecordInfo.OrderBean.ItemInfoBean> itemInfo;
        private String createTime;
        private String userNick;
        private String borrowTime;
        private String overdueTime;
        private String payAmountType;
        /**
         * This flag is an int, not a boolean, so a check compares numbers, and an unset value
         * reads as 0.
         */
        private int isCanDeduction;
        /**
         * Starts false and changes only through setVisibility.
         */
        private boolean visibility;

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public List<BorrowRecordInfo.OrderBean.ItemInfoBean> getItemInfo() {
            return itemInfo;
        }

        public void setItemInfo(List<BorrowRecordInfo.OrderBean.ItemInfoBean> itemInfo) {
            this.itemInfo = itemInfo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUserNick() {
            return userNick;
        }

        public void setUserNick(String userNick) {
            this.userNick = userNick;
        }

        public String getBorrowTime() {
            return borrowTime;
        }

        public void setBorrowTime(String borrowTime) {
            this.borrowTime = borrowTime;
        }

        public String getOverdueTime() {
            return overdueTime;
        }

        public void setOverdueTime(String overdueTime) {
            this.overdueTime = overdueTime;
        }

        public String getPayAmountType() {
            return payAmountType;
        }

        public void setPayAmountType(String payAmountType) {
            this.payAmountType = payAmountType;
        }

        public int getIsCanDeduction() {
            return isCanDeduction;
        }

        public void setIsCanDeduction(int isCanDeduction) {
            this.isCanDeduction = isCanDeduction;
        }

        public boolean isVisibility() {
            return visibility;
        }

        public void setVisibility(boolean visibility) {
            this.visibility = visibility;
        }

        /**
         * A shorter row than BorrowRecordDetailInfoV3.ItemInfoBean, with no prices or deposit:
         * only a category path, a category name and a goods name.
         */
        public static class ItemInfoBean implements Serializable {
            private String categoryPath;
            private String categoryName;
            private String goodsName;

            public String getCategoryPath() {
                return categoryPath;
            }

            public void setCategoryPath(String categoryPath) {
                this.categoryPath = categoryPath;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }
        }
    }
}
