/*
 * Shows one image in a dialog. The constructor inflates a layout with a progress bar and an
 * ImageView, and any touch on the image dismisses it. Each loadingImg overload puts an image into
 * the view, either by URL through Universal Image Loader or directly from a Bitmap or a file, and
 * returns the dialog for chaining. In every overload a timer hides the progress bar 1500 ms later;
 * it does not wait for the load to finish.
 */
package com.norlarix.blibaomerchant.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.utils.OptionsUtils;

import java.io.File;

public class ImageLookDialog extends Dialog {
    private View mDialogView;
    ProgressBar pb;
    private ImageView img;

    public ImageLookDialog(Context context) {
        super(context, R.style.imagelook);
        init(context);
    }

    private void init(Context mContext) {
        // init is only called from the constructor, and the null check also stops a second
        // inflate.
        if (mDialogView == null) {
            mDialogView = View.inflate(mContext, R.layout.imglook_layout, null);
            pb = (ProgressBar)
                    mDialogView.findViewById(R.id.imglook_progressBar);
            img = (ImageView) mDialogView.findViewById(R.id.imglook_img);
            setContentView(mDialogView);

            img.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes the event, so the first touch-down already closes
                    // the dialog.
                    dismiss();
                    return true;
                }
            });
        }

    }

    public ImageLookDialog loadingImg(String url) {
        ImageLoader.getInstance().
                displayImage(url, img, OptionsUtils.getPersonOptions2());
        // Handler() binds to the calling thread's Looper, so these calls need a thread that has
        // one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pb.setVisibility(View.GONE);
            }
        }, 1500);
        return this;
    }
    public ImageLookDialog loadingImg(String url,DisplayImageOptions options) {
        ImageLoader.getInstance().
                displayImage(url, img,options);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pb.setVisibility(View.GONE);
            }
        }, 1500);
        return this;
    }

    public ImageLookDialog loadingImg(Bitmap bitmap) {
        img.setImageBitmap(bitmap);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pb.setVisibility(View.GONE);
            }
        }, 1500);
        return this;
    }

    public ImageLookDialog loadingImg(File file) {
        // decodeFile reads the whole file at full size on the calling thread. If decoding fails it
        // returns null, and the view then shows no image.
        img.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pb.setVisibility(View.GONE);
            }
        }, 1500);
        return this;
    }


}
