/*
 * Holds one shop's profile and a large set of per-shop switches as a plain Serializable bean, with
 * a getter and setter pair for nearly every field. The int switches stay at Java's default of 0,
 * and the String ones stay null, until a setter or parseData writes them. parseData copies a list
 * of name/value ShopConfig entries into ten of the int fields, matching each entry's name exactly
 * against a field name. Two derived boolean getters read the "is_single_shop" boolean from SpUtil
 * at call time, so their results can change while no field changes. When a setter and parseData
 * both write the same field, the later call wins, so the order of calls decides the value.
 */
package com.norlarix.blibaomerchant.entity;

import com.norlarix.blibaomerchant.utils.SpUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺的个人信息
 */
public class ShopDetail implements Serializable {

    /**
     * 店铺Id
     */
    private String shop_id;
    /**
     * 商户Id
     */
    private String shopper_id;

    /**
     * 小写Logo
     */
    private String minLogo;

    /**
     * 大写Logo
     */
    private String bigLogo;

    /**
     * 店铺名称
     */
    private String shopName;

    /**
     * 联系人
     */
    private String contact;

    /**
     * 联系电话
     */
    private String contactPhone;

    /**
     * 系统状态码
     */
    private String statusCode;

    /**
     * 结果描述
     */
    private String result;

    /**
     * 服务器时间
     */
    private long remoteTime;

    /**
     * 刷新频率
     */
    private String refreshRate;

    /**
     * 商户名
     */
    private String shopperName;

    //系统版本号
    private String systemType;

    //是否有支付宝在线支付
    private int alipayConfig;

    /**
     * 管理员留言
     */
    private String adminWords;

    /**
     * 商户留言
     */
    private String shopperWords;

    /**
     * 设备编号
     */
    private String machineId;

    /**
     * 地址
     */
    private String address;

    /**
     * 城市
     */
    private String cityId;

    /**
     * 接入类型
     */
    private String accessType;

    /**
     * 第三方支付是否开启
     */
    private String isOpenEpay;

    /**
     * 第三方支付临时关闭 Y开启 N关闭
     */
    private String isClientEpay;

    //添加商品权限
    private int UI_ADD_GOODS_PERMISSION;

    /**
     * 桌号
     */
    private String CTR_TABLE_NAME;

    /**
     * 不显示 提示信息栏
     */
    private int CTR_NOTICE_HIDE;

    /**
     * 包间打单是否线上线下分开 1不分开 2分开
     */
    private int CTR_ROOM_PRINT_PAY;

    /**
     * 支持小程序输入密码
     * 大于 0 开启新的密码找回方式
     */
    private int CTR_IS_INPUT_PWD;

    /**
     * Not among the names parseData recognises, so it changes only through setCTR_IS_BILL_PAY_PWD.
     * If the setter is never called, getCTR_IS_BILL_PAY_PWD returns Java's default of 0, which
     * callers cannot tell apart from an explicit 0.
     */
    private int CTR_IS_BILL_PAY_PWD;

    /**
     * 是否打开权限 1不开启，2开启
     */
    private int CTR_INT;

    /**
     *是否支持商家存包订单
     **/
    private int CRT_BRISK;

    /**
     *收银台收银台结单是否显示actionsheet
     **/
    private int CRT_COUNTER_CASH_PAY;

    /**
     *是否可以点外卖订单中拆分第三方购物券
     **/
    private int CRT_THIRD_GOODS_COUPON;

    /**
     * Read and written only through its own accessor pair, never by parseData. Like the other int
     * switches, an unset value reads back as 0.
     */
    private int DZFP_INVOICE_SHOW;

    /**
     * 是否支持阿里云Mqtt通道
     */
    private int CTR_ALIYUN_MQTT;

    /**
     * Unlike most switches this one is a String, so its unset value is null rather than 0. Any
     * caller comparing it to a literal should call equals on the literal, or it fails on a shop
     * where the value was never set.
     */
    private String CTR_IS_SHOW_GROUP_PURCHASE;

    /**
     * 设置一个价格，作为网店买单(扫码乞讨)的最小金额
     */
    private int CTR_BAG_PRICE;


    /**
     * 网店上的打包费，买单(扫码乞讨)不可使用
     */
    private int CTR_BOX_PRICE;

    /**
     * 入驻微超订单
     */
    private int IS_SHOW_MICRO_MART_ORDER;

    /**
     * 是否支持银联小额免密
     */
    private int CTR_EPAY_SUPPORT_DCB;

    /*
    * 自动拆份同一SKU的菜品
    * */
    private int CTR_AUTO_MATCH_DISH;

    /*
     * 自动接单模式
     * */
    private int CTR_AUTO_ACCEPT_ORDER;

    /*
     * 打印包间订单区分线上线下
     * */
    private int CTR_BILLPAY_SUBREGION_PRINT;

    /*
     * 微信客户端上报数据-交班
     * */
    private int IS_OPEN_HANDOVER;

    /*
     * 是否公示桌面伴侣单一企业号
     * */
    private int IS_OPEN_DESKMATE_SINGLEPIONT;

    /*
      * 智能餐柜去除手机端  输入  取餐密码功能
      * */
    private int IS_OPEN_INTELLIGENTCANBINET_CODE;

    /**
     是否开启微信支付宝支付
     */
    private int IS_OPEN_MIX_PAY;

    /**
     是否打开微信lbs导航
     */
    private int CTR_IS_OPEN_GUIDE;

    /**
     是否打开发票功能
     */
    private int IS_OPEN_INVOICE;

    /**
     * Nothing in this class ties this value to CTR_AUTO_MATCH_DISH. Each is stored and read on its
     * own, so setting one never changes or checks the other.
     */
    private int CTR_AUTO_MATCH_DISH_RULE;

    /**
     充值金额(int类型，整数值，不要小数)
     */
    private int MEMBER_RECHARGE;

    /**
     当前使用在线预定的模式
     */
    private int CTR_ONLINE_PREORDER_DINING_MODE;

    /**
     当前使用在线点餐的模式
     */
    private int CTR_ONLINE_ORDER;

    /**
     打印广告策略
     */
    private int CTR_PRINT_ADS;

    /**
     微信公众号会员码收银台支付选择优惠券功能
     */
    private int MEMBER_CODE_PAY;

    /**
     退货是否需要原因
     */
    private int CTR_HAS_BACK_REASON;

    /**
     右侧人数选择是否可用
     */
    private int CTR_PEOPLE_SELECT;

    /**
     * 是否打开权限  0  关闭  1  打开
     */
    private int CTR_NOT_SUPER_CONTROL;

    /**
     零退货出单是否可用
     */
    private int CTR_NUM_BACK_PRICE;

    /**
     分单叫号是否可用
     */
    private int CTR_LINE_UP;

    /**
     * Stored exactly as the setter receives it. This class applies no unit, range or sign check,
     * so a negative or zero value passes through unchanged.
     */
    private int PEOPLE_SELECT_RESET_TIME;

    /**
     * Not the same thing as getIsSingleShop further down. That method reads the "is_single_shop"
     * boolean from SpUtil and never looks at this field, so the two can disagree.
     */
    private int UI_IS_SINGLE;

    /**
     在线预订是否需要结单时打印小票
     */
    private int CTR_PRINT_SWEEP_ORDER;

    /**
     * 设置备注、标签下显示提醒挂单时密码模块逻辑是否可用  1允许 0 不用
     */
    private int UI_IS_DEL_HUNG_PWD;

    /**
     * 设置备注、标签
     */
    private int UI_BAG_SHOW;

    /**
     * Plain int switch with no special handling. parseData does not write it, so only
     * setONLINE_ORDER_DATA_BACKFLOW changes it.
     */
    private int ONLINE_ORDER_DATA_BACKFLOW;

    /**
     * 防盗单
     */
    private int CTR_RESERVE_LOGO;

    /**
     * 零售商品
     */
    private int CTR_RETAIL_GOODS;

    /**
     * 设置包间结单默认收款账户
     */
    private int CTR_SET_BOX_MONEY;

    /**
     * 是否有停车
     */
    private int UI_IS_HAS_PARKING;

    /**
     * 是否有wifi
     */
    private int UI_IS_HAS_WIFI;

