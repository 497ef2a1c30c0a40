/*
 * In onStart, draws the activity's decor view into a bitmap one eighth its size, box-blurs it, and
 * adds it to the decor view as a MATCH_PARENT ImageView whose FIT_XY scaling stretches it to full
 * size. onDismiss and onDestroyView both remove it, and the blurView field also serves as the flag
 * that an overlay is present.
 */
package com.norlarix.blibaomerchant.ui.goods.widget.blurdialogfragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * DialogFragment that lays a blurred picture of the screen behind it while it shows.
 */
public class BlurDialogFragment extends DialogFragment {
    private static final int DOWN_SCALE = 8;
    private static final int RADIUS = 2;
    private ImageView blurView;

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        // An overlay that is already present stops a second onStart from stacking another one.
        if (activity == null || blurView != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Integer division: a 1080x1920 decor gives 135x240, and a decor that is not yet measured
        // gives 0, which the next check skips.
        int w = decor.getWidth() / DOWN_SCALE;
        int h = decor.getHeight() / DOWN_SCALE;
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/8 makes the full-size decor drawing fit the small bitmap.
        canvas.scale(1f / DOWN_SCALE, 1f / DOWN_SCALE);
        decor.draw(canvas);
        blur(bitmap);
        blurView = new ImageView(activity);
        blurView.setScaleType(ImageView.ScaleType.FIT_XY);
        blurView.setImageBitmap(bitmap);
        decor.addView(blurView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        removeBlur();
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        removeBlur();
        super.onDestroyView();
    }

    private void removeBlur() {
        // Both dismissal paths call this, and the null and parent checks make the second call do
        // nothing.
        if (blurView != null && blurView.getParent() != null) {
            ((ViewGroup) blurView.getParent()).removeView(blurView);
        }
        blurView = null;
    }

    /** Box blur, horizontal then vertical, in place. */
    private static void blur(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] src = new int[w * h];
        int[] dst = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        pass(src, dst, w, h, 1, w);
        // The second pass swaps roles: lines become columns (len h, step w), and the result lands
        // back in src.
        pass(dst, src, h, w, w, 1);
        bitmap.setPixels(src, 0, w, 0, 0, w, h);
    }

    /** Averages each pixel with RADIUS neighbours along one direction (step), line by line. */
    private static void pass(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the ends: with RADIUS 2 an inner pixel averages 5
                // values but pixel 0 only 3, so n varies.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
                    int c = in[base + k * step];
                    // Alpha uses >>> so that a fully opaque pixel's top byte counts as 255, not as
                    // a negative number.
                    a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
