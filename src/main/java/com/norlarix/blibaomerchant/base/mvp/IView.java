package com.norlarix.blibaomerchant.base.mvp;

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

    default void killMyself() {
    }
}
