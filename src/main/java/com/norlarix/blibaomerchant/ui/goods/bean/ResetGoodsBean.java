/*
 * Serializable holder for two lists of id strings, group_ids and goods_ids; each is null until set
 * and is returned as the same list object that was set.
 */
package com.norlarix.blibaomerchant.ui.goods.bean;

import java.io.Serializable;
import java.util.List;

public class ResetGoodsBean implements Serializable {
    private List<String> group_ids;
    private List<String> goods_ids;

    public List<String> getGroup_ids() {
        return group_ids;
    }

    public void setGroup_ids(List<String> group_ids) {
        this.group_ids = group_ids;
    }

    public List<String> getGoods_ids() {
        return goods_ids;
    }

    public void setGoods_ids(List<String> goods_ids) {
        this.goods_ids = goods_ids;
    }
}