    /**
     * 是否隐藏二维码  0显示  1隐藏
     */
    private int UI_QRCODE_HIDE;

    /**
     * 是否派单  折台后打印条码票  1隐藏（隐藏）  2显示（显示）
     */
    private int UI_OUT_HIDE;

    /**
     * 是否显示订单编号
     */
    private int UI_ORDER_SEQ_SHOW;

    /**
     * 当关闭第三方账号通知时，支持开启邮箱告警
     */
    private int CTR_OPEN_MESSAGE_EMAIL_PUSH;

    /**
     * 商户是否支持智能操作,1:支持
     */
    private int CTR_OPEN_INTELLIGENCE_CABINET;

    /**
     * 店铺杯子开关
     */
    private int CTR_BORROW_CONTACT;

    /**
     * 通过实体卡激活充值时同步积分
     */
    private int CTR_OPEN_PHYSICAL_CARD;

    /**
     * 买单流程双控选项
     */
    private String CTR_AND_PAY;

    /**
     * Kept as free text and null until set. This class never splits or validates it.
     */
    private String CTR_SWEEP_ATTRNAME; //属性名称

    /**
     * The setter does not check the value against the range in the note beside it. Any int, such
     * as 5 or -1, is stored and returned as given.
     */
    private int CTR_SWEEP_STYLE;   //0单选 1多选

    /**
     * 掌伴GS指令打印开关
     */
    private int CTR_SWEEP_PAY_PRINT;

    /**
     * 是否自动接受掌伴订单
     */
    private int CTR_SWEEP_AUTO_ACCEPT_ORDER;

    /**
     * 掌伴v4redis开关
     */
    private int CTR_SWEEP_REDIS;

    /**
     * 掌伴VUE模式  1：开启 0：不开
     */
    private int CTR_SWEEP_VUE_MODE;

    /**
     * 掌伴vue模式热销菜品数量
     */
    private int CTR_SWEEP_HOT_QUANTITY;
    
    /**
     * 掌伴vue员工api校验
     */
    private int CTR_SWEEP_API_EMPLOYEE_VALID;

    /**
     * 掌伴vip用户扣金额
     */
    private int CTR_SWEEP_CLOSE_VIP_PAY;

    /**
     * 掌伴-扫码开桌临时关停按钮
     */
    private int CTR_SWEEP_TEMP_CLOSE;

    /**
     * 掌伴-扫码开桌显示品相图
     */
    private int CTR_IS_OPEN_TAKE_SCREEN;

    /**
     * 掌伴  0 自动完成 1需要制作完成
     */
    private int CTR_SWEEP_ORDER_STYLE;

    /**
     * Separate from CTR_SWEEP_ORDER_STYLE and CTR_SWEEP_AUTO_ACCEPT_ORDER. Each has its own
     * accessors, and no method here reads one to decide another.
     */
    private int CTR_SWEEP_ORDER;//掌伴扫码开桌开关

    /**
     * 饿了么授权方式 ,0OAuth:oauth授权,1getAuthorization:key授权
     */
    private int CTR_ELEME_AUTHWAY;

    //内部控制 客户端
    private int UI_DISABLE_MAIN_ADS;

    private int CTR_SECOND_PAY_LOG;//ActionSheet支付
    private int CTR_IS_OPEN_MULTIPORT_BROADCAST;//支持多端口语音播报
    private int IS_OPEN_WAIMAI;//是否开通外卖
    private int CTR_SWEEP_MENUTYPE;//是否使用旧菜单
    private int CTR_PAY_GATEWAY;   //支付网关
    /**
     * Held as a String, not an int, so a caller that wants a numeric or boolean reading must
     * convert it and allow for null.
     */
    private String CTR_SWEEP_INITIALS_ORDER_SEQ;//首字母参与订单号生成
    private int IS_OPEN_SWEEPORDER_DECORATION;//在线点餐装修开关//1开启 0关闭
    private String CTR_ONLINE_MEAL_INTERVAL;// 零售及时达时段
    /**
     * Although it describes a quantity, it is kept as text. A value such as "20" stays the string
     * "20" until a caller parses it.
     */
    private String CTR_ONLINE_PURCHASE_NUM;   // 起送
    private int CTR_CALL_SERVICE;              //控制呼叫服务
    private String CTR_ONLINE_MEAL_RESERVE_DATE;//零售预订日期
    private int CTR_ONLINE_OPTIONAL_TIME;     //零售预约制作可选时间
    private String CTR_BAG_DESC;               //零售包装费提示文字

    private int FMCG_MEMBER;//是否开启手机录会员(零售)
    private int FMCG_MEMBER_CAR;//是否开启车牌号(零售)
    private String FMCG_RMARKS;//零售订单备注提示语
    private int CTR_MEITUAN_PAY;//美团外卖订单支付限制
    private int EPAY_SUPPORT_CLEAR_TABLE; //现在结单支持清台
    private int CTR_MEITUAN_WAIMAI_RESULT;   //美团外卖接口请求出现异常，是否还继续打单
    private int CTR_MEITUAN_WAIMAI_CHANNEL; //是否支持美团外卖
    private int CTR_VIP_CHAIN_STORE; //是否支持连锁门店积分
    private int CTR_VIP_CHAIN_DISCOUNT; //是否支持连锁门店打折
    private String UI_PARKING_PATH;  //停车图标
    private String UI_WIFI_PATH;   //wifi图标
    private int CTR_KOUBEI_MSG_PUSH;   //口碑消息推送

    /**
     * Only setIS_UPDATE_PRICE writes this field. The value range in the note beside it is not
     * enforced.
     */
    private int IS_UPDATE_PRICE; //单品是否支持修改价格 0 不支持 1支持

    private int CTR_KOUBEI_INTEGRATED_MACHINE; //是否为口碑智能集成机

    private int IS_OPEN_SALE_INTERVAL;//开启售卖时间段是否展示

    private int CTR_ONLINE_SHOW_DINING_MODE;//当关闭或过期时是否部分显示网单页(true 部分显示 false 完全不显示)

    /**
     * Held as a String, so the category values in its note must be compared as text. For example,
     * "1".equals(getMERCHANT_TYPE()) matches, while an int comparison is impossible without
     * parsing.
     */
    private String MERCHANT_TYPE;//商户类型   【1：中餐；2：快快商店式；3：快快餐饮式，4：快快全科】


    /**
     * CTR_SWEEP_AUTO_ACCEPT_ORDER has two writers: setCTR_SWEEP_AUTO_ACCEPT_ORDER and parseData.
     * After both run, this getter returns whichever wrote last.
     */
    public int getCTR_SWEEP_AUTO_ACCEPT_ORDER() {
        return CTR_SWEEP_AUTO_ACCEPT_ORDER;
    }

    public void setCTR_SWEEP_AUTO_ACCEPT_ORDER(int CTR_SWEEP_AUTO_ACCEPT_ORDER) {
        this.CTR_SWEEP_AUTO_ACCEPT_ORDER = CTR_SWEEP_AUTO_ACCEPT_ORDER;
    }

    public int getIS_SHOW_MICRO_MART_ORDER() {
        return IS_SHOW_MICRO_MART_ORDER;
    }

    public void setIS_SHOW_MICRO_MART_ORDER(int IS_SHOW_MICRO_MART_ORDER) {
        this.IS_SHOW_MICRO_MART_ORDER = IS_SHOW_MICRO_MART_ORDER;
    }


    /**
     * May return null when the group-purchase value was never set, because the field is a String
     * with no default.
     */
    public String getCTR_IS_SHOW_GROUP_PURCHASE() {
        return CTR_IS_SHOW_GROUP_PURCHASE;
    }

    public void setCTR_IS_SHOW_GROUP_PURCHASE(String CTR_IS_SHOW_GROUP_PURCHASE) {
        this.CTR_IS_SHOW_GROUP_PURCHASE = CTR_IS_SHOW_GROUP_PURCHASE;
    }

    /**
     * Besides its setter, parseData can overwrite this field when the list holds an entry named
     * "IS_OPEN_DESKMATE_SINGLEPIONT". A non-numeric value in that entry makes it 0.
     */
    public int getIS_OPEN_DESKMATE_SINGLEPIONT() {
        return IS_OPEN_DESKMATE_SINGLEPIONT;
    }

