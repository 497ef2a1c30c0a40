/*
 * Builds a bottom sheet from a plain Dialog, with a column of item rows above a separate cancel
 * row. builder() creates the dialog and cancel row once. The add methods only collect SheetItems,
 * and show() turns the current list into rows each time it runs. builder() has to be called before
 * setCancelable, setCanceledOnTouchOutside or show, since the dialog and item container are
 * created there.
 */
package com.norlarix.blibaomerchant.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of choices with a cancel button. A tap on an item closes the sheet and calls
 * its listener with the item's position (counted from 1) and title.
 */
public class ActionSheetDialog {

    /**
     * Each constant holds a hex colour string, which Color.parseColor turns into the text colour
     * in show().
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which, String title);
    }

    public static class SheetItem {
        String name;
        SheetItemColor color;
        OnSheetItemClickListener itemClickListener;

        public SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    private final Context context;
    private Dialog dialog;
    /**
     * Holds the item rows; show() clears and refills it.
     */
    private LinearLayout content;
    private final List<SheetItem> items = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /** Builds the sheet on the first call; later calls just return it. */
    public ActionSheetDialog builder() {
        if (dialog != null) {
            return this;
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFEFEFF4);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content);
        TextView cancel = row("取消", Color.BLACK);
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = 16;
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(cancel);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background leaves only the rows visible. Bottom gravity with
            // full width lays the sheet along the bottom edge of the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM | Gravity.START);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        items.add(new SheetItem(name, color, listener));
        return this;
    }

    /** Replaces the items with this list. */
    public ActionSheetDialog addSheetItemList(List<SheetItem> list) {
        items.clear();
        items.addAll(list);
        return this;
    }

    public void show() {
        // Clearing first lets show() run again without doubling the rows.
        content.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final SheetItem item = items.get(i);
            // Positions are counted from 1, e.g. the third item reports 3.
            final int which = i + 1;
            // An item with no colour is shown in Blue.
            int color = Color.parseColor((item.color == null ? SheetItemColor.Blue : item.color).getName());
            TextView tv = row(item.name, color);
            // The 1 px gap above each row after the first lets the root's grey show through as a
            // divider line.
            if (i > 0) {
                ((LinearLayout.LayoutParams) tv.getLayoutParams()).topMargin = 1;
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before the dismiss; an item without a listener only closes
                    // the sheet.
                    if (item.itemClickListener != null) {
                        item.itemClickListener.onClick(which, item.name);
                    }
                    dialog.dismiss();
                }
            });
            content.addView(tv);
        }
        dialog.show();
    }

    private TextView row(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(18);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        // Each row is 130 px tall; the text size of 18 is in sp, the default unit of setTextSize.
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 130));
        return tv;
    }
}
