/*
 * Treats each child of a LinearLayout as a tab. After inflation, every child gets a click listener
 * that calls select with its index. select marks exactly that child as selected through mark, then
 * tells the listener its index and text. The first child is marked at inflation without notifying
 * the listener.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs: each TextView child is one tab. A tap marks that tab selected (the others not)
 * and reports its position and text. The first tab starts selected.
 */
public class XTabHost extends LinearLayout {

    public interface OnSelectListener {
        void onSelect(int position, String text);
    }

    private OnSelectListener listener;
    /**
     * Index of the last marked tab; -1 until onFinishInflate marks the first one.
     */
    private int current = -1;

    public XTabHost(Context context) {
        super(context);
    }

    public XTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // A final copy of the loop index is needed for the anonymous listener to capture.
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
        }
        // The initial mark calls mark, not select, so no listener hears about the starting tab.
        if (getChildCount() > 0) {
            mark(0);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Can be called from code too. An index past the last child marks no tab as selected, and the
     * listener then gets "" as the text.
     */
    public void select(int position) {
        mark(position);
        if (listener != null) {
            View tab = getChildAt(position);
            // Children that are not TextViews report an empty string as their text.
            listener.onSelect(position, tab instanceof TextView ? ((TextView) tab).getText().toString() : "");
        }
    }

    private void mark(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
