/*
 * Presenter for the web registration screen: it attaches the given view at construction and
 * creates a RegisterModel, but loads no data of its own.
 */
package com.norlarix.blibaomerchant.ui.launch.register_old;

import com.norlarix.blibaomerchant.base.mvp.BasePresenter;

/**
 * 注册的presenter层
 */
public class RegisterPresenter extends BasePresenter<RegisterContract.View, RegisterModel> {

    public RegisterPresenter(RegisterContract.View view) {
        attachView(view);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected RegisterModel createModel() {
        return new RegisterModel();
    }

}
