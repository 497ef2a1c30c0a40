/*
 * Represents one shop in an organization's shop list. It also converts a list of these into the
 * SubStoreBean rows that the shop picker uses.
 */
package com.norlarix.blibaomerchant.entity;

import com.norlarix.blibaomerchant.ui.mine.bean.SubStoreBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubShopperListInfo implements Serializable {
    private boolean check;
    private int store_id;
    private String store_name;
    /**
     * A string, not a boolean, and not carried over by parseDatas.
     */
    private String isShow;

    /**
     * Turns the organization's shop list into the SubStoreBean rows the shop picker shows.
     */
    public static List<SubStoreBean> parseDatas(List<SubShopperListInfo> list) {
        // A new list is always returned, never null, so callers can iterate it without a null
        // check.
        List<SubStoreBean> result = new ArrayList<>();
        // A null input produces an empty result instead of throwing.
        if (list != null) {
            // Output keeps the input order: entries for stores 3 and 7 become beans for 3 and 7,
            // in that order. Only store_id, store_name and check are copied, and isShow is not. A
            // null element in the list throws NullPointerException.
            for (SubShopperListInfo info : list) {
                SubStoreBean bean = new SubStoreBean();
                bean.setStore_id(info.getStore_id());
                bean.setStore_name(info.getStore_name());
                bean.setChecked(info.isCheck());
                result.add(bean);
            }
        }
        return result;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }
}