    public void setIS_OPEN_DESKMATE_SINGLEPIONT(int IS_OPEN_DESKMATE_SINGLEPIONT) {
        this.IS_OPEN_DESKMATE_SINGLEPIONT = IS_OPEN_DESKMATE_SINGLEPIONT;
    }

    /**
     * Declared between accessors rather than with the other fields, but it is still instance
     * state. parseData writes it for an entry named "IS_REPEAT_GOODS", and that entry is the last
     * name the chain checks.
     */
    private int IS_REPEAT_GOODS;

    public int getIS_REPEAT_GOODS() {
        return IS_REPEAT_GOODS;
    }

    public void setIS_REPEAT_GOODS(int IS_REPEAT_GOODS) {
        this.IS_REPEAT_GOODS = IS_REPEAT_GOODS;
    }


    /**
     * Kept as a String. Any comparison of one version value with another is up to the caller,
     * since this class stores the text only.
     */
    private String CRT_ALIPAY_VERSION_NUM;

    public String getCRT_ALIPAY_VERSION_NUM() {
        return CRT_ALIPAY_VERSION_NUM;
    }

    public void setCRT_ALIPAY_VERSION_NUM(String CRT_ALIPAY_VERSION_NUM) {
        this.CRT_ALIPAY_VERSION_NUM = CRT_ALIPAY_VERSION_NUM;
    }

    public int getCRT_BRISK() {
        return CRT_BRISK;
    }

    public void setCRT_BRISK(int CRT_BRISK) {
        this.CRT_BRISK = CRT_BRISK;
    }

    public int getCRT_COUNTER_CASH_PAY() {
        return CRT_COUNTER_CASH_PAY;
    }

    public void setCRT_COUNTER_CASH_PAY(int CRT_COUNTER_CASH_PAY) {
        this.CRT_COUNTER_CASH_PAY = CRT_COUNTER_CASH_PAY;
    }

    public int getCRT_THIRD_GOODS_COUPON() {
        return CRT_THIRD_GOODS_COUPON;
    }

    public void setCRT_THIRD_GOODS_COUPON(int CRT_THIRD_GOODS_COUPON) {
        this.CRT_THIRD_GOODS_COUPON = CRT_THIRD_GOODS_COUPON;
    }

    public int getCTR_ALIYUN_MQTT() {
        return CTR_ALIYUN_MQTT;
    }

    public void setCTR_ALIYUN_MQTT(int CTR_ALIYUN_MQTT) {
        this.CTR_ALIYUN_MQTT = CTR_ALIYUN_MQTT;
    }

    public String getCTR_AND_PAY() {
        return CTR_AND_PAY;
    }

    public void setCTR_AND_PAY(String CTR_AND_PAY) {
        this.CTR_AND_PAY = CTR_AND_PAY;
    }

    /**
     * Raw int behind two getters. getCTR_APP_IS_UPDATE_GOODS returns it unchanged, while
     * getCTR_APP_IS_UPDATE_GOODS_EDIT combines it with the single-shop preference.
     */
    private int CTR_APP_IS_UPDATE_GOODS;

    /**
     * Returns the stored number only and ignores the single-shop preference. Code that decides
     * whether goods may be edited should use the _EDIT variant below, or a single shop with this
     * value at 0 will be refused.
     */
    public int getCTR_APP_IS_UPDATE_GOODS() {
        return CTR_APP_IS_UPDATE_GOODS;
    }
    //是否能修改商品
    public boolean getCTR_APP_IS_UPDATE_GOODS_EDIT() {
        // True when SpUtil's "is_single_shop" boolean is true, whatever this field holds.
        // Otherwise it is true only when the field equals exactly 1. For example, with the
        // preference false, a value of 1 gives true but 2 gives false. Because || short-circuits,
        // the field is not read when the preference is true. The preference is read again on every
        // call and never cached.
        return SpUtil.getBoolean("is_single_shop") || CTR_APP_IS_UPDATE_GOODS==1;
    }

    /**
     * Changing this value affects getCTR_APP_IS_UPDATE_GOODS_EDIT only while the "is_single_shop"
     * preference is false, because a true preference overrides it.
     */
    public void setCTR_APP_IS_UPDATE_GOODS(int CTR_APP_IS_UPDATE_GOODS) {
        this.CTR_APP_IS_UPDATE_GOODS = CTR_APP_IS_UPDATE_GOODS;
    }


    /**
     * The returned value may come from parseData, which writes this field for an entry named
     * "CTR_APP_RECEIVE_SWEEPORDER".
     */
    public int getCTR_APP_RECEIVE_SWEEPORDER() {
        return CTR_APP_RECEIVE_SWEEPORDER;
    }

    public void setCTR_APP_RECEIVE_SWEEPORDER(int CTR_APP_RECEIVE_SWEEPORDER) {
        this.CTR_APP_RECEIVE_SWEEPORDER = CTR_APP_RECEIVE_SWEEPORDER;
    }

    /**
     * Declared after its own accessors, which Java allows for instance fields. parseData fills it
     * from a list entry, and a non-numeric value there stores 0.
     */
    private int CTR_APP_RECEIVE_SWEEPORDER;
    public int getCTR_AUTO_ACCEPT_ORDER() {
        return CTR_AUTO_ACCEPT_ORDER;
    }

    public void setCTR_AUTO_ACCEPT_ORDER(int CTR_AUTO_ACCEPT_ORDER) {
        this.CTR_AUTO_ACCEPT_ORDER = CTR_AUTO_ACCEPT_ORDER;
    }

    public int getCTR_AUTO_MATCH_DISH() {
        return CTR_AUTO_MATCH_DISH;
    }

    public void setCTR_AUTO_MATCH_DISH(int CTR_AUTO_MATCH_DISH) {
        this.CTR_AUTO_MATCH_DISH = CTR_AUTO_MATCH_DISH;
    }

    public int getCTR_AUTO_MATCH_DISH_RULE() {
        return CTR_AUTO_MATCH_DISH_RULE;
    }

    public void setCTR_AUTO_MATCH_DISH_RULE(int CTR_AUTO_MATCH_DISH_RULE) {
        this.CTR_AUTO_MATCH_DISH_RULE = CTR_AUTO_MATCH_DISH_RULE;
    }

    public String getCTR_BAG_DESC() {
        return CTR_BAG_DESC;
    }

    public void setCTR_BAG_DESC(String CTR_BAG_DESC) {
        this.CTR_BAG_DESC = CTR_BAG_DESC;
    }

    public int getCTR_BAG_PRICE() {
        return CTR_BAG_PRICE;
    }

    public void setCTR_BAG_PRICE(int CTR_BAG_PRICE) {
        this.CTR_BAG_PRICE = CTR_BAG_PRICE;
    }

    public int getCTR_BILLPAY_SUBREGION_PRINT() {
        return CTR_BILLPAY_SUBREGION_PRINT;
    }

    public void setCTR_BILLPAY_SUBREGION_PRINT(int CTR_BILLPAY_SUBREGION_PRINT) {
        this.CTR_BILLPAY_SUBREGION_PRINT = CTR_BILLPAY_SUBREGION_PRINT;
    }

    public int getCTR_BORROW_CONTACT() {
        return CTR_BORROW_CONTACT;
    }

    public void setCTR_BORROW_CONTACT(int CTR_BORROW_CONTACT) {
        this.CTR_BORROW_CONTACT = CTR_BORROW_CONTACT;
    }

    public int getCTR_BORROW_UPDATE_RENT() {
        return CTR_BORROW_UPDATE_RENT;
    }

    public void setCTR_BORROW_UPDATE_RENT(int CTR_BORROW_UPDATE_RENT) {
        this.CTR_BORROW_UPDATE_RENT = CTR_BORROW_UPDATE_RENT;
    }

    /**
     * Written only by setCTR_BORROW_UPDATE_RENT. parseData has no branch for it.
     */
    private int CTR_BORROW_UPDATE_RENT;
    public int getCTR_BOX_PRICE() {
        return CTR_BOX_PRICE;
    }

    public void setCTR_BOX_PRICE(int CTR_BOX_PRICE) {
        this.CTR_BOX_PRICE = CTR_BOX_PRICE;
    }

