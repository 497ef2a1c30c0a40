package com.norlarix.blibaomerchant.base.mvp;

/**
 * What a presenter or model reports to a screen: loading shown and hidden, a result, a failure
 * reason. A screen implements the ones it shows.
 */
public interface BaseView<T> {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void onSuccess(T data) {
    }

    default void onFailure(String msg) {
    }
}
