/*
 * Pairs the order-screen presenter, which loads and confirms an order by its number, with the view
 * that receives the loaded bean and the confirmation.
 */
package com.norlarix.blibaomerchant.ui.yaxin;

import com.norlarix.blibaomerchant.base.mvp.IView;
import com.norlarix.blibaomerchant.ui.yaxin.bean.YaxinBean;

public interface YaxinContract {
    interface Presenter{
        public void getDataByOrder(String orderNum);
        public void confirmOrder(String orderNum);
    }

    interface View extends IView {
        public void onOrderBack(YaxinBean bean);
        public void onSendSuccess();
    }
}
