/*
 * Builds goods property rows through PropertyManageHoder on the DefaultAdapter base, using
 * property_manage_item for every position. The adapter owns one map and one class list, and each
 * holder created in getHolder is handed these same two instances. setMap clears and refills them
 * in place instead of replacing them, so the objects handed to holders stay the same.
 */
package com.norlarix.blibaomerchant.adapter;

import android.view.View;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.holder.PropertyManageHoder;
import com.norlarix.blibaomerchant.base.BaseHolder;
import com.norlarix.blibaomerchant.base.DefaultAdapter;
import com.norlarix.blibaomerchant.entity.GoodsPropClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品属性适配器
 */
public class PropertyManagerAdapter extends DefaultAdapter<GoodsPropClass.PromotionClassListBean> {

    /**
     * Holds only the most recently created holder, because each getHolder call overwrites it.
     */
    private PropertyManageHoder holder;
    private Map<String, String> listMap = new HashMap<String, String>();
    private List<GoodsPropClass.PromotionClassListBean> promotionClass = new ArrayList<GoodsPropClass.PromotionClassListBean>();
    public PropertyManagerAdapter(List<GoodsPropClass.PromotionClassListBean> list) {
        super(list);
    }


    @Override
    public BaseHolder<GoodsPropClass.PromotionClassListBean> getHolder(View convertView, int position) {
        holder = new PropertyManageHoder(convertView);
        holder.setMap(listMap);
        holder.setPromotionClassList(promotionClass);
        return holder;
    }

    /**
     * Clearing first makes this replace the previous content rather than merge with it. The raw
     * Map is copied with putAll, and a null argument makes putAll or addAll throw.
     */
    public void setMap(Map map, List<GoodsPropClass.PromotionClassListBean> list){
        listMap.clear();
        promotionClass.clear();
        listMap.putAll(map);
        promotionClass.addAll(list);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.property_manage_item;
    }
}
