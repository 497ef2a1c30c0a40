/*
 * A presenter for the sub-store change screen that connects ChangeSubStoreContract.View to a
 * ChangeSubStoreModel and adds no requests.
 */
package com.norlarix.blibaomerchant.ui.mine.mvp.presenter;

import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.ui.mine.mvp.contract.ChangeSubStoreContract;
import com.norlarix.blibaomerchant.ui.mine.mvp.model.ChangeSubStoreModel;

public class ChangeSubStorePresenter extends BasePresenter<ChangeSubStoreContract.View, ChangeSubStoreModel>
        implements ChangeSubStoreContract.Presenter {

    /**
     * Attaches the view but does not create a model.
     */
    public ChangeSubStorePresenter(ChangeSubStoreContract.View view) {
        attachView(view);
    }

    /**
     * Creates the model but attaches no view.
     */
    public ChangeSubStorePresenter() {
        model = createModel();
    }

    @Override
    protected ChangeSubStoreModel createModel() {
        return new ChangeSubStoreModel();
    }
}
