/*
 * Holds a goods list response: a success flag, a message and a DataBeanX that itself wraps the
 * list under another data field. Each DataBean entry describes one item with id, name, type,
 * itemType, itemStatusEN, price, image path, discount text and start and end times. Each entry
 * also carries two int fields, couponType and isPackageDiscount. All accessors store and return
 * values as given, and every nested type is Serializable.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class SingleGoods implements Serializable {
    /**
     * Reaching the items takes getData().getData(): the outer call returns the wrapper and the
     * inner one returns the list. Both can be null.
     */
    private DataBeanX data;
    private boolean success;
    private String msg;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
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

    public static class DataBeanX implements Serializable {
        private List<SingleGoods.DataBeanX.DataBean> data;

        public List<SingleGoods.DataBeanX.DataBean> getData() {
            return data;
        }

        public void setData(List<SingleGoods.DataBeanX.DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {
            private String itemStatusEN;
            private String itemType;
            /**
             * An int with default 0, so an absent value cannot be told from a real 0. Any meaning
             * of its values is left to callers.
             */
            private int couponType;
            private String discountInfo;
            /**
             * Stored as given; nothing here checks that the path points to an existing image.
             */
            private String imgPath;
            /**
             * An int rather than a boolean, so code testing it must compare against numbers. An
             * unset value reads as 0.
             */
            private int isPackageDiscount;
            private String name;
            private String type;
            /**
             * Kept as text, like startTime and endTime, so parse it before arithmetic or date
             * comparison. As strings, "9.9" sorts after "10.0".
             */
            private String price;
            private String startTime;
            private String endTime;
            /**
             * The id is a String here too, so compare ids with equals.
             */
            private String id;

            public String getItemStatusEN() {
                return itemStatusEN;
            }

            public void setItemStatusEN(String itemStatusEN) {
                this.itemStatusEN = itemStatusEN;
            }

            public String getItemType() {
                return itemType;
            }

            public void setItemType(String itemType) {
                this.itemType = itemType;
            }

            public int getCouponType() {
                return couponType;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public String getDiscountInfo() {
                return discountInfo;
            }

            public void setDiscountInfo(String discountInfo) {
                this.discountInfo = discountInfo;
            }

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }

            public int getIsPackageDiscount() {
                return isPackageDiscount;
            }

            public void setIsPackageDiscount(int isPackageDiscount) {
                this.isPackageDiscount = isPackageDiscount;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
