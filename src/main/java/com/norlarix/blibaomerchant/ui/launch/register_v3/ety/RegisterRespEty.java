/*
 * Holds the registration reply. RegisterPresenterV3 fills it with fastjson from the JSON string in
 * the result's data. The underscore field names match that JSON's keys through the same-named
 * getters and setters. Only store_info's shop code is read there, to bind the new shop.
 */
package com.norlarix.blibaomerchant.ui.launch.register_v3.ety;

import java.io.Serializable;

public class RegisterRespEty implements Serializable {
    /**
     * Set from the reply's exist key.
     */
    private boolean exist;
    private String shop_code;
    private String username;
    private StoreInfo store_info;

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public String getShop_code() {
        return shop_code;
    }

    public void setShop_code(String shop_code) {
        this.shop_code = shop_code;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public StoreInfo getStore_info() {
        return store_info;
    }

    public void setStore_info(StoreInfo store_info) {
        this.store_info = store_info;
    }

    /**
     * StoreInfo is a non-static inner class, so each instance keeps a reference to its enclosing
     * RegisterRespEty, and Java serialization writes that enclosing object too.
     */
    public class StoreInfo implements Serializable{
        private String machine_name;
        private String password;
        /**
         * RegisterPresenterV3 sends this value as shopCode in the bind request that follows
         * registration.
         */
        private String shop_code;
        private String username;

        public String getMachine_name() {
            return machine_name;
        }

        public void setMachine_name(String machine_name) {
            this.machine_name = machine_name;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getShop_code() {
            return shop_code;
        }

        public void setShop_code(String shop_code) {
            this.shop_code = shop_code;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
