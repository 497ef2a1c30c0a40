/*
 * Draws a header above each group in a RecyclerView, from the group names and views given by
 * PowerGroupListener. getItemOffsets leaves groupHeight of space above the first item of each
 * group. onDrawOver then draws each header view into that space and keeps the top header pinned
 * until the next group pushes it up. It also records every drawn header's rectangle. A touch
 * listener, added once per RecyclerView, turns taps inside those rectangles into
 * OnGroupClickListener calls with the id of the view that was hit. Header views are measured at
 * the list's inner width, and cached per group start when caching is on.
 */
package com.norlarix.blibaomerchant.ui.view.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.ui.view.decoration.listener.OnGroupClickListener;
import com.norlarix.blibaomerchant.ui.view.decoration.listener.PowerGroupListener;

/**
 * Group headers for a vertical list: above the first item of each group (items with the same
 * group name) a header view from PowerGroupListener.getGroupView is drawn, groupHeight tall. The
 * header of the group at the top sticks to the top until the next group pushes it up. A tap on a
 * header calls OnGroupClickListener with the group's first position and the id of the tapped
 * view inside the header. With the cache on, header views are built once per position.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {
    private final PowerGroupListener groupListener;
    /**
     * Set through the Builder; it stays 0 if never set, which reserves no space and draws empty
     * headers.
     */
    private int groupHeight;
    private boolean cacheEnable;
    private OnGroupClickListener clickListener;
    /**
     * Header views keyed by the position they were requested for, in practice the group's start.
     * Cleared whenever the list width changes.
     */
    private final SparseArray<View> cache = new SparseArray<>();
    /** Header rectangles drawn in the last frame, by group start position. */
    private final SparseArray<Rect> headerRects = new SparseArray<>();
    /**
     * The RecyclerView that already has this decoration's touch listener, so it is added only
     * once.
     */
    private RecyclerView attached;
    /**
     * Inner width (without padding) from the last draw; 0 before the first draw.
     */
    private int lastWidth;

    private PowerfulStickyDecoration(PowerGroupListener groupListener) {
        this.groupListener = groupListener;
    }

    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        public Builder setCacheEnable(boolean cacheEnable) {
            decoration.cacheEnable = cacheEnable;
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            decoration.clickListener = listener;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }

    /**
     * A negative position such as NO_POSITION (-1) has no group.
     */
    private String groupName(int position) {
        return position < 0 ? null : groupListener.getGroupName(position);
    }

    /**
     * For example, with names A, A, B, position 2 is first in its group and position 1 is not. An
     * item with a null name is never first in a group.
     */
    private boolean isFirstInGroup(int position) {
        String name = groupName(position);
        if (name == null) {
            return false;
        }
        return position == 0 || !name.equals(groupName(position - 1));
    }

    /** First position of the group holding position. */
    private int groupStart(int position) {
        String name = groupName(position);
        // Walks back one item at a time, e.g. with positions 0-2 in "A" and 3-5 in "B",
        // groupStart(5) returns 3; the cost grows with the group's size.
        while (position > 0 && name != null && name.equals(groupName(position - 1))) {
            position--;
        }
        return position;
    }

    /** The header view of the group holding position, laid out at the list's width. */
    public View getGroupView(int position) {
        View view = cacheEnable ? cache.get(position) : null;
        if (view == null) {
            // A null view is returned without caching, so the listener is asked again on the next
            // draw.
            view = groupListener.getGroupView(position);
            if (view == null) {
                return null;
            }
            measure(view);
            if (cacheEnable) {
                cache.put(position, view);
            }
        }
        return view;
    }

    private void measure(View view) {
        // Before the first draw, lastWidth is 0 and width 1 is used; the resulting cache entry is
        // dropped when the first draw sets the real width.
        int width = lastWidth > 0 ? lastWidth : 1;
        view.setLayoutParams(new ViewGroup.LayoutParams(width, groupHeight));
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
        // Laid out at the origin so onDrawOver can draw it anywhere by moving the canvas.
        view.layout(0, 0, width, groupHeight);
    }

    /** Redraws one header after its view (or the data behind it) changed. */
    public void notifyRedraw(RecyclerView recyclerView, View groupView, int position) {
        // With the cache off, only the invalidate matters, since every draw asks the listener for
        // a fresh view.
        if (cacheEnable && groupView != null) {
            measure(groupView);
            cache.put(position, groupView);
        }
        recyclerView.invalidate();
    }

    public void clearCache() {
        cache.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Reserves header space only above the first item of each group; items without an adapter
        // position get no offset.
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        attach(parent);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Cached headers were laid out at the old width, so a change in width throws them all
        // away.
        if (right - left != lastWidth) {
            lastWidth = right - left;
            cache.clear();
        }
        // Rebuilt every frame, so only headers drawn now respond to taps.
        headerRects.clear();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String name = groupName(position);
            if (position == RecyclerView.NO_POSITION || name == null) {
                continue;
            }
            // The top visible child (i == 0) always draws its group's header, even in the middle
            // of a group; this is the sticky header. Other children draw one only if they start a
            // group.
            if (i != 0 && !isFirstInGroup(position)) {
                continue;
            }
            // A group's first item below the top gets its header in the gap just above it. For the
            // top child, the header stays pinned at least groupHeight below the top padding.
            int bottom = Math.max(groupHeight + parent.getPaddingTop(), child.getTop());
            // Push-up: if the top child is the last of its group and ends above the pinned bottom,
            // the header ends with it. For example, with groupHeight 100, no padding and
            // child.bottom 60, the header is drawn from -40 to 60.
            if (position + 1 < itemCount && !name.equals(groupName(position + 1)) && child.getBottom() < bottom) {
                bottom = child.getBottom();
            }
            int start = groupStart(position);
            View header = getGroupView(start);
            if (header == null) {
                continue;
            }
            int top = bottom - groupHeight;
            c.save();
            // Clipping stops the header drawing outside its own rectangle.
            c.clipRect(left, top, right, bottom);
            c.translate(left, top);
            header.draw(c);
            c.restore();
            // Keyed by group start, so a header drawn twice in one frame keeps only its last
            // rectangle.
            headerRects.put(start, new Rect(left, top, right, bottom));
        }
    }

    private void attach(RecyclerView parent) {
        if (attached == parent) {
            return;
        }
        attached = parent;
        final GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return onTap((int) e.getX(), (int) e.getY());
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Only touches inside a header go to the gesture detector. Interception happens
                // only when it reports a single tap, so the down event must also land in a header.
                return inHeader((int) e.getX(), (int) e.getY()) && detector.onTouchEvent(e);
            }
        });
    }

    private boolean inHeader(int x, int y) {
        for (int i = 0; i < headerRects.size(); i++) {
            if (headerRects.valueAt(i).contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    private boolean onTap(int x, int y) {
        for (int i = 0; i < headerRects.size(); i++) {
            Rect rect = headerRects.valueAt(i);
            if (rect.contains(x, y)) {
                int position = headerRects.keyAt(i);
                if (clickListener != null) {
                    View header = getGroupView(position);
                    // Coordinates are converted to be relative to the header, because hitId works
                    // in the header's own layout space.
                    clickListener.onClick(position, hitId(header, x - rect.left, y - rect.top));
                }
                // The tap is consumed even when no click listener is set.
                return true;
            }
        }
        return false;
    }

    /** Id of the deepest view with an id under (x, y) inside the header, or the header's own id. */
    private static int hitId(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are checked last to first, so the one drawn on top wins; only visible
            // children count.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    int id = hitId(child, x - child.getLeft(), y - child.getTop());
                    if (id != View.NO_ID) {
                        return id;
                    }
                }
            }
        }
        // Falls back to the view's own id, which may be NO_ID when nothing in the path has an id.
        return view.getId();
    }
}
