/*
 * Models one goods group record with its store binding, validity dates and times, weekday
 * schedule, group types and bound machines, and turns the stored weekday list into display text.
 * getWeekName splits the comma-separated week string and picks a format by piece count: one day, a
 * pair, all seven days, a consecutive run, or a slash-joined list. changeWeekNumberToString maps
 * each number to its day name. GroupTypeListBean turns its numeric group_type into a short label
 * or a full name and prefers a stored group_name where one is present.
 */
package com.norlarix.blibaomerchant.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class GoodsGroupList implements Serializable {


    /**
     * id : 310181439
     * shopper_id : 510
     * store_id : 310181747
     * goods_group_name : 蜂蜜柠檬a杯2
     * goods_num : 0
     * status : 1
     * start_date : 2019-08-08
     * end_date : 2019-08-09
     * start_time : 00:00
     * end_time : 23:59
     * week : 1
     * is_default : 0
     * create_time : 2019-08-08 15:22:18
     * modify_time : 2019-08-08 16:24:52
     * is_shelve : null
     * bind_shop_num : 0
     * machine_num : 0
     * use_time : null
     * group_type_list : [{"shopper_id":510,"group_type":0,"group_id":310181439},{"shopper_id":510,"group_type":3,"group_id":310181439},{"shopper_id":510,"group_type":2,"group_id":310181439},{"shopper_id":510,"group_type":4,"group_id":310181439},{"shopper_id":510,"group_type":1,"group_id":310181439}]
     * machine_list : [{"id":510161559,"machine_number":"9527"},{"id":510161752,"machine_number":"1234"}]
     * machine_state : 0
     */

    private int id;
    private int shopper_id;
    private int store_id;
    private String goods_group_name;
    private String goods_num;
    private Object remark;
    private int status;
    private String start_date;
    private String end_date;
    private String start_time;
    private String end_time;
    /**
     * Comma-separated day numbers from 1 for Monday to 7 for Sunday, such as 1 or 1,3,5;
     * getWeekName depends on this format.
     */
    private String week;
    private int is_default;
    private Object sync_type;
    private String create_time;
    private String modify_time;
    private Object is_shelve;
    private int bind_shop_num;
    private int machine_num;
    private Object use_time;
    /**
     * The sample holds five entries for one group, with group_type 0 to 4, each carrying the
     * group's id as group_id.
     */
    private List<GroupTypeListBean> group_type_list;
    private List<MachineBean.ListBean> machine_list;
    private int machine_state;

    /**
     * 是否是集团
     */
    public boolean isGroopAdd() {
        // 0 is also the int default, so a record whose store_id was never set counts as
        // group-level just like one explicitly set to 0.
        return store_id == 0;
    }

    /**
     * Local flag with no sample key; it starts false and changes only through setCheck.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShopper_id() {
        return shopper_id;
    }

    public void setShopper_id(int shopper_id) {
        this.shopper_id = shopper_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getGoods_group_name() {
        return goods_group_name;
    }

    public void setGoods_group_name(String goods_group_name) {
        this.goods_group_name = goods_group_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getWeek() {
        return week;
    }

    public String getWeekName() {
        // Passes the field to the static overload; week must be non-null, since calling split on
        // null throws NullPointerException.
        return getWeekName(week);
    }

    public static String getWeekName(String week) {
        // Splits on commas only, with no trimming, so a piece with a leading space matches no day
        // and comes out as an empty name.
        String[] split = week.split(",");
        if (split.length == 1) {
            return changeWeekNumberToString(split[0]);
        } else if (split.length == 2) {
            // Two days are always slash-joined, even adjacent ones: 1,2 gives the two names with a
            // slash between them, not a range.
            return changeWeekNumberToString(split[0]) + "/" + changeWeekNumberToString(split[1]);
        } else if (split.length == 7) {
            // Any seven pieces return the fixed all-week text without their values being checked.
            return "周一到周日";
        } else {
            // Only counts of 3 to 6 or above 7 reach here, and only here are pieces parsed, so a
            // non-integer first or last piece throws NumberFormatException.
            int first = Integer.parseInt(split[0]);
            int last = Integer.parseInt(split[split.length - 1]);
            // Treated as a run when the count equals last minus first plus one. For 2,3,4 the
            // count is 3 and 4-2+1 = 3, so the text runs from day 2 to day 4. For 1,3,5 the count
            // is 3 against a span of 5, so the list branch runs.
            if (split.length == (last - first + 1)) {
                return changeWeekNumberToString(split[0]) + "到" + changeWeekNumberToString(split[split.length - 1]);

            } else {
                String s = "";
                for (String value : split) {
                    s += (changeWeekNumberToString(value) + "/");
                }
                 // Every name gets a trailing slash, so the last character is cut off; for 1,3,5
                 // this leaves three names separated by two slashes, and at least three names were
                 // added so s is never empty here.
                 return s.substring(0,s.length()-1);
            }
        }
    }

    /**
     * Exact match on 1 to 7 only; any other text, including padded or zero-prefixed digits,
     * returns the initial empty string, and a null value throws NullPointerException at the String
     * switch.
     */
    public static String changeWeekNumberToString(String value) {
        String week = "";
        switch (value) {
            case "1":
                week = "周一";
                break;
            case "2":
                week = "周二";
                break;
            case "3":
                week = "周三";
                break;
            case "4":
                week = "周四";
                break;
            case "5":
                week = "周五";
                break;
            case "6":
                week = "周六";
                break;
            case "7":
                week = "周日";
                break;
        }
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public Object getSync_type() {
        return sync_type;
    }

    public void setSync_type(Object sync_type) {
        this.sync_type = sync_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public Object getIs_shelve() {
        return is_shelve;
    }

    public void setIs_shelve(Object is_shelve) {
        this.is_shelve = is_shelve;
    }

    public int getBind_shop_num() {
        return bind_shop_num;
    }

    public void setBind_shop_num(int bind_shop_num) {
        this.bind_shop_num = bind_shop_num;
    }

    public int getMachine_num() {
        return machine_num;
    }

    public void setMachine_num(int machine_num) {
        this.machine_num = machine_num;
    }

    public Object getUse_time() {
        return use_time;
    }

    public void setUse_time(Object use_time) {
        this.use_time = use_time;
    }

    public List<GroupTypeListBean> getGroup_type_list() {
        return group_type_list;
    }

    public void setGroup_type_list(List<GroupTypeListBean> group_type_list) {
        this.group_type_list = group_type_list;
    }

    public List<MachineBean.ListBean> getMachine_list() {
        return machine_list;
    }

    public void setMachine_list(List<MachineBean.ListBean> machine_list) {
        this.machine_list = machine_list;
    }

    public int getMachine_state() {
        return machine_state;
    }

    public void setMachine_state(int machine_state) {
        this.machine_state = machine_state;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }


    /**
     * Links the group to one type code; group_name has no sample key and acts as an optional
     * display-name override.
     */
    public static class GroupTypeListBean implements Serializable {
        /**
         * shopper_id : 510
         * group_type : 0
         * group_id : 310181439
         */

        private int group_id;
        private int group_type;
        private String group_name;

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public int getGroup_type() {
            return group_type;
        }

        public String getGroup_type_label() {
            // Codes 0 to 4 give a fixed one-character label, the first character of the matching
            // fallback in getGroup_name, and ignore any stored group_name. Other codes take the
            // first character of group_name, or a single space when it is null or empty, so the
            // result is never null or empty.
            switch (group_type) {
                case 0:
                    return "全";
                case 1:
                    return "堂";
                case 2:
                    return "外";
                case 3:
                    return "扫";
                case 4:
                    return "口";
                default:
                    return TextUtils.isEmpty(group_name) ? " " : group_name.substring(0, 1);
            }
        }
        public void setGroup_type(int group_type) {
            this.group_type = group_type;
        }

        public String getGroup_name() {
            // A non-empty stored name wins, so here, unlike in getGroup_type_label, setGroup_name
            // can relabel codes 0 to 4 as well.
            if (!TextUtils.isEmpty(group_name)) {
                return group_name;
            }
            switch (group_type) {
                case 0:
                    return "全部";
                case 1:
                    return "堂食";
                case 2:
                    return "外卖";
                case 3:
                    return "扫码点餐";
                case 4:
                    return "口碑";
                default:
                    // Unknown codes without a stored name give a single space, never null,
                    // matching the label method's fallback.
                    return " ";
            }
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }
    }
}
