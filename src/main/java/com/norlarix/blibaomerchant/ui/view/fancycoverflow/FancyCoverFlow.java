/*
 * Shrinks and fades each Gallery child by how far its centre is from the gallery's centre,
 * measured in child widths and capped at one width.
 */
package com.norlarix.blibaomerchant.ui.view.fancycoverflow;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Horizontal card carousel: the centred card is drawn full size, the others smaller and fainter
 * the further they are from the centre.
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {
    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.5f;

    public FancyCoverFlow(Context context) {
        this(context, null);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this flag the Gallery never calls getChildStaticTransformation.
        setStaticTransformationsEnabled(true);
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        float center = getWidth() / 2f;
        float childCenter = child.getLeft() + child.getWidth() / 2f;
        // Example: gallery width 1000 and a child of width 200 at left 500 give child centre 600
        // and distance 100/200 = 0.5, so scale 0.9 and alpha 0.75; max(1, width) avoids dividing
        // by zero for an unmeasured child.
        float distance = Math.min(1f, Math.abs(center - childCenter) / Math.max(1f, child.getWidth()));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        t.setAlpha(1f - (1f - MIN_ALPHA) * distance);
        Matrix m = t.getMatrix();
        // Scaling about the child's own centre keeps smaller cards centred in their slots.
        m.setScale(scale, scale, child.getWidth() / 2f, child.getHeight() / 2f);
        return true;
    }
}
