/*
 * Holds one table area's id, area name and table names as public mutable fields, all set by the
 * constructor.
 */
package com.norlarix.blibaomerchant.entity;

/**
 * Description: 头部固定的桌区台位的数据结构
 */
public class AreaInfo2 {

    public int id;
    /**
     * 桌台区域名
     */
    public String areaName;
    /**
     * 台位名
     */
    public String tableNames;

    public AreaInfo2(int id, String areaName, String tableNames) {
        this.areaName = areaName;
        this.id = id;
        this.tableNames = tableNames;
    }
}
