/*
 * Holds one sent-message record, and adds two lookups that turn its string codes into Chinese
 * display labels. getMsgName maps msg_type and getMsgSource maps account_type. Both put the
 * literal first in the equals call, so a null code falls through to the unknown label instead of
 * throwing. The remaining members are plain getters and setters.
 */
package com.norlarix.blibaomerchant.entity;

public class MessageRecordBean {

    private String account_type;
    /**
     * consume_count and the other int fields default to 0 when not set.
     */
    private int consume_count;
    private String content;
    private String create_time;
    private int id;
    /**
     * is_fee is an int flag with no label mapping here, unlike msg_type and account_type.
     */
    private int is_fee;
    private String mobile;
    private String msg_type;
    private String provider_seq;
    private String shop_name;
    private int shopper_id;
    private String source;
    private String source_ip;
    private int store_id;
    private String template_code;
    private String template_param;

    /**
     * Tests msg_type against each code in turn and returns at the first match. "0", "1", any
     * unlisted code and null all yield the unknown label. For example, "4" fails the first five
     * tests and returns the label for 4.
     */
    public String getMsgName(){
        if("-1".equals(msg_type))
            return "验证码";
        if("0".equals(msg_type))
            return "未知";
        if("1".equals(msg_type))
            return "未知";
        if("2".equals(msg_type))
            return "营销短信";
        if("3".equals(msg_type))
            return "通知短信";
        if("4".equals(msg_type))
            return "消费短信";
        // This else binds only to the last if; every earlier branch returns directly, so the end
        // behaves like a plain final return.
        if("5".equals(msg_type))
            return "充值短信";
        else
            return "未知";
    }

    /**
     * Only "1" and "0" are recognised; any other account_type, including null, yields the unknown
     * label.
     */
    public String getMsgSource(){
        if("1".equals(account_type))
            return "店铺短信";
        if("0".equals(account_type))
            return "集团短信";
        return "未知";
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public int getConsume_count() {
        return consume_count;
    }

    public void setConsume_count(int consume_count) {
        this.consume_count = consume_count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_fee() {
        return is_fee;
    }

    public void setIs_fee(int is_fee) {
        this.is_fee = is_fee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getProvider_seq() {
        return provider_seq;
    }

    public void setProvider_seq(String provider_seq) {
        this.provider_seq = provider_seq;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public int getShopper_id() {
        return shopper_id;
    }

    public void setShopper_id(int shopper_id) {
        this.shopper_id = shopper_id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource_ip() {
        return source_ip;
    }

    public void setSource_ip(String source_ip) {
        this.source_ip = source_ip;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getTemplate_code() {
        return template_code;
    }

    public void setTemplate_code(String template_code) {
        this.template_code = template_code;
    }

    public String getTemplate_param() {
        return template_param;
    }

    public void setTemplate_param(String template_param) {
        this.template_param = template_param;
    }
}
