/*
 * Wraps the adapter given to the list so that each row becomes a horizontally scrolling SwipeRow:
 * the item view at the list's width, with the menu buttons to its right. The buttons come from the
 * SwipeMenuCreator. Dragging a row sideways reveals its menu. On release the row snaps either
 * fully open or shut. A row's menu is built once, when the row is created, and is kept when the
 * ListView recycles the row. getView only rebinds the row's content and position, and closes the
 * row.
 */
package com.norlarix.blibaomerchant.ui.view.listdelete;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView whose rows slide left to reveal a menu built by the SwipeMenuCreator. A tap on a menu
 * button calls OnMenuItemClickListener with the row position, the menu and the button index;
 * returning false closes the row again.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * Read only in the SwipeRow constructor, so it must be set before the list creates rows; rows
     * that already exist keep the menu they were built with.
     */
    private SwipeMenuCreator menuCreator;
    /**
     * Read when a button is clicked rather than when the row is built, so it can be set or
     * replaced at any time.
     */
    private OnMenuItemClickListener onMenuItemClickListener;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Every row the list shows comes from the MenuAdapter wrapper; null is passed through
        // unwrapped so the list can still be cleared.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** Row: the item view at the list's width followed by its menu, scrolled horizontally. */
    private class SwipeRow extends HorizontalScrollView {
        final LinearLayout container;
        final LinearLayout menuLayout;
        final SwipeMenu menu;
        View content;
        /**
         * Set by getView on every bind, so a recycled row's buttons report the item the row shows
         * now, not the one it was first built for.
         */
        int position;

        SwipeRow(Context context) {
            super(context);
            setHorizontalScrollBarEnabled(false);
            container = new LinearLayout(context);
            menuLayout = new LinearLayout(context);
            menu = new SwipeMenu(context);
            // Without a creator the menu has no items and menuLayout gets no buttons, so a row has
            // nothing to reveal.
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                menuLayout.addView(button(menu.getMenuItem(i), i));
            }
            // The container holds only the menu at this point; setContent later inserts the item
            // view at index 0, to the menu's left.
            container.addView(menuLayout);
            addView(container);
        }

        private View button(SwipeMenuItem item, final int index) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(item.getTitle());
            tv.setBackground(item.getBackground());
            tv.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            // Each button takes the width its SwipeMenuItem asks for and the full height of the
            // row.
            tv.setLayoutParams(new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The && short-circuits, so with no listener keepOpen is false and the row
                    // closes; the listener returns true to keep it open.
                    boolean keepOpen = onMenuItemClickListener != null
                            && onMenuItemClickListener.onMenuItemClick(position, menu, index);
                    if (!keepOpen) {
                        smoothScrollTo(0, 0);
                    }
                }
            });
            return tv;
        }

        void setContent(View view) {
            if (content != view) {
                if (content != null) {
                    container.removeView(content);
                }
                content = view;
                // Index 0 keeps the content before the menu, so the row rests showing content and
                // scrolls right to reveal the buttons.
                container.addView(view, 0);
            }
            // Fixing the content to the list's width puts the menu just past the right edge.
            // Before the list is laid out its width is 0, so MATCH_PARENT is used instead.
            int width = SwipeMenuListView.this.getWidth();
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            boolean handled = super.onTouchEvent(ev);
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                int menuWidth = menuLayout.getWidth();
                // Snaps on release: with a 300 px menu, a row scrolled 160 px opens to 300, and
                // one scrolled 140 px goes back to 0.
                smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
            }
            return handled;
        }

        /**
         * Left empty so that no fling animation competes with the smoothScrollTo started on
         * release.
         */
        @Override
        public void fling(int velocityX) {
            // snapping in onTouchEvent replaces flinging
        }
    }

    private class MenuAdapter implements ListAdapter {
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The list only hands back views this adapter made, so a SwipeRow is reused with its
            // menu; otherwise a new row builds one.
            SwipeRow row = convertView instanceof SwipeRow ? (SwipeRow) convertView : new SwipeRow(getContext());
            row.position = position;
            // The inner adapter gets the row's previous content as its convertView and the
            // container as parent, so it can recycle its own item view.
            row.setContent(inner.getView(position, row.content, row.container));
            // A recycled row may have been left open, so every bind scrolls it back shut.
            row.scrollTo(0, 0);
            return row;
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // Passing the inner types through means the list reuses a row only for a position of
            // the same type, so row.content is a view the inner adapter can recycle.
            return inner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return inner.isEmpty();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return inner.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go straight to the inner adapter, so its notifyDataSetChanged refreshes
            // this list.
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            inner.unregisterDataSetObserver(observer);
        }
    }
}