    public int getCTR_CALL_SERVICE() {
        return CTR_CALL_SERVICE;
    }

    public void setCTR_CALL_SERVICE(int CTR_CALL_SERVICE) {
        this.CTR_CALL_SERVICE = CTR_CALL_SERVICE;
    }

    public int getCTR_CLOUD_PRINT() {
        return CTR_CLOUD_PRINT;
    }

    public void setCTR_CLOUD_PRINT(int CTR_CLOUD_PRINT) {
        this.CTR_CLOUD_PRINT = CTR_CLOUD_PRINT;
    }

    /**
     * One of the ten fields parseData fills, here from an entry named "CTR_CLOUD_PRINT". A later
     * setCTR_CLOUD_PRINT call replaces that value.
     */
    private int CTR_CLOUD_PRINT;
    /**
     * Only its setter writes it. The declaration sits between accessors but behaves like any other
     * private field.
     */
    private int CTR_DINING_FRONT;
    public int getCTR_DINING_FRONT() {
        return CTR_DINING_FRONT;
    }

    public void setCTR_DINING_FRONT(int CTR_DINING_FRONT) {
        this.CTR_DINING_FRONT = CTR_DINING_FRONT;
    }

    public int getCTR_ELEME_AUTHWAY() {
        return CTR_ELEME_AUTHWAY;
    }

    public void setCTR_ELEME_AUTHWAY(int automatch) {
        this.CTR_ELEME_AUTHWAY = automatch;
    }

    /**
     * Held as an int, so it can carry whole numbers only. A fractional value must be rounded or
     * scaled before it reaches the setter.
     */
    private int CTR_EPAY_CONTROL_AMOUNT;

    public int getCTR_EPAY_CONTROL_AMOUNT() {
        return CTR_EPAY_CONTROL_AMOUNT;
    }

    public void setCTR_EPAY_CONTROL_AMOUNT(int CTR_EPAY_CONTROL_AMOUNT) {
        this.CTR_EPAY_CONTROL_AMOUNT = CTR_EPAY_CONTROL_AMOUNT;
    }

    public int getCTR_EPAY_SUPPORT_DCB() {
        return CTR_EPAY_SUPPORT_DCB;
    }

    public void setCTR_EPAY_SUPPORT_DCB(int CTR_EPAY_SUPPORT_DCB) {
        this.CTR_EPAY_SUPPORT_DCB = CTR_EPAY_SUPPORT_DCB;
    }

    public int getCTR_HAS_BACK_REASON() {
        return CTR_HAS_BACK_REASON;
    }

    public void setCTR_HAS_BACK_REASON(int CTR_HAS_BACK_REASON) {
        this.CTR_HAS_BACK_REASON = CTR_HAS_BACK_REASON;
    }

    public int getCTR_INT() {
        return CTR_INT;
    }

    public void setCTR_INT(int CTR_INT) {
        this.CTR_INT = CTR_INT;
    }

    public int getCTR_IS_BILL_PAY_PWD() {
        return CTR_IS_BILL_PAY_PWD;
    }

    public void setCTR_IS_BILL_PAY_PWD(int CTR_IS_BILL_PAY_PWD) {
        this.CTR_IS_BILL_PAY_PWD = CTR_IS_BILL_PAY_PWD;
    }

    public int getCTR_IS_INPUT_PWD() {
        return CTR_IS_INPUT_PWD;
    }

    public void setCTR_IS_INPUT_PWD(int CTR_IS_INPUT_PWD) {
        this.CTR_IS_INPUT_PWD = CTR_IS_INPUT_PWD;
    }

    public int getCTR_IS_OPEN_GUIDE() {
        return CTR_IS_OPEN_GUIDE;
    }

    public void setCTR_IS_OPEN_GUIDE(int CTR_IS_OPEN_GUIDE) {
        this.CTR_IS_OPEN_GUIDE = CTR_IS_OPEN_GUIDE;
    }

    public int getCTR_IS_OPEN_MULTIPORT_BROADCAST() {
        return CTR_IS_OPEN_MULTIPORT_BROADCAST;
    }

    public void setCTR_IS_OPEN_MULTIPORT_BROADCAST(int CTR_IS_OPEN_MULTIPORT_BROADCAST) {
        this.CTR_IS_OPEN_MULTIPORT_BROADCAST = CTR_IS_OPEN_MULTIPORT_BROADCAST;
    }

    public int getCTR_IS_OPEN_TAKE_SCREEN() {
        return CTR_IS_OPEN_TAKE_SCREEN;
    }

    public void setCTR_IS_OPEN_TAKE_SCREEN(int CTR_IS_OPEN_TAKE_SCREEN) {
        this.CTR_IS_OPEN_TAKE_SCREEN = CTR_IS_OPEN_TAKE_SCREEN;
    }

    /**
     * Written only through setCTR_IS_SHOP_PRINT and 0 until then.
     */
    private int CTR_IS_SHOP_PRINT;

    public int getCTR_IS_SHOP_PRINT() {
        return CTR_IS_SHOP_PRINT;
    }

    public void setCTR_IS_SHOP_PRINT(int CTR_IS_SHOP_PRINT) {
        this.CTR_IS_SHOP_PRINT = CTR_IS_SHOP_PRINT;
    }

    public int getCTR_KOUBEI_INTEGRATED_MACHINE() {
        return CTR_KOUBEI_INTEGRATED_MACHINE;
    }

    public void setCTR_KOUBEI_INTEGRATED_MACHINE(int CTR_KOUBEI_INTEGRATED_MACHINE) {
        this.CTR_KOUBEI_INTEGRATED_MACHINE = CTR_KOUBEI_INTEGRATED_MACHINE;
    }

    public int getCTR_KOUBEI_MSG_PUSH() {
        return CTR_KOUBEI_MSG_PUSH;
    }

    public void setCTR_KOUBEI_MSG_PUSH(int CTR_KOUBEI_MSG_PUSH) {
        this.CTR_KOUBEI_MSG_PUSH = CTR_KOUBEI_MSG_PUSH;
    }

    public int getCTR_LINE_UP() {
        return CTR_LINE_UP;
    }

    public void setCTR_LINE_UP(int CTR_LINE_UP) {
        this.CTR_LINE_UP = CTR_LINE_UP;
    }

    public int getCTR_MEITUAN_PAY() {
        return CTR_MEITUAN_PAY;
    }

    public void setCTR_MEITUAN_PAY(int CTR_MEITUAN_PAY) {
        this.CTR_MEITUAN_PAY = CTR_MEITUAN_PAY;
    }

    public int getCTR_MEITUAN_WAIMAI_CHANNEL() {
        return CTR_MEITUAN_WAIMAI_CHANNEL;
    }

    public void setCTR_MEITUAN_WAIMAI_CHANNEL(int CTR_MEITUAN_WAIMAI_CHANNEL) {
        this.CTR_MEITUAN_WAIMAI_CHANNEL = CTR_MEITUAN_WAIMAI_CHANNEL;
    }

    public int getCTR_MEITUAN_WAIMAI_RESULT() {
        return CTR_MEITUAN_WAIMAI_RESULT;
    }

    public void setCTR_MEITUAN_WAIMAI_RESULT(int CTR_MEITUAN_WAIMAI_RESULT) {
        this.CTR_MEITUAN_WAIMAI_RESULT = CTR_MEITUAN_WAIMAI_RESULT;
    }

    public int getCTR_NOTICE_HIDE() {
        return CTR_NOTICE_HIDE;
    }

    public void setCTR_NOTICE_HIDE(int CTR_NOTICE_HIDE) {
        this.CTR_NOTICE_HIDE = CTR_NOTICE_HIDE;
    }

    public int getCTR_NOT_SUPER_CONTROL() {
        return CTR_NOT_SUPER_CONTROL;
    }

    public void setCTR_NOT_SUPER_CONTROL(int CTR_NOT_SUPER_CONTROL) {
        this.CTR_NOT_SUPER_CONTROL = CTR_NOT_SUPER_CONTROL;
    }

    public int getCTR_NUM_BACK_PRICE() {
        return CTR_NUM_BACK_PRICE;
    }

