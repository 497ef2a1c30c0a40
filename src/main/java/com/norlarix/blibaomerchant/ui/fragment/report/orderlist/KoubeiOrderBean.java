/*
 * Holds an order record as plain public string fields and converts it to OrderResponceBean, the
 * type the order screens display.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

public class KoubeiOrderBean {
    public String shop_name;
    public String order_status;
    public String gmt_create;
    public String out_biz_no;
    public String pay_amount;
    public String gmt_modified;
    public String seller_id;
    public String receipt_amount;
    public String amount;
    public String buyer_phone;
    public String memo;
    public String buyer_id;
    public String total_amount;
    public String store_name;
    public String shop_id;
    public String id;
    public String store_id;
    public String type;
    public String item_status;
    public String funds_voucher_no;
    public String order_no;
    public String seller_pid;
    public String order_date;
    public String trans_no;
    public String goods_name;
    public String user_date;

    /**
     * Carries over seven values: user_date as the date, order_no as the number, item_status as the
     * status text, pay_amount as the total, goods_name, type as the account type, and a fixed pay
     * model name; all other fields are dropped.
     */
    public OrderResponceBean toOrderBean() {
        OrderResponceBean bean=new OrderResponceBean();
        bean.setOrder_date(user_date);
        bean.setOrder_num(order_no);
        // The payment mode name is a constant, not taken from any field.
        bean.setPay_model_name("支付宝");
        bean.setPay_status_str(item_status);
        bean.setTotal_fee(pay_amount);
        bean.goods_name = goods_name;
        bean.setAccount_type(type);
        return bean;
    }
}
