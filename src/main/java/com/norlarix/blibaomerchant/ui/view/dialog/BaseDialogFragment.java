package com.norlarix.blibaomerchant.ui.view.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Base of the app's dialog fragments: no title bar, and the theme a subclass returns from
 * setDialogStyle() (0 keeps the default).
 */
public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, setDialogStyle());
    }

    protected int setDialogStyle() {
        return 0;
    }
}
