/*
 * Declares the three roles of the exception-order screen. ExceptionActivity implements IView and
 * ExceptionPresenter implements IListener, which receives ExceptionModel's query results. IModel
 * is an empty marker that ExceptionModel implements.
 */
package com.norlarix.blibaomerchant.ui.activity.main.exception;

import android.content.Context;

import com.norlarix.blibaomerchant.entity.EDEPOrder;
import com.norlarix.blibaomerchant.entity.PayResult;

import java.util.List;

public interface ExceptionContract {
    interface IModel {
    }

    interface IView {
        void showDialog();

        void hideDialog();

        Context getContext();

        void initListData(List<EDEPOrder> mEDEPOrderMap);

        void showLoading(int type);

        void onFailure(String msg, String orderNumLocal);

        void updateView();
    }

    interface IListener {
        void onFailure(String msg, String orderNumLocal);

        void onSuccess(PayResult r);

        void onFinish();
    }
}
