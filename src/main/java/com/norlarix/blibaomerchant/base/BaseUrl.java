package com.norlarix.blibaomerchant.base;

import com.norlarix.blibaomerchant.api.retrofitbuild.LocalServer;
import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;

/**
 * Roots of the web pages (scan-code pay, order pages) and upload addresses the app builds by hand,
 * one per environment (UrlEnum.environment). With the LocalServer setting each root K becomes
 * {@code <server>/web/K/}.
 */
public class BaseUrl {
    private static final BaseUrl instance = new BaseUrl();

    public static BaseUrl getInstance() {
        return instance;
    }

    private static String pick(String key, String test, String pre, String cloud) {
        String url = UrlEnum.environment == UrlEnum.TYPE_TEST ? test
                : UrlEnum.environment == UrlEnum.TYPE_PRE ? pre : cloud;
        return LocalServer.page(key, url);
    }

    /**
     * 扫码点单页面
     */
    public String getSCANURL() {
        return pick("SCANURL", "http://test.api.merchantapp.example/sweep-web/",
                "http://pre.test.api.merchantapp.example/sweep-web/", "http://scan.order.merchantapp.example/");
    }

    /**
     * 订单页面
     */
    public String getORDER() {
        return pick("ORDER", "http://test.merchantapp.example:10080/order-web/",
                "https://pre-test-web.merchantapp.example/order-web/", "https://app.merchantapp.example/order-web/");
    }

    /**
     * 图片上传 (路径 img/uploadImgFile)
     */
    public String getApiUpload() {
        return pick("API_UPLOAD", "http://test.api.merchantapp.example:8080/upload/",
                "http://pre.test.api.merchantapp.example:8080/upload/", "https://gnway.merchantapp.example/upload/");
    }

    /**
     * 云端 ajax 上传 (头像、背景图)
     */
    public String getUploadCloudAjax() {
        return pick("UPLOAD_CLOUD_AJAX", "http://test.merchantapp.example/",
                "http://pre.test.web.merchantapp.example/", "http://b2b.merchantapp.example/");
    }
}
