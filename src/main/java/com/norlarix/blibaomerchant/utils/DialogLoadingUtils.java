/*
 * Builds a dialog, without showing it, that holds a spinner above a line of white text on a
 * rounded, translucent dark panel. Back and outside touches cannot close it, so the caller must
 * dismiss it.
 */
package com.norlarix.blibaomerchant.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中的等待弹窗 (圆形进度条 + 文字), 由调用方 show/dismiss
 */
public class DialogLoadingUtils {

    public static Dialog createDialog(Context context) {
        return createDialogWithText(context, "加载中...");
    }

    public static Dialog createDialogWithText(Context context, String text) {
        // 16 dp of padding around the panel. The text gets half of it above, to separate it from
        // the spinner.
        int pad = DipPxUtils.dip2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // The alpha 0xCC makes the black about 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(DipPxUtils.dip2px(context, 8));
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(0, pad / 2, 0, 0);
        layout.addView(tv);

        Dialog dialog = new Dialog(context);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the rounded panel visible, without the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
