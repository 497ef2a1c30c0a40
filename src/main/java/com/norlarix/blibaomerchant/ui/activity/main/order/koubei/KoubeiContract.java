/*
 * Declares the view callbacks a verify-by-code presenter uses: dialog show and hide, verify
 * success, error text and the result of a print-flag update.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.koubei;

import com.norlarix.blibaomerchant.entity.ProcessingOrderResult;

/**
 * 口碑核销 (verify by code) on the network-order screen.
 */
public interface KoubeiContract {

    interface IView {
        void showDialog();

        void hideDialog();

        void verifySuccess();

        void showError(String message);

        void updateKoubeiPrintSucc(ProcessingOrderResult result);
    }
}
