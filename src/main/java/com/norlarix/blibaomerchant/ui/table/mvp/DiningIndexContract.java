/*
 * Presenter and view contracts for the dining index screen with no members; View only extends
 * IView.
 */
package com.norlarix.blibaomerchant.ui.table.mvp;

import com.norlarix.blibaomerchant.base.mvp.IView;

public interface DiningIndexContract {
    interface Presenter {
    }

    interface View extends IView {
    }
}
