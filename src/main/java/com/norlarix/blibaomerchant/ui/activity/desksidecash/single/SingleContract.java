/*
 * Interfaces that tie the coupon screen together. The view shows data and loading states, the
 * presenter starts loads, the model fetches by shopper id, and the listener carries results back
 * from the model.
 */
package com.norlarix.blibaomerchant.ui.activity.desksidecash.single;

import com.norlarix.blibaomerchant.base.mvp.ModelListener;
import com.norlarix.blibaomerchant.entity.SingleGoods;

import java.util.List;

public interface SingleContract {

    interface ISinglePresenter{
        void getDiscountGoods();
        void reLoad();
    }

    interface ISingleModel{
        void getDiscountGoods(int shopperId);

    }

    interface ISingleListener extends ModelListener<List<SingleGoods.DataBeanX.DataBean>>{

    }

    interface ISingleView{
        void initListView(List<SingleGoods.DataBeanX.DataBean> list);
        void showLoadingView(int state);
        void updateView();
    }
}
