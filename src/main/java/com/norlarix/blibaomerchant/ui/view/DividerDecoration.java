/*
 * Gives each list item a strip of empty space under it and paints that strip as the divider.
 * getItemOffsets reserves the strip during layout and onDraw fills the same strip, and both ask
 * hasDivider about each position, so the space and the line always match.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;

/**
 * Horizontal line of a colour and height (px) under each item of a vertical list, inset by
 * paddingLeft/paddingRight. Headers and footers of a RecyclerArrayAdapter get none; the last item
 * gets one only while drawLastItem is true.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private final int paddingLeft;
    private final int paddingRight;
    private boolean drawLastItem = true;

    public DividerDecoration(int color, int height) {
        this(color, height, 0, 0);
    }

    public DividerDecoration(int color, int height, int paddingLeft, int paddingRight) {
        paint.setColor(color);
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    public void setDrawLastItem(boolean drawLastItem) {
        this.drawLastItem = drawLastItem;
    }

    /**
     * Maps an adapter position to a data index by taking away the header count, then rejects
     * positions outside the data. With 1 header and 5 items, position 0 gives index -1 (header, no
     * divider), positions 1 to 5 give 0 to 4, and position 6 gives 5, a footer, so none; with
     * drawLastItem false, position 5 (index 4) gets none either.
     */
    private boolean hasDivider(RecyclerView parent, int position) {
        // A view that is being removed or is not yet bound has no adapter position.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        int first = 0;
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (adapter instanceof RecyclerArrayAdapter) {
            RecyclerArrayAdapter a = (RecyclerArrayAdapter) adapter;
            first = a.getHeaderCount();
            count = a.getCount();
        }
        int index = position - first;
        if (index < 0 || index >= count) {
            return false;
        }
        return drawLastItem || index < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(parent, parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + paddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - paddingRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the bottom margin, in the gap reserved by getItemOffsets, and adds the
            // translation so the line moves with the item during animations.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
