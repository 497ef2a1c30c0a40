/*
 * Builds a focusable popup from a layout id. Builder collects the layout, the size mode for each
 * axis and an optional listener. build() inflates the layout, creates the window and hands the
 * content view to the listener before returning, so any wiring of the content has to happen in
 * that listener.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout; the caller wires the content in CustomPopupWindowListener.
 * setWidth/setHeight(true) wrap the content on that axis, false fills the parent.
 */
public class CustomPopupWindow extends PopupWindow {

    public interface CustomPopupWindowListener {
        void initPopupView(View contentView);
    }

    private CustomPopupWindow(Builder builder) {
        // The final true makes the popup focusable, so it receives key events such as back.
        // Inflating with a null parent means the layout root's own size attributes are not
        // applied; the two axis flags set the size.
        super(LayoutInflater.from(builder.context).inflate(builder.layoutId, null),
                builder.wrapWidth ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                builder.wrapHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        // Outside taps dismiss the popup. The transparent background is set alongside, since older
        // platform versions only dismiss on an outside touch when a background is present.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        if (builder.listener != null) {
            // Runs inside the constructor, so the listener sees the inflated content before the
            // window is shown, but it receives only the content view and not the window.
            builder.listener.initPopupView(getContentView());
        }
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Stays 0 unless contentView is called. build() inflates whatever id is set, so
         * contentView must be called before build.
         */
        private int layoutId;
        private CustomPopupWindowListener listener;
        private boolean wrapWidth = true;
        private boolean wrapHeight = true;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder contentView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder customListener(CustomPopupWindowListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setWidth(boolean wrap) {
            this.wrapWidth = wrap;
            return this;
        }

        public Builder setHeight(boolean wrap) {
            this.wrapHeight = wrap;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}
