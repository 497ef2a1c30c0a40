/*
 * Callback the order adapter uses to ask its host to dial a phone number.
 */
package com.norlarix.blibaomerchant.ui.yaxin;

public interface ICallBack {
    void callPhone(String phone);
}
