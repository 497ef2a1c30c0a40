/*
 * Carries a goods name, a detail text and a list of ChoosePhotoInfo.DatasBean photo entries, all
 * set and read through plain accessors with no checks.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsPhotoInfo implements Serializable {
    private String goodsName;
    private String goodDetail;
    /**
     * The list reference is stored and returned as given, with no copy.
     */
    private List<ChoosePhotoInfo.DatasBean> datas;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodDetail() {
        return goodDetail;
    }

    public void setGoodDetail(String goodDetail) {
        this.goodDetail = goodDetail;
    }

    public List<ChoosePhotoInfo.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<ChoosePhotoInfo.DatasBean> datas) {
        this.datas = datas;
    }
}
