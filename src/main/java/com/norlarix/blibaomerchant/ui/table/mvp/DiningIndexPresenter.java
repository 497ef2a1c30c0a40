/*
 * Presenter for the dining index screen; its only behaviour is returning a new DiningIndexModel
 * from the createModel hook.
 */
package com.norlarix.blibaomerchant.ui.table.mvp;

import com.norlarix.blibaomerchant.base.mvp.BasePresenter;

public class DiningIndexPresenter extends BasePresenter<DiningIndexContract.View, DiningIndexModel> implements DiningIndexContract.Presenter {
    @Override
    protected DiningIndexModel createModel() {
        return new DiningIndexModel();
    }
}
