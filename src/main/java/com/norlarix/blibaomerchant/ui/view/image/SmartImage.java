/*
 * Contract for an image source that produces a Bitmap given a Context.
 */
package com.norlarix.blibaomerchant.ui.view.image;

import android.content.Context;
import android.graphics.Bitmap;

public interface SmartImage {
	Bitmap getBitmap(Context context);
}
