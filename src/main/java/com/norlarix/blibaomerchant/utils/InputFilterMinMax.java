/*
 * Rejects any edit that would leave the field's text outside a float range. It rebuilds the full
 * text the edit would produce and parses it.
 */
package com.norlarix.blibaomerchant.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 只接受使输入值落在 [min, max] 内的输入
 */
public class InputFilterMinMax implements InputFilter {

    private final float min, max;

    public InputFilterMinMax(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Joins the kept prefix, the inserted text and the kept suffix. With dest "12" and "3"
        // typed at position 2, the result is "123".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // 正在输入的小数点或空串先放过
        if (result.isEmpty() || result.equals(".")) return null;
        try {
            float value = Float.parseFloat(result);
            // Returning null accepts the edit as typed. Returning "" below throws away the
            // inserted text.
            if (value >= min && value <= max) return null;
        } catch (NumberFormatException ignored) {
        }
        // Also reached for text that Float cannot parse, such as "1.2.3".
        return "";
    }
}
