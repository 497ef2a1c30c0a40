package com.norlarix.blibaomerchant.ui.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;

/**
 * Base of the app's dialog fragments: no title bar, and the theme a subclass returns from
 * setDialogStyle() (0 keeps the default). Subclasses that build their own Dialog in
 * onCreateDialog (with its content already set) take care of the title themselves.
 */
public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, setDialogStyle());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    protected int setDialogStyle() {
        return 0;
    }
}
