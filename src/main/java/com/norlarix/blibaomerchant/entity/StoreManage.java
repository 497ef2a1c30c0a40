/*
 * Holds one page of store listings as a total count plus a list of entries whose public fields are
 * read and written directly, with no accessors or validation.
 */
package com.norlarix.blibaomerchant.entity;

import java.util.List;

public class StoreManage {

    public int total;
    /**
     * Starts null; total is stored separately and is not derived from the list size, so the two
     * can differ.
     */
    public List<ListBean> list;

    public static class ListBean {
        /**
         * A primitive, so every entry starts false unless something sets it.
         */
        public boolean check;

        // 基本参数
        public String id;

        public String min_logo;             // 店铺图像
        public String nick;	                // 店铺名称
        public String username;             // 登录用户名
        public String shop_code;            // 店铺code

        public String contact_phone;        // 联系手机号
        public String contact;	            // 店铺对接人

        // 运营信息
        public String type_name;
        /**
         * Category data appears both as numbered levels 1 to 3 and as single list strings; nothing
         * here keeps the two forms in step.
         */
        public String type_name_list;
        public String type_name1;
        public String type_name2;
        public String type_name3;
        public String type_id;
        public String parent_type_id;
        public String type_id_list;
        public String type_id1;
        public String type_id2;
        public String type_id3;
        public String prop_value;
        public String province_name;
        public String city_name;
        public String area_name;


        // 编码和运营信息
        public String area_code;            // 所在区域code编码
        public String city_code;            // 市code
        public String province_code;        // 省code
        public String parent_type_name;	    // 所属归属类1名

        // 非基本信息
        public String company;	            // 所属公司
        public String address;	            // 详细地址
    }
}
