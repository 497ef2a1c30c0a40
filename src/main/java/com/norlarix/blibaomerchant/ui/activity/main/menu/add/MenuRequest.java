/*
 * Collects the fields of a menu request and flattens them into a key-value map through parse2Map,
 * using the field names as keys. Setters fill the fields one by one, and parse2Map reads them all
 * at once, so the map reflects whatever was set before the call. Unset values are left out of the
 * map rather than sent as defaults: text that is null or empty, ints equal to 0 (except status)
 * and null lists. The nested MachineInfoListBean holds one device entry and goes into the map as
 * an object.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.add;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuRequest {

    private String end_date;
    private String end_time;
    private String goods_group_name;
    private String goods_num;
    private int group_id; //一级分组ID
    private List<Integer> group_types; //分组类型
    private int is_default;
    private int is_store_build; //支持门店标识
    /**
     * page_num and page_size stay out of the map while they are 0, so a caller that never sets
     * them sends no paging keys at all.
     */
    private int page_num;
    private int page_size;
    private String remark;
    private String start_date;
    private String start_time;
    /**
     * status is the one int sent even when it is 0, because parse2Map puts it directly instead of
     * going through addArg.
     */
    private int status; //销售状态
    private int store_id;
    private int store_ida;
    private String store_name;
    private int sync_type;
    private String use_time;
    private String week; //周几使用可用
    private List<Integer> machine_ids;//设备ids集合
    /**
     * Elements are kept as MachineInfoListBean objects; parse2Map does not turn them into maps.
     */
    private List<MachineInfoListBean> machine_info_list; //设备信息
    private List<Integer> store_ids; //门店集合

    /**
     * Builds a new HashMap on each call, so key order is not fixed. Example: with page_num 1,
     * page_size 0, remark "" and every list null, the map holds only page_num=1 and status=0.
     */
    public Map<String,Object> parse2Map(){
        Map<String,Object> map = new HashMap<>();

        addArg(map,"end_date",end_date);
        addArg(map,"end_time",end_time);
        addArg(map,"goods_group_name",goods_group_name);
        addArg(map,"goods_num",goods_num);
        addArg(map,"group_id",group_id);
        addArg(map,"is_default",is_default);
        addArg(map,"is_store_build",is_store_build);
        addArg(map,"page_num",page_num);
        addArg(map,"page_size",page_size);
        addArg(map,"remark",remark);
        addArg(map,"start_date",start_date);
        addArg(map,"start_time",start_time);
        addArg(map,"store_id",store_id);
        addArg(map,"store_ida",store_ida);
        addArg(map,"store_name",store_name);
        addArg(map,"sync_type",sync_type);
        addArg(map,"use_time",use_time);
        addArg(map,"week",week);
        map.put("status",status);
        // Lists are checked only for null: an empty list is still put under its key. The map holds
        // the same list object, so changes made to it after this call show through.
        if (group_types != null){
            map.put("group_types",group_types);
        }
        if (machine_ids != null){
            map.put("machine_ids",machine_ids);
        }
        if (machine_info_list != null){
            map.put("machine_info_list",machine_info_list);
        }
        if (store_ids != null){
            map.put("store_ids",store_ids);
        }
        return map;
    }

    /**
     * Skips null and empty strings, since TextUtils.isEmpty is true for both; a string of spaces
     * is not empty and is kept.
     */
    private void addArg(Map<String,Object> map,String key,String value){
        if (!TextUtils.isEmpty(value)){
            map.put(key,value);
        }
    }
    /**
     * Treats 0 as unset, so an int field cannot be sent with the value 0; a negative value is
     * kept.
     */
    private void addArg(Map<String,Object> map,String key,int value){
        if (value != 0){
            map.put(key,value);
        }
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getIs_store_build() {
        return is_store_build;
    }

    public void setIs_store_build(int is_store_build) {
        this.is_store_build = is_store_build;
    }

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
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

    public int getSync_type() {
        return sync_type;
    }

    public void setSync_type(int sync_type) {
        this.sync_type = sync_type;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public List<Integer> getGroup_types() {
        return group_types;
    }

    /**
     * Stores the caller's list itself, not a copy, and parse2Map later puts that same list into
     * the map.
     */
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

    public List<Integer> getStore_ids() {
        return store_ids;
    }

    public void setStore_ids(List<Integer> store_ids) {
        this.store_ids = store_ids;
    }

    /**
     * Plain holder for one element of machine_info_list. Unlike the outer class it has no
     * parse2Map, and its fields keep Java defaults (0 or null) until set.
     */
    public static class MachineInfoListBean {

        private int id;
        private String name;
        private int shopper_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getShopper_id() {
            return shopper_id;
        }

        public void setShopper_id(int shopper_id) {
            this.shopper_id = shopper_id;
        }
    }
}
