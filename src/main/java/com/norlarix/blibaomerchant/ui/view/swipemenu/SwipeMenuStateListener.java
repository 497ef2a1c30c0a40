/*
 * Callback that reports whether a swipe menu is open or closed.
 */
package com.norlarix.blibaomerchant.ui.view.swipemenu;

public interface SwipeMenuStateListener {

    public void menuIsOpen(boolean isOpen);
}
