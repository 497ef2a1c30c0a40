/*
 * Holds one button's title, icon, background and width; the icon and background setters turn a
 * resource id into a Drawable straight away, using the item's context.
 */
package com.norlarix.blibaomerchant.ui.view.listdelete;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a row's swipe menu: background, width (px), icon and optional title.
 */
public class SwipeMenuItem {
    private final Context context;
    private String title;
    private Drawable icon;
    private Drawable background;
    /**
     * Width in pixels; it is 0 until setWidth is called.
     */
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(int resId) {
        // Resolved at once through the context's resources; an unknown id throws
        // Resources.NotFoundException.
        this.icon = context.getResources().getDrawable(resId);
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(int resId) {
        this.background = context.getResources().getDrawable(resId);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