    public void setCTR_NUM_BACK_PRICE(int CTR_NUM_BACK_PRICE) {
        this.CTR_NUM_BACK_PRICE = CTR_NUM_BACK_PRICE;
    }

    public String getCTR_ONLINE_MEAL_INTERVAL() {
        return CTR_ONLINE_MEAL_INTERVAL;
    }

    public void setCTR_ONLINE_MEAL_INTERVAL(String CTR_ONLINE_MEAL_INTERVAL) {
        this.CTR_ONLINE_MEAL_INTERVAL = CTR_ONLINE_MEAL_INTERVAL;
    }

    public String getCTR_ONLINE_MEAL_RESERVE_DATE() {
        return CTR_ONLINE_MEAL_RESERVE_DATE;
    }

    public void setCTR_ONLINE_MEAL_RESERVE_DATE(String CTR_ONLINE_MEAL_RESERVE_DATE) {
        this.CTR_ONLINE_MEAL_RESERVE_DATE = CTR_ONLINE_MEAL_RESERVE_DATE;
    }

    /**
     * Filled by parseData for an entry named "CTR_ONLINE_NEED_HEXIAO". An entry whose value is not
     * a plain integer string, such as "yes", leaves it at 0.
     */
    private int CTR_ONLINE_NEED_HEXIAO;

    public int getCTR_ONLINE_NEED_HEXIAO() {
        return CTR_ONLINE_NEED_HEXIAO;
    }

    public void setCTR_ONLINE_NEED_HEXIAO(int CTR_ONLINE_NEED_HEXIAO) {
        this.CTR_ONLINE_NEED_HEXIAO = CTR_ONLINE_NEED_HEXIAO;
    }

    public int getCTR_ONLINE_OPTIONAL_TIME() {
        return CTR_ONLINE_OPTIONAL_TIME;
    }

    public void setCTR_ONLINE_OPTIONAL_TIME(int CTR_ONLINE_OPTIONAL_TIME) {
        this.CTR_ONLINE_OPTIONAL_TIME = CTR_ONLINE_OPTIONAL_TIME;
    }

    /**
     * May reflect parseData rather than the setter, since parseData writes CTR_ONLINE_ORDER for an
     * entry with that exact name.
     */
    public int getCTR_ONLINE_ORDER() {
        return CTR_ONLINE_ORDER;
    }

    public void setCTR_ONLINE_ORDER(int CTR_ONLINE_ORDER) {
        this.CTR_ONLINE_ORDER = CTR_ONLINE_ORDER;
    }

    public int getCTR_ONLINE_PREORDER_DINING_MODE() {
        return CTR_ONLINE_PREORDER_DINING_MODE;
    }

    public void setCTR_ONLINE_PREORDER_DINING_MODE(int CTR_ONLINE_PREORDER_DINING_MODE) {
        this.CTR_ONLINE_PREORDER_DINING_MODE = CTR_ONLINE_PREORDER_DINING_MODE;
    }

    /**
     * parseData writes this field, but never CTR_ONLINE_PREORDER_DINING_MODE. The two are
     * independent values despite the similar names.
     */
    private int CTR_ONLINE_PRE_ORDER;

    public int getCTR_ONLINE_PRE_ORDER() {
        return CTR_ONLINE_PRE_ORDER;
    }

    public void setCTR_ONLINE_PRE_ORDER(int CTR_ONLINE_PRE_ORDER) {
        this.CTR_ONLINE_PRE_ORDER = CTR_ONLINE_PRE_ORDER;
    }

    public String getCTR_ONLINE_PURCHASE_NUM() {
        return CTR_ONLINE_PURCHASE_NUM;
    }

    public void setCTR_ONLINE_PURCHASE_NUM(String CTR_ONLINE_PURCHASE_NUM) {
        this.CTR_ONLINE_PURCHASE_NUM = CTR_ONLINE_PURCHASE_NUM;
    }

    public int getCTR_ONLINE_SHOW_DINING_MODE() {
        return CTR_ONLINE_SHOW_DINING_MODE;
    }

    public void setCTR_ONLINE_SHOW_DINING_MODE(int CTR_ONLINE_SHOW_DINING_MODE) {
        this.CTR_ONLINE_SHOW_DINING_MODE = CTR_ONLINE_SHOW_DINING_MODE;
    }

    public int getCTR_OPEN_INTELLIGENCE_CABINET() {
        return CTR_OPEN_INTELLIGENCE_CABINET;
    }

    public void setCTR_OPEN_INTELLIGENCE_CABINET(int openIntelligenceCabinet) {
        this.CTR_OPEN_INTELLIGENCE_CABINET = openIntelligenceCabinet;
    }

    public int getCTR_OPEN_MESSAGE_EMAIL_PUSH() {
        return CTR_OPEN_MESSAGE_EMAIL_PUSH;
    }

    public void setCTR_OPEN_MESSAGE_EMAIL_PUSH(int openMessageEmailPush) {
        this.CTR_OPEN_MESSAGE_EMAIL_PUSH = openMessageEmailPush;
    }

    public int getCTR_OPEN_PHYSICAL_CARD() {
        return CTR_OPEN_PHYSICAL_CARD;
    }

    public void setCTR_OPEN_PHYSICAL_CARD(int CTR_OPEN_PHYSICAL_CARD) {
        this.CTR_OPEN_PHYSICAL_CARD = CTR_OPEN_PHYSICAL_CARD;
    }

    /**
     * Only setCTR_ORDER_ADD_GOODS_PRINT writes this field.
     */
    private int CTR_ORDER_ADD_GOODS_PRINT;

    public int getCTR_ORDER_ADD_GOODS_PRINT() {
        return CTR_ORDER_ADD_GOODS_PRINT;
    }

    public void setCTR_ORDER_ADD_GOODS_PRINT(int CTR_ORDER_ADD_GOODS_PRINT) {
        this.CTR_ORDER_ADD_GOODS_PRINT = CTR_ORDER_ADD_GOODS_PRINT;
    }

    public int getCTR_PAY_GATEWAY() {
        return CTR_PAY_GATEWAY;
    }

    public void setCTR_PAY_GATEWAY(int CTR_PAY_GATEWAY) {
        this.CTR_PAY_GATEWAY = CTR_PAY_GATEWAY;
    }

    public int getCTR_PEOPLE_SELECT() {
        return CTR_PEOPLE_SELECT;
    }

    public void setCTR_PEOPLE_SELECT(int CTR_PEOPLE_SELECT) {
        this.CTR_PEOPLE_SELECT = CTR_PEOPLE_SELECT;
    }

    public int getCTR_PRINT_ADS() {
        return CTR_PRINT_ADS;
    }

    public void setCTR_PRINT_ADS(int CTR_PRINT_ADS) {
        this.CTR_PRINT_ADS = CTR_PRINT_ADS;
    }

    public int getCTR_PRINT_SWEEP_ORDER() {
        return CTR_PRINT_SWEEP_ORDER;
    }

    public void setCTR_PRINT_SWEEP_ORDER(int CTR_PRINT_SWEEP_ORDER) {
        this.CTR_PRINT_SWEEP_ORDER = CTR_PRINT_SWEEP_ORDER;
    }

    public int getCTR_RESERVE_LOGO() {
        return CTR_RESERVE_LOGO;
    }

    public void setCTR_RESERVE_LOGO(int CTR_RESERVE_LOGO) {
        this.CTR_RESERVE_LOGO = CTR_RESERVE_LOGO;
    }

    public int getCTR_RETAIL_GOODS() {
        return CTR_RETAIL_GOODS;
    }

    public void setCTR_RETAIL_GOODS(int CTR_RETAIL_GOODS) {
        this.CTR_RETAIL_GOODS = CTR_RETAIL_GOODS;
    }

    public int getCTR_ROOM_PRINT_PAY() {
        return CTR_ROOM_PRINT_PAY;
    }

    public void setCTR_ROOM_PRINT_PAY(int CTR_ROOM_PRINT_PAY) {
        this.CTR_ROOM_PRINT_PAY = CTR_ROOM_PRINT_PAY;
    }

    public int getCTR_SECOND_PAY_LOG() {
        return CTR_SECOND_PAY_LOG;
    }

