/*
 * Wraps the small window operations that the base activities each need. The static show and hide
 * act only when the dialog's state would change, and the per-activity methods hide the keyboard
 * and dim the window.
 */
package com.norlarix.blibaomerchant.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * What the base screens share: showing and hiding a loading dialog, the soft keyboard and the
 * window dimming behind pop-ups.
 */
public class ScreenHelper {
    private final Activity activity;

    public ScreenHelper(Activity activity) {
        this.activity = activity;
    }

    public static void show(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void hide(Dialog dialog) {
        // Checking isShowing first means onDestroy can call this even when loading never started,
        // and the call then does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void hideKeyboard() {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to close the keyboard against, so nothing
        // happens.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        // The attributes have to be set back on the window for the new alpha to take effect;
        // changing lp alone does not redraw anything.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
