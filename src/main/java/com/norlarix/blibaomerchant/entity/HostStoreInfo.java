/*
 * Holds a store's profile as public String fields covering location, contact, business, category
 * and image data, plus two String lists. A nested KoubeiShopBean holds a further set of String
 * fields. There is no logic; values are read and written directly.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class HostStoreInfo implements Serializable {

    public KoubeiShopBean koubei_shop;
    /**
     * Every field here is a String, including numeric-looking ones such as x, y, id and the codes,
     * so callers must parse them wherever a number is needed.
     */
    public String x, y, is_binding, company, username, address, provided_service, city_name, area_name, parent_type_id, parent_type_name, parent_id, area_code, city_code, corporation, person_consume, corporation_phone, telephone, business_licence, nick, phone, type_name1, type_name2, type_name3, pid_path_down, pid_path_up, parent_nick, shop_code, shop_id, min_logo, shop_door_img, business_time, shop_scene_img, hand_path_up, hand_path_down, contact, contact_phone, province_code, province_name, type_id, type_name, store_name, id, prop_value, type_id1, type_id2, type_id3;
    /**
     * type_id_list and type_name_list are separate lists; nothing here pairs them by index.
     */
    public List<String> type_id_list, type_name_list;

    public static class KoubeiShopBean implements Serializable {
        public String id;
        public String branch_shop_name;
        public String main_shop_name;
        public String province_code;
        public String city_code;
        public String district_code;
        public String address;
        public String latitude;
        public String longitude;
        public String business_time;
        public String category_id;
        public String category_name;
        public String licence;
        public String licence_name;
        public String licence_code;
        public String licence_expires;
        public String brand_name;
        public String pic_coll;
        public String business_certificate_expires;
        public String auth_letter;
        public String main_image;
        public String other_auth_images;
        public String is_show;
        public String status;
        public String shop_type;
        public String per_pay;
    }
}
