package com.norlarix.blibaomerchant.base;

public class Constant {
    /**
     * 支付宝授权的 target_id (商户自己的请求标识)
     */
    public static final String TARGET_ID = "blibaomerchant";

    /**
     * 最近一次提交的图片识别请求 id, 识别结果按它查询
     */
    public static String REQUESTID_IMG = "";
}
