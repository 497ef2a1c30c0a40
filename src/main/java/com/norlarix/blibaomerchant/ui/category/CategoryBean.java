/*
 * Holds one shop category as a serializable data object: its id and name, parent link, depth, sort
 * order, binding counts, permission flags, image path and an external category code. The getters
 * and setters pass the fields through unchanged, with two exceptions. The external-code getter
 * turns null or empty into an empty string. A helper reports whether the name is one of four fixed
 * names.
 */
package com.norlarix.blibaomerchant.ui.category;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Serializable, so an instance can be written with Java object serialization, for example into an
 * Intent extra or a Bundle.
 */
public class CategoryBean implements Serializable {

    /** 分类id */
    private int id;

    /** 分类名称 */
    private String name;

    /** 父级分类id */
    private int parent_id;

    /** 父级分类名称 */
    private String parent_name;

    /** 分类级别 第一级为1 第二级为2 */
    private int deep;

    /** 店铺id */
    private int shopper_id;

    /** 排序号 */
    private int sort_index;

    /**
     * 分类绑定的店铺数量
     */
    private int bind_shop_num;

    /**
     * 分类绑定的商品数量
     */
    private int bind_goods_num;

    /**
     * 是否绑定商品权限
     */
    private int is_bind_goods;

    /**
     * 是否子分类权限
     */
    private int is_create_sub;

    /**
     * 图像地址
     */
    private String image_path;

    /**
     * Has no comment of its own and starts as null until set, which getThird_category_id hides
     * from callers.
     */
    private String third_category_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * True only for an exact, case-sensitive match on one of four fixed names. A null name gives
     * false, because equals is called on each literal rather than on name.
     */
    public boolean isOldSpecData() {
        return "老平台默认分类".equals(name) || "老平台分类".equals(name) || "无分类商品".equals(name) || "默认分类".equals(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public int getDeep() {
        return deep;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public int getShopper_id() {
        return shopper_id;
    }

    public void setShopper_id(int shopper_id) {
        this.shopper_id = shopper_id;
    }

    public int getSort_index() {
        return sort_index;
    }

    public void setSort_index(int sort_index) {
        this.sort_index = sort_index;
    }

    public int getBind_shop_num() {
        return bind_shop_num;
    }

    public void setBind_shop_num(int bind_shop_num) {
        this.bind_shop_num = bind_shop_num;
    }

    public int getBind_goods_num() {
        return bind_goods_num;
    }

    public void setBind_goods_num(int bind_goods_num) {
        this.bind_goods_num = bind_goods_num;
    }

    public int getIs_bind_goods() {
        return is_bind_goods;
    }

    public void setIs_bind_goods(int is_bind_goods) {
        this.is_bind_goods = is_bind_goods;
    }

    public int getIs_create_sub() {
        return is_create_sub;
    }

    public void setIs_create_sub(int is_create_sub) {
        this.is_create_sub = is_create_sub;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    /**
     * Never returns null, since TextUtils.isEmpty treats both null and "" as empty. For example,
     * null gives "" and "A12" gives "A12", so callers can compare or concatenate without a null
     * check.
     */
    public String getThird_category_id() {
        return TextUtils.isEmpty(third_category_id) ? "" : third_category_id;
    }

    /**
     * Stores the value as given, null included; the value is normalised only when it is read.
     */
    public void setThird_category_id(String third_category_id) {
        this.third_category_id = third_category_id;
    }
}
