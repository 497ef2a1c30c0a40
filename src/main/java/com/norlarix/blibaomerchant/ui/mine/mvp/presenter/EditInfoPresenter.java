/*
 * A presenter for the info-editing screen that ties EditInfoContract.View to an EditInfoModel and
 * adds no requests.
 */
package com.norlarix.blibaomerchant.ui.mine.mvp.presenter;

import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.ui.mine.mvp.contract.EditInfoContract;
import com.norlarix.blibaomerchant.ui.mine.mvp.model.EditInfoModel;

public class EditInfoPresenter extends BasePresenter<EditInfoContract.View, EditInfoModel>
        implements EditInfoContract.Presenter {
    /**
     * Attaches the view only. No model is assigned in this constructor.
     */
    public EditInfoPresenter(EditInfoContract.View view) {
        attachView(view);
    }

    public EditInfoPresenter() {
        createModel();
    }

    /**
     * Returns a fresh EditInfoModel on every call.
     */
    @Override
    protected EditInfoModel createModel() {
        return new EditInfoModel();
    }
}
