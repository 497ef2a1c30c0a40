/*
 * Supplies Universal Image Loader display options for each kind of image. Every getter starts from
 * base(), which uses one placeholder for loading, an empty URL and a failure. base() also caches
 * in memory and on disk, follows EXIF orientation and decodes as RGB_565. The round variants add
 * the shared rounded displayer, and each call builds a new options object.
 */
package com.norlarix.blibaomerchant.utils;

import android.graphics.Bitmap;

import com.norlarix.blibaomerchant.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Universal Image Loader 的显示选项: 加载中/失败/空地址时的占位图, 内存与磁盘缓存
 */
public class OptionsUtils {

    /** 圆角半径取大, 方形头像显示为圆形 */
    private static final RoundedBitmapDisplayer ROUND = new RoundedBitmapDisplayer(1000);

    /**
     * RGB_565 takes two bytes per pixel instead of four, which halves bitmap memory but drops
     * transparency.
     */
    private static DisplayImageOptions.Builder base(int placeholder) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    /** 商品图 */
    public static DisplayImageOptions goodsOptions() {
        return base(R.mipmap.goods_loading).build();
    }

    /** 单品图 */
    public static DisplayImageOptions singleOptions() {
        // Same configuration as goodsOptions.
        return base(R.mipmap.goods_loading).build();
    }

    /** 租借物品等一般图片 */
    public static DisplayImageOptions userOptions() {
        return base(R.mipmap.not_load_icon).build();
    }

    /** 头像 */
    public static DisplayImageOptions getPersonOptions() {
        return base(R.mipmap.staff_man).build();
    }

    /** 头像 (圆形) */
    public static DisplayImageOptions getPersonOptions2() {
        // ROUND is one displayer instance, shared by every round option.
        return base(R.mipmap.staff_man).displayer(ROUND).build();
    }

    /** 男会员头像 (圆形) */
    public static DisplayImageOptions getMemberBoyRoundOptions() {
        // Same configuration as getPersonOptions2.
        return base(R.mipmap.staff_man).displayer(ROUND).build();
    }

    /** 女会员头像 (圆形) */
    public static DisplayImageOptions getMemberGirlRoundOptions() {
        // Differs from the male version only in its placeholder.
        return base(R.mipmap.member_icon).displayer(ROUND).build();
    }

    /** 二维码等图片 */
    public static DisplayImageOptions getQrCode() {
        // Same configuration as userOptions. getacquire below is the same as well.
        return base(R.mipmap.not_load_icon).build();
    }

    /** 收款图片 */
    public static DisplayImageOptions getacquire() {
        return base(R.mipmap.not_load_icon).build();
    }

    /** 广告图 */
    public static DisplayImageOptions advertOptions() {
        // Only the placeholder image sets this apart from the other plain options.
        return base(R.mipmap.advertising_acquiescence_icon).build();
    }

    /** 优惠券商户 logo */
    public static DisplayImageOptions couponOptions() {
        return base(R.mipmap.coupon_logo).build();
    }
}
