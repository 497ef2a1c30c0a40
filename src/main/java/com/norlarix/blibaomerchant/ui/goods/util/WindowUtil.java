/*
 * Creates popup windows for content that takes keyboard input. getSpeech gets a preconfigured
 * window from getBaseWindow, sets the content view and adds soft-input settings, and the caller
 * then shows it.
 */
package com.norlarix.blibaomerchant.ui.goods.util;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.norlarix.blibaomerchant.R;

public class WindowUtil {


    public static PopupWindow getSpeech(View contentView, PopupWindow.OnDismissListener l) {
        final PopupWindow popupWindow = getBaseWindow(l);
        popupWindow.setContentView(contentView);
        // INPUT_METHOD_NEEDED lets the keyboard open with the popup, and ADJUST_RESIZE resizes the
        // window so the keyboard does not cover its content.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return popupWindow;
    }


    private static PopupWindow getBaseWindow(PopupWindow.OnDismissListener l) {
        // Full screen width with the height wrapping the content; focusable so the popup takes key
        // and input events.
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // A dismiss listener is always set: the caller's if given, otherwise a fallback that calls
        // dismiss only while the window still reports showing.
        if (l != null) {
            popupWindow.setOnDismissListener(l);
        } else {
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
        }

        //增加阴影
        popupWindow.setElevation(5);


        return popupWindow;
    }
}
