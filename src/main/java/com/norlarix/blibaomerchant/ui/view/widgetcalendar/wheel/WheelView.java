/*
 * Vertical picker wheel drawn by hand. It keeps a private LinearLayout of the adapter's item views
 * for the current index plus half+1 items on each side. It measures and lays out that layout
 * itself and draws it shifted by scrollOffset, so the current item sits between the two centre
 * lines. A drag moves scrollOffset and changes currentItem by one item for each half item height
 * crossed. A tap above or below the centre jumps to that item. Release animates the offset back to
 * 0. Any change of currentItem rebuilds the items and tells the changing listeners.
 */
package com.norlarix.blibaomerchant.ui.view.widgetcalendar.wheel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norlarix.blibaomerchant.ui.view.widgetcalendar.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows visibleItems items of its adapter around the current one, which
 * sits between two lines in the middle. Dragging moves the current item; on release the wheel
 * settles on the nearest item. Every change of the current item is reported to the changing
 * listeners.
 */
public class WheelView extends View {
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private int itemHeight;
    /**
     * Pixels the items have been dragged away from their resting place; at either end it is held
     * within half an item height, and settle animates it back to 0.
     */
    private float scrollOffset;
    private float lastY;
    /**
     * True once a move of any distance happens between down and up; it tells a tap from a drag.
     */
    private boolean scrolling;
    private ValueAnimator settle;
    /**
     * Never added as a child view: it is measured, laid out and drawn by this view's own code.
     */
    private final LinearLayout itemsLayout;
    private final Paint linePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    /**
     * Items changed within the adapter: clamp the current index to the new count and rebuild the
     * visible views.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setCurrentItem(currentItem);
            invalidateItems();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        linePaint.setColor(0xFFD5D5D5);
        linePaint.setStrokeWidth(2);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Clamps the current index into the new adapter's range, which fires the listeners if the
        // index moves.
        setCurrentItem(currentItem);
        invalidateItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to index (kept inside the adapter's items) and tells the changing listeners. */
    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // With no adapter or no items, the index and listeners are left untouched.
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(count - 1, index));
        // Listeners hear only real changes, so setting the index already current fires nothing.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidateItems();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void invalidateItems() {
        buildItems();
        requestLayout();
        invalidate();
    }

    /** Lays out the item views of current - half .. current + half (empty views past the ends). */
    private void buildItems() {
        itemsLayout.removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        // One more than half of the visible count: 5 visible items give half 3, so 7 views are
        // built and a part-visible item shows at each edge while dragging.
        int half = visibleItems / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View view = i >= 0 && i < viewAdapter.getItemsCount()
                    ? viewAdapter.getItem(i, null, itemsLayout)
                    : viewAdapter.getEmptyItem(null, itemsLayout);
            if (view == null) {
                // A plain placeholder keeps every slot one item tall, so the current item always
                // stays at slot index half.
                view = new View(getContext());
            }
            itemsLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    itemHeight > 0 ? itemHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Before the view has a size its width is 0 and layoutItems does nothing; onMeasure and
        // onSizeChanged lay out later.
        layoutItems(getWidth());
    }

    private void layoutItems(int width) {
        if (width <= 0) {
            return;
        }
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
    }

    private int itemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        int measured = 0;
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            measured = Math.max(measured, itemsLayout.getChildAt(i).getMeasuredHeight());
        }
        // The height is taken once, as the tallest measured item but never less than 40 dp, and is
        // then fixed for the life of the view.
        int min = (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        itemHeight = Math.max(measured, min);
        // Rebuilds so every item gets the fixed height instead of WRAP_CONTENT.
        buildItems();
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (itemsLayout.getChildCount() == 0) {
            buildItems();
        }
        // A width of 1 stands in when the spec gives none, so the items can still be measured for
        // their height.
        layoutItems(width > 0 ? width : 1);
        // The wheel's wanted height is exactly visibleItems item heights.
        int height = itemHeight() * visibleItems;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutItems(w);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = itemHeight();
        int half = visibleItems / 2 + 1;
        // Top of the centre band: a 500 px view with 100 px items gives 200.
        float centerTop = (getHeight() - h) / 2f;
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        // The current item sits at half * h in the layout; with half 3 the shift is 200 - 300 =
        // -100, so it lands at 200, plus any drag offset.
        canvas.translate(0, centerTop - half * h + scrollOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + h, getWidth(), centerTop + h, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (settle != null) {
                    settle.cancel();
                }
                lastY = event.getY();
                scrolling = false;
                // Stops a scrolling parent from taking over the gesture while the wheel is
                // touched.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                if (Math.abs(dy) > 0) {
                    scrolling = true;
                }
                scrollBy(dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!scrolling) {
                    int h = itemHeight();
                    // Tap position in whole items from the centre band: with 100 px items in a 500
                    // px view, y = 320 gives floor(120 / 100) = 1, the next item.
                    int offset = (int) Math.floor((event.getY() - (getHeight() - h) / 2f) / h);
                    int index = currentItem + offset;
                    if (offset != 0) {
                        setCurrentItem(index);
                    }
                }
                settle();
                break;
        }
        return true;
    }

    private void scrollBy(float dy) {
        int h = itemHeight();
        scrollOffset += dy;
        int count = viewAdapter.getItemsCount();
        // A drag past half an item changes the current item and moves the offset back by one item
        // height: dragging down 70 px with 100 px items leaves -30 and the previous item as
        // current.
        while (scrollOffset > h / 2f && currentItem > 0) {
            scrollOffset -= h;
            setCurrentItem(currentItem - 1);
        }
        while (scrollOffset < -h / 2f && currentItem < count - 1) {
            scrollOffset += h;
            setCurrentItem(currentItem + 1);
        }
        float limit = h / 2f;
        // At either end the offset stops at half an item height, so the drag cannot run past the
        // first or last item.
        if (currentItem == 0) {
            scrollOffset = Math.min(scrollOffset, limit);
        }
        if (currentItem == count - 1) {
            scrollOffset = Math.max(scrollOffset, -limit);
        }
        invalidate();
    }

    private void settle() {
        // Eases the leftover offset back to 0 over 150 ms; a new ACTION_DOWN cancels it.
        settle = ValueAnimator.ofFloat(scrollOffset, 0);
        settle.setDuration(150);
        settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollOffset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settle.start();
        // Cleared straight away, not when the animation ends, so the next gesture starts as a tap
        // until it moves.
        scrolling = false;
    }
}
