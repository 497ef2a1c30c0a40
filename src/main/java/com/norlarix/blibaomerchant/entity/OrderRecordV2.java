/*
 * A plain mutable holder for one order record in which every field is a String and each field has
 * a get/set pair. Most getters return the stored text unchanged, so unset fields read as null.
 * Four getters differ: getTotal_fee and getReceipt_amount substitute a zero string for null or
 * empty text, and the two promotion-fee getters parse their text into a double, yielding 0 on
 * empty or unparsable input. No method checks one field against another, so related amounts and
 * flags must be kept consistent by the code that fills them.
 */
package com.norlarix.blibaomerchant.entity;

import android.text.TextUtils;

public class OrderRecordV2 {

    private String sync_status;
    private String total_discount;

    private String identifying_code;  //需要打印的数据
    private String job_num;
    private String name;
    private String order_seq;
    private String roster;
    private String update_desc;
    private String shopper_id;
    /**
     * Stored as text rather than a boolean, so callers compare it against whatever string values
     * the data source uses; no check on its value is made here.
     */
    private String is_out;        //自取（外卖）标识
    private String outer_support_id;
    private String table_num;          //餐桌编号
    private String machine_id;
    private String order_date; //订单日期

    private String id;
    private String order_num;      //订单号
    /**
     * Read it through getTotal_fee, which never returns null or an empty string; the field itself
     * may still hold either.
     */
    private String total_fee;       //订单金额  总价
    private String discount_amount;   //优惠金额
    private String partner_id;       //商户id
    private String custom_id;        //顾客id
    private String custom_ali;
    private String custom_name;

    //支付信息
    private String is_discount;
    private String pay_status;  /*支付状态*/
    private String pay_time;
    private String buyer_email;
    private String invoice_amount;

    /**
     * total_prices and total_pay are independent fields; nothing here recomputes one from the
     * other, or from total_fee, when either is set.
     */
    private String total_prices; /*已收金额*/
    private String total_pay; /*未收金额*/
    /**
     * Set as text but read back as a double, so it should hold decimal text such as "2.50";
     * anything else reads as 0.
     */
    private String payPlatform_promotion_fee; /*支付平台优惠金额 */

    private String trade_num;  /*交易单号  商户自定义的*/
    private String trade_orderNum;  /*订单号或贴或帖台号或菜单ID*/
    private String trade_tradeNo; /*订单编号  系统的*/
    private String trade_orderDate; /*创建订单时间*/
    /**
     * Separate from total_pay even though both describe an unpaid amount; setting one leaves the
     * other untouched.
     */
    private String trade_totalPay; /*未收金额 */
    private String pay_model;           /*支付方式的类型*/

    /**
     * Like payPlatform_promotion_fee, this is stored as text and exposed only as a parsed double
     * through its getter.
     */
    private String third_promotion_fee; /* 第三方活动费用*/

    private String is_print; /*打印状态*/

    private String receipt_amount;   //实付金额 receipt_amount

    private String original_price;/*原价总金额  [original_price]*/
    /**
     * Independent of discount_amount and total_discount; no code here derives or reconciles these
     * discount fields.
     */
    private String promotion_price;/*优惠金额  [promotion_price]*/
    private String promotion_type;/*优惠方式  [promotion_type]*/

    /**
     * Nothing ties rid_price to is_rid; each is read and written on its own, with no default
     * applied.
     */
    private String rid_price;       /* 抹零金额  */
    private String is_rid;     /* 是否抹零  */

    private String back_nopay; /*结转给其他就餐人*/
    private String back_pay; /*其他就餐人已结转金额*/

    private String is_exception; //打印机是否出错

    public String getSync_status() {
        return sync_status;
    }

    public void setSync_status(String sync_status) {
        this.sync_status = sync_status;
    }

    public String getTotal_discount() {
        return total_discount;
    }

    public void setTotal_discount(String total_discount) {
        this.total_discount = total_discount;
    }

    public String getBack_nopay() {
        return back_nopay;
    }

    public void setBack_nopay(String back_nopay) {
        this.back_nopay = back_nopay;
    }

    public String getBack_pay() {
        return back_pay;
    }

    public void setBack_pay(String back_pay) {
        this.back_pay = back_pay;
    }

    public String getBuyer_email() {
        return buyer_email;
    }

    public void setBuyer_email(String buyer_email) {
        this.buyer_email = buyer_email;
    }

    public String getCustom_ali() {
        return custom_ali;
    }

    public void setCustom_ali(String custom_ali) {
        this.custom_ali = custom_ali;
    }

    public String getCustom_id() {
        return custom_id;
    }

    public void setCustom_id(String custom_id) {
        this.custom_id = custom_id;
    }

    public String getCustom_name() {
        return custom_name;
    }

