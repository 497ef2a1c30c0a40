/*
 * Models a consortium login result that implements Login: a success flag, a message, a string
 * consortium id and a DataBean with account fields. Inside DataBean sits ListChildShopBean, which
 * can travel between Android components as a Parcelable and appear in an indexed list as an
 * IndexableEntity keyed on shopperName. Its Parcel constructor and writeToParcel must handle the
 * fields in the same order, name then id, because a Parcel is read back in sequence.
 */
package com.norlarix.blibaomerchant.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

public class LoginConsortium implements Login, Serializable {
    private boolean success;
    private String msg;
    /**
     * consortiumId is a String, unlike the int shopper ids in the other login beans, so it is
     * compared with equals rather than ==.
     */
    private String consortiumId;
    private DataBean data;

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

    public String getConsortiumId() {
        return consortiumId;
    }

    public void setConsortiumId(String consortiumId) {
        this.consortiumId = consortiumId;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the account fields; createTime is kept as a String, so no date parsing or time zone
     * handling happens here.
     */
    public static class DataBean implements Serializable {
        private String contactPhone;
        private String createTime;
        private String username;
        private int id;

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Static and nested inside DataBean, but no DataBean field refers to it, so instances are
         * built and filled on their own.
         */
        public static class ListChildShopBean implements Parcelable, IndexableEntity {
            private String shopperName;
            private int shopperId;

            /**
             * The shop name is the index field, and setFieldIndexBy writes back into the same
             * shopperName, so reading and writing the index both go through one field.
             */
            @Override
            public String getFieldIndexBy() {
                return shopperName;
            }

            @Override
            public void setFieldIndexBy(String indexField) {
                shopperName = indexField;
            }

            /**
             * Ignores the pinyin value it receives and stores nothing, so getFieldIndexBy keeps
             * returning the raw shopperName.
             */
            @Override
            public void setFieldPinyinIndexBy(String pinyin) {
            }

            public String getShopperName() {
                return shopperName;
            }

            public void setShopperName(String shopperName) {
                this.shopperName = shopperName;
            }

            public int getShopperId() {
                return shopperId;
            }

            public void setShopperId(int shopperId) {
                this.shopperId = shopperId;
            }

            public ListChildShopBean() {
            }

            /**
             * Reads the fields in the order writeToParcel wrote them, string first and then int;
             * changing the order on one side only would misread the parcel.
             */
            protected ListChildShopBean(Parcel in) {
                shopperName = in.readString();
                shopperId = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(shopperName);
                dest.writeInt(shopperId);
            }

            /**
             * Returns 0 because the parcel holds only a string and an int and no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android looks up this static CREATOR to rebuild parcelled objects; createFromParcel
             * delegates to the Parcel constructor, and newArray returns an array of the requested
             * size whose slots are all null.
             */
            public static final Creator<ListChildShopBean> CREATOR = new Creator<ListChildShopBean>() {
                @Override
                public ListChildShopBean createFromParcel(Parcel in) {
                    return new ListChildShopBean(in);
                }

                @Override
                public ListChildShopBean[] newArray(int size) {
                    return new ListChildShopBean[size];
                }
            };
        }
    }
}
