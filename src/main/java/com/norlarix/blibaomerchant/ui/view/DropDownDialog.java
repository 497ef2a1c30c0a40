/*
 * Shows a full-width panel in its own window just below an anchor view, with a dark shade filling
 * the rest of the screen. The constructor builds the white body and the shade, and show() places
 * the window from the anchor's position each time, so the anchor must already be laid out. Tapping
 * the shade or outside dismisses the panel, and the dismiss listener set here forwards to
 * OnDialogListener.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Filter panel that drops down under an anchor view (a row of filter tabs). The caller puts its
 * picker into bodyLayout; the dimmed area below closes the panel. Pickers hand their choice back
 * through SelectorListener.
 */
public class DropDownDialog extends Dialog {

    public interface SelectorListener {
        void getSelectorData(String specFlag, Object data);
    }

    public interface OnDialogListener {
        void onDialogDismiss();
    }

    /**
     * Public so callers can add their picker view; it wraps its content, and the shade takes
     * whatever height is left.
     */
    public final FrameLayout bodyLayout;
    private final View anchor;
    private final int offsetY;
    private OnDialogListener dialogListener;

    public DropDownDialog(Context context, View anchor) {
        this(context, anchor, 0);
    }

    /** offsetY: extra px between the anchor's bottom and the panel. */
    public DropDownDialog(Context context, View anchor, int offsetY) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.anchor = anchor;
        this.offsetY = offsetY;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        bodyLayout = new FrameLayout(context);
        bodyLayout.setBackgroundColor(Color.WHITE);
        View shade = new View(context);
        shade.setBackgroundColor(0x80000000);
        shade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(bodyLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(shade, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        setCanceledOnTouchOutside(true);
        // This is the dialog's only dismiss listener; a later setOnDismissListener call would
        // replace it and onDialogDismiss would no longer be called.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialogListener != null) {
                    dialogListener.onDialogDismiss();
                }
            }
        });
    }

    public void setDialogListener(OnDialogListener listener) {
        this.dialogListener = listener;
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            Rect frame = new Rect();
            anchor.getWindowVisibleDisplayFrame(frame);
            // Screen y of the panel's top edge. Example: an anchor at screen y 300 that is 100 px
            // high, offsetY 0 and a visible frame from 60 to 1900 give top 400, lp.y 340 (counted
            // from the frame's top) and a height of 1500.
            int top = location[1] + anchor.getHeight() + offsetY;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = top - frame.top;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Clamped so an anchor below the visible frame gives a zero height, not a negative
            // one.
            lp.height = Math.max(0, frame.bottom - top);
            // No window dimming, because the shade view does it and only below the panel.
            lp.dimAmount = 0f;
            window.setAttributes(lp);
        }
        super.show();
    }
}