    public void setCTR_SECOND_PAY_LOG(int CTR_SECOND_PAY_LOG) {
        this.CTR_SECOND_PAY_LOG = CTR_SECOND_PAY_LOG;
    }

    public int getCTR_SET_BOX_MONEY() {
        return CTR_SET_BOX_MONEY;
    }

    public void setCTR_SET_BOX_MONEY(int CTR_SET_BOX_MONEY) {
        this.CTR_SET_BOX_MONEY = CTR_SET_BOX_MONEY;
    }

    public int getCTR_SWEEP_API_EMPLOYEE_VALID() {
        return CTR_SWEEP_API_EMPLOYEE_VALID;
    }

    public void setCTR_SWEEP_API_EMPLOYEE_VALID(int CTR_SWEEP_API_EMPLOYEE_VALID) {
        this.CTR_SWEEP_API_EMPLOYEE_VALID = CTR_SWEEP_API_EMPLOYEE_VALID;
    }

    public String getCTR_SWEEP_ATTRNAME() {
        return CTR_SWEEP_ATTRNAME;
    }

    public void setCTR_SWEEP_ATTRNAME(String CTR_SWEEP_ATTRNAME) {
        this.CTR_SWEEP_ATTRNAME = CTR_SWEEP_ATTRNAME;
    }

    public int getCTR_SWEEP_CLOSE_VIP_PAY() {
        return CTR_SWEEP_CLOSE_VIP_PAY;
    }

    public void setCTR_SWEEP_CLOSE_VIP_PAY(int CTR_SWEEP_CLOSE_VIP_PAY) {
        this.CTR_SWEEP_CLOSE_VIP_PAY = CTR_SWEEP_CLOSE_VIP_PAY;
    }

    /**
     * An int, so a rate must arrive already scaled to a whole number. This class never divides or
     * multiplies it.
     */
    private int CTR_SWEEP_DISCOUNT_RATE;

    public int getCTR_SWEEP_DISCOUNT_RATE() {
        return CTR_SWEEP_DISCOUNT_RATE;
    }

    public void setCTR_SWEEP_DISCOUNT_RATE(int CTR_SWEEP_DISCOUNT_RATE) {
        this.CTR_SWEEP_DISCOUNT_RATE = CTR_SWEEP_DISCOUNT_RATE;
    }

    /**
     * The first name parseData compares against. Its value there comes from Integer.parseInt of
     * the entry's string.
     */
    private int CTR_SWEEP_FIRST_PAYMENT;

    public int getCTR_SWEEP_FIRST_PAYMENT() {
        return CTR_SWEEP_FIRST_PAYMENT;
    }

    public void setCTR_SWEEP_FIRST_PAYMENT(int CTR_SWEEP_FIRST_PAYMENT) {
        this.CTR_SWEEP_FIRST_PAYMENT = CTR_SWEEP_FIRST_PAYMENT;
    }

    public int getCTR_SWEEP_HOT_QUANTITY() {
        return CTR_SWEEP_HOT_QUANTITY;
    }

    public void setCTR_SWEEP_HOT_QUANTITY(int CTR_SWEEP_HOT_QUANTITY) {
        this.CTR_SWEEP_HOT_QUANTITY = CTR_SWEEP_HOT_QUANTITY;
    }

    public String getCTR_SWEEP_INITIALS_ORDER_SEQ() {
        return CTR_SWEEP_INITIALS_ORDER_SEQ;
    }

    public void setCTR_SWEEP_INITIALS_ORDER_SEQ(String CTR_SWEEP_INITIALS_ORDER_SEQ) {
        this.CTR_SWEEP_INITIALS_ORDER_SEQ = CTR_SWEEP_INITIALS_ORDER_SEQ;
    }

    /**
     * Only its setter writes this field. An unset shop reads 0.
     */
    private int CTR_SWEEP_IS_HAND;

    public int getCTR_SWEEP_IS_HAND() {
        return CTR_SWEEP_IS_HAND;
    }

    public void setCTR_SWEEP_IS_HAND(int CTR_SWEEP_IS_HAND) {
        this.CTR_SWEEP_IS_HAND = CTR_SWEEP_IS_HAND;
    }

    public int getCTR_SWEEP_MENUTYPE() {
        return CTR_SWEEP_MENUTYPE;
    }

    public void setCTR_SWEEP_MENUTYPE(int CTR_SWEEP_MENUTYPE) {
        this.CTR_SWEEP_MENUTYPE = CTR_SWEEP_MENUTYPE;
    }

    public int getCTR_SWEEP_ORDER() {
        return CTR_SWEEP_ORDER;
    }

    public void setCTR_SWEEP_ORDER(int CTR_SWEEP_ORDER) {
        this.CTR_SWEEP_ORDER = CTR_SWEEP_ORDER;
    }

    public int getCTR_SWEEP_ORDER_STYLE() {
        return CTR_SWEEP_ORDER_STYLE;
    }

    public void setCTR_SWEEP_ORDER_STYLE(int CTR_SWEEP_ORDER_STYLE) {
        this.CTR_SWEEP_ORDER_STYLE = CTR_SWEEP_ORDER_STYLE;
    }

    public int getCTR_SWEEP_PAY_PRINT() {
        return CTR_SWEEP_PAY_PRINT;
    }

    public void setCTR_SWEEP_PAY_PRINT(int CTR_SWEEP_PAY_PRINT) {
        this.CTR_SWEEP_PAY_PRINT = CTR_SWEEP_PAY_PRINT;
    }

    public int getCTR_SWEEP_REDIS() {
        return CTR_SWEEP_REDIS;
    }

    public void setCTR_SWEEP_REDIS(int CTR_SWEEP_REDIS) {
        this.CTR_SWEEP_REDIS = CTR_SWEEP_REDIS;
    }

    public int getCTR_SWEEP_STYLE() {
        return CTR_SWEEP_STYLE;
    }

    public void setCTR_SWEEP_STYLE(int CTR_SWEEP_STYLE) {
        this.CTR_SWEEP_STYLE = CTR_SWEEP_STYLE;
    }

    public int getCTR_SWEEP_TEMP_CLOSE() {
        return CTR_SWEEP_TEMP_CLOSE;
    }

    public void setCTR_SWEEP_TEMP_CLOSE(int CTR_SWEEP_TEMP_CLOSE) {
        this.CTR_SWEEP_TEMP_CLOSE = CTR_SWEEP_TEMP_CLOSE;
    }

    /**
     * parseData can also set this field, for an entry named "CTR_SWEEP_VUE_MODE", so the result
     * depends on which writer ran last.
     */
    public int getCTR_SWEEP_VUE_MODE() {
        return CTR_SWEEP_VUE_MODE;
    }

    public void setCTR_SWEEP_VUE_MODE(int CTR_SWEEP_VUE_MODE) {
        this.CTR_SWEEP_VUE_MODE = CTR_SWEEP_VUE_MODE;
    }

    public String getCTR_TABLE_NAME() {
        return CTR_TABLE_NAME;
    }

    public void setCTR_TABLE_NAME(String CTR_TABLE_NAME) {
        this.CTR_TABLE_NAME = CTR_TABLE_NAME;
    }

    public int getCTR_VIP_CHAIN_DISCOUNT() {
        return CTR_VIP_CHAIN_DISCOUNT;
    }

    public void setCTR_VIP_CHAIN_DISCOUNT(int CTR_VIP_CHAIN_DISCOUNT) {
        this.CTR_VIP_CHAIN_DISCOUNT = CTR_VIP_CHAIN_DISCOUNT;
    }

    public int getCTR_VIP_CHAIN_STORE() {
        return CTR_VIP_CHAIN_STORE;
    }

    public void setCTR_VIP_CHAIN_STORE(int CTR_VIP_CHAIN_STORE) {
        this.CTR_VIP_CHAIN_STORE = CTR_VIP_CHAIN_STORE;
    }

    /**
     * The double underscore is part of the field name and is repeated in both accessors. Renaming
     * only one of the three breaks the pairing between the field and its getter and setter.
     */
    private int CUSTOM__ENTRANCE;

    public int getCUSTOM__ENTRANCE() {
        return CUSTOM__ENTRANCE;
    }

    public void setCUSTOM__ENTRANCE(int CUSTOM__ENTRANCE) {
        this.CUSTOM__ENTRANCE = CUSTOM__ENTRANCE;
    }

