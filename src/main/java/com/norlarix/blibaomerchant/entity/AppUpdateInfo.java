/*
 * Holds an update announcement: a version code and name, the update text and a url, all as strings
 * with no checks.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class AppUpdateInfo implements Serializable {
    /**
     * The version code is a String, so comparing it with a number needs a parse first.
     */
    private String vercode;
    private String vername;
    private String uppcontent;
    private String url;

    public String getVercode() {
        return vercode;
    }

    public void setVercode(String vercode) {
        this.vercode = vercode;
    }

    public String getVername() {
        return vername;
    }

    public void setVername(String vername) {
        this.vername = vername;
    }

    public String getUppcontent() {
        return uppcontent;
    }

    public void setUppcontent(String uppcontent) {
        this.uppcontent = uppcontent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
