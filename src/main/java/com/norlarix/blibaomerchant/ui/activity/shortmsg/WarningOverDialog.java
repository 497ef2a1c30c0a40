/*
 * A one-button alert dialog fragment. The button only dismisses the dialog and reports nothing
 * back to the host.
 */
package com.norlarix.blibaomerchant.ui.activity.shortmsg;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.norlarix.blibaomerchant.ui.view.dialog.BaseDialogFragment;

/**
 * Tells the shop its SMS credit is used up and the service is paused.
 */
public class WarningOverDialog extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fragment rebuilds this dialog whenever it is recreated, for example after rotation,
        // so it keeps no saved state.
        return new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("授信已用完，服务暂停")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                })
                .create();
    }
}
