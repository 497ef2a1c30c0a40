package com.norlarix.blibaomerchant.ui.view.home;

/**
 * The home header's snap state: its offset, 0 when open and negative while it is pushed up (吸顶).
 * APHeaderView records every move here so the home tiles can ignore touches while it is not open.
 */
public final class APSnapView {
    private static int offset;

    private APSnapView() {
    }

    static void setOffset(int value) {
        offset = value;
    }

    public static int getOffset() {
        return offset;
    }
}
