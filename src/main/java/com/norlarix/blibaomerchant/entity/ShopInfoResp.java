/*
 * Wraps a single shopper object that holds a username and a parentId string, with plain accessors
 * on both levels.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class ShopInfoResp implements Serializable {
    /**
     * Null until set, so check getShopper() before reading username or parentId. Nothing here
     * validates either value.
     */
    private ShopperBean shopper;

    public ShopperBean getShopper() {
        return shopper;
    }

    public void setShopper(ShopperBean shopper) {
        this.shopper = shopper;
    }

    public static class ShopperBean implements Serializable {
        private String username;
        private String parentId;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }
    }
}
