/*
 * Declares the callback contracts: the model reports analysis outcomes to IListener, and the
 * presenter drives the screen through IView.
 */
package com.norlarix.blibaomerchant.ui.activity.main.anaylzegoods;

import com.norlarix.blibaomerchant.entity.SaveGoodsIndex;

public class GoodsSaveContract {
    public interface IView{

        void anaylzeSuccess(SaveGoodsIndex data);

        void anaylzeFail(String message);

        void showLoadingDialog();

        void hideLoadindDialog();
    }

    interface IModel{

    }

    interface IListener{

        void onSuccess(SaveGoodsIndex data);

        void onFailure(String msg);

        void onFinish();
    }

}
