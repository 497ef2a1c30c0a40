/*
 * Holds an employee login response as a Login implementation with the same top-level shape as the
 * boss login: success flag, message, shopperId, shopperPId and a nested DataBean. The DataBean
 * describes the employee with an id, job number, images, phone, shop name and two lists. Accessors
 * are plain field reads and writes, so unset strings and lists read as null and unset ints as 0.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class LoginEmployee implements Login, Serializable {
    private boolean success;
    private String msg;
    /**
     * An unset shopperId or shopperPId reads as 0, so code checking for a missing id cannot tell
     * it from a real 0.
     */
    private int shopperId;
    private int shopperPId;
    private LoginEmployee.DataBean data;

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

    public LoginEmployee.DataBean getData() {
        return data;
    }

    public void setData(LoginEmployee.DataBean data) {
        this.data = data;
    }

    /**
     * Serializable like its outer class; Java serialization of a LoginEmployee needs this whenever
     * data is non-null.
     */
    public static class DataBean implements Serializable {
        private int id;
        /**
         * jobNum is a String, so leading zeros or letters in a job number are kept as given.
         */
        private String jobNum;
        private String backGroundImg;
        private String imgUrl;
        private String phone;
        private String shopperName;
        /**
         * Lists of Object leave the element types open, so callers must cast each element; every
         * element must be Serializable at run time for serializing the bean to succeed.
         */
        private List<Object> tables;
        private List<Object> machines;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getJobNum() {
            return jobNum;
        }

        public void setJobNum(String jobNum) {
            this.jobNum = jobNum;
        }

        public String getBackGroundImg() {
            return backGroundImg;
        }

        public void setBackGroundImg(String backGroundImg) {
            this.backGroundImg = backGroundImg;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getShopperName() {
            return shopperName;
        }

        public void setShopperName(String shopperName) {
            this.shopperName = shopperName;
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
