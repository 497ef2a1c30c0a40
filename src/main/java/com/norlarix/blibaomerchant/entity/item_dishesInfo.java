/*
 * Holds an entry's title, description and list of image URLs as a serializable bean.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class item_dishesInfo implements Serializable {
    /**
     * Null until setImage_urls is called. The getter returns the same list instance, so changes
     * made to it show up here.
     */
    private List<String> image_urls;
    private String title;
    private String desc;

    public List<String> getImage_urls() {
        return image_urls;
    }

    public void setImage_urls(List<String> image_urls) {
        this.image_urls = image_urls;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
