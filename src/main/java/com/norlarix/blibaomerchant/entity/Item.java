/*
 * Holds one goods entry: name, image, type, buy count, three prices, property name, value and
 * description, a remark and several int or String flags, plus a list of InsideItem entries nested
 * under it. The class only stores values. It never multiplies a price by buyConut or sums over
 * itemDetails, so any total has to be worked out by the reader.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class Item implements Serializable {
    /**
     * isPackage, isAdd, isRefund, isNotshowSize and isPrint are int flags, not booleans, so each
     * one reads as 0 when unset; isWeight, by contrast, is a String.
     */
    private int isPackage;
    /**
     * ext is the only real boolean field here, and its getter is isExt.
     */
    private boolean ext;
    private int id;
    private int isAdd;
    private int isRefund;
    private String goodsName;
    private String type;
    /**
     * buyConut is spelled as it stands and its getter and setter follow that spelling, so renaming
     * the field changes the accessor names that callers use.
     */
    private int buyConut;
    /**
     * originalPrice, propPrice and buyPrice are separate doubles with no relation kept between
     * them, so changing one does not update the others. Being doubles, their sums can show binary
     * error, such as 0.1 + 0.2 giving 0.30000000000000004, so format them before display.
     */
    private double originalPrice;
    private double propPrice;
    private double buyPrice;
    private String goodsDesc;
    private String propdesc;
    /**
     * Null until set; getItemDetails returns this same list, so edits made through it change this
     * Item.
     */
    private List<Item.InsideItem> itemDetails;
    private String isWeight;
    private String goodsImg;
    private String propValue;
    private int isNotshowSize;
    private String remark;
    private String propName;
    private int isPrint;

    public int getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(int isPackage) {
        this.isPackage = isPackage;
    }

    public boolean isExt() {
        return ext;
    }

    public void setExt(boolean ext) {
        this.ext = ext;
    }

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

    public int getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(int isRefund) {
        this.isRefund = isRefund;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getBuyConut() {
        return buyConut;
    }

    public void setBuyConut(int buyConut) {
        this.buyConut = buyConut;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getPropPrice() {
        return propPrice;
    }

    public void setPropPrice(double propPrice) {
        this.propPrice = propPrice;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(double buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getPropdesc() {
        return propdesc;
    }

    public void setPropdesc(String propdesc) {
        this.propdesc = propdesc;
    }

    public List<Item.InsideItem> getItemDetails() {
        return itemDetails;
    }

    public void setItemDetails(List<Item.InsideItem> itemDetails) {
        this.itemDetails = itemDetails;
    }

    public String getIsWeight() {
        return isWeight;
    }

    public void setIsWeight(String isWeight) {
        this.isWeight = isWeight;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getPropValue() {
        return propValue;
    }

    public void setPropValue(String propValue) {
        this.propValue = propValue;
    }

    public int getIsNotshowSize() {
        return isNotshowSize;
    }

    public void setIsNotshowSize(int isNotshowSize) {
        this.isNotshowSize = isNotshowSize;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public int getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(int isPrint) {
        this.isPrint = isPrint;
    }

    /**
     * Nested, static and Serializable, so an Item that is serialized can carry the entries of its
     * itemDetails list.
     */
    public static class InsideItem implements Serializable {
        private String goodsName;
        /**
         * buyCount here is a String, while buyConut in Item is an int, so using the two counts
         * together needs a parse.
         */
        private String buyCount;
        private String sizeType;
        private String propNames;
        /**
         * propPrice is a double, matching Item.propPrice, while buyCount beside it stays text.
         */
        private double propPrice;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }

        public String getSizeType() {
            return sizeType;
        }

        public void setSizeType(String sizeType) {
            this.sizeType = sizeType;
        }

        public String getPropNames() {
            return propNames;
        }

        public void setPropNames(String propNames) {
            this.propNames = propNames;
        }

        public double getPropPrice() {
            return propPrice;
        }

        public void setPropPrice(double propPrice) {
            this.propPrice = propPrice;
        }
    }
}
