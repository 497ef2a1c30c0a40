/*
 * Downloads and decodes a picture on the calling thread, first checking a memory cache that all
 * instances share, keyed by the address as passed in rather than the address LocalServer.url
 * returns.
 */
package com.norlarix.blibaomerchant.ui.view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.norlarix.blibaomerchant.api.retrofitbuild.LocalServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Picture at a web address, downloaded once and then kept in a small memory cache.
 */
public class WebImage implements SmartImage {
    private static final int CONNECT_TIMEOUT = 5000;
    private static final int READ_TIMEOUT = 10000;
    /**
     * Capacity is 4 MiB counted in bitmap bytes; the least recently used bitmaps are dropped when
     * it fills.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private final String url;

    public WebImage(String url) {
        this.url = url;
    }

    @Override
    public Bitmap getBitmap(Context context) {
        // A null address gives null without touching the network or the cache.
        if (url == null) {
            return null;
        }
        Bitmap bitmap = CACHE.get(url);
        if (bitmap != null) {
            return bitmap;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(LocalServer.url(url)).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            InputStream in = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Failures are not cached, so the next request tries the download again.
        if (bitmap != null) {
            CACHE.put(url, bitmap);
        }
        return bitmap;
    }
}
