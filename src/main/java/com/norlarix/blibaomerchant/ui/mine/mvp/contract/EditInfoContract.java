/*
 * Pairs a view type and a presenter type, and neither declares any methods.
 */
package com.norlarix.blibaomerchant.ui.mine.mvp.contract;

import com.norlarix.blibaomerchant.base.mvp.IView;

public interface EditInfoContract {
    interface View extends IView{

    }

    interface Presenter{

    }
}
