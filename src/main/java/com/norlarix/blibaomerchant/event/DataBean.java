/*
 * Mutable record of ten fields (nine strings and an int sort) that Android can pass between
 * components as a Parcel. writeToParcel flattens the fields in one fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists must
 * stay in step whenever a field is added, removed or moved.
 */
package com.norlarix.blibaomerchant.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 传递一个实体类到其他页面
 */
public class DataBean implements Parcelable {
    private String businessType;
    private String cloudUrl;
    private String des;
    private String dir;
    private String jumpUrl;
    private String localUrl;
    private String module;
    private String originName;
    private int sort;
    private String typeDetail;

    /**
     * Required by the Parcelable contract: the platform calls createFromParcel to rebuild an
     * instance and newArray to allocate a typed array of the given size, whose slots start as
     * null.
     */
    public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
        @Override
        public DataBean createFromParcel(Parcel in) {
            return new DataBean(in);
        }

        @Override
        public DataBean[] newArray(int size) {
            return new DataBean[size];
        }
    };

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getCloudUrl() {
        return cloudUrl;
    }

    public void setCloudUrl(String cloudUrl) {
        this.cloudUrl = cloudUrl;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getOriginName() {
        return originName;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTypeDetail() {
        return typeDetail;
    }

    public void setTypeDetail(String typeDetail) {
        this.typeDetail = typeDetail;
    }

    /**
     * Leaves all strings null and sort at 0, so the setters must fill them in.
     */
    public DataBean() {
    }

    /**
     * Reads must mirror writeToParcel exactly: eight strings, then the int sort as the ninth
     * value, then typeDetail. For example, swapping the cloudUrl and des reads would silently give
     * each field the other's value. Moving the readInt would misread every value after it.
     */
    protected DataBean(Parcel in) {
        businessType  = in.readString();
        cloudUrl = in.readString();
        des = in.readString();
        dir = in.readString();
        jumpUrl = in.readString();
        localUrl = in.readString();
        module = in.readString();
        originName = in.readString();
        sort= in.readInt();
        typeDetail = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened data holds no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(businessType);
        parcel.writeString(cloudUrl);
        parcel.writeString(des);
        parcel.writeString(dir);
        parcel.writeString(jumpUrl);
        parcel.writeString(localUrl);
        parcel.writeString(module);
        parcel.writeString(originName);
        parcel.writeInt(sort);
        parcel.writeString(typeDetail);
    }
}
