/*
 * Declares the callbacks the registration presenter may call on its screen; the model contract
 * adds no methods.
 */
package com.norlarix.blibaomerchant.ui.launch.register_old;

import android.content.Intent;

public interface RegisterContract {
    interface Model {

    }
    interface View {
        void showLoading();

        void hideLoading();

        void showMessage(String msg);

        void launchActivity(android.content.Intent intent);

        void killMyself();
    }
}
