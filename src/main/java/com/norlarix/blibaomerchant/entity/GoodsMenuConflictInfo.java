/*
 * Models a goods-group conflict result as a count plus a list of goods groups. Each group carries
 * its name, store, dates and times, a comma-separated week string, id lists and machine entries.
 * The only logic is week formatting: the instance getWeekName passes its week field to the static
 * getWeekName, which splits the string and maps each day number through changeWeekNumberToString
 * to a Chinese weekday name. Everything else is plain get and set access, so the object is filled
 * field by field and read back as set.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsMenuConflictInfo implements Serializable {
    /**
     * count is stored as given; nothing here ties it to the size of goods_group_list.
     */
    private int count;
    private List<GoodsGroupListBean> goods_group_list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<GoodsGroupListBean> getGoods_group_list() {
        return goods_group_list;
    }

    public void setGoods_group_list(List<GoodsGroupListBean> goods_group_list) {
        this.goods_group_list = goods_group_list;
    }

    /**
     * One goods group in the conflict list. The Object-typed fields (remark, page_size, page_num,
     * use_time, sync_type) are returned exactly as they were set, with no conversion.
     */
    public static class GoodsGroupListBean {
        private String goods_group_name;
        private String goods_num;
        private int group_id;
        private int status;
        private String start_date;
        private String end_date;
        private String start_time;
        private String end_time;
        /**
         * getWeekName expects week as day numbers from 1 (Monday) to 7 (Sunday) joined by commas,
         * such as "1,3,5".
         */
        private String week;
        private int store_id;
        private String store_name;
        private int is_default;
        private int store_ida;
        private Object remark;
        private int is_store_build;
        private Object page_size;
        private Object page_num;
        private Object use_time;
        private Object sync_type;
        private List<Integer> store_ids;
        private List<Integer> group_types;
        private List<Integer> machine_ids;
        private List<MachineInfoListBean> machine_info_list;

        public Object getPage_num() {
            return page_num;
        }

        public void setPage_num(Object page_num) {
            this.page_num = page_num;
        }

        public Object getPage_size() {
            return page_size;
        }

        public void setPage_size(Object page_size) {
            this.page_size = page_size;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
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

        public Object getSync_type() {
            return sync_type;
        }

        public void setSync_type(Object sync_type) {
            this.sync_type = sync_type;
        }

        public String getWeek() {
            return week;
        }

        /**
         * Formats this group's own week field by the rules of the static overload, so week must be
         * non-null when this is called.
         */
        public String getWeekName() {
            return getWeekName(week);
        }

        /**
         * Chooses the output by the number of entries after splitting on commas. String.split
         * drops trailing empty entries, so "1,2," counts as two entries, and an empty string
         * yields one empty entry that maps to an empty name.
         */
        public static String getWeekName(String week) {
            String[] weeks = week.split(",");
            // One entry gives a single name, for example "3" gives 周三 (Wednesday).
            if (weeks.length == 1) {
                return changeWeekNumberToString(weeks[0]);
            } else if (weeks.length == 2) {
                return changeWeekNumberToString(weeks[0]) + "/" + changeWeekNumberToString(weeks[1]);
            } else if (weeks.length == 7) {
                return "周一到周日";
            } else {
                // Three to six entries, or more than seven, reach this branch. parseInt on the
                // first and last entries throws NumberFormatException if either is not a plain
                // integer.
                int min = Integer.parseInt(weeks[0]);
                int max = Integer.parseInt(weeks[weeks.length - 1]);
                // The list counts as a contiguous run when its size equals last minus first plus
                // one, which reads it correctly when the days are ascending and distinct. For
                // example, "1,2,3,4,5" gives 5 == 5-1+1 and returns 周一到周五 (Monday to Friday).
                if (weeks.length == max - min + 1) {
                    return changeWeekNumberToString(weeks[0]) + "到" + changeWeekNumberToString(weeks[weeks.length - 1]);
                } else {
                    // When the days are not a run, every day is listed. For example, "1,2,4" gives
                    // 3 against 4-1+1 = 4, so the result is 周一/周二/周四. Each name is followed by a
                    // slash, and the substring cuts off the final one.
                    String newweek = "";
                    for (String day : weeks) {
                        newweek = newweek + changeWeekNumberToString(day) + "/";
                    }
                    return newweek.substring(0, newweek.length() - 1);
                }

            }
        }

        /**
         * Maps "1" to "7" onto Monday through Sunday in Chinese (周一 to 周日). Any other string,
         * including padded text such as " 2", matches no case and returns an empty string. A null
         * argument throws NullPointerException, because a switch on a String dereferences it.
         */
        public static String changeWeekNumberToString(String a) {
            String week = "";
            switch (a) {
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

        public int getStore_ida() {
            return store_ida;
        }

        public void setStore_ida(int store_ida) {
            this.store_ida = store_ida;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public int getIs_store_build() {
            return is_store_build;
        }

        public void setIs_store_build(int is_store_build) {
            this.is_store_build = is_store_build;
        }

        public Object getUse_time() {
            return use_time;
        }

        public void setUse_time(Object use_time) {
            this.use_time = use_time;
        }

        public List<Integer> getStore_ids() {
            return store_ids;
        }

        public void setStore_ids(List<Integer> store_ids) {
            this.store_ids = store_ids;
        }

        public List<Integer> getGroup_types() {
            return group_types;
        }

        public void setGroup_types(List<Integer> group_types) {
            this.group_types = group_types;
        }

        public List<Integer> getMachine_ids() {
            return machine_ids;
        }

        public void setMachine_ids(List<Integer> machine_ids) {
            this.machine_ids = machine_ids;
        }

        public List<MachineInfoListBean> getMachine_info_list() {
            return machine_info_list;
        }

        public void setMachine_info_list(List<MachineInfoListBean> machine_info_list) {
            this.machine_info_list = machine_info_list;
        }

        /**
         * A machine attached to the goods group, holding its id, name and shopper_id.
         */
        public static class MachineInfoListBean {
            private String name;
            private int id;
            private int shopper_id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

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
        }
    }
}
