// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): the submit callback of a time picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
