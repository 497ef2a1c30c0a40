/*
 * Groups the scan-code entries for one machine: its name, its numeric id and a list of
 * ScanCodeInfo.ScanCodeDataInfo items, all reached through getters and setters.
 */
package com.norlarix.blibaomerchant.entity;

import java.util.List;

public class ScanCodePayMentCodeInfo {
    private String machine_name;//机器名称
    private  int machine_id; //机器ID
    /**
     * The list is stored as it is passed in and stays null until setData is called.
     */
    private List<ScanCodeInfo.ScanCodeDataInfo> data;

    public String getMachine_name() {
        return machine_name;
    }

    public void setMachine_name(String machine_name) {
        this.machine_name = machine_name;
    }

    public int getMachine_id() {
        return machine_id;
    }

    public void setMachine_id(int machine_id) {
        this.machine_id = machine_id;
    }

    public List<ScanCodeInfo.ScanCodeDataInfo> getData() {
        return data;
    }

    public void setData(List<ScanCodeInfo.ScanCodeDataInfo> data) {
        this.data = data;
    }
}
