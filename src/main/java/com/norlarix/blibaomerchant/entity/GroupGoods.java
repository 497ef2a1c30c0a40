/*
 * Holds an int type, 0 by default, alongside references to a GoodsInfo, a GoodsSearch and a
 * GoodListBean.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class GroupGoods implements Serializable{
    public int type = 0;

    public GoodsInfo goodsInfo;
    public GoodsSearch goodsSearch;
    public GoodsSearch.GoodListBean goodListBean;
}