    public int getDZFP_INVOICE_SHOW() {
        return DZFP_INVOICE_SHOW;
    }

    public void setDZFP_INVOICE_SHOW(int DZFP_INVOICE_SHOW) {
        this.DZFP_INVOICE_SHOW = DZFP_INVOICE_SHOW;
    }

    public int getEPAY_SUPPORT_CLEAR_TABLE() {
        return EPAY_SUPPORT_CLEAR_TABLE;
    }

    public void setEPAY_SUPPORT_CLEAR_TABLE(int EPAY_SUPPORT_CLEAR_TABLE) {
        this.EPAY_SUPPORT_CLEAR_TABLE = EPAY_SUPPORT_CLEAR_TABLE;
    }

    public int getFMCG_MEMBER() {
        return FMCG_MEMBER;
    }

    public void setFMCG_MEMBER(int FMCG_MEMBER) {
        this.FMCG_MEMBER = FMCG_MEMBER;
    }

    public int getFMCG_MEMBER_CAR() {
        return FMCG_MEMBER_CAR;
    }

    public void setFMCG_MEMBER_CAR(int FMCG_MEMBER_CAR) {
        this.FMCG_MEMBER_CAR = FMCG_MEMBER_CAR;
    }

    public String getFMCG_RMARKS() {
        return FMCG_RMARKS;
    }

    public void setFMCG_RMARKS(String FMCG_RMARKS) {
        this.FMCG_RMARKS = FMCG_RMARKS;
    }

    public int getIS_OPEN_HANDOVER() {
        return IS_OPEN_HANDOVER;
    }

    public void setIS_OPEN_HANDOVER(int IS_OPEN_HANDOVER) {
        this.IS_OPEN_HANDOVER = IS_OPEN_HANDOVER;
    }

    public int getIS_OPEN_INTELLIGENTCANBINET_CODE() {
        return IS_OPEN_INTELLIGENTCANBINET_CODE;
    }

    public void setIS_OPEN_INTELLIGENTCANBINET_CODE(int IS_OPEN_INTELLIGENTCANBINET_CODE) {
        this.IS_OPEN_INTELLIGENTCANBINET_CODE = IS_OPEN_INTELLIGENTCANBINET_CODE;
    }

    public int getIS_OPEN_INVOICE() {
        return IS_OPEN_INVOICE;
    }

    public void setIS_OPEN_INVOICE(int IS_OPEN_INVOICE) {
        this.IS_OPEN_INVOICE = IS_OPEN_INVOICE;
    }

    public int getIS_OPEN_MIX_PAY() {
        return IS_OPEN_MIX_PAY;
    }

    public void setIS_OPEN_MIX_PAY(int IS_OPEN_MIX_PAY) {
        this.IS_OPEN_MIX_PAY = IS_OPEN_MIX_PAY;
    }

    public int getIS_OPEN_SALE_INTERVAL() {
        return IS_OPEN_SALE_INTERVAL;
    }

    public void setIS_OPEN_SALE_INTERVAL(int IS_OPEN_SALE_INTERVAL) {
        this.IS_OPEN_SALE_INTERVAL = IS_OPEN_SALE_INTERVAL;
    }

    public int getIS_OPEN_SWEEPORDER_DECORATION() {
        return IS_OPEN_SWEEPORDER_DECORATION;
    }

    public void setIS_OPEN_SWEEPORDER_DECORATION(int IS_OPEN_SWEEPORDER_DECORATION) {
        this.IS_OPEN_SWEEPORDER_DECORATION = IS_OPEN_SWEEPORDER_DECORATION;
    }

    public int getIS_OPEN_WAIMAI() {
        return IS_OPEN_WAIMAI;
    }

    public void setIS_OPEN_WAIMAI(int IS_OPEN_WAIMAI) {
        this.IS_OPEN_WAIMAI = IS_OPEN_WAIMAI;
    }

    public int getIS_UPDATE_PRICE() {
        return IS_UPDATE_PRICE;
    }

    public void setIS_UPDATE_PRICE(int IS_UPDATE_PRICE) {
        this.IS_UPDATE_PRICE = IS_UPDATE_PRICE;
    }

    public int getMEMBER_CODE_PAY() {
        return MEMBER_CODE_PAY;
    }

    public void setMEMBER_CODE_PAY(int MEMBER_CODE_PAY) {
        this.MEMBER_CODE_PAY = MEMBER_CODE_PAY;
    }

    public int getMEMBER_RECHARGE() {
        return MEMBER_RECHARGE;
    }

    public void setMEMBER_RECHARGE(int MEMBER_RECHARGE) {
        this.MEMBER_RECHARGE = MEMBER_RECHARGE;
    }

    /**
     * Returns the raw String or null. Callers must treat the category as text.
     */
    public String getMERCHANT_TYPE() {
        return MERCHANT_TYPE;
    }

    public void setMERCHANT_TYPE(String MERCHANT_TYPE) {
        this.MERCHANT_TYPE = MERCHANT_TYPE;
    }

    public int getONLINE_ORDER_DATA_BACKFLOW() {
        return ONLINE_ORDER_DATA_BACKFLOW;
    }

    public void setONLINE_ORDER_DATA_BACKFLOW(int ONLINE_ORDER_DATA_BACKFLOW) {
        this.ONLINE_ORDER_DATA_BACKFLOW = ONLINE_ORDER_DATA_BACKFLOW;
    }

    public int getPEOPLE_SELECT_RESET_TIME() {
        return PEOPLE_SELECT_RESET_TIME;
    }

    public void setPEOPLE_SELECT_RESET_TIME(int PEOPLE_SELECT_RESET_TIME) {
        this.PEOPLE_SELECT_RESET_TIME = PEOPLE_SELECT_RESET_TIME;
    }

    public int getUI_ADD_GOODS_PERMISSION() {
        return UI_ADD_GOODS_PERMISSION;
    }

    public void setUI_ADD_GOODS_PERMISSION(int UI_ADD_GOODS_PERMISSION) {
        this.UI_ADD_GOODS_PERMISSION = UI_ADD_GOODS_PERMISSION;
    }

    public int getUI_BAG_SHOW() {
        return UI_BAG_SHOW;
    }

    public void setUI_BAG_SHOW(int UI_BAG_SHOW) {
        this.UI_BAG_SHOW = UI_BAG_SHOW;
    }

    public int getUI_DISABLE_MAIN_ADS() {
        return UI_DISABLE_MAIN_ADS;
    }

    public void setUI_DISABLE_MAIN_ADS(int UI_DISABLE_MAIN_ADS) {
        this.UI_DISABLE_MAIN_ADS = UI_DISABLE_MAIN_ADS;
    }

    public int getUI_IS_DEL_HUNG_PWD() {
        return UI_IS_DEL_HUNG_PWD;
    }

    public void setUI_IS_DEL_HUNG_PWD(int UI_IS_DEL_HUNG_PWD) {
        this.UI_IS_DEL_HUNG_PWD = UI_IS_DEL_HUNG_PWD;
    }

    public int getUI_IS_HAS_PARKING() {
        return UI_IS_HAS_PARKING;
    }

    public void setUI_IS_HAS_PARKING(int UI_IS_HAS_PARKING) {
        this.UI_IS_HAS_PARKING = UI_IS_HAS_PARKING;
    }

    public int getUI_IS_HAS_WIFI() {
        return UI_IS_HAS_WIFI;
    }

    public void setUI_IS_HAS_WIFI(int UI_IS_HAS_WIFI) {
        this.UI_IS_HAS_WIFI = UI_IS_HAS_WIFI;
    }

    public int getUI_IS_SINGLE() {
        return UI_IS_SINGLE;
    }

    public void setUI_IS_SINGLE(int UI_IS_SINGLE) {
        this.UI_IS_SINGLE = UI_IS_SINGLE;
    }

    public int getUI_ORDER_SEQ_SHOW() {
        return UI_ORDER_SEQ_SHOW;
    }

    public void setUI_ORDER_SEQ_SHOW(int UI_ORDER_SEQ_SHOW) {
        this.UI_ORDER_SEQ_SHOW = UI_ORDER_SEQ_SHOW;
    }

