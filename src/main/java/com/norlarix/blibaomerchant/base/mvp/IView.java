package com.norlarix.blibaomerchant.base.mvp;

import android.app.Activity;
import android.content.Intent;

import com.norlarix.blibaomerchant.utils.ToastUtil;

/**
 * A screen as its presenter drives it: loading, messages, moving on to another screen, closing.
 */
public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showMessage(String message) {
        ToastUtil.showShort(message);
    }

    default void launchActivity(Intent intent) {
    }

    /**
     * Closes the screen (an activity finishes).
     */
    default void killMyself() {
        if (this instanceof Activity) {
            ((Activity) this).finish();
        }
    }
}
