/*
 * Models a server reply that carries a result code, a success flag, a message and a list of staff
 * records, where each record is Parcelable so it can be passed between Android components. The
 * outer reply only holds and exposes its four fields. The nested record does the real work: it
 * flattens its 31 fields into a Parcel in writeToParcel and rebuilds them in the protected Parcel
 * constructor, which the static CREATOR calls. Those two methods share one field order and one
 * type per slot, and that shared order is what lets a record survive the trip.
 */
package com.norlarix.blibaomerchant.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Holds the reply as plain state with no checks; success and code are stored independently, so
 * nothing here keeps them consistent, and data stays null until set.
 */
public class StaffNoBindInfo {

    private String code;
    /**
     * A primitive, so it reads false until set, unlike code and msg, which stay null.
     */
    private boolean success;
    private String msg;
    /**
     * The list is stored and returned as the same reference, so changes made through the list
     * returned by getData show up in this reply.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One staff record. Only this nested type is Parcelable; the outer reply is not, so code that
     * must pass staff through a Parcel passes these records rather than the whole reply.
     */
    public static class DataBean implements Parcelable {

        private String aappid;
        private String alipayUserId;
        private String alipayUsername;
        private String auid;
        private String backGroundImg;
        private String backIdentify;
        private String blurb;
        /**
         * creatTime and entryTime are kept as raw strings; this class does no parsing or format
         * check on them.
         */
        private String creatTime;
        private String entryTime;
        private String fronIdentify;
        private String hobbies;
        /**
         * One of eight int fields, which default to 0 and travel through writeInt and readInt; the
         * other 23 fields are Strings that use writeString and readString and may be null.
         */
        private int id;
        private String imgUrl;
        /**
         * Kept as a String rather than a number, so any arithmetic requires the caller to parse it
         * first.
         */
        private String income;
        private int isAdmin;
        private String jobNum;
        private int mark;
        private String name;
        private String parentId;
        private String password;
        private String personCard;
        private String phone;
        private int position;
        private String positionName;
        private String roster;
        private int sex;
        private int shopperId;
        private String shopperName;
        private int status;
        private String weixinUsername;
        private int workTime;

        /**
         * Has to be declared explicitly, because declaring the Parcel constructor removes the
         * implicit no-argument one; it leaves every String null and every int 0.
         */
        public DataBean() {
        }

        public String getAappid() {
            return aappid;
        }

        public void setAappid(String aappid) {
            this.aappid = aappid;
        }

        public String getAlipayUserId() {
            return alipayUserId;
        }

        public void setAlipayUserId(String alipayUserId) {
            this.alipayUserId = alipayUserId;
        }

        public String getAlipayUsername() {
            return alipayUsername;
        }

        public void setAlipayUsername(String alipayUsername) {
            this.alipayUsername = alipayUsername;
        }

        public String getAuid() {
            return auid;
        }

        public void setAuid(String auid) {
            this.auid = auid;
        }

        public String getBackGroundImg() {
            return backGroundImg;
        }

        public void setBackGroundImg(String backGroundImg) {
            this.backGroundImg = backGroundImg;
        }

        public String getBackIdentify() {
            return backIdentify;
        }

        public void setBackIdentify(String backIdentify) {
            this.backIdentify = backIdentify;
        }

        public String getBlurb() {
            return blurb;
        }

        public void setBlurb(String blurb) {
            this.blurb = blurb;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
        }

        public String getFronIdentify() {
            return fronIdentify;
        }

        public void setFronIdentify(String fronIdentify) {
            this.fronIdentify = fronIdentify;
        }

        public String getHobbies() {
            return hobbies;
        }

        public void setHobbies(String hobbies) {
            this.hobbies = hobbies;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(int isAdmin) {
            this.isAdmin = isAdmin;
        }

        public String getJobNum() {
            return jobNum;
        }

        public void setJobNum(String jobNum) {
            this.jobNum = jobNum;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPersonCard() {
            return personCard;
        }

        public void setPersonCard(String personCard) {
            this.personCard = personCard;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getRoster() {
            return roster;
        }

        public void setRoster(String roster) {
            this.roster = roster;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getWeixinUsername() {
            return weixinUsername;
        }

        public void setWeixinUsername(String weixinUsername) {
            this.weixinUsername = weixinUsername;
        }

        public int getWorkTime() {
            return workTime;
        }

        public void setWorkTime(int workTime) {
            this.workTime = workTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.aappid);
            dest.writeString(this.alipayUserId);
            dest.writeString(this.alipayUsername);
            dest.writeString(this.auid);
            dest.writeString(this.backGroundImg);
            dest.writeString(this.backIdentify);
            dest.writeString(this.blurb);
            dest.writeString(this.creatTime);
            dest.writeString(this.entryTime);
            dest.writeString(this.fronIdentify);
            dest.writeString(this.hobbies);
            dest.writeInt(this.id);
            dest.writeString(this.imgUrl);
            dest.writeString(this.income);
            dest.writeInt(this.isAdmin);
            dest.writeString(this.jobNum);
            dest.writeInt(this.mark);
            dest.writeString(this.name);
            dest.writeString(this.parentId);
            dest.writeString(this.password);
            dest.writeString(this.personCard);
            dest.writeString(this.phone);
            dest.writeInt(this.position);
            dest.writeString(this.positionName);
            dest.writeString(this.roster);
            dest.writeInt(this.sex);
            dest.writeInt(this.shopperId);
            dest.writeString(this.shopperName);
            dest.writeInt(this.status);
            dest.writeString(this.weixinUsername);
            dest.writeInt(this.workTime);
        }

        /**
         * Rebuilds a record by reading values back in the same order and with the same types that
         * writeToParcel used. A mismatch in order or type between the two methods compiles without
         * complaint and only shows up at runtime as misread fields.
         */
        protected DataBean(Parcel in) {
            this.aappid = in.readString();
            this.alipayUserId = in.readString();
            this.alipayUsername = in.readString();
            this.auid = in.readString();
            this.backGroundImg = in.readString();
            this.backIdentify = in.readString();
            this.blurb = in.readString();
            this.creatTime = in.readString();
            this.entryTime = in.readString();
            this.fronIdentify = in.readString();
            this.hobbies = in.readString();
            this.id = in.readInt();
            this.imgUrl = in.readString();
            this.income = in.readString();
            this.isAdmin = in.readInt();
            this.jobNum = in.readString();
            this.mark = in.readInt();
            this.name = in.readString();
            this.parentId = in.readString();
            this.password = in.readString();
            this.personCard = in.readString();
            this.phone = in.readString();
            this.position = in.readInt();
            this.positionName = in.readString();
            this.roster = in.readString();
            this.sex = in.readInt();
            this.shopperId = in.readInt();
            this.shopperName = in.readString();
            this.status = in.readInt();
            this.weixinUsername = in.readString();
            this.workTime = in.readInt();
        }

        /**
         * Android looks up this public static field by name to unparcel a DataBean; removing or
         * renaming it stops records from being read back from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
