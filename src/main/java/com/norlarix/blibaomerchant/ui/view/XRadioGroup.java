/*
 * A RadioGroup that rebuilds its buttons from a list of labels and reports which button is checked
 * by its index. reset compares the labels with the current children and rebuilds only when they
 * differ: it removes all views, then inflates one button per label, tints its left drawable with a
 * legend color taken cyclically from the color array, and gives it the id index + 1. getCheckedPos
 * maps the checked state back to a position by walking the children in order.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.activity.main.report.orderstatistic.CharHelper;

import java.util.List;

public class XRadioGroup extends RadioGroup {

    public XRadioGroup(Context context) {
        super(context);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCheckedPos() {
        final int checkedRadioButtonId = getCheckedRadioButtonId();
        if (checkedRadioButtonId == -1) {
            // no radio button is checked
            return -1;
        } else {
            // pos counts only XRadioButton children, so other views in the group don't shift the
            // index; for children [other view, A, B] with B checked, the result is 1.
            int pos = -1;
            final int count = getChildCount();
            for (int i = 0; i < count; i++) {
                final View v = getChildAt(i);
                if (v instanceof XRadioButton) {
                    pos++;
                    if (((XRadioButton) v).isChecked()) {
                        return pos;
                    }
                }
            }
            // Reached when an id is checked but no XRadioButton reports itself checked; the result
            // is then the index of the last XRadioButton, or -1 if there is none.
            return pos;
        }
    }

    public void reset(List<String> list, CharHelper.XColor[] colors) {
        if (isChanged(list)) {
            removeAllViews();
            // Colors wrap by index modulo length, so colors must hold at least one entry; with 5
            // labels and 3 colors, label 3 gets colors[0] and label 4 gets colors[1].
            int length = colors.length;
            final int size = list.size();
            for (int i = 0; i < size; i++) {
                addView(addXBtn(i, list.get(i), colors[i % length]));
            }
        }
    }

    private boolean isChanged(List<String> list) {
        int childCount = getChildCount();
        // A different count alone forces a rebuild. Otherwise labels are compared position by
        // position and the loop stops at the first mismatch; the cast expects every child to be an
        // XRadioButton, as reset creates them.
        if (childCount != list.size()) {
            return true;
        }
        boolean isChanged = false;
        for (int i=0; i<childCount; i++) {
            XRadioButton child = (XRadioButton) getChildAt(i);
            if (!list.get(i).equals(child.getText().toString())) {
                isChanged = true;
                break;
            }
        }
        return isChanged;
    }


    private XRadioButton addXBtn(int index, String text, CharHelper.XColor color) {
        XRadioButton xbtn = (XRadioButton) LayoutInflater.from(getContext()).inflate(R.layout.item_xradiobtn, null);
        xbtn.setText(text);
        Drawable drawable = xbtn.getCompoundDrawables()[0];
        if (null != drawable && drawable instanceof GradientDrawable) {
            // mutate gives this button its own drawable state, so setting its color doesn't tint
            // other buttons inflated from the same drawable.
            GradientDrawable shape = (GradientDrawable) drawable.mutate();
            shape.setColor(Color.parseColor(color.getLegendColor()));
            xbtn.setCompoundDrawables(shape, null, null, null);
        }
        // Ids start at 1 and so stay clear of -1, which getCheckedRadioButtonId returns when
        // nothing is checked.
        xbtn.setId(index + 1);
        return xbtn;
    }

    public void clear() {
        // Clearing the check before removing the views resets the group's checked id, so
        // getCheckedPos returns -1 afterwards.
        clearCheck();
        removeAllViews();
    }
}
