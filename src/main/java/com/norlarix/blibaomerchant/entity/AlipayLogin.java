/*
 * Holds a login answer: a success flag and message as text, plus data naming a login type and a
 * list of account entries. The outer types are Serializable, while each account entry is
 * Parcelable so it can go into an Intent or Bundle on its own. All are plain getters and setters
 * with no checks, and unset fields stay null.
 */
package com.norlarix.blibaomerchant.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class AlipayLogin implements Serializable {
    private AlipayLogin.DataBean data;
    /**
     * Kept as a String, so it is compared as text rather than as a boolean.
     */
    private String success;
    private String msg;

    public AlipayLogin.DataBean getData() {
        return data;
    }

    public void setData(AlipayLogin.DataBean data) {
        this.data = data;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
        private String loginTypeValue;
        /**
         * Null when absent; getList hands back this same list object, so changes made to it show
         * here.
         */
        private List<AlipayLogin.DataBean.ListBean> list;
        private String loginType;

        public String getLoginTypeValue() {
            return loginTypeValue;
        }

        public void setLoginTypeValue(String loginTypeValue) {
            this.loginTypeValue = loginTypeValue;
        }

        public List<AlipayLogin.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<AlipayLogin.DataBean.ListBean> list) {
            this.list = list;
        }

        public String getLoginType() {
            return loginType;
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }

        /**
         * Parcelable by hand: the parcel constructor must read the five strings in exactly the
         * order writeToParcel writes them.
         */
        public static class ListBean implements Parcelable {
            private String jobNum;
            private String nick;
            private String shopperId;
            private String password;
            private String userName;

            public String getJobNum() {
                return jobNum;
            }

            public void setJobNum(String jobNum) {
                this.jobNum = jobNum;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getShopperId() {
                return shopperId;
            }

            public void setShopperId(String shopperId) {
                this.shopperId = shopperId;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Needed besides the parcel constructor so an entry can also be built empty and filled
             * through setters.
             */
            public ListBean() {
            }

            /**
             * Reads jobNum, nick, shopperId, password, userName; adding a field means adding it at
             * the same position here and in writeToParcel, or every later field shifts.
             */
            protected ListBean(Parcel in) {
                jobNum = in.readString();
                nick = in.readString();
                shopperId = in.readString();
                password = in.readString();
                userName = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(jobNum);
                dest.writeString(nick);
                dest.writeString(shopperId);
                dest.writeString(password);
                dest.writeString(userName);
            }

            /**
             * Returns 0 because the entry carries no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android finds this static field by name when rebuilding entries from a parcel;
             * newArray serves typed arrays of entries.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };
        }
    }
}
