// Stand-in for Android-PickerView 4.x (com.contrarywind.view.WheelView): one picker wheel, here a NumberPicker
// that shows a list of texts and reports the selected index.
package com.contrarywind.view;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {

    public enum DividerType {
        FILL, WRAP
    }

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Replaces the wheel's texts and keeps the selection inside the new range. */
    public void setItems(List<String> items) {
        int current = getValue();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
        setValue(Math.min(current, getMaxValue()));
    }
}
