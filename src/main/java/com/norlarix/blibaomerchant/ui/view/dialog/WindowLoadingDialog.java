/*
 * Builds a borderless dialog in code and switches one image and one caption between a loading
 * state and an error state. Both startAnimation and errorAnimation stop any running frame
 * animation, set the picture and text, and call show only when the dialog is hidden, so they can
 * be called one after another on the same instance. The error path posts autoDismiss on the image
 * view, and startAnimation and dismiss remove that post, so a pending timer cannot close a later
 * loading state.
 */
package com.norlarix.blibaomerchant.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Small modal dialog over the window: startAnimation shows a running frame animation with a
 * message while work is going on; errorAnimation shows a failure picture and message and closes
 * itself after a moment.
 */
public class WindowLoadingDialog extends Dialog {
    /**
     * Time in milliseconds that the error state stays up before autoDismiss runs.
     */
    private static final long ERROR_SHOW_MS = 1500;
    private final ImageView image;
    private final TextView text;
    private AnimationDrawable animation;

    /**
     * The isShowing check keeps the delayed close from acting on a dialog that other code has
     * already closed.
     */
    private final Runnable autoDismiss = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
            }
        }
    };

    /**
     * Each call returns a new dialog; no instance is kept.
     */
    public static WindowLoadingDialog getInstance(Context context) {
        return new WindowLoadingDialog(context);
    }

    public WindowLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(48, 36, 48, 36);
        // Alpha 0xCC gives a mostly opaque black box; the paddings are raw pixels.
        box.setBackgroundColor(0xCC000000);
        image = new ImageView(context);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, 16, 0, 0);
        box.addView(image);
        box.addView(text);
        setContentView(box);
        // With both flags off, back and outside touches do nothing, so only dismiss or the error
        // timer close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void startAnimation(int animRes, String message) {
        image.removeCallbacks(autoDismiss);
        stopAnimation();
        image.setImageResource(animRes);
        Drawable d = image.getDrawable();
        // Only an animation-list resource gives an AnimationDrawable; any other drawable is shown
        // still and animation stays null.
        if (d instanceof AnimationDrawable) {
            animation = (AnimationDrawable) d;
            animation.start();
        }
        text.setText(message);
        if (!isShowing()) {
            show();
        }
    }

    public void errorAnimation(int imageRes, String message) {
        stopAnimation();
        image.setImageResource(imageRes);
        text.setText(message);
        if (!isShowing()) {
            show();
        }
        image.postDelayed(autoDismiss, ERROR_SHOW_MS);
    }

    private void stopAnimation() {
        if (animation != null) {
            animation.stop();
            animation = null;
        }
    }

    @Override
    public void dismiss() {
        image.removeCallbacks(autoDismiss);
        stopAnimation();
        super.dismiss();
    }
}
