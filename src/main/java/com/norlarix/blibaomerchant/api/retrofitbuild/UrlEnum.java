/*
 * Holds three base URLs for each backend service (test, pre-release and cloud) and returns the one
 * chosen by a process-wide environment switch. The constructor fills the three addresses from each
 * constant's arguments. getUrl reads the static environment field on every call, so changing that
 * field switches all services at once. setUrl can overwrite one service's three addresses at
 * runtime.
 */
package com.norlarix.blibaomerchant.api.retrofitbuild;

public enum UrlEnum {


    /**
     * 商户基础服务
     */
    SCM_SYSTEM("http://test.api.merchantapp.example:8080/v2/", "http://pre.test.api.merchantapp.example:8080/v2/", "https://gnway.merchantapp.example/v2/"),
    /**
     * 店员
     */
    SHOP_SYSTEM("http://test.api.merchantapp.example:8080/v2/shopper-system/", "http://pre.test.api.merchantapp.example:8080/v2/shopper-system/", "https://gnway.merchantapp.example/v2/shopper-system/"),
    /**
     * 注册相关
     */
    TOKEN("http://test.merchantapp.example:10080/api/v1/scm-system/", "http://pre.test.web.merchantapp.example:10080/api/v2/user-system/", "https://gnway.merchantapp.example/v1/scm-system/"),
    /**
     * 云打印服务
     */
    CLOUD_PRINTER("http://test.merchantapp.example/AppService/", "http://pre.test.web.merchantapp.example/AppService/", "http://b2b.merchantapp.example/AppService/"),
    //电子券验码相关接口
    VOUCHER_VERIFIED("http://test.merchantapp.example:8080/marketing/", "http://pre.test.api.merchantapp.example:8080/marketing/", "https://gnway.merchantapp.example/marketing/"),
    //商品base服务
    SCM_GOODS("http://test.api.merchantapp.example:8080/goods/", "http://pre.test.api.merchantapp.example:8080/goods/", "https://gnway.merchantapp.example/goods/"),
    //收银统计
    STATISTICS("http://test.api.merchantapp.example/sync-statistics/", "http://pre.test.api.merchantapp.example/sync-statistics/", "https://statis.merchantapp.example/"),
    //还钱相关
    HOST_RETURN_MONEY("http://test.api.merchantapp.example:8080/order-system/", "http://pre.test.api.merchantapp.example:8080/order-system/", "https://gnway.merchantapp.example/order-system/"),
    //下级商家
    SCM_SUB_SHOP("http://test.api.merchantapp.example:8080/v2/user-system/", "http://pre.test.api.merchantapp.example:8080/v2/user-system/", "https://gnway.merchantapp.example/v2/user-system/"),

    O2OService("http://test.api.merchantapp.example/sweep-api/", "http://pre.test.api.merchantapp.example/sweep-api/", "http://scan.order.merchantapp.example/ApiService/"),

    //锁定销量相关接口
    SELLOUT_LOCK("http://test.merchantapp.example:10080/", "http://pre.test.api.merchantapp.example/", "https://gnway.merchantapp.example/"),

    //团购
    TUAN_GOU("http://test.merchantapp.example:10080/", "https://pre-test-web.merchantapp.example/", "https://d2.merchantapp.example/"),

    //微信
    WE_SHOP("http://test.merchantapp.example:10080/blibaoh5/", "https://pre-test-web.merchantapp.example/appweb/", "https://app.merchantapp.example/appweb/"),

    // 会员找回账号密码接口
    JHZF("http://test.merchantapp.example:10080/blibaoh5/", "https://pre-test-web.merchantapp.example/blibaoh5/", "https://app.merchantapp.example/blibaoh5/"),

    //sync接口
    SYSNC_API("https://sync.merchantapp.example/", "https://sync.merchantapp.example/", "https://sync.merchantapp.example/"),

    //收款码消息推送
    MSG_PAY("http://pre.test.web.merchantapp.example/sweep-pay/", "http://pre.test.web.merchantapp.example/sweep-pay/", "http://b2b.merchantapp.example/sweep-pay/"),

    SHORT_MESSAGE("http://test.api.merchantapp.example/ApiService/", "http://pre.test.api.merchantapp.example/ApiService/", "http://openapi.merchantapp.example/ApiService/");
    /**
     * These are the values the environment field may hold; getUrl maps them to the first, second
     * and third constructor argument.
     */
    public static final int TYPE_TEST = 0;
    public static final int TYPE_PRE = 1;
    public static final int TYPE_CLOUD = 2;

    /**
     * Shared by all constants and read on each getUrl call, so set it before base URLs are taken;
     * it starts at TYPE_CLOUD.
     */
    public static int environment = TYPE_CLOUD;

    /**
     * 测试
     */
    private String test;

    /**
     * 预发布
     */
    private String pre;

    /**
     * 云端
     */
    private String cloud;

    UrlEnum(String test, String pre, String cloud) {
        this.test = test;
        this.pre = pre;
        this.cloud = cloud;
    }

    /**
     * Replaces all three addresses of this constant, not just the active one. Each enum constant
     * is a single shared instance, so every later getUrl on it sees the change. For example,
     * calling it on SHOP_SYSTEM while environment is TYPE_PRE makes getUrl return the new second
     * argument.
     */
    public void setUrl(String test, String pre, String cloud) {
        this.test = test;
        this.pre = pre;
        this.cloud = cloud;
    }

    public String getUrl() {
        // Any value other than TYPE_TEST or TYPE_PRE, including out-of-range ones such as 5 or -1,
        // falls to the default branch and yields the cloud address.
        switch (environment) {
            case TYPE_TEST:
                return test;
            case TYPE_PRE:
                return pre;
            default:
                return cloud;
        }
    }
}
