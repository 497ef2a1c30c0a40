/*
 * Holds one row's swipe buttons in a list, in the order they were added.
 */
package com.norlarix.blibaomerchant.ui.view.listdelete;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons revealed when a row of a SwipeMenuListView is swiped left.
 */
public class SwipeMenu {
    private final Context context;
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        // This is the live list, so changes made by callers change the menu itself.
        return items;
    }

    public SwipeMenuItem getMenuItem(int index) {
        // Throws IndexOutOfBoundsException for an index outside the list.
        return items.get(index);
    }
}
