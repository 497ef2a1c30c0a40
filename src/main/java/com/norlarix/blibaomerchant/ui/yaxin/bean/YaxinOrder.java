/*
 * Holds one order record as plain mutable state: each private field has a public get/set pair, and
 * no logic runs between them. Each setter stores its argument as given and each getter returns the
 * stored value or reference, so nothing checks ranges or nulls, or keeps related fields such as
 * amounts and flags consistent. Numeric fields that are never set read as 0, and reference fields
 * read as null. The nested ItemsBean follows the same pattern for one line item. Amounts are typed
 * as int, double or Number, and several times as String or Object, so readers must convert them
 * themselves.
 */
package com.norlarix.blibaomerchant.ui.yaxin.bean;

import java.util.List;

/**
 * Extends YaxinBean, so whatever state that parent declares sits alongside these fields; no
 * constructor or method here calls super.
 */
public class YaxinOrder extends YaxinBean{

    private int actualAmount;
    private String address;
    private int buyerDefaultRealAmount;
    private String buyerId;
    private String buyerMobile;
    private String buyerNick;
    /**
     * The field and its accessors keep this exact spelling. Bean introspection derives the
     * property name buyerRerfundTimeout from getBuyerRerfundTimeout and setBuyerRerfundTimeout, so
     * renaming only the field or only an accessor splits the property in two.
     */
    private int buyerRerfundTimeout;
    private String cancleReason;
    /**
     * consignTime, startDeliveryTime and endDeliveryTime are Strings, while the other time values
     * here are Object. These three need parsing before any date arithmetic, not just a type check.
     */
    private String consignTime;
    private String containerNum;
    private String delivererName;
    private String delivererPhone;
    private int deliveryPay;
    private String endDeliveryTime;
    private int endSeconds;
    private int hexiaoType;
    private int id;
    private String identifyingCode;
    /**
     * Typed Object, like payTime, receiptTimeout, refundTime, reserveTime, timeOutStamp and
     * updateTime. Any value fits and nothing converts it, so a reader must check the runtime type,
     * for example with instanceof, before treating it as a number, text or date.
     */
    private Object insertTime;
    private String invoiceTitle;
    /**
     * This flag and the other is-prefixed fields are int, not boolean, so their setters accept any
     * integer rather than two states. Code that tests them must compare against specific numbers,
     * and an unset flag reads as 0.
     */
    private int isAlipayOrder;
    private int isChainStore;
    private int isCheckout;
    private int isDelete;
    private int isExcept;
    private int isHexiao;
    private int isOpenInvoice;
    private int isOut;
    private int isPrint;
    private int isPromotion;
    private int isRid;
    private String jobNum;
    private String koubeiShopId;
    private int machineId;
    private String note;
    /**
     * The discount and fee fields (orderDiscountAmount, payPlatformPromotionFee, sellerCouponFee,
     * thirdPromotionFee, refundFee) are independent ints. Nothing here derives one from another or
     * checks that they reconcile with totalFee or actualAmount.
     */
    private int orderDiscountAmount;
    private int orderSeq;
    /**
     * Stored as a raw int, like orderType, payStatus and prepMealStatus. No constant or enum in
     * this class limits which values are accepted.
     */
    private int orderStatus;
    private int orderType;
    /**
     * otherPrice and totalPrices are double, while the fee and amount fields are int. Any
     * expression combining them is computed in double, for example an int 300 plus a double 2.5
     * gives 302.5.
     */
    private double otherPrice;
    private String outOrderNum;
    private String outTakeNo;
    private int outerSupportId;
    private String payAccount;
    private String payCode;
    private int payModel;
    private String payOrderNum;
    private int payPlatformPromotionFee;
    private int payStatus;
    private Object payTime;
    private int peopleNumber;
    private int posVersion;
    private int prepMealStatus;
    private String promotionDesc;
    private String promotionName;
    private int promotionType;
    private Object receiptTimeout;
    private int refundFee;
    private String refundNo;
    private String refundSource;
    private Object refundTime;
    private String refuseMessage;
    private Object reserveTime;
    private int ridPrice;
    private int sellerCouponFee;
    private int sellerRerfundTimeout;
    private String shopAddress;
    private String shopContactPhone;
    private int shopId;
    private String shopLogo;
    private String shopName;
    private int shopperId;
    private String shopperName;
    private int source;
    private String startDeliveryTime;
    private String tableUid;
    private String takeMealCode;
    private int thirdPromotionFee;
    private String thirdSystemOrderNum;
    private Object timeOutStamp;
    /**
     * An int tops out at 2147483647. Summing totals past that wraps to a negative number without
     * any error, so 2147483647 + 1 yields -2147483648; accumulate in a long if many orders are
     * added together.
     */
    private int totalFee;
    /**
     * A double stores most decimal fractions only approximately, so 0.1 + 0.2 evaluates to
     * 0.30000000000000004. Comparisons against an exact amount should round or use a tolerance.
     */
    private double totalPrices;
    private String tradeNo;
    private String uid;
    private Object updateTime;
    /**
     * A wildcard list: its elements read back only as Object, and nothing but null can be added
     * through this type. Callers must cast each element to the type they expect after reading it.
     */
    private List<?> addAndNoProcessItems;
    /**
     * Kept separately from addAndNoProcessItems. Nothing here copies entries between the two lists
     * or keeps them consistent.
     */
    private List<?> addAndNoProcessItemsByStatus;
    private List<?> refundItems;