    public int getUI_OUT_HIDE() {
        return UI_OUT_HIDE;
    }

    public void setUI_OUT_HIDE(int UI_OUT_HIDE) {
        this.UI_OUT_HIDE = UI_OUT_HIDE;
    }

    public String getUI_PARKING_PATH() {
        return UI_PARKING_PATH;
    }

    public void setUI_PARKING_PATH(String UI_PARKING_PATH) {
        this.UI_PARKING_PATH = UI_PARKING_PATH;
    }

    public int getUI_QRCODE_HIDE() {
        return UI_QRCODE_HIDE;
    }

    public void setUI_QRCODE_HIDE(int UI_QRCODE_HIDE) {
        this.UI_QRCODE_HIDE = UI_QRCODE_HIDE;
    }

    public String getUI_WIFI_PATH() {
        return UI_WIFI_PATH;
    }

    public void setUI_WIFI_PATH(String UI_WIFI_PATH) {
        this.UI_WIFI_PATH = UI_WIFI_PATH;
    }

    /**
     * The profile fields from here down are plain String values, except alipayConfig and
     * remoteTime. None of them is touched by parseData.
     */
    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdminWords() {
        return adminWords;
    }

    public void setAdminWords(String adminWords) {
        this.adminWords = adminWords;
    }

    public int getAlipayConfig() {
        return alipayConfig;
    }

    public void setAlipayConfig(int alipayConfig) {
        this.alipayConfig = alipayConfig;
    }

    public String getBigLogo() {
        return bigLogo;
    }

    public void setBigLogo(String bigLogo) {
        this.bigLogo = bigLogo;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getIsClientEpay() {
        return isClientEpay;
    }

    public void setIsClientEpay(String isClientEpay) {
        this.isClientEpay = isClientEpay;
    }

    public String getIsOpenEpay() {
        return isOpenEpay;
    }

    public void setIsOpenEpay(String isOpenEpay) {
        this.isOpenEpay = isOpenEpay;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getMinLogo() {
        return minLogo;
    }

    public void setMinLogo(String minLogo) {
        this.minLogo = minLogo;
    }

    public String getRefreshRate() {
        return refreshRate;
    }

    public void setRefreshRate(String refreshRate) {
        this.refreshRate = refreshRate;
    }

    /**
     * remoteTime is the only long field. It reads 0 until setRemoteTime is called, and this class
     * never compares it with the device clock.
     */
    public long getRemoteTime() {
        return remoteTime;
    }

    public void setRemoteTime(long remoteTime) {
        this.remoteTime = remoteTime;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShopperName() {
        return shopperName;
    }

    public void setShopperName(String shopperName) {
        this.shopperName = shopperName;
    }

    public String getShopperWords() {
        return shopperWords;
    }

    public void setShopperWords(String shopperWords) {
        this.shopperWords = shopperWords;
    }

    public String getShopper_id() {
        return shopper_id;
    }

    public void setShopper_id(String shopper_id) {
        this.shopper_id = shopper_id;
    }

    /**
     * statusCode and result are Strings set only through their setters. This class does not
     * interpret them.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    //是否能修改商品属性
    private int CTR_APP_IS_UPDATE_PROPS;
    /**
     * Raw value behind getIsCanEdit. This getter returns the number itself, while getIsCanEdit
     * reduces it to a comparison with 1.
     */
    public int getCTR_APP_IS_UPDATE_PROPS() {
        return CTR_APP_IS_UPDATE_PROPS;
    }

    public void setCTR_APP_IS_UPDATE_PROPS(int CTR_APP_IS_UPDATE_PROPS) {
        this.CTR_APP_IS_UPDATE_PROPS = CTR_APP_IS_UPDATE_PROPS;
    }

    //是否极速超市店铺
    private int IS_BUSINESS_STORE;
    /**
     * IS_BUSINESS_STORE is written only through setIS_BUSINESS_STORE. Nothing in this class reads
     * it for any decision.
     */
    public int getIS_BUSINESS_STORE() {
        return IS_BUSINESS_STORE;
    }

    public void setIS_BUSINESS_STORE(int IS_BUSINESS_STORE) {
        this.IS_BUSINESS_STORE = IS_BUSINESS_STORE;
    }

    /**
     * True only when CTR_APP_IS_UPDATE_PROPS equals exactly 1. Both 0 and 2 give false. Unlike
     * getCTR_APP_IS_UPDATE_GOODS_EDIT, it ignores the single-shop preference, so a single shop
     * with this value at 0 still gets false.
     */
    public boolean getIsCanEdit() {
        return CTR_APP_IS_UPDATE_PROPS == 1;
    }
    /**
     * Reads SpUtil's "is_single_shop" boolean on every call and stores nothing in this object, so
     * two calls can differ if the preference changes between them.
     */
    public boolean getIsSingleShop() {
        return SpUtil.getBoolean("is_single_shop");
    }


    //解析店铺配置项
    public void parseData(List<ShopConfig> shopConfigList) {
        // A null or empty list returns at once and changes no field. Each element is dereferenced
        // without a null check, so the list itself must not contain null entries.
        if (shopConfigList != null && shopConfigList.size()>0) {
            for (ShopConfig shopConfig : shopConfigList) {
                // Reset to 0 for every entry, so a failed parse never carries over the previous
                // entry's number. For example, after "1" then "x", the second matched field gets
                // 0, not 1.
                int propValue = 0;
                try {
                    // Integer.parseInt accepts only an optional sign followed by digits. "1" gives
                    // 1 and "-3" gives -3. "1.0", " 1", "" and null all throw
                    // NumberFormatException.
                    propValue = Integer.parseInt(shopConfig.getProp_value());
                } catch (NumberFormatException e) {
                    // After the trace is printed, the loop continues with propValue still 0. If
                    // the entry's name matches one of the fields below, that field is overwritten
                    // with 0 rather than left unchanged.
                    e.printStackTrace();
                }
                // Names are compared case-sensitively and in full, so "ctr_sweep_first_payment"
                // matches nothing. Unknown names are skipped without error. If the list holds the
                // same name twice, the later entry's value replaces the earlier one. Fields
                // without an entry keep whatever value they had before the call, so calling
                // parseData twice merges the two lists.
                if ("CTR_SWEEP_FIRST_PAYMENT".equals( shopConfig.getProp_name()) ){
                    CTR_SWEEP_FIRST_PAYMENT = propValue;
                }else if ("CTR_APP_RECEIVE_SWEEPORDER".equals( shopConfig.getProp_name()) ){
                    // Each branch writes exactly one field. The else-if chain stops at the first
                    // match, so an entry can set only one value.
                    CTR_APP_RECEIVE_SWEEPORDER = propValue;
                }else if ("CTR_CLOUD_PRINT".equals( shopConfig.getProp_name()) ){
                    CTR_CLOUD_PRINT = propValue;
                }else if ("CTR_SWEEP_AUTO_ACCEPT_ORDER".equals( shopConfig.getProp_name()) ){
                    CTR_SWEEP_AUTO_ACCEPT_ORDER = propValue;
                }else if ("CTR_ONLINE_NEED_HEXIAO".equals( shopConfig.getProp_name()) ){
                    CTR_ONLINE_NEED_HEXIAO = propValue;
                }else if ("CTR_SWEEP_VUE_MODE".equals( shopConfig.getProp_name()) ){
                    CTR_SWEEP_VUE_MODE = propValue;
                }else if ("CTR_ONLINE_ORDER".equals( shopConfig.getProp_name()) ){
                    CTR_ONLINE_ORDER = propValue;
                }else if ("IS_OPEN_DESKMATE_SINGLEPIONT".equals( shopConfig.getProp_name()) ){
                    IS_OPEN_DESKMATE_SINGLEPIONT = propValue;
                }else if ("CTR_ONLINE_PRE_ORDER".equals( shopConfig.getProp_name()) ){
                    CTR_ONLINE_PRE_ORDER = propValue;
                }else if ("IS_REPEAT_GOODS".equals( shopConfig.getProp_name()) ){
                    // Last branch of the chain. A new list-driven switch needs its own else-if
                    // here with the exact entry name, or its entries are ignored silently.
                    IS_REPEAT_GOODS = propValue;
                }
            }
        }
    }

}
