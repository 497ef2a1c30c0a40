/*
 * Shared constant keys used to tag events, broadcasts and stored values across pages, plus a few
 * int codes and one user-facing message. All are compile-time constants, so their values are
 * copied into each referencing class when that class is compiled; changing one means recompiling
 * every user. Keys are matched by their string value, not by field name, so two fields with the
 * same value act as one key. ADD and SUB hold 16 and 17, apart from the 1 to 3 range of the
 * activity codes further down.
 */
package com.norlarix.blibaomerchant.event;

/**
 * Has only static final fields and no methods, so it carries no state at run time.
 */
public class Mark {
    /**
     * 加
     */
    public static final int ADD = 16;
    /**
     * 减
     */
    public static final int SUB = 17;
    /**
     * 刷新数据
     */
    public static final String DATA = "data";
    /**
     * The stored key is the camel-case string "dataRefresh", unlike the upper-case field name, and
     * receivers must match it exactly.
     */
    public static final String DATAREFRESH = "dataRefresh";
    public static final String CODE = "code";
    public static final String DELETE = "delete";
    public static final String MAINORDER = "main_order";
    //广播1
    public static final String CLOSEACTIVITY = "closeActivity";
    //广播2
    public static final String REFRESHPAGE = "refreshOrderPage";
    /**
     * 手机绑定对话框
     */
    public static final String UPDATEBAG = "update_bag";
    /**
     * 隐藏二维码
     **/
    public static final String CLOSE = "close";

