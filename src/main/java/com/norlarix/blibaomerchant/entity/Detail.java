package com.norlarix.blibaomerchant.entity;

/**
 * 版本号，设备类型
 */
public class Detail {
    //版本号
    public String version;
    //设备类型
    public String type;
    //设备品牌
    public String thirdMachineBrand;
}
