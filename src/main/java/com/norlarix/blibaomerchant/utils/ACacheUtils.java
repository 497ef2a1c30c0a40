/*
 * Process-wide cache helper over ACache that also mirrors the "login_info" entry to SpUtil as
 * JSON, so getObject can rebuild it as a LoginInfo when the ACache copy is missing.
 */
package com.norlarix.blibaomerchant.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.base.app.MyApplicationLike;
import com.norlarix.blibaomerchant.entity.LoginInfo;

import java.io.Serializable;

public class ACacheUtils<T extends Serializable> {
    private static ACache mACache;
    /**
     * volatile together with the double check in getInstance keeps two threads from each building
     * an instance.
     */
    private static volatile ACacheUtils instance;

    private ACacheUtils() {
        // Needs the MyApplicationLike instance to exist before the first getInstance call.
        mACache = ACache.get(MyApplicationLike.getInstance().getBaseContext());
    }


    public static ACacheUtils getInstance() {


        if (instance == null) {
            synchronized (ACacheUtils.class) {
                if (instance == null) {
                    instance = new ACacheUtils();
                }
            }
        }
        return instance;
    }


    public void saveObject(String key, T obj) {
        mACache.put(key, obj);
        if("login_info".equals(key)){
            SpUtil.putString("login_info",obj == null ? "" : JSON.toJSONString(obj));
        }
    }


    public T getObject(String key) {
        T result = (T) mACache.getAsObject(key);
        if(result == null && "login_info".equals(key)){
            String info = SpUtil.getString("login_info");
            if(!TextUtils.isEmpty(info)) result = (T) JSON.parseObject(info, LoginInfo.class);
        }
        return result;
    }


}