    /**
     * The field name is mixed-case, unlike its neighbours, but the key itself is the lowercase
     * "qrcode".
     */
    public static final String QrCode = "qrcode";
    //广播1
    public static final String SELECT_TABLE = "select_table";
    //所有广播
    public static final String BREAK = "break";
    //主页广播
    public static final String RETREAT = "retreat";
    /**
     * 蓝牙
     */
    public static final String BLUETOOTH = "bluetooth_ip";
    /**
     * The value is partly upper-case, and key matching is case-sensitive. It therefore matches
     * neither BLUETOOTH's "bluetooth_ip" nor any lowercased form.
     */
    public static final String BLUETOOTHFRONT = "BLUETOOTH_front";
    public static final String START_UPLOAD = "start_upload";
    public static final String START_UPLOAD_ALL = "start_upload_all";
    public static final String UPLOADALL = "uploadall";
    public static final String UPLOAD = "upload";
    /**
     * The key is the upper-case string itself.
     */
    public static final String RADIO = "RADIO";
    //xml文件
    public static final String CONFIGURATION = "configuration";
    public static final String CONNECT = "connect";
    //打印机
    public static final String FINDPRINTER = "find_printer";
    public static final String FINDPRINTER_BT = "find_printer_bt";
    /**
     * 当前打印机状态
     */
    public static final String PRINTERIP_CONNECT = "printer_ip_connect";
    public static final String FINDPRINTER_IP = "find_printer_ip";
    /**
     * FINDFINISHED and FINDFINISHED_BT are separate keys, so a receiver waiting for one search to
     * end does not see the other.
     */
    public static final String FINDFINISHED = "find_finished";
    public static final String FINDFINISHED_BT = "find_finished_bt";
    public static final String SELECTWHAT = "select_what";
    //打印
    public static final String PRINT_BACK = "print_back";
    /**
     * Upper-case value, unlike PRINT_BACK's lowercase "print_back", so the two are separate keys.
     */
    public static final String PRINT_BACK_CLOUD = "PRINT_BACK_CLOUD";
    public static final String PRINTFINISHED = "print_finished";
    public static final String PRINT_BARCODE = "print_barcode";
    public static final String PRINT_PAY_SUCESS = "print_pay_sucess";
    //打印订单
    public static final String NEWORDER = "new_order";
    public static final String SYNCORDER = "syncorder";
    public static final String SINGLE_GOODS_OK = "single_goods_ok";
    /**
     * 支付宝处理
     */
    public static final String START_DISPOSE = "disponse_alipay";
    /**
     * PROCESSING and PROCESSING_SUCCESS are separate keys. The success value is "process_success",
     * not the field name spelled in lowercase.
     */
    public static final String PROCESSING = "processing";
    public static final String PROCESSING_SUCCESS = "process_success";
    public static final String KOUBEI_REFUND = "koubeiRefund";
    /**
     * 新订单
     */
    public static final String REFRESHNEWORDER = "refreshNewOrder";
    /**
     * The stored key is "set_printer", without the success suffix that the field name has.
     */
    public static final String SET_PRINTER_SUCCESS = "set_printer";
    //设置打印机
    public static final String PRINTERIP = "printer_ip";
    //打印机断开
    public static final String PRINTERIP_BT = "printer_ip_bt";
    public static final String PRINTERLOC = "printer_location";
    //开台关台
    public static final String HOMEPAGE_FINISH = "homepage_finish";
    //未知订单
    public static final String UNKNOW_ORDER = "unknow_order";
    //商品类别
    public static final String GOODSTYPELIST = "goodstypelist";
    public static final String ALIPAYCHECK = "alipay_check";
    public static final String SENDPROPER = "sendproper";
    //商品类别刷新
    public static final String REFRESHCLASS = "refreshClass";
    //商店分类刷新
    public static final String REFRESHSHOPCLASS = "refreshShopClass";
    public static final String CHECKREFRESH = "checkrefresh";
    public static final String CHECKPROPERTY = "property";
    /**
     * ADDPROPERREFRESH and ADDPROPERREFRESH_ADD differ only by the suffix, so they are two keys.
     */
    public static final String ADDPROPERREFRESH = "addPropertRefresh";
    //添加属性刷新
    public static final String ADDPROPERREFRESH_ADD = "addPropertRefresh_ADD";
    //刷新商品分类
    public static final String REFRESHGOODSDATA = "refreshGoodsData";
    public static final String REFRESHSPECIVICATION = "refreshspecification";
    public static final String UPDATESTOREINFO = "updateStoreInfo";
    public static final String NOTSELECTTIME = "notselecttime";
    public static final String TIMETASK = "timeTask";
    //注册成功
    public static final String REGISTERSUCCESS = "registerSuccess";
    public static final String HOBBIES = "hobbies";
    public static final String CHECKPOST = "checkpost";
    public static final String GOODSCOOKING = "goodscooking";
    /**
     * Follows the same base-plus-suffix pattern as GOODSCOOKING, with its own value.
     */
    public static final String GOODSCOOKING_ADD = "goodscooking_ADD";
    public static final String CHECKSEX = "checksex";
    //商品属性
    public static final String GOODSITEM = "goodsItem";
    //商品左边树刷新
    public static final String GOODSREFRESH = "goodsRefresh";
    //扫码
    public static final String SCANCODE_TABLE_REFRESH = "capture_table_refresh";
    public static final String CAPTURE_OBTAIN_SHOPPERID = "capture_obtain_shopperid";
    public static final String SCANCODE_FINISH = "scancode_finish";
    public static final String SCANCODE_LOADING = "scancode_loading";
    //撤销刷新
    public static final String SCANCODEINFO = "scan_code_info";
    //撤销刷新
    public static final String SCANCODEMYCODELIST = "scancodemycodelistrefresh";
    //充值设置，充值金额刷新
    public static final String SCANCODEGMONEYSELECT = "scancodeMoneySetSelect";
    public static final String SCANCODEGOODSCOUPON = "scancodeGoodsCoupn";
    public static final String RangeOfApplication = "rangeOfApplication";
    /**
     * WITHDRAW34 and WITHDRAW33 further down hold different values.
     */
    public static final String WITHDRAW34 = "withdraw34";
    public static final String SUCCEEDRESH = "succeedResh";
    public static final String NEWSTAFF = "newstaff";//新增员工
    /**
     * This is not a key but Chinese text shown to users. It says that the permission is not
     * enabled and that they should contact the administrator.
     */
    public static final String TIP_PERMISSION = "权限未开通，请联系管理员";//权限提示
    /**
     * Small int codes 1, 2 and 3, all distinct. They share no namespace with the string keys.
     */
    public static final int ACTIVITYS_DELETE = 0x01;
    public static final int COUPONTYPE = 0x02;
    public static final int ACTIVITYS_ADD = 0x03;
    public static final String ORDERSERVICE = "order_service";
    public static final String ORDERPAY = "orderPay";
    public static final String ORDERNUMS = "orderNums";
    //刷新账单
    public static final String REFRESHFINISHORDER = "refreshFinishOrder";
    /**
     * Separate from KOUBEI_REFUND's "koubeiRefund". This variant uses snake case in its value.
     */
    public static final String KOUBEI_REFUNDAGREE = "koubei_refund_agree";//同意协商退款打印
    //储物页面能添加属性跳转返回广播
    public static final String EDIT_ATTR_ADD = "edit_attr_add";
    public static final String EDIT_ATTR_SAVE = "edit_attr_save";
    //储物页面能添加规格跳转返回广播
    public static final String EDIT_SPEC_ADD = "edit_spec_add";
    public static final String EDIT_SPEC_SAVE = "edit_spec_save";
    //储物页面能修改商品分类刷新列表
    public static final String EDIT_CATE_TAG = "edit_category";
    //储物页面能添加做法跳转返回广播
    public static final String EDIT_COOKING_ADD = "edit_cooking_add";
    public static final String EDIT_COOKING_SAVE = "edit_cooking_save";
    public static final String PRINT_KOUBEI = "print_koubei";
    public static final String UPDATE_KOUBEI_PRINT = "update_koubei_print";
    //定时任务
    public static final String KOUBEI_TIMETASK = "koubei_timetask";
    //未结算订单
    public static final String NEW_KOUBEI_ORDER = "new_koubei_order";
    //套餐
    public static final String SETTING_FINISH = "setting_finish";
    public static final String REFUSEORDER = "refuse_order";
    //支付宝支付成功
    public static final String PAY_SUCCESS = "pay_success";
    /**
     * PAY_SUCCESS_ONLINE and PAY_SUCCESS_H5 extend the "pay_success" text but are distinct keys,
     * since matching uses the full string.
     */
    public static final String PAY_SUCCESS_ONLINE = "pay_success_online";
    public static final String PAY_SUCCESS_H5 = "pay_success_h5";
    /**
     * Same value as PAY_SUCCESS, so the two names are interchangeable: anything posted under one
     * is seen by receivers of the other.
     */
    public static final String PAYSUCCESS = "pay_success";
    public static final String PAY_RESULT = "pay_result";
    public static final String PRINT_RECEIVEMONEY = "print_receive_money";
    /**
     * 微信
     */
    public static final String WITHDRAW33 = "withdraw33";//oauth2
    /**
     * The field name and its value differ, and receivers match on "printAlipayRefundOrder".
     */
    public static final String REFUSEODERESE = "printAlipayRefundOrder";
    public static final String SELECTSHOPORSTAFF = "selectShopOrStaff";
    public static final String SHOPSELECT = "selectShop";
    public static final String ALIAS = "alias";
    public static final String ALLSHOPSELECT = "allSelectShop";
    /**
     * Short generic values "agree" and "refuse". Any other key with the same text would collide
     * with them.
     */
    public static final String REFUNDAGREE = "agree";
    public static final String REFUNDREFUSE = "refuse";
    public static final String WITHDRAWAGREE = "withdraw_agree";
    public static final String Verification = "verification";
    //库存调拨申请页面flag
    public static final String AREARESULT = "arearesult";
    public static final String ALLOTSUCCEED = "allotSucceed";
    public static final String AreaDesk = "areadesk";
    public static final String START_PRINT_SERVICE = "start_print_service";
    public static final String CLASSTRANSMIT = "transmit";
    public static final String AREAMANAGE = "area_manage";
    public static final String AreaChoose = "areaChoose";
    public static final String StatusChoose = "statusChoose";


