/*
 * Carries the two strings of a phone login result, token and refresh_token. The underscore field
 * name is kept in the accessor names, as in getRefresh_token.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class LoginByPhoneInfo implements Serializable {
    private String token;
    private String refresh_token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
