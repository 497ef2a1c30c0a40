/*
 * Shows toasts two ways: a shared static toast whose text is replaced on reuse and which is
 * cancelled by a main-thread timer, or a fresh short toast for the given context.
 */
package com.norlarix.blibaomerchant.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.norlarix.blibaomerchant.base.app.MyApplicationLike;

/**
 * 自己的消息提示类
 *
 */
public class ToastUtil {
    //Toast单例
    public static Toast mToast;
    //复用单例显示消息文字，5秒后取消
    public static void showShort(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Removing the pending cancel means each message restarts the 5 second window. Two calls 3
        // seconds apart cancel the toast 8 seconds after the first call.
        handler.removeCallbacks(dismissRunnable);
        if (mToast == null) {
            // Built on the application instance, so the shared toast does not depend on any
            // activity context.
            mToast = Toast.makeText(MyApplicationLike.getInstance(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        handler.postDelayed(dismissRunnable, 5 * 1000);
        mToast.show();
    }
    /**
     * 短时间显示Toast
     * */
    public static void showShort(Context context, String msg) {
        // Always creates a new toast and never touches the shared one or its timer.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Bound to the main looper, so the cancel always runs on the UI thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    private static Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            mToast.cancel();
            // Cleared so the next showShort(String) builds a fresh toast.
            mToast = null;
        }
    };
}
