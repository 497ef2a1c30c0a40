/*
 * Decodes a drawable resource into a mutable bitmap, optionally downsampled.
 */
package com.norlarix.blibaomerchant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 从资源解码图片
 */
public class BitmapUtil {

    /** inSampleSize 为缩小倍数, 1 为原图; 得到可修改的 Bitmap */
    public static Bitmap getBitmapForImgResourse(Context context, int resId, int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // BitmapFactory treats values of 1 or less as 1 and rounds other values down to a power of
        // two, so 3 decodes at half size.
        options.inSampleSize = inSampleSize;
        // Mutable so that callers can draw on the result or change its pixels.
        options.inMutable = true;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }
}
