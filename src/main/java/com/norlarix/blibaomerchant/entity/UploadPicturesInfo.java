/*
 * Holds one image's directory, description, remote and local URL, original name and owner id, with
 * getters and setters that store values unchanged.
 */
package com.norlarix.blibaomerchant.entity;

/**
 * 上传与展示图片实体类
 */
public class UploadPicturesInfo {

    private String dir;
    /**
     * The int fields read 0 until set, while every String field starts null.
     */
    private int id;
    private String image_des;
    private String image_url;
    /**
     * Kept separate from image_url, so a record can hold both at once; nothing here decides which
     * one to use.
     */
    private String image_url_local;
    private String origin_name;
    private int shopper_id;

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage_des() {
        return image_des;
    }

    public void setImage_des(String image_des) {
        this.image_des = image_des;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_url_local() {
        return image_url_local;
    }

    public void setImage_url_local(String image_url_local) {
        this.image_url_local = image_url_local;
    }

    public String getOrigin_name() {
        return origin_name;
    }

    public void setOrigin_name(String origin_name) {
        this.origin_name = origin_name;
    }

    public int getShopper_id() {
        return shopper_id;
    }

    public void setShopper_id(int shopper_id) {
        this.shopper_id = shopper_id;
    }
}
