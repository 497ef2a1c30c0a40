package com.norlarix.blibaomerchant.ui.fragment.homepage;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norlarix.blibaomerchant.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader that shows the "no picture" image while loading and when an image is
 * missing.
 */
public class GlideEmptyImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path)
                .placeholder(R.mipmap.borrow_no_path_icon)
                .error(R.mipmap.borrow_no_path_icon)
                .into(imageView);
    }
}
