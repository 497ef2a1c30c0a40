// Stand-in for Banner 1.4 (com.youth.banner.loader.ImageLoader): puts one banner image (a URL, resource id, ...)
// into the page's ImageView; the code's loaders extend it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
