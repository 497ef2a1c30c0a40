/*
 * Holds an account's login data: ids, tokens, names, user type, flags, roles and the store ids it
 * may use. Beyond accessors, it provides account checks and id strings. isChildAccout reads the
 * LoginInfo cached under "login_info" through ACacheUtils and combines isParentShop with
 * isOrganizationLogin. getStroedIdsString, getSpecStoreIds and the static getStroedIdsFromList
 * join store ids into comma-separated text. A LoginInfo must already be cached for isChildAccout
 * to detect a parent or organization account; otherwise it answers true.
 */
package com.norlarix.blibaomerchant.entity;

import com.norlarix.blibaomerchant.utils.ACacheUtils;

import java.io.Serializable;
import java.util.List;

public class LoginInfo implements Serializable {
    private int id;
    private int user_id;
    private String username;
    private String token;
    private String refresh_token;
    /**
     * type is read by isOrganizationLogin, which calls equals on it directly, so it must be
     * non-null before that check runs.
     */
    private String type;
    private String nick;
    private String emp_name;
    private String code;
    private String job_num;
    /**
     * user_type is read by isParentShop, which compares it against "parent_shop".
     */
    private String user_type;
    private Object min_logo;
    private int first_login;
    private int org_user_id;
    private int parent_id;
    private int shopper_id;
    private String last_login_time;
    private String phone;
    private int is_approve;
    private Object sex;
    private Object person_card;
    private int source;
    private int is_manage;
    private int proxy_login;
    private Object service_id;
    private String original_name;
    private Object org_id;
    private String shop_code;
    private int is_admin;
    /**
     * roles and store_ids are null until set; the store id joins below turn a null store_ids into
     * an empty string.
     */
    private List<RolesBean> roles;
    private List<Integer> store_ids;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns an empty string in place of a null nick, so callers can use the result without a
     * null check; the field itself stays null.
     */
    public String getNick() {
        return nick == null ? "" : nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getEmp_name() {
        return emp_name;
    }

    public void setEmp_name(String emp_name) {
        this.emp_name = emp_name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getJob_num() {
        return job_num;
    }

    public void setJob_num(String job_num) {
        this.job_num = job_num;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public Object getMin_logo() {
        return min_logo;
    }

    public void setMin_logo(Object min_logo) {
        this.min_logo = min_logo;
    }

    public int getFirst_login() {
        return first_login;
    }

    public void setFirst_login(int first_login) {
        this.first_login = first_login;
    }

    public int getOrg_user_id() {
        return org_user_id;
    }

    public void setOrg_user_id(int org_user_id) {
        this.org_user_id = org_user_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getShopper_id() {
        return shopper_id;
    }

    public void setShopper_id(int shopper_id) {
        this.shopper_id = shopper_id;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    /**
     * True when no LoginInfo is cached under "login_info", or when the cached one is neither a
     * parent shop nor an organization login. For example, user_type "parent_shop" gives false,
     * type "ORG" gives false, and any other type together with any other user_type gives true. The
     * cached object is cast to LoginInfo, so a different object stored under that key throws
     * ClassCastException.
     */
    public static boolean isChildAccout() {
        LoginInfo loginInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
        return null == loginInfo || (!loginInfo.isParentShop() && !loginInfo.isOrganizationLogin());
    }

    /**
     * Matches "ORG" or "ORG_EMPLOYEE" exactly and case-sensitively. A null type throws
     * NullPointerException, because equals is called on the field.
     */
    public boolean isOrganizationLogin() {
        return type.equals("ORG") || type.equals("ORG_EMPLOYEE");
    }

    public boolean isParentShop() {
        // Puts the constant first, so a null user_type gives false instead of throwing.
        return "parent_shop".equals(user_type);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIs_approve() {
        return is_approve;
    }

    public void setIs_approve(int is_approve) {
        this.is_approve = is_approve;
    }

    public Object getSex() {
        return sex;
    }

    public void setSex(Object sex) {
        this.sex = sex;
    }

    public Object getPerson_card() {
        return person_card;
    }

    public void setPerson_card(Object person_card) {
        this.person_card = person_card;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getIs_manage() {
        return is_manage;
    }

    public void setIs_manage(int is_manage) {
        this.is_manage = is_manage;
    }

    public int getProxy_login() {
        return proxy_login;
    }

    public void setProxy_login(int proxy_login) {
        this.proxy_login = proxy_login;
    }

    public Object getService_id() {
        return service_id;
    }

    public void setService_id(Object service_id) {
        this.service_id = service_id;
    }

    public String getOriginal_name() {
        return original_name;
    }

    public void setOriginal_name(String original_name) {
        this.original_name = original_name;
    }

    public Object getOrg_id() {
        return org_id;
    }

    public void setOrg_id(Object org_id) {
        this.org_id = org_id;
    }

    public String getShop_code() {
        return shop_code;
    }

    public void setShop_code(String shop_code) {
        this.shop_code = shop_code;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public List<RolesBean> getRoles() {
        return roles;
    }

    public void setRoles(List<RolesBean> roles) {
        this.roles = roles;
    }

    public List<Integer> getStore_ids() {
        return store_ids;
    }

    /**
     * Joins store_ids with commas, so [3, 5, 8] gives "3,5,8". Each id is appended with a trailing
     * comma, and the last comma is then removed. A null element is appended as the text "null". A
     * null list gives "".
     */
    public String getStroedIdsString() {
        if (store_ids != null) {
            StringBuilder builder = new StringBuilder();

            for (Integer integer : store_ids) {
                builder.append(integer);
                builder.append(",");
            }
            // Guards deleteCharAt, which would throw on the empty builder left by an empty list;
            // that case returns "".
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }

            return builder.toString();
        } else {
            return "";
        }
    }

    /**
     * Performs the same comma join as getStroedIdsString, but over each SubShopperListInfo's
     * getStore_id value. Both a null list and an empty list give "".
     */
    public static String getStroedIdsFromList(List<SubShopperListInfo> subShopperListInfos) {
        if (subShopperListInfos != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (SubShopperListInfo subShopperListInfo : subShopperListInfos) {
                stringBuilder.append(subShopperListInfo.getStore_id());
                stringBuilder.append(",");
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            return stringBuilder.toString();
        } else {
            return "";
        }
    }

    /**
     * Gives the same text as getStroedIdsString, for example [4, 9] gives "4,9", but adds commas
     * only between entries instead of trimming a trailing one. A null or empty store_ids gives "".
     * It reads elements with get(i), indexing the list directly on each step.
     */
    public String getSpecStoreIds() {
        StringBuilder stringBuilder = new StringBuilder();
        if (store_ids != null && store_ids.size() != 0) {
            for (int i = 0; i < store_ids.size(); i++) {
                if (i == store_ids.size() - 1) {
                    stringBuilder.append(store_ids.get(i));
                } else {
                    stringBuilder.append(store_ids.get(i));
                    stringBuilder.append(",");
                }
            }
            return stringBuilder.toString();
        } else {
            return "";
        }
    }

    public void setStore_ids(List<Integer> store_ids) {
        this.store_ids = store_ids;
    }

    /**
     * One role entry of the account, holding an operation id, name and code; roles stores these as
     * the caller set them.
     */
    public static class RolesBean implements Serializable {
        private int operation_id;
        private String operation_name;
        private String operation_code;

        public int getOperation_id() {
            return operation_id;
        }

        public void setOperation_id(int operation_id) {
            this.operation_id = operation_id;
        }

        public String getOperation_name() {
            return operation_name;
        }

        public void setOperation_name(String operation_name) {
            this.operation_name = operation_name;
        }

        public String getOperation_code() {
            return operation_code;
        }

        public void setOperation_code(String operation_code) {
            this.operation_code = operation_code;
        }
    }
}