    /**
     * LISTVIW_OBJECT and LISTVIW_POSTION keep their spelling in both name and value, so a receiver
     * must use exactly "listview_postion".
     */
    public static final String LISTVIW_OBJECT = "listview_object";
    public static final String LISTVIW_POSTION = "listview_postion";

    //点击listview出现删除框
    public static final String LISTVIEWEDEITOR = "listviewedeitor";
    //删除listview对应的条目
    public static final String LISTVIEWDELETE = "listviewdelete";
    //点击删除按钮记录的删除按钮对应的条目
    public static final String LISTVIEWPOSITION = "listviewposition";
    /**
     * Plural form of LISTVIEWPOSITION with its own value, so it is a separate key, not an alias.
     */
    public static final String LISTVIEWPOSITIONS = "listviewpositions";

    //点击删除按钮记录的删除按钮对应的条目
    public static final String LISTVIEWOTHERPOSITION = "listviewotherposition";
    public static final String LISTVIEWOTHERPOSITIONS = "listviewotherpositions";
    public static final String PRINT_TEST = "print_test";

    //埋点
    //打印小票
    public static final String PRINT_FRONT = "print_front";
    /**
     * Upper-case counterpart to PRINT_FRONT's "print_front". The two never match each other.
     */
    public static final String PRINT_FRONT_CLOUD = "PRINT_FRONT_CLOUD";
    public static final String PRINT_DESKSIDECASH = "print_desksidecash";
    public static final String PRINT_PRODUCTSTATISTIC = "print_productstatistic";
    public static final String PRINT_CASHSTATISTIC = "print_cashstatistic";
    /**
     * The value is the camel-case "timeChange".
     */
    public static final String TIME_CHANGE = "timeChange";
    //退款
    public static final String REFUND_SUCCESS = "refund_success";
    public static final String HEXIAO = "hexiao";
    public static final String HEXIAO_CODE = "hexiao_code";
    /**
     * Same value as HEXIAOSUCCESS below, so both names denote one key.
     */
    public static final String HEXIAO_SUCCESS = "hexiao_success";
    public static final String PRINT_DETAILHEXIAOQUAN = "print_hexiaoquan";
    /**
     * Duplicates HEXIAO_SUCCESS's value.
     */
    public static final String HEXIAOSUCCESS = "hexiao_success";
    public static final String PRINT_DETAILHEXIAOQUANSUCCESS = "print_hexiaoquan_success";
    public static final String PRINT_KOUBEI_REFUND_FRONT = "printKoubeiRefundFront";
    /**
     * 增加商品标签界面刷新
     **/
    public static final String ADD_GOODS_TAG = "goods_tag";
    /**
     * 商品标签管理界面刷新
     **/
    public static final String EDIT_GOODS_TAG_UUID = "edit_goods_tag_uuid";
    public static final String GOODS_CHOOSE_DATA = "goods_choose_data";
    public static final String GOODS_CHOOSE_NUM = "goods_choose_num";
    public static final String GOODS_CHOOSE__XU_DATA = "goods_choose_xu_data";
    public static final String GOODS_GROUP_LIST = "goods_group_list";
    public static final String GOODS_GROUP_ADD_DATA = "goods_group_add_data";
    public static final String GOODS_GROUP_ADD_DATA_2 = "goods_group_add_data_2";
    public static final String GOODS_GROUP_EDIT_DATA = "goods_group_edit_data";
    public static final String GOODS_GROUP_CHOOSE_DATA = "goods_group_choose_data";

    /**
     * The Bluetooth and network printer type keys use different styles: the first is upper-case,
     * the second is the lowercase "printer_type".
     */
    public static final String BLT_PRINTER_TYPE = "BLT_PRINTER_TYPE";
    public static final String NET_PRINTER_TYPE = "printer_type";

    //开通堂食， 刷新桌台管理页面数据
    public static final String DINING_UPDATE = "DINING_UPDATE";
    /**
     * LOGIN_AGAIN uses a snake-case value, while LOGINFAILED uses camel case.
     */
    public static final String LOGIN_AGAIN = "login_again";
    public static final String LOGINFAILED = "loginFailed";
    public static final String QUERY_WILL_TIMEOUT_PRE_ORDER = "queryWillTimeoutPreOrder";
    /**
     * headPath and backGroundPath use their own camel-case names as values.
     */
    public static final String headPath = "headPath";
    public static final String backGroundPath = "backGroundPath";

}
