/*
 * Builds a Dialog from a layout through a Builder that collects the layout id, theme, cancel
 * behaviour and a callback. build() calls the private constructor, which inflates the layout as
 * the content and applies the cancel settings. It then passes the inflated root to the callback so
 * the caller can find and wire its views.
 */
package com.norlarix.blibaomerchant.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/**
 * Dialog built from a layout with a builder; the caller wires its views in
 * CustomDialogListener.initView. isFocus(false) keeps it open on outside taps and back presses.
 */
public class CustomDialog extends Dialog {

    public interface CustomDialogListener {
        void initView(View view);
    }

    private CustomDialog(Builder builder) {
        // A theme of 0, the Builder's default, leaves the Dialog on its default theme.
        super(builder.context, builder.theme);
        // Inflates builder.layoutId, so setContentView must be called on the Builder before
        // build().
        View view = LayoutInflater.from(builder.context).inflate(builder.layoutId, null);
        setContentView(view);
        setCancelable(builder.focus);
        setCanceledOnTouchOutside(builder.focus);
        if (getWindow() != null) {
            // Clearing this flag lets text fields in the dialog bring up the soft keyboard.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        if (builder.listener != null) {
            // Runs after setContentView, so the views handed to the caller already belong to the
            // dialog.
            builder.listener.initView(view);
        }
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private int theme;
        /**
         * True by default, so the dialog can be cancelled unless isFocus(false) is set.
         */
        private boolean focus = true;
        private CustomDialogListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder isFocus(boolean focus) {
            this.focus = focus;
            return this;
        }

        public Builder setContentView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public Builder getCustomView(CustomDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
