/*
 * Declares the callbacks the goods management screen implements: one for a message and one for
 * each result type the presenter delivers.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.hostgoods;

import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;

import java.util.List;

public interface GoodsHostManagerContract {
    interface View {

        void showMessage(String mes);

        void findCategoryListCallBack(List<GoodsCategoryBean> list);

        void findPageGoodsListCallBack(GoodsBeanNew goodsBeanNew);
    }
}
