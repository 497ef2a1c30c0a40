/*
 * Holds a profile record as a plain Serializable bean: snake_case fields, each with a matching
 * getter and setter, plus a nested KoubeiShopBean reached through koubei_shop. No accessor
 * validates, converts or defaults anything, so unset object fields read back as null and unset
 * ints as 0. Neither class declares serialVersionUID, so Java computes one from the class
 * structure. Adding, removing or retyping members therefore makes previously serialized instances
 * fail to deserialize.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes koubei_shop and the two lists. Whatever is stored
 * there must be serializable too, or writing throws NotSerializableException; an ArrayList
 * qualifies, for example.
 */
public class FindShopperBaseInfoById implements Serializable {

    /**
     * id and parent_id are ints, so an absent value cannot be told apart from 0.
     */
    private int id;
    private int parent_id;
    /**
     * Stored as an int. Nothing here limits it to particular values such as 0 or 1.
     */
    private int is_binding;
    /**
     * Location is kept as code and name pairs at the area, city and province levels, all Strings.
     * Nothing checks that a code matches its name.
     */
    private String area_code;
    private String area_name;
    private String city_code;
    private String city_name;
    private String province_code;
    private String province_name;
    private String contact;
    private String nick;
    private String address;
    private String company;
    private String contact_phone;
    /**
     * The single type_id and type_name, the numbered variants 1 to 3, and the two lists hold
     * overlapping data. Nothing in this class keeps these three forms consistent when one of them
     * is set.
     */
    private String type_id;
    private String type_name;
    private String type_id1;
    private String type_name1;
    private String type_id2;
    private String type_name2;
    private String type_id3;
    private String type_name3;
    /**
     * These values come in up and down pairs of plain Strings. Neither member of a pair is derived
     * from the other.
     */
    private String pid_path_up;
    private String pid_path_down;
    private String username;
    private String telephone;
    private String phone;
    private String business_licence;
    private String hand_path_up;
    private String hand_path_down;
    /**
     * Kept as free text, so any time range it holds must be parsed by the caller.
     */
    private String business_time;
    /**
     * x and y are ints, while the nested bean's latitude and longitude are Strings, and this class
     * never converts between them.
     */
    private int x;
    private int y;
    private String provided_service;
    private String person_consume;
    private String corporation;
    private String corporation_phone;
    private String parent_nick;
    private String store_name;
    private String parent_type_id;
    private String parent_type_name;
    /**
     * shop_type is an int here but a String in KoubeiShopBean. Copying one into the other needs an
     * explicit conversion, such as Integer.parseInt, which throws on non-numeric text.
     */
    private int shop_type;
    private String min_logo;
    private String prop_value;
    private String shop_id;
    private String shop_code;
    /**
     * Stays null until setKoubei_shop is called, so chained calls like
     * getKoubei_shop().getStatus() throw NullPointerException on an instance that never received
     * one.
     */
    private KoubeiShopBean koubei_shop;
    /**
     * The declared type is the List interface. The concrete list passed to the setter is the one
     * kept and serialized.
     */
    private List<String> type_id_list;
    private List<String> type_name_list;
    private String shop_door_img;
    private String shop_scene_img;

    /**
     * Returns the stored String or null; like every getter here, there is no fallback value.
     */
    public String getShop_door_img() {
        return shop_door_img;
    }

    public void setShop_door_img(String shop_door_img) {
        this.shop_door_img = shop_door_img;
    }

    public String getShop_scene_img() {
        return shop_scene_img;
    }