    /**
     * The accessor pairs follow JavaBean naming, so bean tools see a property called actualAmount.
     * This pair and every pair after it simply return or assign the field, with no conversion.
     */
    public int getActualAmount() {
        return actualAmount;
    }

    /**
     * No range check: zero and negative values are stored exactly as passed.
     */
    public void setActualAmount(int actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getBuyerDefaultRealAmount() {
        return buyerDefaultRealAmount;
    }

    public void setBuyerDefaultRealAmount(int buyerDefaultRealAmount) {
        this.buyerDefaultRealAmount = buyerDefaultRealAmount;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public void setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
    }

    public String getBuyerNick() {
        return buyerNick;
    }

    public void setBuyerNick(String buyerNick) {
        this.buyerNick = buyerNick;
    }

    public int getBuyerRerfundTimeout() {
        return buyerRerfundTimeout;
    }

    public void setBuyerRerfundTimeout(int buyerRerfundTimeout) {
        this.buyerRerfundTimeout = buyerRerfundTimeout;
    }

    public String getCancleReason() {
        return cancleReason;
    }

    public void setCancleReason(String cancleReason) {
        this.cancleReason = cancleReason;
    }

    public String getConsignTime() {
        return consignTime;
    }

    public void setConsignTime(String consignTime) {
        this.consignTime = consignTime;
    }

    public String getContainerNum() {
        return containerNum;
    }

    public void setContainerNum(String containerNum) {
        this.containerNum = containerNum;
    }

    public String getDelivererName() {
        return delivererName;
    }

    public void setDelivererName(String delivererName) {
        this.delivererName = delivererName;
    }

    public String getDelivererPhone() {
        return delivererPhone;
    }

    public void setDelivererPhone(String delivererPhone) {
        this.delivererPhone = delivererPhone;
    }

    public int getDeliveryPay() {
        return deliveryPay;
    }

    public void setDeliveryPay(int deliveryPay) {
        this.deliveryPay = deliveryPay;
    }

    public String getEndDeliveryTime() {
        return endDeliveryTime;
    }

    public void setEndDeliveryTime(String endDeliveryTime) {
        this.endDeliveryTime = endDeliveryTime;
    }

    public int getEndSeconds() {
        return endSeconds;
    }

    public void setEndSeconds(int endSeconds) {
        this.endSeconds = endSeconds;
    }

    public int getHexiaoType() {
        return hexiaoType;
    }

    public void setHexiaoType(int hexiaoType) {
        this.hexiaoType = hexiaoType;
    }

    /**
     * Returns 0 until setId is called, because int fields start at 0. An unset id therefore looks
     * the same as an id explicitly set to 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdentifyingCode() {
        return identifyingCode;
    }

    public void setIdentifyingCode(String identifyingCode) {
        this.identifyingCode = identifyingCode;
    }

    /**
     * Returns the stored object itself, not a copy. If that object is mutable, changes made
     * through the returned reference are seen by this order as well.
     */
    public Object getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(Object insertTime) {
        this.insertTime = insertTime;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public int getIsAlipayOrder() {
        return isAlipayOrder;
    }

    public void setIsAlipayOrder(int isAlipayOrder) {
        this.isAlipayOrder = isAlipayOrder;
    }

    public int getIsChainStore() {
        return isChainStore;
    }

    public void setIsChainStore(int isChainStore) {
        this.isChainStore = isChainStore;
    }

    public int getIsCheckout() {
        return isCheckout;
    }

    public void setIsCheckout(int isCheckout) {
        this.isCheckout = isCheckout;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsExcept() {
        return isExcept;
    }

    public void setIsExcept(int isExcept) {
        this.isExcept = isExcept;
    }

    public int getIsHexiao() {
        return isHexiao;
    }

    public void setIsHexiao(int isHexiao) {
        this.isHexiao = isHexiao;
    }

    public int getIsOpenInvoice() {
        return isOpenInvoice;
    }

    public void setIsOpenInvoice(int isOpenInvoice) {
        this.isOpenInvoice = isOpenInvoice;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public int getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(int isPrint) {
        this.isPrint = isPrint;
    }

    public int getIsPromotion() {
        return isPromotion;
    }

    public void setIsPromotion(int isPromotion) {
        this.isPromotion = isPromotion;
    }

    public int getIsRid() {
        return isRid;
    }

    public void setIsRid(int isRid) {
        this.isRid = isRid;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getKoubeiShopId() {
        return koubeiShopId;
    }

    public void setKoubeiShopId(String koubeiShopId) {
        this.koubeiShopId = koubeiShopId;
    }

    public int getMachineId() {
        return machineId;
    }

    public void setMachineId(int machineId) {
        this.machineId = machineId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getOrderDiscountAmount() {
        return orderDiscountAmount;
    }

    public void setOrderDiscountAmount(int orderDiscountAmount) {
        this.orderDiscountAmount = orderDiscountAmount;
    }

    public int getOrderSeq() {
        return orderSeq;
    }

    public void setOrderSeq(int orderSeq) {
        this.orderSeq = orderSeq;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public double getOtherPrice() {
        return otherPrice;
    }

    public void setOtherPrice(double otherPrice) {
        this.otherPrice = otherPrice;
    }

    public String getOutOrderNum() {
        return outOrderNum;
    }

    public void setOutOrderNum(String outOrderNum) {
        this.outOrderNum = outOrderNum;
    }

    public String getOutTakeNo() {
        return outTakeNo;
    }

    public void setOutTakeNo(String outTakeNo) {
        this.outTakeNo = outTakeNo;
    }

    public int getOuterSupportId() {
        return outerSupportId;
    }

    public void setOuterSupportId(int outerSupportId) {
        this.outerSupportId = outerSupportId;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public int getPayModel() {
        return payModel;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public String getPayOrderNum() {
        return payOrderNum;
    }

    public void setPayOrderNum(String payOrderNum) {
        this.payOrderNum = payOrderNum;
    }

    public int getPayPlatformPromotionFee() {
        return payPlatformPromotionFee;
    }

    public void setPayPlatformPromotionFee(int payPlatformPromotionFee) {
        this.payPlatformPromotionFee = payPlatformPromotionFee;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public Object getPayTime() {
        return payTime;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(int peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public int getPosVersion() {
        return posVersion;
    }

    public void setPosVersion(int posVersion) {
        this.posVersion = posVersion;
    }

    public int getPrepMealStatus() {
        return prepMealStatus;
    }

    public void setPrepMealStatus(int prepMealStatus) {
        this.prepMealStatus = prepMealStatus;
    }

    public String getPromotionDesc() {
        return promotionDesc;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public Object getReceiptTimeout() {
        return receiptTimeout;
    }

    public void setReceiptTimeout(Object receiptTimeout) {
        this.receiptTimeout = receiptTimeout;
    }

    public int getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(int refundFee) {
        this.refundFee = refundFee;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public String getRefundSource() {
        return refundSource;
    }

    public void setRefundSource(String refundSource) {
        this.refundSource = refundSource;
    }

    public Object getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(Object refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefuseMessage() {
        return refuseMessage;
    }

    public void setRefuseMessage(String refuseMessage) {
        this.refuseMessage = refuseMessage;
    }

    public Object getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(Object reserveTime) {
        this.reserveTime = reserveTime;
    }

    public int getRidPrice() {
        return ridPrice;
    }

    public void setRidPrice(int ridPrice) {
        this.ridPrice = ridPrice;
    }

    public int getSellerCouponFee() {
        return sellerCouponFee;
    }

    public void setSellerCouponFee(int sellerCouponFee) {
        this.sellerCouponFee = sellerCouponFee;
    }

    public int getSellerRerfundTimeout() {
        return sellerRerfundTimeout;
    }

    public void setSellerRerfundTimeout(int sellerRerfundTimeout) {
        this.sellerRerfundTimeout = sellerRerfundTimeout;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopContactPhone() {
        return shopContactPhone;
    }

    public void setShopContactPhone(String shopContactPhone) {
        this.shopContactPhone = shopContactPhone;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getShopperId() {
        return shopperId;
    }

    public void setShopperId(int shopperId) {
        this.shopperId = shopperId;
    }

    public String getShopperName() {
        return shopperName;
    }

    public void setShopperName(String shopperName) {
        this.shopperName = shopperName;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getStartDeliveryTime() {
        return startDeliveryTime;
    }

    public void setStartDeliveryTime(String startDeliveryTime) {
        this.startDeliveryTime = startDeliveryTime;
    }

    public String getTableUid() {
        return tableUid;
    }

    public void setTableUid(String tableUid) {
        this.tableUid = tableUid;
    }

    public String getTakeMealCode() {
        return takeMealCode;
    }

    public void setTakeMealCode(String takeMealCode) {
        this.takeMealCode = takeMealCode;
    }

    public int getThirdPromotionFee() {
        return thirdPromotionFee;
    }

    public void setThirdPromotionFee(int thirdPromotionFee) {
        this.thirdPromotionFee = thirdPromotionFee;
    }

    public String getThirdSystemOrderNum() {
        return thirdSystemOrderNum;
    }

    public void setThirdSystemOrderNum(String thirdSystemOrderNum) {
        this.thirdSystemOrderNum = thirdSystemOrderNum;
    }

    public Object getTimeOutStamp() {
        return timeOutStamp;
    }

    public void setTimeOutStamp(Object timeOutStamp) {
        this.timeOutStamp = timeOutStamp;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public double getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(double totalPrices) {
        this.totalPrices = totalPrices;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the very list reference the setter stored, or null if it was never set. Adding to or
     * clearing the returned list, where the list allows it, changes what later calls see.
     */
    public List<?> getAddAndNoProcessItems() {
        return addAndNoProcessItems;
    }

    /**
     * Keeps the caller's list rather than a copy, so the caller and this order share one instance;
     * passing null clears the field.
     */
    public void setAddAndNoProcessItems(List<?> addAndNoProcessItems) {
        this.addAndNoProcessItems = addAndNoProcessItems;
    }

    public List<?> getAddAndNoProcessItemsByStatus() {
        return addAndNoProcessItemsByStatus;
    }

    public void setAddAndNoProcessItemsByStatus(List<?> addAndNoProcessItemsByStatus) {
        this.addAndNoProcessItemsByStatus = addAndNoProcessItemsByStatus;
    }

    public List<?> getRefundItems() {
        return refundItems;
    }

    /**
     * As with the other list setters, the argument is stored by reference, so later changes to the
     * caller's list show up through getRefundItems.
     */
    public void setRefundItems(List<?> refundItems) {
        this.refundItems = refundItems;
    }

    /**
     * A static nested class, so an instance needs no enclosing order and holds no reference to
     * one; it is built with new YaxinOrder.ItemsBean(). Fields that share names with the outer
     * class, such as id, shopId, payStatus, promotionName and updateTime, are separate storage and
     * are never synchronised with it.
     */
    public static class ItemsBean {

        /**
         * originalPrice is double, while bagPrice, memberPrice and propPrice are int. Adding 12.5
         * and 2 gives the double 14.5, and storing such a sum in an int field needs an explicit
         * cast that truncates toward zero, turning 14.5 into 14.
         */
        private double originalPrice;
        private int bagPrice;
        private String batchNo;
        /**
         * Number lets this hold whatever subclass the setter receives, such as Integer, Long or
         * Double. Reading it needs intValue() or doubleValue(); intValue() drops any fraction (2.5
         * reads as 2), and an unset field is null, so either call then throws
         * NullPointerException.
         */
        private Number buyConut;
        /**
         * Typed Number like buyConut. equals() between different Number subclasses is false even
         * for the same amount, so Integer 5 does not equal Double 5.0; compare through
         * doubleValue() instead.
         */
        private Number buyPrice;
        private String categoryName;
        private String couponCode;
        private int couponCodeType;
        /**
         * Typed Object like the outer time fields, so it is stored and returned unchanged and must
         * be type-checked before use.
         */
        private Object createTime;
        private String dishId;
        private int give;
        private String goodsDesc;
        private int goodsDiscountAmount;
        private int goodsId;
        private String goodsImg;
        private String goodsName;
        private String guid;
        private int id;
        /**
         * Like the outer flags, isAdd, isNotshowSize, isPackage, isPrint, isRefund and isWeight
         * are int rather than boolean, accept any integer and default to 0.
         */
        private int isAdd;
        private int isNotshowSize;
        private int isPackage;
        private int isPrint;
        private int isRefund;
        private int isWeight;
        /**
         * A wildcard list stored and returned by reference; elements come back as Object and must
         * be cast by the reader.
         */
        private List<?> itemDetails;
        private int itemId;
        private String itemNum;
        private int makeStatus;
        private int memberPrice;
        private int num;
        private String operatorNick;
        private String operatorNum;
        private String operatorType;
        private String orderNum;
        private String outGoodsId;
        private int payStatus;
        private String promotionDesc;
        private int promotionId;
        private String promotionName;
        private int promotionType;
        private String propClassId;
        private String propClassName;
        private String propId;
        private String propName;
        private int propPrice;
        private String propValue;
        /**
         * Separate from propDetail and propValue, each with its own field and accessors. The
         * lower-case d carries into the method names getPropdesc and setPropdesc, which bean tools
         * expose as the property propdesc.
         */
        private String propdesc;
        private int refundCount;
        private int servingCount;
        private int shopId;
        private int sizeId;
        private String skuId;
        private int status;
        private int storeId;
        private String type;
        private String typeId;
        private String typeName;
        private Object updateTime;
        private String propDetail;
        /**
         * Typed Object, so whatever the setter receives is kept as is, and reading it requires a
         * type check and cast.
         */
        private Object waimai;

        private String remark;

        /**
         * Returns null until setPropDetail is called; the accessors in this class are not declared
         * in field order, but nothing depends on their order.
         */
        public String getPropDetail() {
            return propDetail;
        }
        public String getRemark() {
            return remark;
        }


        public void setRemark(String remark) {
            this.remark = remark;
        }
        public void setPropDetail(String propDetail) {
            this.propDetail = propDetail;
        }
        public Object getWaimai() {
            return waimai;
        }
        public void setWaimai(Object waimai) {
            this.waimai = waimai;
        }

        public int getIsNotshowSize() {
            return isNotshowSize;
        }
        public void setIsNotshowSize(int isNotshowSize) {
            this.isNotshowSize = isNotshowSize;
        }
        public int getSizeId() {
            return sizeId;
        }

        public void setSizeId(int sizeId) {
            this.sizeId = sizeId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }


        public String getPropName() {
            return propName;
        }

        public void setPropName(String propName) {
            this.propName = propName;
        }


        public int getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(int promotionId) {
            this.promotionId = promotionId;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getBagPrice() {
            return bagPrice;
        }

        public void setBagPrice(int bagPrice) {
            this.bagPrice = bagPrice;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        /**
         * The getter keeps the field's spelling, so the bean property is buyConut; a renamed
         * accessor would expose a different property name.
         */
        public Number getBuyConut() {
            return buyConut;
        }

        public void setBuyConut(Number buyConut) {
            this.buyConut = buyConut;
        }

        public Number getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(Number buyPrice) {
            this.buyPrice = buyPrice;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public int getCouponCodeType() {
            return couponCodeType;
        }

        public void setCouponCodeType(int couponCodeType) {
            this.couponCodeType = couponCodeType;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public String getDishId() {
            return dishId;
        }

        public void setDishId(String dishId) {
            this.dishId = dishId;
        }

        public int getGive() {
            return give;
        }

        public void setGive(int give) {
            this.give = give;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public int getGoodsDiscountAmount() {
            return goodsDiscountAmount;
        }

        public void setGoodsDiscountAmount(int goodsDiscountAmount) {
            this.goodsDiscountAmount = goodsDiscountAmount;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        /**
         * Independent of itemId, goodsId and the outer order's id; no code here links or checks
         * them against each other.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsAdd() {
            return isAdd;
        }

        public void setIsAdd(int isAdd) {
            this.isAdd = isAdd;
        }

        public int getIsPackage() {
            return isPackage;
        }

        public void setIsPackage(int isPackage) {
            this.isPackage = isPackage;
        }

        public int getIsPrint() {
            return isPrint;
        }

        public void setIsPrint(int isPrint) {
            this.isPrint = isPrint;
        }

        public int getIsRefund() {
            return isRefund;
        }

        public void setIsRefund(int isRefund) {
            this.isRefund = isRefund;
        }

        public int getIsWeight() {
            return isWeight;
        }

        public void setIsWeight(int isWeight) {
            this.isWeight = isWeight;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getItemNum() {
            return itemNum;
        }

        public void setItemNum(String itemNum) {
            this.itemNum = itemNum;
        }

        public int getMakeStatus() {
            return makeStatus;
        }

        public void setMakeStatus(int makeStatus) {
            this.makeStatus = makeStatus;
        }

        public int getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(int memberPrice) {
            this.memberPrice = memberPrice;
        }

        /**
         * A plain int separate from the Number-typed buyConut; setting one does not change the
         * other, so the two can disagree.
         */
        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getOperatorNick() {
            return operatorNick;
        }

        public void setOperatorNick(String operatorNick) {
            this.operatorNick = operatorNick;
        }

        public String getOperatorNum() {
            return operatorNum;
        }

        public void setOperatorNum(String operatorNum) {
            this.operatorNum = operatorNum;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getOutGoodsId() {
            return outGoodsId;
        }

        public void setOutGoodsId(String outGoodsId) {
            this.outGoodsId = outGoodsId;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getPromotionDesc() {
            return promotionDesc;
        }

        public void setPromotionDesc(String promotionDesc) {
            this.promotionDesc = promotionDesc;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }

        public int getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(int promotionType) {
            this.promotionType = promotionType;
        }

        public String getPropClassId() {
            return propClassId;
        }

        public void setPropClassId(String propClassId) {
            this.propClassId = propClassId;
        }

        public String getPropClassName() {
            return propClassName;
        }

        public void setPropClassName(String propClassName) {
            this.propClassName = propClassName;
        }

        public String getPropId() {
            return propId;
        }

        public void setPropId(String propId) {
            this.propId = propId;
        }

        public int getPropPrice() {
            return propPrice;
        }

        public void setPropPrice(int propPrice) {
            this.propPrice = propPrice;
        }

        public String getPropValue() {
            return propValue;
        }

        public void setPropValue(String propValue) {
            this.propValue = propValue;
        }

        public String getPropdesc() {
            return propdesc;
        }

        public void setPropdesc(String propdesc) {
            this.propdesc = propdesc;
        }

        /**
         * No check ties refundCount or servingCount to num or buyConut, so a count larger than the
         * quantity is accepted and stored as is.
         */
        public int getRefundCount() {
            return refundCount;
        }

        public void setRefundCount(int refundCount) {
            this.refundCount = refundCount;
        }

        public int getServingCount() {
            return servingCount;
        }

        public void setServingCount(int servingCount) {
            this.servingCount = servingCount;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Returns the stored wildcard list itself, or null if setItemDetails was never called.
         */
        public List<?> getItemDetails() {
            return itemDetails;
        }

        /**
         * Stores the caller's list reference without copying it, so later changes to that list are
         * visible through getItemDetails.
         */
        public void setItemDetails(List<?> itemDetails) {
            this.itemDetails = itemDetails;
        }
    }
}
