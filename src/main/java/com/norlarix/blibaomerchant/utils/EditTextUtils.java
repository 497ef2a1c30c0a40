/*
 * Attaches a watcher to an amount field that rewrites the text as the user types. It cuts digits
 * beyond two after the point, puts a zero in front of a leading point, and drops anything after a
 * leading zero unless it is a point. Each rewrite goes through setText, which calls the watcher
 * again with the new text.
 */
package com.norlarix.blibaomerchant.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入框: 小数点后最多两位, 以 "." 开头时补 "0", 不允许 "0" 后直接跟数字
 */
public class EditTextUtils {

    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // For "12.345" the point is at index 2 and the length is 6, so 6 - 1 - 2 = 3 > 2
                // and the text is cut to "12.34".
                if (text.contains(".") && text.length() - 1 - text.indexOf(".") > 2) {
                    text = text.substring(0, text.indexOf(".") + 3);
                    editText.setText(text);
                    editText.setSelection(text.length());
                    // Returning here leaves the later rules to the nested call that setText
                    // triggers on the corrected text.
                    return;
                }
                if (text.startsWith(".")) {
                    text = "0" + text;
                    editText.setText(text);
                    editText.setSelection(2);
                    return;
                }
                // "05" becomes "0" with the cursor after it. "0.5" passes because its second
                // character is the point.
                if (text.startsWith("0") && text.length() > 1 && text.charAt(1) != '.') {
                    editText.setText(text.substring(0, 1));
                    editText.setSelection(1);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
