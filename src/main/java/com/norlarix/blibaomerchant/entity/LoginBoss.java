/*
 * Holds a login response as a Login implementation: a success flag, a message, two shopper ids and
 * a nested DataBean with profile fields. Every accessor reads or writes one field with no
 * validation, so unset strings and lists read as null and unset ids as 0. DataBean is Serializable
 * too, which Java serialization needs to write the whole object graph. The two lists of Object
 * must also hold serializable elements at run time, or writing the object fails.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class LoginBoss implements Login, Serializable {
    private boolean success;
    private String msg;
    /**
     * shopperId and shopperPId are plain ints, so a value that was never set reads as 0 and cannot
     * be told apart from a real 0.
     */
    private int shopperId;
    private int shopperPId;
    private LoginBoss.DataBean data;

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

    public int getShopperId() {
        return shopperId;
    }

    public void setShopperId(int shopperId) {
        this.shopperId = shopperId;
    }

    public int getShopperPId() {
        return shopperPId;
    }

    public void setShopperPId(int shopperPId) {
        this.shopperPId = shopperPId;
    }

    public LoginBoss.DataBean getData() {
        return data;
    }

    public void setData(LoginBoss.DataBean data) {
        this.data = data;
    }

    /**
     * Static, so a DataBean can be created without an enclosing LoginBoss and filled field by
     * field through its setters.
     */
    public static class DataBean implements Serializable {
        private String locateAddress;
        private int id;
        private String backGroundImg;
        private String headImg;
        private String contactPhone;
        private String username;
        private String nick;
        /**
         * tables and machines are typed as List of Object, so this class fixes no element shape
         * and callers must cast each element they read.
         */
        private List<Object> tables;
        private List<Object> machines;

        public String getLocateAddress() {
            return locateAddress;
        }

        public void setLocateAddress(String locateAddress) {
            this.locateAddress = locateAddress;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBackGroundImg() {
            return backGroundImg;
        }

        public void setBackGroundImg(String backGroundImg) {
            this.backGroundImg = backGroundImg;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public List<Object> getTables() {
            return tables;
        }

        public void setTables(List<Object> tables) {
            this.tables = tables;
        }

        public List<Object> getMachines() {
            return machines;
        }

        public void setMachines(List<Object> machines) {
            this.machines = machines;
        }
    }
}
