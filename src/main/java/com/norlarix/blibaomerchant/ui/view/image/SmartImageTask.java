package com.norlarix.blibaomerchant.ui.view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads one SmartImage off the main thread and hands the bitmap (null on failure) to its
 * OnCompleteHandler on the main thread, unless it was cancelled first.
 */
public class SmartImageTask implements Runnable {

    /** Told once the image view has been updated, on success or failure. */
    public interface OnCompleteListener {
        void onComplete();
    }

    /** Receives the loaded bitmap on the main thread. */
    public abstract static class OnCompleteHandler {
        public abstract void onComplete(Bitmap bitmap);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;
    private final SmartImage image;
    private OnCompleteHandler onCompleteHandler;
    private volatile boolean cancelled;

    public SmartImageTask(Context context, SmartImage image) {
        this.context = context.getApplicationContext();
        this.image = image;
    }

    public void setOnCompleteHandler(OnCompleteHandler handler) {
        this.onCompleteHandler = handler;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        final Bitmap bitmap = image == null ? null : image.getBitmap(context);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled && onCompleteHandler != null) {
                    onCompleteHandler.onComplete(bitmap);
                }
            }
        });
    }
}