    public void setCustom_name(String custom_name) {
        this.custom_name = custom_name;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public String getTotal_pay() {
        return total_pay;
    }

    public void setTotal_pay(String total_pay) {
        this.total_pay = total_pay;
    }

    public String getTotal_prices() {
        return total_prices;
    }

    public void setTotal_prices(String total_prices) {
        this.total_prices = total_prices;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentifying_code() {
        return identifying_code;
    }

    public void setIdentifying_code(String identifying_code) {
        this.identifying_code = identifying_code;
    }

    public String getInvoice_amount() {
        return invoice_amount;
    }

    public void setInvoice_amount(String invoice_amount) {
        this.invoice_amount = invoice_amount;
    }

    public String getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(String is_discount) {
        this.is_discount = is_discount;
    }

    public String getIs_exception() {
        return is_exception;
    }

    public void setIs_exception(String is_exception) {
        this.is_exception = is_exception;
    }

    public String getIs_out() {
        return is_out;
    }

    public void setIs_out(String is_out) {
        this.is_out = is_out;
    }

    public String getIs_print() {
        return is_print;
    }

    public void setIs_print(String is_print) {
        this.is_print = is_print;
    }

    public String getIs_rid() {
        return is_rid;
    }

    public void setIs_rid(String is_rid) {
        this.is_rid = is_rid;
    }

    public String getJob_num() {
        return job_num;
    }

    public void setJob_num(String job_num) {
        this.job_num = job_num;
    }

    public String getMachine_id() {
        return machine_id;
    }

    public void setMachine_id(String machine_id) {
        this.machine_id = machine_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getOrder_seq() {
        return order_seq;
    }

    public void setOrder_seq(String order_seq) {
        this.order_seq = order_seq;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getOuter_support_id() {
        return outer_support_id;
    }

    public void setOuter_support_id(String outer_support_id) {
        this.outer_support_id = outer_support_id;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    /**
     * Converts the stored text to a double. Null or "" give 0 without parsing, "2.5" gives 2.5,
     * and "abc" throws NumberFormatException inside the try and also gives 0.
     */
    public double getPayPlatform_promotion_fee() {
        try {
            // The emptiness check runs first, so the common unset case returns 0 without raising
            // and logging an exception. A single space is not empty and takes the parse path,
            // where it fails and also yields 0.
            return TextUtils.isEmpty(payPlatform_promotion_fee) ? 0d : Double.valueOf(payPlatform_promotion_fee);
        } catch (Exception e) {
            // Every exception, not only a format error, ends here, so a caller cannot tell a
            // malformed value from a real zero.
            e.printStackTrace();
            return 0d;
        }
    }

    /**
     * No parsing happens on set; a malformed value is accepted and only turns into 0 when the
     * getter reads it.
     */
    public void setPayPlatform_promotion_fee(String payPlatform_promotion_fee) {
        this.payPlatform_promotion_fee = payPlatform_promotion_fee;
    }

    public String getPay_model() {
        return pay_model;
    }

    public void setPay_model(String pay_model) {
        this.pay_model = pay_model;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public String getPromotion_type() {
        return promotion_type;
    }

    public void setPromotion_type(String promotion_type) {
        this.promotion_type = promotion_type;
    }

    public String getReceipt_amount() {
        // Null or empty text reads as "0.0", so callers can parse the result without a null check;
        // a stored value such as "12.80" is returned as is, unparsed.
        return !TextUtils.isEmpty(receipt_amount) ? receipt_amount : "0.0";

    }

    public void setReceipt_amount(String receipt_amount) {
        this.receipt_amount = receipt_amount;
    }

    public String getRid_price() {
        return rid_price;
    }

    public void setRid_price(String rid_price) {
        this.rid_price = rid_price;
    }

    public String getRoster() {
        return roster;
    }

    public void setRoster(String roster) {
        this.roster = roster;
    }

    public String getShopper_id() {
        return shopper_id;
    }

    public void setShopper_id(String shopper_id) {
        this.shopper_id = shopper_id;
    }

    public String getTable_num() {
        return table_num;
    }

    public void setTable_num(String table_num) {
        this.table_num = table_num;
    }

    /**
     * Same parse-or-zero rule as getPayPlatform_promotion_fee: "3" gives 3.0, while null, "" or
     * "x" give 0.
     */
    public double getThird_promotion_fee() {
        try {
            return TextUtils.isEmpty(third_promotion_fee) ? 0d : Double.valueOf(third_promotion_fee);
        } catch (Exception e) {
            e.printStackTrace();
            return 0d;
        }
    }

    public void setThird_promotion_fee(String third_promotion_fee) {
        this.third_promotion_fee = third_promotion_fee;
    }

    public String getTotal_fee() {
        // Falls back to "0", not the "0.0" that getReceipt_amount uses, so code comparing the
        // returned zero text must expect either form.
        return !TextUtils.isEmpty(total_fee) ? total_fee : "0";
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getTrade_num() {
        return trade_num;
    }

    public void setTrade_num(String trade_num) {
        this.trade_num = trade_num;
    }

    public String getTrade_orderDate() {
        return trade_orderDate;
    }

    public void setTrade_orderDate(String trade_orderDate) {
        this.trade_orderDate = trade_orderDate;
    }

    public String getTrade_orderNum() {
        return trade_orderNum;
    }

    public void setTrade_orderNum(String trade_orderNum) {
        this.trade_orderNum = trade_orderNum;
    }

    public String getTrade_totalPay() {
        return trade_totalPay;
    }

    public void setTrade_totalPay(String trade_totalPay) {
        this.trade_totalPay = trade_totalPay;
    }

    public String getTrade_tradeNo() {
        return trade_tradeNo;
    }

    public void setTrade_tradeNo(String trade_tradeNo) {
        this.trade_tradeNo = trade_tradeNo;
    }

    public String getUpdate_desc() {
        return update_desc;
    }

    public void setUpdate_desc(String update_desc) {
        this.update_desc = update_desc;
    }
}
