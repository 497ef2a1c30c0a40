/*
 * Centres the text and its side drawable as one block by moving the whole drawing, not by changing
 * layout. onDraw measures the text as a single line, adds the drawable width and padding, and
 * shifts the canvas by half the spare width before the normal drawing.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView that centres its left (or right) drawable together with its text, instead of pinning
 * the drawable to the edge.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        // Only one side is handled; when both a left and a right drawable are set, the left one
        // wins.
        Drawable side = drawables[0] != null ? drawables[0] : drawables[2];
        if (side != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float contentWidth = textWidth + side.getIntrinsicWidth() + getCompoundDrawablePadding();
            float dx = (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2;
            // Example: 600 px inside the padding and 200 px of content give dx 200, so a left
            // drawable and its text move 200 px right, while a right drawable moves left instead.
            // With no spare room it draws normally.
            if (dx > 0) {
                canvas.save();
                canvas.translate(drawables[0] != null ? dx : -dx, 0);
                super.onDraw(canvas);
                canvas.restore();
                return;
            }
        }
        super.onDraw(canvas);
    }
}
