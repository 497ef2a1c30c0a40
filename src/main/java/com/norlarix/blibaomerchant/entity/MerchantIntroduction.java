/*
 * Pairs a title with image_urls, typed as ArrayList rather than List. The setter accepts only an
 * ArrayList, and the getter hands back the stored list itself.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MerchantIntroduction implements Serializable {
    private String title;
    private ArrayList<String> image_urls;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<String> getImage_urls() {
        return image_urls;
    }

    public void setImage_urls(ArrayList<String> image_urls) {
        this.image_urls = image_urls;
    }
}
