/*
 * Holds one staff member's record: identity and contact text, job number, position id and name,
 * and employment times as strings. It also has integer codes for sex, status, admin flag, mark and
 * parent, plus text fields for positions, tables and machines. Every field is private with a plain
 * getter and setter, and no value is checked or converted on the way in or out. Being
 * Serializable, an instance can be passed whole between components that use Java serialization,
 * and every non-transient field goes with it.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

/**
 * 职员列表数据实体
 */
public class StaffInfo implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or retyping a field changes that id and stops instances written earlier from being
     * read back.
     */
    private String backIdentify;
    private String hobbies;
    private String jobNum;
    private String name;
    private String personCard;
    private String phone;
    private String shopperName;
    private String roster;
    private String income;
    private String entryTime;
    /**
     * creatTime and entryTime are kept as strings, so their format is whatever the source
     * supplied, and comparing them compares text, not time.
     */
    private String creatTime;
    private String fronIdentify;
    private String positionName;//职位名称
    /**
     * workTime is a bare int with no unit defined here; it stays 0 until it is set.
     */
    private int workTime;
    /**
     * id and shopperId are ints and default to 0 when never set, so 0 cannot be told apart from a
     * missing value.
     */
    private int id;
    private int shopperId;
    /**
     * isAdmin is an int code, not a boolean, so callers compare it with numbers. Its getter is
     * named getIsAdmin, not an is-prefixed name.
     */
    private int isAdmin;
    private String imgUrl;
    private int mark;
    /**
     * parentId is 0 until it is set, like every other unset int field in this class.
     */
    private int parentId;
    private String password;
    /**
     * position holds a numeric id while positionName holds its display text; setting one does not
     * change the other.
     */
    private int position;
    private int sex;
    private int status;
    /**
     * positions, tables and machines are single strings, not lists, so any multiple values in them
     * must be encoded in the text by whoever sets them.
     */
    private String positions;
    private String tables;
    private String machines;


    public void setBackIdentify(String backIdentify) {
        this.backIdentify = backIdentify;
    }

    public String getBackIdentify() {
        return backIdentify;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setFronIdentify(String fronIdentify) {
        this.fronIdentify = fronIdentify;
    }

    public String getFronIdentify() {
        return fronIdentify;
    }

    public void setHobbies(String hobbies) {
        this.hobbies = hobbies;
    }

    public String getHobbies() {
        return hobbies;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getIncome() {
        return income;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public int getMark() {
        return mark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setPersonCard(String personCard) {
        this.personCard = personCard;
    }

    public String getPersonCard() {
        return personCard;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setRoster(String roster) {
        this.roster = roster;
    }

    public String getRoster() {
        return roster;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public void setShopperId(int shopperId) {
        this.shopperId = shopperId;
    }

    public int getShopperId() {
        return shopperId;
    }

    public void setShopperName(String shopperName) {
        this.shopperName = shopperName;
    }

    public String getShopperName() {
        return shopperName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWorkTime(int workTime) {
        this.workTime = workTime;
    }

    public int getWorkTime() {
        return workTime;
    }

    public String getPositions() {
        return positions;
    }

    public void setPositions(String positions) {
        this.positions = positions;
    }

    public String getTables() {
        return tables;
    }

    public void setTables(String tables) {
        this.tables = tables;
    }

    public String getMachines() {
        return machines;
    }

    public void setMachines(String machines) {
        this.machines = machines;
    }
}