    public void setShop_scene_img(String shop_scene_img) {
        this.shop_scene_img = shop_scene_img;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getBusiness_licence() {
        return business_licence;
    }

    public void setBusiness_licence(String business_licence) {
        this.business_licence = business_licence;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public void setBusiness_time(String business_time) {
        this.business_time = business_time;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getCorporation() {
        return corporation;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public String getCorporation_phone() {
        return corporation_phone;
    }

    public void setCorporation_phone(String corporation_phone) {
        this.corporation_phone = corporation_phone;
    }

    public String getHand_path_down() {
        return hand_path_down;
    }

    public void setHand_path_down(String hand_path_down) {
        this.hand_path_down = hand_path_down;
    }

    public String getHand_path_up() {
        return hand_path_up;
    }

    public void setHand_path_up(String hand_path_up) {
        this.hand_path_up = hand_path_up;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns 0 both when the flag was never set and when it was set to 0.
     */
    public int getIs_binding() {
        return is_binding;
    }

    public void setIs_binding(int is_binding) {
        this.is_binding = is_binding;
    }

    /**
     * Returns the nested bean itself rather than a copy. Changes made through the returned object
     * change what this instance holds and what it serializes.
     */
    public KoubeiShopBean getKoubei_shop() {
        return koubei_shop;
    }

    /**
     * Stores the given reference, and null is accepted. Sharing one KoubeiShopBean between two
     * outer objects makes an edit through either visible in both.
     */
    public void setKoubei_shop(KoubeiShopBean koubei_shop) {
        this.koubei_shop = koubei_shop;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_nick() {
        return parent_nick;
    }

    public void setParent_nick(String parent_nick) {
        this.parent_nick = parent_nick;
    }

    public String getParent_type_id() {
        return parent_type_id;
    }

    public void setParent_type_id(String parent_type_id) {
        this.parent_type_id = parent_type_id;
    }

    public String getParent_type_name() {
        return parent_type_name;
    }

    public void setParent_type_name(String parent_type_name) {
        this.parent_type_name = parent_type_name;
    }

    public String getPerson_consume() {
        return person_consume;
    }

    public void setPerson_consume(String person_consume) {
        this.person_consume = person_consume;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPid_path_down() {
        return pid_path_down;
    }

    public void setPid_path_down(String pid_path_down) {
        this.pid_path_down = pid_path_down;
    }

    public String getPid_path_up() {
        return pid_path_up;
    }

    public void setPid_path_up(String pid_path_up) {
        this.pid_path_up = pid_path_up;
    }

    public String getProp_value() {
        return prop_value;
    }

    public void setProp_value(String prop_value) {
        this.prop_value = prop_value;
    }

    public String getProvided_service() {
        return provided_service;
    }

    public void setProvided_service(String provided_service) {
        this.provided_service = provided_service;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getShop_code() {
        return shop_code;
    }

    public void setShop_code(String shop_code) {
        this.shop_code = shop_code;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    /**
     * Returns the int form of shop_type. See the nested bean for its String namesake.
     */
    public int getShop_type() {
        return shop_type;
    }

    public void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_id1() {
        return type_id1;
    }

    public void setType_id1(String type_id1) {
        this.type_id1 = type_id1;
    }

    public String getType_id2() {
        return type_id2;
    }

    public void setType_id2(String type_id2) {
        this.type_id2 = type_id2;
    }

    public String getType_id3() {
        return type_id3;
    }

    public void setType_id3(String type_id3) {
        this.type_id3 = type_id3;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType_name1() {
        return type_name1;
    }

    public void setType_name1(String type_name1) {
        this.type_name1 = type_name1;
    }

    public String getType_name2() {
        return type_name2;
    }

    public void setType_name2(String type_name2) {
        this.type_name2 = type_name2;
    }

    public String getType_name3() {
        return type_name3;
    }

    public void setType_name3(String type_name3) {
        this.type_name3 = type_name3;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * x and y default to 0, which a caller cannot tell apart from a real zero.
     */
    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    /**
     * Returns the stored list itself. Adding to or clearing the result changes this object, and
     * the result is null if no list was set.
     */
    public List<String> getType_id_list() {
        return type_id_list;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getType_id_list. Passing an unmodifiable list makes later edits through the getter
     * throw UnsupportedOperationException.
     */
    public void setType_id_list(List<String> type_id_list) {
        this.type_id_list = type_id_list;
    }

    public List<String> getType_name_list() {
        return type_name_list;
    }

    /**
     * Same reference semantics as setType_id_list. No check ties the length of this list to the
     * length of type_id_list.
     */
    public void setType_name_list(List<String> type_name_list) {
        this.type_name_list = type_name_list;
    }

    public String getMin_logo() {
        return min_logo;
    }

    public void setMin_logo(String min_logo) {
        this.min_logo = min_logo;
    }

    /**
     * As a static nested class it holds no reference to an outer instance, so it can be created
     * and serialized on its own. It implements Serializable itself because writing the outer
     * object also writes koubei_shop.
     */
    public static class KoubeiShopBean  implements Serializable{

        /**
         * The only numeric field of the bean; every other field is a String.
         */
        private int id;
        /**
         * A String, unlike the outer class's int shop_type.
         */
        private String shop_type;
        private String category_id;
        private String category_name;
        private String branch_shop_name;
        private String main_shop_name;
        private String brand_name;
        /**
         * Only codes are stored for province, city and district, with no matching names as in the
         * outer class.
         */
        private String province_code;
        private String city_code;
        private String district_code;
        private String address;
        /**
         * latitude and longitude are Strings. Numeric use needs Double.parseDouble, which throws
         * on null or non-numeric text.
         */
        private String latitude;
        private String longitude;
        private String business_time;
        private String main_image;
        /**
         * pic_coll and other_auth_images each hold a single String. This class does not define how
         * several images would be joined into it.
         */
        private String pic_coll;
        private String licence;
        private String licence_name;
        private String licence_code;
        /**
         * The expiry fields are unparsed Strings, so comparing them to a date requires parsing
         * with a known format first.
         */
        private String licence_expires;
        private String auth_letter;
        private String other_auth_images;
        private String per_pay;
        /**
         * status and is_show are Strings rather than ints, so comparisons must use equals, not ==.
         */
        private String status;
        private String is_show;
        private String business_certificate_expires;

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAuth_letter() {
            return auth_letter;
        }

        public void setAuth_letter(String auth_letter) {
            this.auth_letter = auth_letter;
        }

        public String getBranch_shop_name() {
            return branch_shop_name;
        }

        public void setBranch_shop_name(String branch_shop_name) {
            this.branch_shop_name = branch_shop_name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getBusiness_certificate_expires() {
            return business_certificate_expires;
        }

        public void setBusiness_certificate_expires(String business_certificate_expires) {
            this.business_certificate_expires = business_certificate_expires;
        }

        public String getBusiness_time() {
            return business_time;
        }

        public void setBusiness_time(String business_time) {
            this.business_time = business_time;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getDistrict_code() {
            return district_code;
        }

        public void setDistrict_code(String district_code) {
            this.district_code = district_code;
        }

        /**
         * Returns 0 when unset, matching the outer class's id behaviour.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        /**
         * Returns the raw String. An empty or null result has to be handled before parsing.
         */
        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLicence() {
            return licence;
        }

        public void setLicence(String licence) {
            this.licence = licence;
        }

        public String getLicence_code() {
            return licence_code;
        }

        public void setLicence_code(String licence_code) {
            this.licence_code = licence_code;
        }

        public String getLicence_expires() {
            return licence_expires;
        }

        public void setLicence_expires(String licence_expires) {
            this.licence_expires = licence_expires;
        }

        public String getLicence_name() {
            return licence_name;
        }

        public void setLicence_name(String licence_name) {
            this.licence_name = licence_name;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMain_image() {
            return main_image;
        }

        public void setMain_image(String main_image) {
            this.main_image = main_image;
        }

        public String getMain_shop_name() {
            return main_shop_name;
        }

        public void setMain_shop_name(String main_shop_name) {
            this.main_shop_name = main_shop_name;
        }

        public String getOther_auth_images() {
            return other_auth_images;
        }

        public void setOther_auth_images(String other_auth_images) {
            this.other_auth_images = other_auth_images;
        }

        public String getPer_pay() {
            return per_pay;
        }

        public void setPer_pay(String per_pay) {
            this.per_pay = per_pay;
        }

        public String getPic_coll() {
            return pic_coll;
        }

        public void setPic_coll(String pic_coll) {
            this.pic_coll = pic_coll;
        }

        public String getProvince_code() {
            return province_code;
        }

        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }

        /**
         * Returns the stored status text unchanged, or null if it was never set.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
