// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): hands the inflated custom layout (setLayoutRes) to the caller.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
