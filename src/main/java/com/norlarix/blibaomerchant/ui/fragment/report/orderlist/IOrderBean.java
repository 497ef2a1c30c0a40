/*
 * Read-only view of the order fields that list rows display, such as number, date, payment and
 * total.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

public interface IOrderBean {

    String getOrder_num();

    String getOrder_date();
    String getPay_model_name() ;
    String getTable_num();
    int getPeople_number();
    String getPay_status_str();
    String getTotal_fee();
    String getSupport_name();
}
