/*
 * Represents a goods type for a picker: name, id, depth, sort code, lock flag, and children and
 * goods id strings. It can travel between Android components as a Parcelable, which requires
 * writeToParcel and CREATOR to handle the same fields in the same order. It supplies picker text
 * through getPickerViewText, which returns name.
 */
package com.norlarix.blibaomerchant.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

public class GoodsTypeInfo implements Parcelable, IPickerViewData {

    private String children;
    private int deep;
    private String goodsid;
    private int id;
    private int isLock;
    private String name;
    /**
     * goodList is neither written to nor read from the parcel, so an instance rebuilt through
     * CREATOR has goodList null.
     */
    private String goodList;

    public String getGoodList() {
        return goodList;
    }

    public void setGoodList(String goodList) {
        this.goodList = goodList;
    }

    private int sortCode;

    public void setChildren(String children) {
        this.children = children;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    public String getChildren() {
        return children;
    }

    public int getDeep() {
        return deep;
    }

    public int getIsLock() {
        return isLock;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSortCode() {
        return sortCode;
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them: children, deep, goodsid, id, name,
     * sortCode, isLock. Adding or moving a field on one side but not the other shifts every later
     * read.
     */
    public static final Creator<GoodsTypeInfo> CREATOR = new Creator<GoodsTypeInfo>() {
        @Override
        public GoodsTypeInfo createFromParcel(Parcel in) {
            GoodsTypeInfo info = new GoodsTypeInfo();
            info.children = in.readString();
            info.deep = in.readInt();
            info.goodsid = in.readString();
            info.id = in.readInt();
            info.name = in.readString();
            info.sortCode = in.readInt();
            info.isLock = in.readInt();
            return info;
        }

        @Override
        public GoodsTypeInfo[] newArray(int size) {
            return new GoodsTypeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(children);
        dest.writeInt(deep);
        dest.writeString(goodsid);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(sortCode);
        dest.writeInt(isLock);
    }

    @Override
    public String getPickerViewText() {
        // Returns name unchanged, null included.
        return name;
    }
}
