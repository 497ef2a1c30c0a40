/*
 * Passes each constructor straight to AppCompatRadioButton and adds no behavior of its own, so it
 * looks and acts as its superclass does, styled by its layout.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * Radio button of an XRadioGroup (chart legend entry); styled in item_xradiobtn.
 */
public class XRadioButton extends AppCompatRadioButton {

    public XRadioButton(Context context) {
        super(context);
    }

    public XRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
