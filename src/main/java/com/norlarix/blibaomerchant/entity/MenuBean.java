/*
 * Carries one menu entry's attributes as mutable fields with getters and setters, plus a toString
 * that prints every field. Field and accessor names keep underscores, so any name-based mapping
 * onto them relies on those exact snake_case names. Each entry stores its own gu_code and a
 * parent_gu_code string, but nothing here resolves one to the other. Flags such as is_enter,
 * is_valid and is_shortcut_display are ints rather than booleans, while is_label is a String.
 */
package com.norlarix.blibaomerchant.entity;

public class MenuBean {

    private String code;
    /**
     * Int fields default to 0 when unset, so a missing value and an explicit 0 look the same.
     */
    private int distribute_range;
    private String gu_code;
    private int id;
    private int invoke_source;
    private String invoke_source_name;
    private int is_enter;
    /**
     * is_label is a String, unlike the int is_ flags beside it, so it can be null and its values
     * must be compared as text.
     */
    private String is_label;
    private int is_shortcut_display;
    private int is_valid;
    private int level;
    private String min_icon;
    private String name;
    private String nav_type;
    /**
     * parent_gu_code is only stored; nothing in this class checks that it matches another entry's
     * gu_code.
     */
    private String parent_gu_code;
    /**
     * sort is stored as given, and the class implements no Comparable, so ordering entries by it
     * needs an external comparator.
     */
    private int sort;
    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getDistribute_range() {
        return distribute_range;
    }

    public void setDistribute_range(int distribute_range) {
        this.distribute_range = distribute_range;
    }

    public String getGu_code() {
        return gu_code;
    }

    public void setGu_code(String gu_code) {
        this.gu_code = gu_code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInvoke_source() {
        return invoke_source;
    }

    public void setInvoke_source(int invoke_source) {
        this.invoke_source = invoke_source;
    }

    public String getInvoke_source_name() {
        return invoke_source_name;
    }

    public void setInvoke_source_name(String invoke_source_name) {
        this.invoke_source_name = invoke_source_name;
    }

    public int getIs_enter() {
        return is_enter;
    }

    public void setIs_enter(int is_enter) {
        this.is_enter = is_enter;
    }

    public String getIs_label() {
        return is_label;
    }

    public void setIs_label(String is_label) {
        this.is_label = is_label;
    }

    public int getIs_shortcut_display() {
        return is_shortcut_display;
    }

    public void setIs_shortcut_display(int is_shortcut_display) {
        this.is_shortcut_display = is_shortcut_display;
    }

    public int getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(int is_valid) {
        this.is_valid = is_valid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMin_icon() {
        return min_icon;
    }

    public void setMin_icon(String min_icon) {
        this.min_icon = min_icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNav_type() {
        return nav_type;
    }

    public void setNav_type(String nav_type) {
        this.nav_type = nav_type;
    }

    public String getParent_gu_code() {
        return parent_gu_code;
    }

    public void setParent_gu_code(String parent_gu_code) {
        this.parent_gu_code = parent_gu_code;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Builds the text by concatenation: String fields are wrapped in single quotes and print as
     * null when unset, while int fields print bare. For example, code "A" with id 3 and nothing
     * else set gives MenuBean{code='A', distribute_range=0, gu_code='null', id=3, ...}.
     */
    @Override
    public String toString() {
        return "MenuBean{" +
                "code='" + code + '\'' +
                ", distribute_range=" + distribute_range +
                ", gu_code='" + gu_code + '\'' +
                ", id=" + id +
                ", invoke_source=" + invoke_source +
                ", invoke_source_name='" + invoke_source_name + '\'' +
                ", is_enter=" + is_enter +
                ", is_label='" + is_label + '\'' +
                ", is_shortcut_display=" + is_shortcut_display +
                ", is_valid=" + is_valid +
                ", level=" + level +
                ", min_icon='" + min_icon + '\'' +
                ", name='" + name + '\'' +
                ", nav_type='" + nav_type + '\'' +
                ", parent_gu_code='" + parent_gu_code + '\'' +
                ", sort=" + sort +
                ", url='" + url + '\'' +
                '}';
    }
}
