package com.norlarix.blibaomerchant.base.mvp;

/**
 * How a model hands its answer back (usually to its presenter).
 */
public interface ModelListener<T> {

    void onSuccess(T data);

    void onFailure(String msg);

    default void onCompleted() {
    }
}
