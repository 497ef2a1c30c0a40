/*
 * Holds the result of a borrow-order detail lookup: a success flag, a message and one nested
 * OrderBean with that order's fields. Both classes are plain mutable holders made of getter and
 * setter pairs with no logic, so nothing checks, converts or derives values on the way in or out.
 * Reads go by reference, first getOrder and then a field getter on the bean. Amounts and times are
 * kept as Strings, so parsing and formatting are left to callers; only status and isCanDeduction
 * are ints.
 */
package com.norlarix.blibaomerchant.entity;

/**
 * Description: 查看订单详情数据结构
 */
public class BorrowRecordDetailInfo {

    /**
     * Stays null until setOrder is called, so getOrder can return null and callers must check it
     * before reading any order field.
     */
    private OrderBean order;
    /**
     * Free text kept beside the success flag; this class does not tie its content to the flag's
     * value.
     */
    private String msg;
    /**
     * A primitive boolean, so a record whose flag was never set reads as false.
     */
    private boolean success;

    /**
     * Returns the same OrderBean instance that was set, not a copy, so changes made through it
     * also change this record.
     */
    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Holder for one order's fields with no derived values. Every getter returns its field as
     * stored, and no setter checks ranges, formats or codes.
     */
    public static class OrderBean {

        /**
         * Kept as a String although its codes are numbers, so comparisons must use string values
         * such as "2", not int values.
         */
        private String admitState;//审核状态 1待审核 2审核通过 3审核拒绝 4审核超时
        private String createTime;//创建时间
        private String estimateRentTime;//预计归还
        private String goodsName;//物品名
        /**
         * Amount text as stored; like the other money fields here, it is never parsed or rounded
         * by this class.
         */
        private String payAmount;//付款金额
        /**
         * Type label for payAmount; its allowed values are neither listed nor checked here.
         */
        private String payAmountType;
        /**
         * An int that defaults to 0 when never set, so an unset status looks the same as the code
         * 0 in the list beside it.
         */
        private int status;//订单状态 5待支付押金 0预约成功 1已放柜 2出柜待借 3借用中 4归还待评 6归还待支付 7已关闭
        private String userNick;//用户名
        private String orderNum;//订单
        private String borrowCycle;//归还时间
        private String categoryName;// 分类名
        private String contactPhone;//联系方式
        private String depositAmount;//押金
        private String endTime;//归还时间
        private String rentAmount;//订单租借金额
        private String goodDescription;//物品描述
        private String borrowCycleUnit;//归还时间单位
        private String borrowTime; //借用时间
        private String rentInfo;//借用价格描述
        private String zhimaOrderNum;//芝麻订单
        private String returnMachine;//归还机器
        private String overdueTime;//逾期时间
        private String borrowPeriod; //计费周期
        private String nickName;//昵称
        private String rentUnitPrice;//借用价格
        private String categoryPath;//物品的小图标
        private String goodsPath;//物品大图
        /**
         * Like status, this defaults to 0 if never set, which matches the first case in the list
         * beside it.
         */
        private int isCanDeduction;//减免使用 0为显示减免按钮 1为都显示（减免后按钮） 2为押金已支付 3为押金已完成
        /**
         * Unit paired with rentUnitPrice; both are plain Strings with no shared validation.
         */
        private String rentUnit; //计费单位
        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAdmitState() {
            return admitState;
        }

        public void setAdmitState(String admitState) {
            this.admitState = admitState;
        }

        public String getPayAmountType() {
            return payAmountType;
        }

        public void setPayAmountType(String payAmountType) {
            this.payAmountType = payAmountType;
        }


        /**
         * Returns the raw int code without mapping it to any text.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUserNick() {
            return userNick;
        }

        public void setUserNick(String userNick) {
            this.userNick = userNick;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getEstimateRentTime() {
            return estimateRentTime;
        }

        public void setEstimateRentTime(String estimateRentTime) {
            this.estimateRentTime = estimateRentTime;
        }

        public String getRentInfo() {
            return rentInfo;
        }

        public void setRentInfo(String rentInfo) {
            this.rentInfo = rentInfo;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }


        public String getRentAmount() {
            return rentAmount;
        }

        public void setRentAmount(String rentAmount) {
            this.rentAmount = rentAmount;
        }

        public String getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(String depositAmount) {
            this.depositAmount = depositAmount;
        }

        public String getRentUnitPrice() {
            return rentUnitPrice;
        }

        public void setRentUnitPrice(String rentUnitPrice) {
            this.rentUnitPrice = rentUnitPrice;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getBorrowCycle() {
            return borrowCycle;
        }

        public void setBorrowCycle(String borrowCycle) {
            this.borrowCycle = borrowCycle;
        }

        public String getOverdueTime() {
            return overdueTime;
        }

        public void setOverdueTime(String overdueTime) {
            this.overdueTime = overdueTime;
        }


        public String getBorrowPeriod() {
            return borrowPeriod;
        }

        public void setBorrowPeriod(String borrowPeriod) {
            this.borrowPeriod = borrowPeriod;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getZhimaOrderNum() {
            return zhimaOrderNum;
        }

        public void setZhimaOrderNum(String zhimaOrderNum) {
            this.zhimaOrderNum = zhimaOrderNum;
        }


        public String getBorrowCycleUnit() {
            return borrowCycleUnit;
        }

        public void setBorrowCycleUnit(String borrowCycleUnit) {
            this.borrowCycleUnit = borrowCycleUnit;
        }


        public String getBorrowTime() {
            return borrowTime;
        }

        public void setBorrowTime(String borrowTime) {
            this.borrowTime = borrowTime;
        }

        public String getRentUnit() {
            return rentUnit;
        }

        public void setRentUnit(String rentUnit) {
            this.rentUnit = rentUnit;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodDescription() {
            return goodDescription;
        }

        public void setGoodDescription(String goodDescription) {
            this.goodDescription = goodDescription;
        }

        public String getReturnMachine() {
            return returnMachine;
        }

        public void setReturnMachine(String returnMachine) {
            this.returnMachine = returnMachine;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getCategoryPath() {
            return categoryPath;
        }

        public void setCategoryPath(String categoryPath) {
            this.categoryPath = categoryPath;
        }

        public String getGoodsPath() {
            return goodsPath;
        }

        public void setGoodsPath(String goodsPath) {
            this.goodsPath = goodsPath;
        }

        /**
         * Returns the raw code, or 0 if setIsCanDeduction was never called.
         */
        public int getIsCanDeduction() {
            return isCanDeduction;
        }

        public void setIsCanDeduction(int isCanDeduction) {
            this.isCanDeduction = isCanDeduction;
        }
    }
}
