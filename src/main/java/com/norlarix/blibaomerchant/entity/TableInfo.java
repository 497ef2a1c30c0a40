/*
 * Describes a table within a seating area, stored with Java serialization and exposed through
 * IAreaType, whose getSup returns the parent area and whose getType returns the constant 1. The
 * table links upward through a parent reference, converts itself into an AreaInfo in
 * parseAreaInfo, and turns its table_type into a display label. The parent link and the extension
 * settings are transient, so a deserialized table has them null until they are set again.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

/**
 * 桌位信息
 */
public class TableInfo implements Serializable, IAreaType {

    /**
     * Transient, so Java serialization skips it; the area link is lost on a round trip and must be
     * restored with setFather.
     */
    private transient AreaDetail father;
    /**
     * 所属区域名称
     */
    private String area_name;
    /**
     * id
     */
    private int id;
    /**
     * （应该是复核使用，0-否/1-是，不一定有会)
     */
    private int is_check;
    private int machine_id;
    /**
     * 桌号名称
     */
    private String name;
    /**
     * 容纳人数
     */
    private int person_num; //容纳人数
    /**
     * 所属区域uid
     */
    private String pid; //所属区域uid
    /**
     * 所属类型(1:收费提成;2:固定桌费，默认为1)
     */
    private int service_type;
    /**
     * 收费提成时,为(最低保底消费,收费最高限额)
     */
    private Number service_value;
    /**
     * 编号
     */
    private String sort_code;
    /**
     * 所属商户id
     */
    private int store_id; //所属商户id

    /**
     * 餐位灵活度-类型（1:包间 ，0:卡座）
     */
    private int table_type; //餐位灵活度-类型（1:包间 ，0:卡座）

    /**
     * 第三方餐厅id
     */
    private String third_table_id;
    /**
     * 桌位自己的uid
     */
    private String uid;

    /**
     * Not transient, so the selection flag does survive serialization, though toString leaves it
     * out.
     */
    private boolean isChecked ;

    /**
     * Transient even though Ext is itself Serializable, so the extension settings never travel
     * with a serialized table.
     */
    private transient Ext ext;

    /**
     * Small settings bundle holding a start code, a prefix, a filter and a total; this file only
     * stores the values and never combines them.
     */
    public static class Ext implements Serializable{
        /**
         * Defaults to 1 rather than 0 when an Ext is created without setting it.
         */
        private int startCode = 1;
        private String pre;
        private String filter;
        private int total;  //桌位

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getPre() {
            return pre;
        }

        public void setPre(String pre) {
            this.pre = pre;
        }

        public int getStartCode() {
            return startCode;
        }

        public void setStartCode(int startCode) {
            this.startCode = startCode;
        }

        public String getFilter() {
            return filter;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }
    }

    public Ext getExt() {
        return ext;
    }

    public void setExt(Ext ext) {
        this.ext = ext;
    }

    @Override
    public Object getSup() {
        return father;
    }

    public AreaDetail getFather() {
        return father;
    }

    public void setFather(AreaDetail father) {
        this.father = father;
    }

    /**
     * Builds a fresh AreaInfo by copying six fields, with pid passed to setPuid; area_name, the
     * service fields, sort_code, store_id and the remaining fields are not carried over. Each call
     * returns a new object, so edits to it do not reach this table.
     */
    public AreaInfo parseAreaInfo() {
        AreaInfo areaInfo = new AreaInfo();
        areaInfo.setId(this.id);
        areaInfo.setName(this.name);
        areaInfo.setUid(this.uid);
        areaInfo.setPuid(this.pid);
        areaInfo.setPersonNum(this.person_num);
        areaInfo.setTable_type(this.table_type);

        return areaInfo;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public int getMachine_id() {
        return machine_id;
    }

    public void setMachine_id(int machine_id) {
        this.machine_id = machine_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPerson_num() {
        return person_num;
    }

    public void setPerson_num(int person_num) {
        this.person_num = person_num;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getService_type() {
        return service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getTable_type() {
        return table_type;
    }

    //餐位灵活度-类型（1:包间 ，0:卡座）
    public String getTyleName() {
        // Only a table_type of exactly 1 gives the first label; 0 and any other value, such as 2
        // or -1, fall through to the second.
        if (1 == table_type) {
            return "包间";
        } else {
            return "卡座";
        }
    }

    public void setTable_type(int table_type) {
        this.table_type = table_type;
    }

    public String getThird_table_id() {
        return third_table_id;
    }

    public void setThird_table_id(String third_table_id) {
        this.third_table_id = third_table_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Number getService_value() {
        return service_value;
    }

    public void setService_value(Number service_value) {
        this.service_value = service_value;
    }

    public String getSort_code() {
        return sort_code;
    }

    public void setSort_code(String sort_code) {
        this.sort_code = sort_code;
    }

    @Override
    public String toString() {
        // Lists the stored fields but leaves out isChecked, father and ext; a null service_value
        // or String field prints as null.
        return "TableInfo{" +
                "area_name='" + area_name + '\'' +
                ", id=" + id +
                ", is_check=" + is_check +
                ", machine_id=" + machine_id +
                ", name='" + name + '\'' +
                ", person_num=" + person_num +
                ", pid='" + pid + '\'' +
                ", service_type=" + service_type +
                ", service_value=" + service_value +
                ", sort_code='" + sort_code + '\'' +
                ", store_id=" + store_id +
                ", table_type=" + table_type +
                ", third_table_id='" + third_table_id + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }

    @Override
    public int getType() {
        // Returns 1 for every table, regardless of any field value.
        return 1;
    }
}
