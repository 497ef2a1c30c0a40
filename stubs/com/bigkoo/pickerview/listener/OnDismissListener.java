// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): called with the picker when it is dismissed.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
