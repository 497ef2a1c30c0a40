/*
 * Serializable holder of a marketing rule's display values. It holds strings for discount, dozen,
 * hint, name and the etLeft/etRight pair, an int iv, and an ImageView reference ivState. All are
 * plain getter/setter pairs with no validation, so any value, including null, is accepted.
 */
package com.norlarix.blibaomerchant.event;

import android.widget.ImageView;

import java.io.Serializable;

public class MarketingRegulation implements Serializable {

    private int iv;
    private String discount;
    private String dozen;
    private String etLeft;
    private String etRight;
    /**
     * ImageView does not implement Serializable, so serializing an instance fails with
     * NotSerializableException unless this field is null at that moment.
     */
    private ImageView ivState;
    private String hint;

    private String name;

    public String getEtLeft() {
        return etLeft;
    }

    public void setEtLeft(String etLeft) {
        this.etLeft = etLeft;
    }

    public String getEtRight() {
        return etRight;
    }

    public void setEtRight(String etRight) {
        this.etRight = etRight;
    }

    public int getIv() {
        return iv;
    }

    public void setIv(int iv) {
        this.iv = iv;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDozen() {
        return dozen;
    }

    public void setDozen(String dozen) {
        this.dozen = dozen;
    }

    public ImageView getIvState() {
        return ivState;
    }

    public void setIvState(ImageView ivState) {
        this.ivState = ivState;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
