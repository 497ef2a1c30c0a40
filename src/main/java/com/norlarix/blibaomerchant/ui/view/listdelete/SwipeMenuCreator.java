/*
 * Single-method callback that is handed a SwipeMenu instance to work on.
 */
package com.norlarix.blibaomerchant.ui.view.listdelete;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
