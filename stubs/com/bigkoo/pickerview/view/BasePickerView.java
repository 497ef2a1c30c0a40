// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.BasePickerView): a title bar (cancel, title,
// confirm) above the wheels, shown inside the decor view given to the builder or else in a bottom dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

public abstract class BasePickerView {
    protected final Context context;
    protected PickerOptions mPickerOptions;
    /** The whole picker: title bar (or the custom layout) and the wheels. */
    protected LinearLayout contentContainer;
    protected LinearLayout wheelsContainer;
    protected TextView tvTitle;
    private Dialog dialog;
    private boolean showing;
    private OnDismissListener onDismissListener;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** Builds the picker's views from mPickerOptions; subclasses call this, then add their wheels. */
    protected void initViews() {
        PickerOptions o = mPickerOptions;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(o.bgColorWheel);
        contentContainer.setClickable(true);
        View top;
        if (o.layoutRes != 0) {
            top = android.view.LayoutInflater.from(context).inflate(o.layoutRes, contentContainer, false);
            if (o.customListener != null) {
                o.customListener.customLayout(top);
            }
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setBackgroundColor(o.bgColorTitle);
            TextView cancel = barText(o.textContentCancel, o.textColorCancel, o.textSizeSubmitCancel);
            tvTitle = barText(o.textContentTitle, o.textColorTitle, o.textSizeTitle);
            tvTitle.setGravity(Gravity.CENTER);
            TextView submit = barText(o.textContentConfirm, o.textColorConfirm, o.textSizeSubmitCancel);
            bar.addView(cancel);
            bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(submit);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPickerOptions.cancelListener != null) {
                        mPickerOptions.cancelListener.onClick(v);
                    }
                    dismiss();
                }
            });
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
            top = bar;
        }
        contentContainer.addView(top);
        wheelsContainer = new LinearLayout(context);
        wheelsContainer.setGravity(Gravity.CENTER);
        contentContainer.addView(wheelsContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(sizeSp);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 12);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Hands the current selection to the builder's listener, as the confirm button does. */
    public abstract void returnData();

    public void setTitleText(String text) {
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
    }

    /**
     * This stub never reads isDialog: with no decor view from the builder it opens a bottom
     * Dialog. The library, unless isDialog is set, instead adds the picker to the activity's own
     * decor view.
     */
    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        if (mPickerOptions.decorView != null) {
            if (contentContainer.getParent() == null) {
                mPickerOptions.decorView.addView(contentContainer, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentContainer);
            dialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    onDismissed();
                }
            });
        }
        dialog.show();
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Takes the picker away at once and calls the dismiss listener straight after, whereas the
     * library by default plays an exit animation first and removes the view only when it ends.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            ViewGroup parent = (ViewGroup) contentContainer.getParent();
            if (parent != null) {
                parent.removeView(contentContainer);
            }
        }
        onDismissed();
    }

    /** Runs once per show, whether dismissed by code or by the dialog being cancelled. */
    private void onDismissed() {
        if (!showing) {
            return;
        }
        showing = false;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }
}
