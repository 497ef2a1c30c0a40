package com.norlarix.blibaomerchant.api.token.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 登录令牌: token 随每个请求发送, refresh_token 用来换新的 token。
 */
public class TokenBean {
    private String token;
    private String refresh_token;

    public TokenBean() {
    }

    public TokenBean(String token, String refresh_token) {
        this.token = token;
        this.refresh_token = refresh_token;
    }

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

    /** The same refresh_token, under the name the login presenters read it by. */
    @JSONField(serialize = false)
    public String getRefreshoken() {
        return refresh_token;
    }
}
