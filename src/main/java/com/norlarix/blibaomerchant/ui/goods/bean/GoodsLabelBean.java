/*
 * Carries one label attached to a goods item, with the label's own name, uuid and image path plus
 * the name and uuid of its parent label. It is only stored data, exposed through plain get/set
 * pairs with no derived logic, and is serializable so it can travel inside a serialized
 * GoodsDetailBean.
 */
package com.norlarix.blibaomerchant.ui.goods.bean;

import java.io.Serializable;

/**
 * Every field is a String and starts as null; no getter substitutes a default.
 */
public class GoodsLabelBean implements Serializable{

    private String image_path;
    private String label_name;
    private String label_uuid;
    private String p_code;
    private String parent_label_name;
    private String parent_label_uuid;

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public String getLabel_uuid() {
        return label_uuid;
    }

    public void setLabel_uuid(String label_uuid) {
        this.label_uuid = label_uuid;
    }

    public String getP_code() {
        return p_code;
    }

    public void setP_code(String p_code) {
        this.p_code = p_code;
    }

    public String getParent_label_name() {
        return parent_label_name;
    }

    public void setParent_label_name(String parent_label_name) {
        this.parent_label_name = parent_label_name;
    }

    public String getParent_label_uuid() {
        return parent_label_uuid;
    }

    public void setParent_label_uuid(String parent_label_uuid) {
        this.parent_label_uuid = parent_label_uuid;
    }

}
