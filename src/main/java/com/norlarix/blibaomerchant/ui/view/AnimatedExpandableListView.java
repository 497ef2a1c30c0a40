/*
 * Fades in the children of a group that was opened through expandGroupWithAnimation. That method
 * marks the group on the adapter before expanding, and the list then asks the adapter for each
 * child view. The adapter's final getChildView starts a 200 ms alpha animation on each child of
 * the marked group and clears the mark once the last child is built. Collapsing clears the mark
 * and has no animation of its own.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose groups open and close with a short fade of their children.
 * Its adapter supplies children through getRealChildrenCount / getRealChildView.
 */
public class AnimatedExpandableListView extends ExpandableListView {
    private static final long DURATION = 200;
    /**
     * Lets the animate methods reach the mark. Only this typed setAdapter sets it, so an adapter
     * passed through the plain ExpandableListAdapter overload leaves it null and expands without a
     * fade.
     */
    private AnimatedExpandableListAdapter adapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(AnimatedExpandableListAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    public boolean expandGroupWithAnimation(int groupPos) {
        if (adapter != null) {
            // The mark must be set before expandGroup, because the expand is what makes the list
            // request the child views.
            adapter.animateGroup = groupPos;
        }
        return expandGroup(groupPos);
    }

    public boolean collapseGroupWithAnimation(int groupPos) {
        if (adapter != null) {
            adapter.animateGroup = -1;
        }
        return collapseGroup(groupPos);
    }

    /** Adapter whose children fade in the first time they show after an animated expand. */
    public abstract static class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {
        /**
         * Group whose children fade on their next build; -1 means none. The list view writes this
         * field directly from the same package.
         */
        int animateGroup = -1;

        public abstract int getRealChildrenCount(int groupPosition);

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            if (groupPosition == animateGroup) {
                AlphaAnimation fade = new AlphaAnimation(0f, 1f);
                fade.setDuration(DURATION);
                view.startAnimation(fade);
                // Only the last child clears the mark, so every child built in one pass fades. If
                // that last child is never built, for example because it is off screen, the
                // group's children keep fading on later builds until it is.
                if (isLastChild) {
                    animateGroup = -1;
                }
            }
            return view;
        }
    }
}
