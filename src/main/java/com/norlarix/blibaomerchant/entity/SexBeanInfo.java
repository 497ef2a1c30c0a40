/*
 * Pairs a name and a sex value, set only by the constructor, with a check flag that starts false
 * and can be toggled through its setter.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class SexBeanInfo implements Serializable {
    private String name;
    private String sex;
    private boolean check;

    public SexBeanInfo(String name, String sex) {
        this.name = name;
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
