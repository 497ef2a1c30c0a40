/*
 * Maps a server address configuration read from XML with the Simple XML library. Each annotated
 * field is filled from the child element of the server root that has the same name, and the
 * getters return those values unchanged.
 */
package com.norlarix.blibaomerchant.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 服务器地址配置
 */
@Root(name = "server", strict = false)
public class ServerInfo {

    @Element
    public String version;
    @Element
    public String webRoot;
    @Element
    public String uploadCloudAjax;
    @Element
    public String syncCloudAjax;
    @Element
    public String orderAjax;
    @Element
    public String memberAjax;
    @Element
    public String b2bAjax;
    @Element
    public String payAjax;
    @Element
    public String openApi;
    @Element
    public String serverImg;
    @Element
    public String update;
    @Element
    public String memberImg;

    public String getVersion() {
        return version;
    }

    public String getWebRoot() {
        return webRoot;
    }

    public String getSyncCloudAjax() {
        return syncCloudAjax;
    }

    public String getUploadCloudAjax() {
        return uploadCloudAjax;
    }

    public String getMemberAjax() {
        return memberAjax;
    }

    public String getOrderAjax() {
        return orderAjax;
    }

    public String getB2bAjax() {
        return b2bAjax;
    }

    public String getPayAjax() {
        return payAjax;
    }

    public String getServerImg() {
        return serverImg;
    }

    public String getMemberImg() {
        return memberImg;
    }

    public String getOpenApi() {
        return openApi;
    }

    public String getUpdate() {
        return update;
    }
}
