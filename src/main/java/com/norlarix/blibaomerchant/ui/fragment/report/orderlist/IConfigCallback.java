/*
 * Receives the lookup lists fetched by ConfigPresenter; message types have an empty default, and
 * the other two callbacks must be implemented.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import com.norlarix.blibaomerchant.entity.MsgTypeBean;

import java.util.List;

public interface IConfigCallback {

    default void onMsgTypeCallback(List<MsgTypeBean> beans){}

    void onFromCallbck(List<FromBean> beans);

    void onPayModelCallback(List<PayModelBean> beans);

}
