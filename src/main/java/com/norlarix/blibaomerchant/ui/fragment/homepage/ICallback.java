/*
 * A single-method callback that hands one result of type T to its caller.
 */
package com.norlarix.blibaomerchant.ui.fragment.homepage;

public interface ICallback<T> {
    void callback(T t);
}
