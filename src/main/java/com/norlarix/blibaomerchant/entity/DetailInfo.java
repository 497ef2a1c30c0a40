/*
 * Carries the detail data for one dish: its name, description and recommendation text, a list of
 * item_dishesInfo entries, a list of URL strings and a list of events, all behind plain accessors.
 */
package com.norlarix.blibaomerchant.entity;

import com.norlarix.blibaomerchant.event.GroupEvent;

import java.io.Serializable;
import java.util.List;

/**
 * As a Serializable type, an instance serializes only if every element in datas and events is
 * serializable too; otherwise Java throws NotSerializableException.
 */
public class DetailInfo implements Serializable {

    /**
     * The capitalized field names differ from their accessor names in case only, so GoodsName sits
     * behind getGoodsName and setGoodsName.
     */
    private String GoodsName;//菜品名字
    private String GoodDetail;//菜品详情
    private String Shop_recommend;//推荐
    private List<item_dishesInfo> datas;
    private List<String> url;
    private List<GroupEvent> events;// 活动

    public List<GroupEvent> getEvents() {
        return events;
    }

    public void setEvents(List<GroupEvent> events) {
        this.events = events;
    }

    public String getShop_recommend() {
        return Shop_recommend;
    }

    public void setShop_recommend(String shop_recommend) {
        Shop_recommend = shop_recommend;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getGoodDetail() {
        return GoodDetail;
    }

    public void setGoodDetail(String goodDetail) {
        GoodDetail = goodDetail;
    }

    public List<item_dishesInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<item_dishesInfo> datas) {
        this.datas = datas;
    }

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }

}
