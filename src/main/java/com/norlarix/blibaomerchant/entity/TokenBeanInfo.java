/*
 * Wraps a single TokenBean under the field login_resp_to, with a plain getter and setter.
 */
package com.norlarix.blibaomerchant.entity;

import com.norlarix.blibaomerchant.api.token.bean.TokenBean;

public class TokenBeanInfo {
    private TokenBean login_resp_to;

    public TokenBean getLogin_resp_to() {
        return login_resp_to;
    }

    public void setLogin_resp_to(TokenBean login_resp_to) {
        this.login_resp_to = login_resp_to;
    }
}
