/*
 * Loads banner images through Glide with two transformations in order. CenterCrop first fits the
 * image to the view's size, then an anonymous BitmapTransformation redraws it with rounded
 * corners. The radius is read in pixels from the dimen resource on every displayImage call.
 */
package com.norlarix.blibaomerchant.ui.fragment.homepage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader with rounded corners; the radius is a dimen resource (e.g. R.dimen.dp8).
 */
public class GlideRoundedImageLoader extends ImageLoader {
    /**
     * A dimen resource id, not a pixel value. It is converted with getDimension each time an image
     * is shown.
     */
    private final int radiusRes;

    public GlideRoundedImageLoader(int radiusRes) {
        this.radiusRes = radiusRes;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        final float radius = context.getResources().getDimension(radiusRes);
        Glide.with(context).load(path)
                .transform(new CenterCrop(context), new BitmapTransformation(context) {
                    @Override
                    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
                        // A new ARGB_8888 bitmap the size of the cropped source is allocated, so
                        // the corners left outside the rounded rect stay transparent.
                        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        // The shader paints the source's own pixels inside the rounded shape. The
                        // rect matches the bitmap bounds, so the CLAMP tiling never shows.
                        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
                        return result;
                    }

                    @Override
                    public String getId() {
                        // Glide includes this id in its cache key, so different radii do not share
                        // cached results. A radius of 16 px gives "rounded16.0".
                        return "rounded" + radius;
                    }
                })
                .into(imageView);
    }
}
