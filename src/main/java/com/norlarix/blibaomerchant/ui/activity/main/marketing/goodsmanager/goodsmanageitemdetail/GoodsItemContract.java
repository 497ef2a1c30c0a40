/*
 * Groups the callbacks of goods submission: a listener for success with a type code or for
 * failure, a view that shows messages, and a presenter that submits new or changed goods maps.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.goodsmanageitemdetail;

import java.util.Map;

/**
 * Function:
 * 新添商品
 */

public interface GoodsItemContract {
    interface GoodsItemListener{
        void successful(String data, int type);
        void failure(String data);
    }


    interface GoodsItemView{
        void showMsgOther(String msg);
        void showMsg(String msg, int type);
    }

    interface GoodsItemPresenter{
        void commitAdded(Map<String,String> params);
        void commitChangeAdded(Map<String,String> params);
    }
}
