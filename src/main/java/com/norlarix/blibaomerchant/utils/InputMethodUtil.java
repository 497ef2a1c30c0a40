/*
 * Shows and hides the soft keyboard through the system InputMethodManager. One variant also stops
 * the system keyboard from opening on focus, so an in-app keyboard can be used in its place.
 */
package com.norlarix.blibaomerchant.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的显示与隐藏
 */
public class InputMethodUtil {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showKeyboard(View view) {
        // Focus is requested first, because showSoftInput works on the view that has input focus.
        view.requestFocus();
        imm(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        // Hiding goes by the view's window token, so the view must be attached to a window.
        imm(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** 收起系统软键盘, 输入框仍可获得焦点与光标 (用自定义键盘输入时) */
    public static void hideSystemSofeKeyboard(Context context, EditText editText) {
        // This stops the keyboard from reopening on later focus. The next line closes a keyboard
        // that is already showing.
        editText.setShowSoftInputOnFocus(false);
        imm(context).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
