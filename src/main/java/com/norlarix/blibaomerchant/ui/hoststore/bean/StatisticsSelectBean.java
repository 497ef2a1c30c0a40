/*
 * Holds the report filter: a time range, selected store ids and names, and a store count. setToday
 * fills in today as the default, isChanged tests against that default, and clear empties every
 * field.
 */
package com.norlarix.blibaomerchant.ui.hoststore.bean;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.utils.TimeUtils;

import java.io.Serializable;
import java.util.Date;

public class StatisticsSelectBean implements Serializable{


    public String startTime;//开始时间
    public String endTime;//结束时间
    public String shopNames;//所选店铺名称
    public String shopIds;
    public int seletsShopCounts; //所选店铺个数



    public void setToday(){
        Date date = new Date();
        startTime = TimeUtils.dateFormat(date,"yyyy-MM-dd 00:00:00");
        endTime = TimeUtils.dateFormat(date,"yyyy-MM-dd 23:59:59");
    }

    //是否改变了统计条件
    public boolean isChanged(){
        // Any selected store counts as a change. Otherwise both times are compared with today's
        // bounds rebuilt now, so after clear() the null start returns true, and bounds set before
        // midnight count as changed after it.
        if(!TextUtils.isEmpty(shopIds)){//选择了店铺
            return true;
        }else{
            Date date = new Date();
            String start = TimeUtils.dateFormat(date,"yyyy-MM-dd 00:00:00");
            String end = TimeUtils.dateFormat(date,"yyyy-MM-dd 23:59:59");
            return !start.equals(startTime) || !end.equals(endTime);
        }
    }

    /**
     * 清除选择的所有条件
     */
    public void clear() {
        this.startTime = null;
        this.endTime =null;
        this.shopNames = null;
        this.shopIds =null;
        this.seletsShopCounts = 0;
    }
}
