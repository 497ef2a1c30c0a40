/*
 * Builds a PopupWindow around either a given view or an inflated layout. The content is measured
 * at its natural size as soon as it is built, so getWidth and getHeight can place the popup before
 * it is first shown. setText changes the description and measures again. The show and dismiss
 * methods pass straight to the wrapped PopupWindow.
 */
package com.norlarix.blibaomerchant.ui.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;

/**
 * A PopupWindow built from a layout (or view) with a builder. The content is measured when built,
 * so getWidth/getHeight tell its size before it is first shown, for placing it.
 */
public class CustomPopWindow {
    private final PopupWindow popupWindow;
    private final View contentView;
    /**
     * Natural size of the content, first taken in the constructor and refreshed by setText.
     */
    private int width;
    private int height;

    private CustomPopWindow(PopupWindowBuilder builder) {
        // A given view wins over a layout id, and setView(int) clears any view, so the later
        // setView call decides.
        contentView = builder.view != null ? builder.view
                : LayoutInflater.from(builder.context).inflate(builder.layoutId, null);
        // MeasureSpec.UNSPECIFIED is mode 0 with size 0, the same as makeMeasureSpec(0,
        // UNSPECIFIED), so the content takes its own natural size with no parent limit.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        width = contentView.getMeasuredWidth();
        height = contentView.getMeasuredHeight();
        // The window wraps its content; focusable and outsideTouchable come from the builder, and
        // both default to true.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // A fully transparent background, so only the content view is seen around it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public View getContentView() {
        return contentView;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Text of the popup's description (its tv_content TextView). */
    public void setText(CharSequence text) {
        ((TextView) contentView.findViewById(R.id.tv_content)).setText(text);
        // New text can change the content's size, so width and height are taken again for the next
        // placement.
        remeasure();
    }

    public void setText(int resId) {
        // Resolves the string through the content view's own context.
        setText(contentView.getContext().getText(resId));
    }

    private void remeasure() {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        width = contentView.getMeasuredWidth();
        height = contentView.getMeasuredHeight();
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private int layoutId;
        private View view;
        private boolean focusable = true;
        private boolean outsideTouchable = true;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        /**
         * Clearing the view makes this layout win, even when setView(View) was called earlier.
         */
        public PopupWindowBuilder setView(int layoutId) {
            this.layoutId = layoutId;
            this.view = null;
            return this;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Each call makes a new window, and when a layout id is used it also inflates a new
         * content view.
         */
        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
