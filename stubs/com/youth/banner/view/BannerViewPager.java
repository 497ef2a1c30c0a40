// Stand-in for Banner 1.4 (com.youth.banner.view.BannerViewPager): the ViewPager inside a Banner.
package com.youth.banner.view;

import android.content.Context;
import android.support.v4.view.ViewPager;

public class BannerViewPager extends ViewPager {

    public BannerViewPager(Context context) {
        super(context);
    }
}
