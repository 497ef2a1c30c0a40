/*
 * Draws the image through a circular clip, and loads images by wrapping a web address or contact
 * id in a SmartImage and running a SmartImageTask on a new thread. Every setImageUrl,
 * setImageContact and shorter setImage overload ends in the four-argument setImage, which shows
 * the placeholder, cancels the previous task and starts a new one. The task hands its bitmap over
 * on the main thread, so the completion handler can update the view directly, and a cancelled
 * task's result is dropped, so only the newest load changes the picture.
 */
package com.norlarix.blibaomerchant.ui.view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView that shows its picture cut to a circle. It can load its picture itself from a web
 * address, a contact or any SmartImage (each load on a background thread; a newer load replaces
 * an older one), with an optional placeholder and fallback resource.
 */
public class RoundImageView extends AppCompatImageView {
    private final Path clip = new Path();
    /**
     * The load in progress, kept so that the next setImage can cancel it.
     */
    private SmartImageTask task;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        clip.reset();
        // The circle's diameter is the shorter side and it is centred, so a non-square view shows
        // a centred round crop.
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        // The ImageView draws normally inside the clip; save and restore limit the clip to this
        // pass.
        super.onDraw(canvas);
        canvas.restore();
    }

    public void setImageUrl(String url) {
        setImage(new WebImage(url));
    }

    public void setImageUrl(String url, SmartImageTask.OnCompleteListener completeListener) {
        setImage(new WebImage(url), completeListener);
    }

    public void setImageUrl(String url, Integer fallbackResource) {
        setImage(new WebImage(url), fallbackResource);
    }

    public void setImageUrl(String url, Integer fallbackResource, SmartImageTask.OnCompleteListener completeListener) {
        setImage(new WebImage(url), fallbackResource, completeListener);
    }

    public void setImageUrl(String url, Integer fallbackResource, Integer imageResource) {
        setImage(new WebImage(url), fallbackResource, imageResource);
    }

    public void setImageUrl(String url, Integer fallbackResource, Integer imageResource,
                            SmartImageTask.OnCompleteListener completeListener) {
        setImage(new WebImage(url), fallbackResource, imageResource, completeListener);
    }

    public void setImageContact(long contactId) {
        setImage(new ContactImage(contactId));
    }

    public void setImageContact(long contactId, Integer fallbackResource) {
        setImage(new ContactImage(contactId), fallbackResource);
    }

    public void setImageContact(long contactId, Integer fallbackResource, Integer imageResource) {
        setImage(new ContactImage(contactId), fallbackResource, imageResource);
    }

    public void setImage(SmartImage image) {
        setImage(image, null, null, null);
    }

    public void setImage(SmartImage image, SmartImageTask.OnCompleteListener completeListener) {
        setImage(image, null, null, completeListener);
    }

    public void setImage(SmartImage image, Integer fallbackResource) {
        // With only a fallback given, the same resource is also shown as the placeholder while the
        // image loads.
        setImage(image, fallbackResource, fallbackResource, null);
    }

    public void setImage(SmartImage image, Integer fallbackResource, SmartImageTask.OnCompleteListener completeListener) {
        setImage(image, fallbackResource, fallbackResource, completeListener);
    }

    public void setImage(SmartImage image, Integer fallbackResource, Integer imageResource) {
        setImage(image, fallbackResource, imageResource, null);
    }

    public void setImage(SmartImage image, final Integer fallbackResource, Integer imageResource,
                         final SmartImageTask.OnCompleteListener completeListener) {
        if (imageResource != null) {
            // Without a placeholder, the previous picture stays until the result arrives.
            setImageResource(imageResource);
        }
        if (task != null) {
            task.cancel();
        }
        task = new SmartImageTask(getContext(), image);
        task.setOnCompleteHandler(new SmartImageTask.OnCompleteHandler() {
            @Override
            public void onComplete(Bitmap bitmap) {
                // A null bitmap means the load failed; with no fallback the current picture is
                // kept.
                if (bitmap != null) {
                    setImageBitmap(bitmap);
                } else if (fallbackResource != null) {
                    setImageResource(fallbackResource);
                }
                // The listener runs after the view is updated, on success or failure, but never
                // for a cancelled load.
                if (completeListener != null) {
                    completeListener.onComplete();
                }
            }
        });
        // Each call starts its own thread; cancelling stops only the result from being applied,
        // not the loading itself.
        new Thread(task).start();
    }
}
